/*
 * Drives MainActivity under Robolectric the way a player would: menu taps, back keys, touches on
 * the game view and counted frames. frames draws the shown view onto a bare Canvas, so each draw
 * is exactly one onDraw and one game frame. The tests also place the player and enemies by writing
 * GameView fields directly between frames, then check positions, health, lists and saved
 * preferences.
 */
package com.alretro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The jobs of shared/JOBS.md, played through MainActivity as a user plays them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	MainActivity a;
	GameView g;
	Canvas canvas=new Canvas();

	@Before
	public void start() {
		// setup takes the activity through create, start and resume; the test keeps its gameview
		// so it can read fields after screen changes.
		a=Robolectric.buildActivity(MainActivity.class).setup().get();
		g=a.gameview;
	}

	View shown() {
		// Pending main-looper tasks run first, then the content root's first child is taken as the
		// screen now shown.
		shadowOf(Looper.getMainLooper()).idle();
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	void frames(int n) {
		View v=shown();
		for (int i=0; i<n; i++) v.draw(canvas);
	}

	// one event; pointer i at xy[2i], xy[2i+1]
	void touch(int action, float... xy) {
		// Pointer ids equal their indices. With an odd number of coordinates the last one is
		// ignored.
		int n=xy.length/2;
		MotionEvent.PointerProperties[] pp=new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc=new MotionEvent.PointerCoords[n];
		for (int i=0; i<n; i++) {
			pp[i]=new MotionEvent.PointerProperties(); pp[i].id=i;
			pc[i]=new MotionEvent.PointerCoords(); pc[i].x=xy[2*i]; pc[i].y=xy[2*i+1];
		}
		// The event is sent to whichever screen is shown now, so the same helper drives both the
		// menu and the game.
		shown().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	void back() {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	void menuTouch(int box) {
		Menu m=a.menu;
		// Taps 100 px right of rex+box and 10 px below rey; box -250 starts a new game, 0
		// continues and 250 opens about.
		float x=m.rex+box+100, y=m.rey+10;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void newGame() {
		frames(1);
		menuTouch(-250);
		frames(1);
	}

	@Test
	public void startShowsMenu() {
		assertSame(a.menu, shown());
		frames(1);
		assertEquals("menu", a.okno);
	}

	@Test
	public void aboutAndBack() {
		frames(1);
		menuTouch(250);
		assertSame(a.about, shown());
		frames(1);
		back();
		assertSame(a.menu, shown());
	}

	@Test
	public void backFromGameThenMenuFinishes() {
		newGame();
		back();
		assertSame(a.menu, shown());
		frames(1);
		back();
		assertTrue(a.isFinishing());
	}

	@Test
	public void newGameRunsLevelOne() {
		newGame();
		assertSame(g, shown());
		assertEquals(1, a.save_map);
		assertTrue(g.mybot);
		assertTrue(g.player.health>0);
		assertTrue(g.bots.contains(g.player));
	}

	@Test
	public void playerWalksToCrosshairAndStands() {
		newGame();
		int x=g.player.x;
		// This is a screen point; the crosshair must come out shifted by cam_x into world
		// coordinates.
		touch(MotionEvent.ACTION_DOWN, 780, 240);
		assertEquals(780+g.cam_x, g.cross_x);
		frames(20);
		assertTrue(g.player.x>x+50);
		// Standing on the grass row whose top is y 400.
		assertEquals(400-48, g.player.y);
		assertFalse(g.player.is_down);
		// The camera follows the player at a fixed offset of about 375 px, within 5 px.
		assertEquals(g.player.x-375, g.cam_x, 5);
		touch(MotionEvent.ACTION_UP, 780, 240);
		frames(40);
		assertEquals(2, g.player.side);
	}

	@Test
	public void crateStopsWalking() {
		newGame();
		// Only the player is kept, so no enemy shots get in the way.
		g.bots.retainAll(java.util.Collections.singleton(g.player));
		g.player.x=520;
		frames(1);
		touch(MotionEvent.ACTION_DOWN, 790, 240);
		frames(30);
		// The box of level 1 starts at x 600, so the player must stop short of it.
		assertTrue(g.player.x<600-37+5);
		assertTrue(g.player.x>550);
	}

	@Test
	public void jumpButtonLiftsWithJetpack() {
		newGame();
		frames(2);
		int y=g.player.y;
		// 45 px in from the button's corner, which assumes the button image is larger than that.
		touch(MotionEvent.ACTION_DOWN, g.jump.x+45, g.jump.y+45);
		frames(6);
		assertTrue(g.player.y<y-10);
		assertTrue(g.player.jetpack<40);
		assertFalse(g.partic.isEmpty());
		touch(MotionEvent.ACTION_UP, g.jump.x+45, g.jump.y+45);
		frames(1);
		assertEquals(0, g.zz);
		float fuel=g.player.jetpack;
		frames(10);
		assertTrue(g.player.jetpack>fuel);
	}

	@Test
	public void fireWhileAimingShootsToWallAndExplodes() {
		newGame();
		g.bots.retainAll(java.util.Collections.singleton(g.player));
		touch(MotionEvent.ACTION_DOWN, 700, 262);
		// Pointer index 1 goes in the index bits. Pointer 0 keeps aiming while pointer 1 presses
		// fire.
		touch(MotionEvent.ACTION_POINTER_DOWN|(1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT), 700, 262, g.fire.x+45, g.fire.y+45);
		frames(3);
		assertEquals(1, g.z);
		assertFalse(g.balls.isEmpty());
		Ball b=g.balls.get(0);
		int bx=b.x;
		frames(1);
		assertTrue(b.x>bx);
		touch(MotionEvent.ACTION_POINTER_UP|(1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT), 700, 262, g.fire.x+45, g.fire.y+45);
		assertEquals(0, g.z);
		for (int i=0; i<60&&g.balls.contains(b); i++) frames(1);
		assertFalse(g.balls.contains(b));
		// The shot must end at the level 1 box at x 600, not before it.
		assertTrue(b.x>=600-b.bmp.getWidth());
		assertFalse(g.explosives.isEmpty());
	}

	@Test
	public void enemyThatSeesPlayerShootsHim() {
		newGame();
		Bot e=g.bots.get(1);
		// 150 px to the right puts the player inside the enemy's vision.
		e.x=g.player.x+150;
		frames(12);
		assertTrue(g.player.health<100);
		// Either it attacked or it has left ground height 352 by jumping.
		assertTrue(e.attacking>0|e.y<352);
	}

	@Test
	public void enemyOutOfSightHoldsFire() {
		newGame();
		frames(10);
		assertTrue(g.balls.isEmpty());
		assertEquals(100, g.player.health, 0);
	}

	@Test
	public void playerKillsEnemyWhichIsRemovedOnUndo() {
		newGame();
		Bot e=g.bots.get(1);
		e.x=g.player.x+180;
		e.health=4;
		frames(1);
		// The enemy's centre is turned from world to screen coordinates for the touch.
		float x=e.corps_rect.centerX()-g.cam_x, y=e.corps_rect.centerY()-g.cam_y;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_POINTER_DOWN|(1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, g.fire.x+45, g.fire.y+45);
		for (int i=0; i<30&&e.health>0; i++) frames(1);
		assertEquals(0, e.health, 0);
		// A dead bot stays in the list with an empty body until undo is set; the next frame
		// removes it.
		frames(95);
		assertTrue(e.corps_rect.isEmpty());
		assertTrue(g.bots.contains(e));
		frames(10);
		assertTrue(e.undo);
		assertFalse(g.bots.contains(e));
	}

	@Test
	public void playerDeathShowsMenu() {
		newGame();
		g.player.health=0;
		frames(110);
		assertFalse(g.mybot);
		assertSame(a.menu, shown());
	}

	@Test
	public void pickupsAndJumperActOnce() {
		newGame();
		g.bots.retainAll(java.util.Collections.singleton(g.player));
		frames(3);
		g.player.health=40;
		// Placing the player 14 px left of the medkit at x 300 makes them overlap.
		g.player.x=300-14;
		frames(2);
		assertEquals(90, g.player.health, 0);
		frames(2);
		assertEquals(90, g.player.health, 0);
		g.player.x=400-14;
		frames(2);
		assertEquals(2, g.player.wpndx);
		assertSame(g.crs2, g.crosshair);
		// Of the four level 1 shapes, the medkit and the weapon pickup are gone.
		assertEquals(2, g.shapes.size());
		g.player.x=460;
		frames(2);
		assertTrue(g.player.dwn<-10);
	}

	@Test
	public void doorSavesAndOpensNextLevels() {
		newGame();
		frames(3);
		// The weapon is changed before the door so that save() stores weapon 3.
		g.player.wpndx=3;
		frames(1);
		g.player.x=1040;
		frames(2);
		assertEquals(2, a.save_map);
		assertEquals(2, a.getPreferences(Context.MODE_PRIVATE).getInt("level", 0));
		assertEquals(3, a.getPreferences(Context.MODE_PRIVATE).getInt("weapon", 0));
		assertEquals(3, g.player.wpndx);
		// A level change starts the curtain near the bottom of the screen.
		assertTrue(g.upy>g.h/2);
		g.player.x=1040;
		frames(2);
		assertEquals(3, a.save_map);
		assertTrue(g.bots.stream().anyMatch(b -> b.id==3));
		g.player.x=1040;
		frames(2);
		assertSame(a.menu, shown());
	}

	@Test
	public void continueOpensSavedLevelBehindCurtain() {
		// Weapon 4 on level 2 is saved, then the fields are reset, so the asserts prove that
		// continue reads from preferences.
		a.save_map=2;
		a.save_weap=4;
		a.save();
		a.save_map=1;
		a.save_weap=1;
		frames(1);
		menuTouch(0);
		assertSame(g, shown());
		assertEquals(2, a.save_map);
		assertEquals(4, g.player.wpndx);
		assertEquals(g.h-10, g.upy);
		// 100 frames are enough for the curtain to open; the two extra frames show that it then
		// stays still.
		frames(100);
		assertTrue(g.upy<=0&&g.dwny>=g.h);
		int upy=g.upy;
		frames(2);
		assertEquals(upy, g.upy);
	}

	@Test
	public void continueOnFreshInstallOpensLevelOne() {
		frames(1);
		menuTouch(0);
		assertSame(g, shown());
		assertEquals(1, a.save_map);
		assertEquals(1, g.player.wpndx);
	}
}
