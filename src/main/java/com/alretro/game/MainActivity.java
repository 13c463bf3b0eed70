/*
 * Loads the shared sprite bitmaps once and stores this activity in a static field that the views
 * read. It builds the game, menu and about views and shows the menu first. The level and weapon
 * numbers are kept in the activity's private preferences through save and load. The back key acts
 * on the screen name in okno, which the views set.
 */
package com.alretro.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import unnamed.LogCatBroadcaster;

public class MainActivity extends Activity {
	public Menu menu;
	public GameView gameview;
	public About about;
	public String okno;
	
	public Bitmap wpns, redbar, bluebar, greenbar, right, left, stayright, stayleft, taunt, b_right, b_left, b_stayright, b_stayleft,
	b_taunt;
	public Bitmap box1,box5;
	
	public int save_weap, w, h;
	public int save_map = 1;
	
	public SharedPreferences sPref;
	public SharedPreferences.Editor ed;
	
	/**
	 * Set in onCreate before any view is built, because the Menu constructor reads the display
	 * size through this field.
	 */
	public static MainActivity main;
	@Override
	public void onCreate(Bundle savedInstanceState) {
     	LogCatBroadcaster.start(this);
	    super.onCreate(savedInstanceState);
	    MainActivity.main=this;
	    wpns = BitmapFactory.decodeResource(getResources(), R.drawable.wpns);
	    redbar = BitmapFactory.decodeResource(getResources(), R.drawable.redbar);
	    bluebar = BitmapFactory.decodeResource(getResources(), R.drawable.bluebar);
	    greenbar = BitmapFactory.decodeResource(getResources(), R.drawable.greenbar);

        right=BitmapFactory.decodeResource(getResources(), R.drawable.right);
        left=BitmapFactory.decodeResource(getResources(), R.drawable.left);
        stayright=BitmapFactory.decodeResource(getResources(), R.drawable.stayright);
        stayleft=BitmapFactory.decodeResource(getResources(), R.drawable.stayleft);
        taunt=BitmapFactory.decodeResource(getResources(), R.drawable.taunt);
        
        b_right=BitmapFactory.decodeResource(getResources(), R.drawable.boss_right);
        b_left=BitmapFactory.decodeResource(getResources(), R.drawable.boss_left);
        b_stayright=BitmapFactory.decodeResource(getResources(), R.drawable.boss_stay_r);
        b_stayleft=BitmapFactory.decodeResource(getResources(), R.drawable.boss_stay_l);
        b_taunt=BitmapFactory.decodeResource(getResources(), R.drawable.boss_taunt);
        

        
	    // These must come after MainActivity.main is assigned above. Menu in particular queries
	    // the window manager through that static field in its constructor.
	    gameview=new GameView(this);
	    menu=new Menu(this);
	    about=new About(this);
	    setContentView (menu);
	  }
	 /**
	  * Writes the current save_map and save_weap under the keys "level" and "weapon". commit()
	  * writes synchronously.
	  */
	 void save(){
		 sPref = getPreferences(MODE_PRIVATE);
		    ed = sPref.edit();
		  	ed.putInt("level", save_map);
		   	ed.putInt("weapon", save_weap);
		  	ed.commit();
	 }
	 
	 /**
	  * Both values fall back to 1 when nothing has been stored yet. So resume on a fresh install
	  * loads level 1.
	  */
	 void load(){
		 sPref = getPreferences(MODE_PRIVATE);
		 save_map = sPref.getInt("level", 1);
		    save_weap = sPref.getInt("weapon", 1);
	 }
	  @Override
	  public void onBackPressed() {
	    	  // okno is assigned by the views; Menu.onDraw sets "menu". Back from the menu closes
	    	  // the activity, and back from the other two screens returns to the menu.
	    	  if (okno=="about") {	    		
	    		  setContentView(menu);
	    	  }
	    	  if (okno=="menu") {
	    		  finish();
	    	  }
	    	  if (okno=="game") {
	    		  setContentView(menu);
	    	  }
	    	  
	    }
}
