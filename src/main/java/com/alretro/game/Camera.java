package com.alretro.game;

import android.graphics.Canvas;

public class Camera
{
    public int xView = 0;
    public int yView = 0;
	
    
    public void paint(Canvas c)
    {
    	 // The negative offset puts world point (xView, yView) at the screen origin. Translations
    	 // stack on the canvas unless it is restored between frames.
    	 c.translate(-xView, -yView);
    }
    
    /*
     * Sets the top-left corner of the visible window into the map.
     */
    public void setWindow(int x, int y) 
    {
        xView = x;
        yView = y;
    }

    public int getX()
    {
        return xView;
    }

    public int getY() 
    {
        return yView;
    }
}
