/*
 * Plays a looping animation from a horizontal sheet of numFrame equal frames at a fixed spot. Each
 * draw advances half a frame, so every frame shows for two draws and an 8-frame sheet repeats
 * every 16 draws; it never stops by itself.
 */
package com.alretro.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Explosive
{
	
	public int x;
	public int y;
	public Bitmap bmp;
	private Rect srcRect;
	private Rect destRect;
	public float currentFrame;
    public int W;
    public int H;
    public Paint paint;
    public int numFrame;
    
public Explosive(Bitmap bb,int x,int y,int numFrame)
{
	this.x=x;	
	this.y=y;
	this.bmp=bb;
	paint=new Paint(); 
	this.numFrame=numFrame;
  W=bb.getWidth()/this.numFrame;
  H=bb.getHeight();
  srcRect=new Rect(0,0,W,H);
  destRect=new Rect();
}
	
	
	
public void draw(Canvas c)
{
	 currentFrame +=0.5;
     if (currentFrame >=numFrame)
             currentFrame =0;
     
     srcRect.left = (int) currentFrame * W;
      srcRect.right = srcRect.left + W;
	destRect.set(x,y, x+W, y+H);
	c.drawBitmap(bmp, srcRect, destRect, null);
}
	
public int getX()
{
        return x;
       
}
public int getY() 
{
        return y;
       
}
}
