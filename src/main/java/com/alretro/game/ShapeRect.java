/*
 * A bitmap placed at (x,y) with up to three rectangles, rect, up_rect and w_rect, whose bounds are
 * chosen in the constructor by mode. Callers elsewhere read whichever rectangle a mode fills. draw
 * culls the bitmap horizontally against GameView's camera and flickers the alpha for two modes.
 */
package com.alretro.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class ShapeRect  {

	public int x, y, mode;
	public int destroy=35;
	public Paint paint;

	public Bitmap bmp;
	public Rect rect, up_rect, w_rect;
	public Random rnd;
	
	public ShapeRect(Bitmap b, int x1, int y1, int type) {
        
        this.bmp = b;
        this.x = x1; 
        this.y = y1;
        this.mode=type;
        this.rect = new Rect();
        this.w_rect = new Rect();
        this.up_rect = new Rect();
        this.rnd=new Random();
        this.paint=new Paint();
        this.paint.setColor(Color.DKGRAY);
        
        // Each mode fills at most one rectangle; the others stay empty from new Rect(). Mode 1
        // covers only the top 30 px, mode 7 is inset 40 px on every side, and mode 11 is inset 55
        // px on each side and 40 px from the top. Modes with no branch leave all three empty.
        if (mode == 0) {rect.setEmpty();}
        
        if (mode == 4) {
        	rect.setEmpty();
        	w_rect.set(x, y, x+bmp.getWidth(), y+bmp.getHeight());
        }
        
        if (mode == 1) {rect.set(x, y, x+bmp.getWidth(), y+30);}
        
        if (mode == 3) {rect.set(x, y, x+bmp.getWidth(), y+bmp.getHeight());}
        
        if (mode == 2) {rect.set(x, y, x+bmp.getWidth(), y+bmp.getHeight());}
        
        if (mode == 5) {rect.set(x, y, x+bmp.getWidth(), y+bmp.getHeight());}
        
        if (mode == 6) {up_rect.set(x, y, x+bmp.getWidth(), y+bmp.getHeight());}
        
        if (mode == 7) {rect.set(x+40, y+40, x+bmp.getWidth()-40, y+bmp.getHeight()-40);}
        
        if (mode == 9) {w_rect.set(x, y, x+bmp.getWidth(), y+bmp.getHeight());}
        if (mode == 10) {w_rect.set(x, y, x+bmp.getWidth(), y+bmp.getHeight());}
        if (mode == 11) {w_rect.set(x+55, y+40, x+bmp.getWidth()-55, y+bmp.getHeight());}
        
        if (mode == 13) {rect.set(x, y, x+bmp.getWidth(), y+bmp.getHeight());}
        
        if (mode==-2) {w_rect.set(x,y, x+bmp.getWidth(), y+bmp.getHeight());}
        if (mode==14) {w_rect.set(x+5,y, x+bmp.getWidth()-5, y+bmp.getHeight());}
        if (mode==15) {w_rect.set(x+5,y, x+bmp.getWidth()-5, y+bmp.getHeight());}
       
	}
	
	/**
	 * Draws only when x lies within 50 px beyond either side of the camera's horizontal span
	 * (cam_x to cam_x+w), allowing for the bitmap's own width. y is not checked. Modes 7 and 12
	 * get a random alpha of 50 to 199 on each call, which makes them flicker.
	 */
	public void draw(Canvas c) {
		
		if ((mode == 7)|(mode==12)){ paint.setAlpha(50+rnd.nextInt(150));}
		
		// draw only when near the visible camera area
		if ((x>GameView.link.cam_x-bmp.getWidth()-50)&(x<GameView.link.cam_x+GameView.link.w+50)){ c.drawBitmap(bmp, x, y, paint);}
		
	}

      /**
       * Reports the bitmap's size, not the size of any of the collision rectangles.
       */
      public int getWidth() {
          return bmp.getWidth();
      }
     
      public int getHeight() {
          return bmp.getHeight();
      }
      
}
