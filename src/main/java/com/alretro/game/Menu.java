/*
 * Draws the main menu: the background, the logo, and three buttons in a row (new game, resume,
 * about), plus a highlight rectangle under the selected one. Dragging over a button selects it by
 * setting one of started, loading or info. Releasing the touch runs the selected action: a fresh
 * level 1, the saved level through MainActivity.load, or the About view. onDraw keeps itself
 * redrawing by calling invalidate after a short sleep. It relies on MainActivity.main and
 * GameView.link being set before it is built or touched.
 */
package com.alretro.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class Menu extends View {
	
	public static Menu link;
	
	private float ex,ey; 
	
	Rect rect = new Rect();
	RectF rf = new RectF();
	
	//параметры
		public boolean started=false;
		public boolean loading=false;
		public boolean info=false;
	    public int w,h;
	    /**
	     * The highlight's top-left corner. It starts at (w,h), and is reset there on release, so
	     * it lies off-screen while nothing is selected.
	     */
	    public int rx,ry;
	    
	    public Bitmap logo,newgame,resume,about,menufon;
	    Paint paint;
	  
	    /**
	     * Top-left of the resume button, centred horizontally and 20 px above the bottom. New game
	     * sits 250 px to its left and about 250 px to its right. For example, w=1280 with a 200 px
	     * wide image gives rex=540.
	     */
	    public int rex,rey;
	 
	    
	    //конструктор
	    public Menu(Context context) {
			super(context);
			link=this;
			w=MainActivity.main.getWindowManager().getDefaultDisplay().getWidth();
			h=MainActivity.main.getWindowManager().getDefaultDisplay().getHeight();
			rx=w;ry=h;
			
		    logo=BitmapFactory.decodeResource(getResources(), R.drawable.logo);
	        newgame=BitmapFactory.decodeResource(getResources(), R.drawable.newgame);
	        resume=BitmapFactory.decodeResource(getResources(), R.drawable.resume);
	        about=BitmapFactory.decodeResource(getResources(), R.drawable.about);
	        menufon=BitmapFactory.decodeResource(getResources(), R.drawable.back1);
	        paint=new Paint();
	        paint.setARGB(200, 252, 86, 28);
	        
	        rex=w/2-resume.getWidth()/2;
			rey=h-resume.getHeight()-20;
			// A full-screen destination, so the background is stretched to the display.
			rf.set(0, 0, w, h);
		}
	   
	    //рисуем
		@Override
		public void onDraw(Canvas c) {
			
			// Marks the menu as the current screen for MainActivity.onBackPressed.
			MainActivity.main.okno="menu";
			
			// The highlight always uses the new game image's size, whichever button is selected.
			rect.set(rx, ry, rx+newgame.getWidth(), ry+newgame.getHeight());
			c.drawBitmap(menufon, null, rf, null);
			c.drawRect(rect, paint);
			c.drawBitmap(logo, w/2-logo.getWidth()/2, 50, null);
			c.drawBitmap(newgame, rex-250, rey ,null);
			c.drawBitmap(resume, rex, rey ,null);
			c.drawBitmap(about, rex+250, rey ,null);
			
			// Sleeps 5 ms on the UI thread, then invalidate schedules the next frame. This gives a
			// continuous redraw loop.
			try {Thread.sleep(5); } catch(Exception e){}
			invalidate();	
		}
		
		//нажатие
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			
			 	ex = (int)event.getX(); 
		        ey = (int)event.getY(); 
		        
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        }
		        
		        // Selection happens only here, because ACTION_DOWN does nothing. A tap with no
		        // move events leaves the flags as they were. Each hit zone is 250 px wide from its
		        // button's x and uses strict bounds. Each branch clears the other two flags, so at
		        // most one stays set.
		        if (event.getAction() == MotionEvent.ACTION_MOVE) {
		           
		        	if ((ex>rex-250)&(ey>rey)&(ex<rex)&(ey<rey+newgame.getHeight())){ {rx=rex-250;ry=rey;started=true;loading=false;info=false;}}
		        	if ((ex>rex)&(ey>rey)&(ex<rex+250)&(ey<rey+newgame.getHeight())){ {rx=rex;ry=rey;started=false;loading=true;info=false;}}
		        	if ((ex>rex+250)&(ey>rey)&(ex<rex+500)&(ey<rey+newgame.getHeight())){ {rx=rex+250;ry=rey;started=false;loading=false;info=true;}}
		        }
		        
		        // On release, the highlight is hidden first, then the action of whichever flag is
		        // set runs and that flag is cleared.
		        if (event.getAction() == MotionEvent.ACTION_UP){
		        	rx = w;
		        	ry = h;
		       
		        	if (started) {
		        		// Resets save_map to level 1 before building map1. Nothing is written to
		        		// preferences here.
		        		MainActivity.main.save_map=1;
		        		GameView.link.map1();
				    	MainActivity.main.setContentView(MainActivity.main.gameview);
		        		started=false;
		        	}
		        	if (loading==true) {
		        		// Only levels 1, 2 and 3 are handled. Any other stored value loads nothing
		        		// and the menu stays shown.
		        		MainActivity.main.load();
		        		if (MainActivity.main.save_map==1){
		        			GameView.link.map1();
		        			// Sets these four GameView fields to fixed starting values before the
		        			// level is shown. upy depends on screen height.
		        			GameView.link.upy=h-10;
					    	GameView.link.dwny=10;
					    	GameView.link.gtu=-5;
		             	    GameView.link.gtd=5;
		        			MainActivity.main.setContentView (MainActivity.main.gameview);
		        		} 
		        		if (MainActivity.main.save_map==2){
		        			GameView.link.map2();
		        			GameView.link.upy=h-10;
					    	GameView.link.dwny=10;
					    	GameView.link.gtu=-5;
		             	    GameView.link.gtd=5;
		        			MainActivity.main.setContentView (MainActivity.main.gameview);
		        		}
		        		if (MainActivity.main.save_map==3){
		        			GameView.link.map3();
		        			GameView.link.upy=h-10;
					    	GameView.link.dwny=10;
					    	GameView.link.gtu=-5;
		             	    GameView.link.gtd=5;
		        			MainActivity.main.setContentView (MainActivity.main.gameview);
		        		}
		        		loading=false;
		        	}
		        	if (info) {MainActivity.main.setContentView(MainActivity.main.about); info=false;}
		        	
		        }
			return true;
		}
		
		//пауза
		public void ps (){
			try {Thread.sleep(100); } catch(Exception e){}
		}
		
}
