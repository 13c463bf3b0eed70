/*
 * Draws a semi-transparent on-screen button and writes its key code into GameView.link when a
 * touch point lies inside it. draw tests e2x/e2y and sets z, draw2 tests e3x/e3y and sets zz; both
 * write 0 when the point is outside, and the alpha rises from 150 to 200 while pressed.
 */
package com.alretro.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameButton
{
public Bitmap bmp;
public int x;
public int y;
public Paint paint;
public int kc;//keycode
	public GameButton(int x, int y,Bitmap b,int kc)
	{
		this.x=x;
		this.y=y;
		this.kc=kc;
		this.bmp=b;
		paint= new Paint();
		paint.setAlpha(150);
	}
	
	public void draw(Canvas c)
	{
		c.drawBitmap(bmp,x,y,paint);
		if(GameView.link.e2x>x&&GameView.link.e2x<x+bmp.getWidth()&&GameView.link.e2y>y&&GameView.link.e2y<y+bmp.getHeight())
		{
			GameView.link.z=kc;
			paint.setAlpha(200); 
		}
		else
		{
			GameView.link.z=0;
			paint.setAlpha(150);
		}
	}
	public void draw2(Canvas c)
	{
		c.drawBitmap(bmp,x,y,paint);
		if(GameView.link.e3x>x&&GameView.link.e3x<x+bmp.getWidth()&&GameView.link.e3y>y&&GameView.link.e3y<y+bmp.getHeight())
		{
			GameView.link.zz=kc;
			paint.setAlpha(200);
		}
		else
		{
			GameView.link.zz=0;
			paint.setAlpha(150);
		}
	}
}
