/*
 * A single circle that grows and fades a little on each draw call. The type chooses its colour and
 * the size at which it stops drawing.
 */
package com.alretro.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Particles {
	
	Paint paint;
	int x,y,size = 4,end = 11;
	int alfa=25;
	
	//конструктор
	public Particles(int x1, int y1, int type) {
		this.x=x1; this.y=y1;
		paint = new Paint();
		paint.setColor (Color.WHITE);
		if (type == 1) {
			paint.setColor (Color.CYAN);
			end=16;
		}
		if (type == 2) {
			paint.setARGB (alfa, 207, 251, 76);
			end=20;
		}
	}
	
	//отрисовка
	public void draw(Canvas c) {
		
		// Radius and alpha change by one per call. Type 0 draws radii 5 to 10, which is six
		// frames.
		size++;
		alfa--;
		paint.setAlpha(alfa);
		if (size<end) c.drawCircle(x, y, size, paint);

	}

}
