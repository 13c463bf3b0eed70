/*
 * Moves one projectile along a straight line, one step per draw, and keeps a hitbox around its
 * bitmap. The constructor fixes the line from the start point through a target point, and the sign
 * of speed picks the direction of travel along it.
 */
package com.alretro.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Ball {
	
        public Bitmap bmp;
        public int x;
        public int y;
        public int mSpeed;
        public double angle;
        private double fx, fy;
        public Rect rect;
        public int dmg;
        public int id;
        public static Ball link;
        
        public Ball(Bitmap bb,int start_x,int start_y,int cross_x,int cross_y,int speed,int dmg,int id)
        {
        	link=this;
                this.bmp=bb;
                this.dmg=dmg;
            rect=new Rect();
            this.x=start_x;
            this.y=start_y;
            fx=start_x; fy=start_y;
            this.mSpeed=speed;
            this.id=id;
            
            // atan of the slope always gives an angle with a positive cosine, so a positive speed
            // moves right and a negative one left; e.g. start (100,100) and target (200,150) give
            // atan(0.5)≈0.46 rad, so speed 24 steps by about (21.5, 10.7).
            angle=Math.atan((double)(this.y-cross_y)/(this.x-cross_x));
        }
 
        private void update() 
        {
                // The position is kept in double so that small steps add up; x and y are its
                // truncation.
                fx += mSpeed * Math.cos(angle);
                fy += mSpeed * Math.sin(angle);
                x =(int)fx;
                y =(int)fy;
                
               
        }
 
        /**
         * Each call moves the ball once and then draws it, so speed is in pixels per draw.
         */
        public void draw(Canvas canvas) 
        {
                this.update();
                // The hitbox is inset 2 px on every side: a 10x6 bitmap at (50,50) gives
                // (52,52)-(58,54).
                rect.set(x+2, y+2, x-2+ bmp.getWidth(), y-2+ bmp.getHeight());
                canvas.drawBitmap(bmp, x, y, null);

        }

}
