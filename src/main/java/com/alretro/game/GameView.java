/*
 * Runs one level of the game as a self-redrawing view. Each onDraw is one frame, in this order:
 * shapes act on the player, bots are pushed out of tiles and AI bots fire, bullets fly and are
 * removed, explosions and particles play out, and then the screen-fixed buttons and curtain are
 * drawn before the level may switch. onTouchEvent gives each pointer a role (fire, jump or aim)
 * and writes the e2/e3 points and the aim point, which the next frame reads. map1, map2 or map3
 * must run before the first frame, because onDraw needs map and player.
 */
package com.alretro.game;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Game screen, reachable through the static link field. Every onDraw runs one frame of the level.
 */
public class GameView extends View {

	/**
	 * Set by the constructor, so it holds the most recently built view.
	 */
	public static GameView link;

	public int w,h;
	/**
	 * cam_x and cam_y are the world position of the screen's top-left corner; touches add them to
	 * turn screen points into world points.
	 */
	public int cam_x,cam_y,cross_x,cross_y;
	// z and zz are written by the fire and jump buttons from the e2 and e3 touch points.
	public int z,zz;
	/**
	 * A value of -1 means that no pointer is on that button; lifting or cancelling the pointer
	 * restores it.
	 */
	public float e2x=-1,e2y=-1,e3x=-1,e3y=-1;
	// curtain: a bar from the top down to upy and one from dwny to the bottom
	public int upy,dwny,gtu,gtd;
	/**
	 * level sets this true; onDraw returns to the menu on any frame where it is false.
	 */
	public boolean mybot;

	public Bitmap crosshair,crs1,crs2,crs3,crs4,bullet1,bullet2,bullet3,bullet4,explode,fon2,door,jumper,medkit,weaplight;
	public ArrayList<Ball> balls=new ArrayList<Ball>();
	public ArrayList<Particles> partic=new ArrayList<Particles>();
	public ArrayList<Explosive> explosives=new ArrayList<Explosive>();
	public ArrayList<Bot> bots=new ArrayList<Bot>();
	public ArrayList<ShapeRect> shapes=new ArrayList<ShapeRect>();
	public Bot player;
	public Map map;
	public GameButton fire,jump;
	Camera camera=new Camera();
	Paint curtain=new Paint();
	RectF rf=new RectF();

	// pointers held on the fire button, the jump button and the screen (aiming)
	private int fireId=-1,jumpId=-1,aimId=-1;
	/**
	 * World coordinates of the held aiming pointer; while it is down, every frame copies them into
	 * the crosshair.
	 */
	private int aim_x,aim_y;

	// weapons 1 to 4, as Bot fires them for the player
	private Bitmap[] bullets;
	/**
	 * Indexed by wpndx-1. onDraw negates the speed for a bot facing left.
	 */
	private int[] speeds={24,20,19,18};
	private float[] reloads={1.5f,1.9f,3.6f,3.3f};

	// tile codes 1 grass, 2 earth, 3 box; 30 columns by 12 rows of 40 px
	private int[] tiles={R.drawable.grass,R.drawable.g1,R.drawable.box1};
	/**
	 * Only one box, at row 9 column 15, which covers x 600 to 640 and y 360 to 400.
	 */
	private int[] cells1=room(9,15);
	private int[] cells2=room(7,11, 7,12, 7,13, 7,14, 8,21, 9,21);
	private int[] cells3=room(6,5, 6,6, 6,7, 6,8, 6,19, 6,20, 6,21, 6,22, 9,13);

	// box walls at both ends, grass on row 10, earth on row 11, and a box at each row, column pair
	private static int[] room(int... boxes) {
		// Row-major cells: cell (row r, column col) is at index r*30+col.
		int[] c=new int[30*12];
		// Rows 0 to 10 get walls at columns 0 and 29; row 11 is filled with earth below.
		for (int r=0; r<11; r++) {c[r*30]=3; c[r*30+29]=3;}
		// Index 300 is the start of row 10. Columns 1 to 28 only, so the box walls stay above the
		// earth row.
		for (int i=1; i<29; i++) c[300+i]=1;
		// Index 330 is the start of row 11, the last row.
		for (int i=0; i<30; i++) c[330+i]=2;
		// Arguments are read as row, column pairs, so room(9,15) sets index 9*30+15=285. An odd
		// count of arguments throws on the missing column.
		for (int i=0; i<boxes.length; i+=2) c[boxes[i]*30+boxes[i+1]]=3;
		return c;
	}

	public GameView(Context context) {
		super(context);
		link=this;
		// MainActivity.main must already be set, because the screen size comes from it.
		w=MainActivity.main.getWindowManager().getDefaultDisplay().getWidth();
		h=MainActivity.main.getWindowManager().getDefaultDisplay().getHeight();
		// With upy 0 and dwny h both curtain bars have no height, and onDraw does not move them
		// until a level change sets dwny below h.
		dwny=h;
		crs1=BitmapFactory.decodeResource(getResources(), R.drawable.crs1);
		crs2=BitmapFactory.decodeResource(getResources(), R.drawable.crs2);
		crs3=BitmapFactory.decodeResource(getResources(), R.drawable.crs3);
		crs4=BitmapFactory.decodeResource(getResources(), R.drawable.crs4);
		bullet1=BitmapFactory.decodeResource(getResources(), R.drawable.bullet1);
		bullet2=BitmapFactory.decodeResource(getResources(), R.drawable.bullet2);
		bullet3=BitmapFactory.decodeResource(getResources(), R.drawable.bullet3);
		bullet4=BitmapFactory.decodeResource(getResources(), R.drawable.bullet4);
		explode=BitmapFactory.decodeResource(getResources(), R.drawable.explode);
		fon2=BitmapFactory.decodeResource(getResources(), R.drawable.fon2);
		door=BitmapFactory.decodeResource(getResources(), R.drawable.door);
		jumper=BitmapFactory.decodeResource(getResources(), R.drawable.jumper);
		medkit=BitmapFactory.decodeResource(getResources(), R.drawable.medkit);
		weaplight=BitmapFactory.decodeResource(getResources(), R.drawable.weaplight);
		// The order matches weapons 1 to 4, so bullets[wpndx-1] is the sprite for a weapon.
		bullets=new Bitmap[]{bullet1,bullet2,bullet3,bullet4};
		Bitmap fr=BitmapFactory.decodeResource(getResources(), R.drawable.fr);
		Bitmap jm=BitmapFactory.decodeResource(getResources(), R.drawable.jump);
		// Fire sits 20 px in from the bottom-right corner and jump 20 px in from the bottom-left.
		fire=new GameButton(w-fr.getWidth()-20, h-fr.getHeight()-20, fr, 1);
		jump=new GameButton(20, h-jm.getHeight()-20, jm, 2);
		curtain.setColor(Color.BLACK);
	}

	// a new level: its map, the player at its start and no shots, bots or objects yet
	private void level(int[] cells, int weapon) {
		map=new Map(getResources(), tiles, cells, 30, 12);
		// Everything from the previous level is dropped, so only the new player and what the mapN
		// method adds remain.
		balls.clear(); partic.clear(); explosives.clear(); bots.clear(); shapes.clear();
		// y 352 is 48 above y 400, the top of grass row 10.
		player=new Bot(80, 352, 2, false, 1, true, 100, weapon);
		bots.add(player);
		mybot=true;
		// The crosshair resets to the first sprite, 15 and 20 px from the player's corner.
		crosshair=crs1;
		cross_x=player.x+15;
		cross_y=player.y+20;
	}

	public void map1() {
		level(cells1, 1);
		// Enemies are added after the player, so bots.get(1) is the first enemy.
		bots.add(new Bot(760, 352, 2, true, 2, false, 30, 1));
		bots.add(new Bot(900, 352, 0, true, 2, false, 30, 1));
		shapes.add(new ShapeRect(medkit, 300, 380, 9));
		shapes.add(new ShapeRect(weaplight, 400, 380, 10));
		shapes.add(new ShapeRect(jumper, 460, 388, 6));
		shapes.add(new ShapeRect(door, 1000, 300, 11));
	}

	public void map2() {
		// Later levels start with the saved weapon rather than weapon 1.
		level(cells2, MainActivity.main.save_weap);
		bots.add(new Bot(480, 232, 3, true, 2, false, 40, 2));
		bots.add(new Bot(700, 352, 1, true, 2, false, 40, 1));
		bots.add(new Bot(960, 352, 2, true, 2, false, 40, 2));
		shapes.add(new ShapeRect(weaplight, 250, 380, 10));
		shapes.add(new ShapeRect(jumper, 780, 388, 6));
		shapes.add(new ShapeRect(medkit, 500, 260, 9));
		shapes.add(new ShapeRect(door, 1000, 300, 11));
	}

	public void map3() {
		level(cells3, MainActivity.main.save_weap);
		bots.add(new Bot(260, 192, 3, true, 2, false, 40, 3));
		bots.add(new Bot(840, 192, 2, true, 2, false, 40, 3));
		bots.add(new Bot(700, 352, 0, true, 3, false, 150, 4));
		shapes.add(new ShapeRect(jumper, 440, 388, 6));
		shapes.add(new ShapeRect(weaplight, 600, 380, 10));
		shapes.add(new ShapeRect(medkit, 900, 380, 9));
		shapes.add(new ShapeRect(door, 1000, 300, 11));
	}

	@Override
	public void onDraw(Canvas c) {
		// onBackPressed reads this value to go back to the menu.
		MainActivity.main.okno="game";
		// The door only sets this flag; the level switches after the frame is drawn, so no list is
		// replaced while it is being walked.
		boolean done=false;
		if (aimId!=-1) {cross_x=aim_x; cross_y=aim_y;}

		// Drawing between save and restore is offset by the camera, so it is placed in world
		// coordinates. The buttons and curtain come after restore and stay fixed on the screen.
		camera.setWindow(cam_x, cam_y);
		c.save();
		camera.paint(c);
		// The background is stretched over the visible window, so it does not scroll with the
		// camera.
		rf.set(cam_x, cam_y, cam_x+w, cam_y+h);
		c.drawBitmap(fon2, null, rf, null);
		map.draw(c, 0, 0);

		// The loop runs backwards so that remove(i) never skips the next shape.
		for (int i=shapes.size()-1; i>=0; i--) {
			ShapeRect s=shapes.get(i);
			s.draw(c);
			// A dead player triggers no shape, but every shape is still drawn.
			if (player.health<=0) continue;
			if (s.mode==6&&Rect.intersects(s.up_rect, player.d_rect)) {player.super_jump();}
			// There is no cap and the medkit is removed, so it acts once: 40 health becomes 90.
			if (s.mode==9&&Rect.intersects(s.w_rect, player.corps_rect)) {player.health+=50; shapes.remove(i);}
			// The weapon becomes save_map+1, so this pickup gives weapon 2 on level 1.
			if (s.mode==10&&Rect.intersects(s.w_rect, player.corps_rect)) {player.wpndx=MainActivity.main.save_map+1; shapes.remove(i);}
			if (s.mode==11&&Rect.intersects(s.w_rect, player.corps_rect)) {done=true;}
		}

		for (int i=bots.size()-1; i>=0; i--) {
			Bot b=bots.get(i);
			// Bots with nothing below them get is_down set; bots on a tile get no_gravity.
			if (map.collidesDown(b)) {b.no_gravity();} else {b.is_down=true;}
			// A bot touching a wall is pushed 5 px back away from it.
			if (map.collidesLeft(b)) {b.x+=5;}
			if (map.collidesRight(b)) {b.x-=5;}
			// Upward speed (dwn below 0) is zeroed when the bot's head meets a tile.
			if (b.dwn<0&&map.collidesUp(b)) {b.dwn=0;}
			b.draw(c);
			// The player and other bots without ai skip the removal and shooting below.
			if (!b.ai) continue;
			if (b.undo) {bots.remove(i); continue;}
			// an AI bot that sees the living player shoots at his body, then jumps while attacking
			if (b.reload==0&&player.health>0&&Rect.intersects(b.vision, player.corps_rect)) {
				// wpndx must be 1 to 4, or the arrays throw.
				int k=b.wpndx-1;
				// Sides 0 and 2 count as facing left: the shot leaves from b.x at negative speed.
				// Any other side fires from b.x+20 at positive speed.
				boolean l=(b.side==0|b.side==2);
				balls.add(new Ball(bullets[k], l?b.x:b.x+20, b.y+10, player.corps_rect.centerX(), player.corps_rect.centerY(), l?-speeds[k]:speeds[k], b.dmg, b.wpndx));
				b.reload=reloads[k];
				b.attacking=1;
			}
		}

		// Backwards for the same reason as the shapes: a bullet can be removed mid-loop.
		for (int i=balls.size()-1; i>=0; i--) {
			Ball b=balls.get(i);
			b.draw(c);
			// Hitting a tile replaces the bullet with an explosion and type 2 particles at its
			// point.
			if (map.collbullet(b)) {
				balls.remove(i);
				explosives.add(new Explosive(explode, b.x-explode.getHeight()/2, b.y-explode.getHeight()/2, 8));
				partic.add(new Particles(b.x, b.y, 2));
				continue;
			}
			// A bullet is dropped once it leaves the map's width (30*40=1200 px), goes below its
			// height, or rises more than one screen height above it.
			if (b.x<0|b.x>map.getCols()*map.getTileWidth()|b.y<-h|b.y>map.getRows()*map.getTileHeight()) {balls.remove(i); continue;}
			// Every bot is tested, the shooter included. The first hit applies damage and removes
			// the bullet, and break stops a second remove of the same index.
			for (Bot t : bots) {
				if (Rect.intersects(b.rect, t.corps_rect)) {
					t.health-=b.dmg;
					balls.remove(i);
					partic.add(new Particles(b.x, b.y, 0));
					break;
				}
			}
		}

		for (int i=explosives.size()-1; i>=0; i--) {
			explosives.get(i).draw(c);
			// An explosion is removed once its frame counter is back at 0.
			if (explosives.get(i).currentFrame==0) explosives.remove(i);
		}
		for (int i=partic.size()-1; i>=0; i--) {
			Particles p=partic.get(i);
			p.draw(c);
			if (p.size>=p.end) partic.remove(i);
		}
		// The crosshair is centred on cross_x, cross_y in world coordinates.
		c.drawBitmap(crosshair, cross_x-crosshair.getWidth()/2, cross_y-crosshair.getHeight()/2, null);
		c.restore();

		fire.draw(c);
		jump.draw2(c);

		// the curtain opens from the middle until both bars have left the screen
		if (dwny<h) {upy+=gtu; dwny+=gtd;}
		// After a door, upy starts at h-10 and dwny at 10, so the bars overlap and hide
		// everything. Each frame moves each bar 5 px, so after n frames upy is h-10-5n and dwny is
		// 10+5n, and the bars stop once dwny reaches h.
		c.drawRect(0, 0, w, upy, curtain);
		c.drawRect(0, dwny, w, h, curtain);

		if (done) {
			// save_map is raised before save(), so the next level number is what gets stored.
			MainActivity.main.save_map++;
			MainActivity.main.save();
			if (MainActivity.main.save_map==2) map2();
			if (MainActivity.main.save_map==3) map3();
			if (MainActivity.main.save_map>3) {MainActivity.main.setContentView(MainActivity.main.menu);}
			else {upy=h-10; dwny=10; gtu=-5; gtd=5;}
		}
		// Bot clears mybot once the player's death animation has played.
		if (!mybot) {MainActivity.main.setContentView(MainActivity.main.menu);}

		// A 5 ms pause on the UI thread sets the pace. invalidate then asks for the next onDraw,
		// so the game loops for as long as the view is shown.
		try {Thread.sleep(5); } catch(Exception e){}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int a=event.getActionMasked();
		// For down and up events the action index picks out the pointer that changed.
		int id=event.getPointerId(event.getActionIndex());
		// A new pointer becomes fire if it lands on the fire button, else jump if on the jump
		// button, else the aim pointer, replacing any earlier aim pointer.
		if (a==MotionEvent.ACTION_DOWN|a==MotionEvent.ACTION_POINTER_DOWN) {
			float x=event.getX(event.getActionIndex()), y=event.getY(event.getActionIndex());
			if (on(fire, x, y)) fireId=id;
			else if (on(jump, x, y)) jumpId=id;
			else aimId=id;
		}
		// Every event, moves included, refreshes the points of the tracked pointers. The aim point
		// gets the camera offset added.
		for (int i=0; i<event.getPointerCount(); i++) {
			int p=event.getPointerId(i);
			if (p==fireId) {e2x=event.getX(i); e2y=event.getY(i);}
			if (p==jumpId) {e3x=event.getX(i); e3y=event.getY(i);}
			if (p==aimId) {aim_x=(int)event.getX(i)+cam_x; aim_y=(int)event.getY(i)+cam_y; cross_x=aim_x; cross_y=aim_y;}
		}
		// Lifting a pointer frees only its own role; ACTION_CANCEL frees all three and zeroes z
		// and zz.
		if (a==MotionEvent.ACTION_UP|a==MotionEvent.ACTION_POINTER_UP|a==MotionEvent.ACTION_CANCEL) {
			if (id==fireId|a==MotionEvent.ACTION_CANCEL) {fireId=-1; e2x=-1; e2y=-1; z=0;}
			if (id==jumpId|a==MotionEvent.ACTION_CANCEL) {jumpId=-1; e3x=-1; e3y=-1; zz=0;}
			if (id==aimId|a==MotionEvent.ACTION_CANCEL) {aimId=-1;}
		}
		// Every event is consumed, so the view keeps receiving the rest of each gesture.
		return true;
	}

	private boolean on(GameButton b, float x, float y) {
		// The bounds are strict and use the bitmap size, so a touch exactly on the edge misses.
		return x>b.x&&x<b.x+b.bmp.getWidth()&&y>b.y&&y<b.y+b.bmp.getHeight();
	}
}
