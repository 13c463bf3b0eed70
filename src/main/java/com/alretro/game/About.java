/*
 * Shows a full-screen about page: a background bitmap stretched over the display with four centred
 * lines of white text. Each onDraw sets the main activity's okno to "about", paints, sleeps 3 ms
 * and invalidates itself, so the view keeps redrawing for as long as it is shown.
 */
package com.alretro.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class About extends View
{
    Paint paint;
    int w;
    int h;
    Bitmap back;
    RectF rf;
    /**
     * Set by the constructor, so it refers to the most recently created instance.
     */
    public static About ab;
         
        public About(Context context) 
        {
                super(context);
                          ab=this;
                paint = new Paint();
                paint.setTextSize(24);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
              
                // The screen size is read only once, here; rf, and so the stretched background,
                // keeps these bounds.
                w=MainActivity.main.getWindowManager().getDefaultDisplay().getWidth();
                h=MainActivity.main.getWindowManager().getDefaultDisplay().getHeight();
                
                back=BitmapFactory.decodeResource(getResources(),R.drawable.back1);
                rf=new RectF(0,0,w,h);
        }
		
        @Override
        public void onDraw(Canvas canvas)      
        {
					MainActivity.main.okno="about";
				  canvas.drawBitmap(back,null,rf,null);
				  // Baselines step 40 px down from the vertical centre, so with h=800 the lines
				  // sit at 360, 400, 440 and 480; Align.CENTER centres each line on w/2.
				  canvas.drawText("Units2D v 0.1b by Pixel Forge", w / 2, h / 2 - 40, paint);
              
 
                canvas.drawText("Install and run at your own risk.", w / 2, h / 2, paint);
				  canvas.drawText("For the contest on the site contest-site.example", w / 2, h / 2 +40, paint);
				  canvas.drawText("Thank you for using! :)", w / 2, h / 2 +80, paint);
				  
                try {Thread.sleep(3);} catch (Exception e) {}
                this.invalidate();
        }

       
}
