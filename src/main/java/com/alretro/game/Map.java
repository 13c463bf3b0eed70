/*
 * A tile grid kept as a flat array of codes: 0 is empty and code k uses tiles[k-1]. draw paints
 * every non-empty cell at a given offset and remembers that offset. getRect uses the remembered
 * offset, so the collision tests measure against wherever the map was last drawn. Each collision
 * test scans every cell and reports whether any non-empty one overlaps a rectangle of a Ball or
 * Bot. The up and down tests also move the Bot's y onto the tile they hit.
 */
package com.alretro.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Map {
  private int[] cells;
  private Bitmap[] tiles;
  private int x;
  private int y;
  private int rows;
  private int cols;
  public Map(Resources resources, int[] tiles, int[] cells, int cols, int rows) {
    this.tiles = new Bitmap[tiles.length];
    for (int i = 0; i < tiles.length; i++) {
      this.tiles[i] = BitmapFactory.decodeResource(resources, tiles[i]);
    }
    this.cells = cells;
    this.cols = cols;
    this.rows = rows;        
  }
  /**
   * Maps 1-based col and row to a row-major index, equal to (row-1)*cols + (col-1). For example,
   * with cols=10, col=3 and row=2 it gives 20-7-1 = 12.
   */
  private int getNumberCell(int col, int row) {
    return row * cols - (cols - col) - 1;
  }
  public int getCols() {
    return cols;
  }
  public int getRows() {
    return rows;
  }
  /**
   * The first tile's size is used as the cell size for every cell in draw and getRect.
   */
  public int getTileHeight() {
    return tiles[0].getHeight();
  }
  public int getTileWidth() {
    return tiles[0].getWidth();
  }
  /**
   * Loops are 1-based to match getNumberCell. Cell (col,row) is drawn at x+(col-1)*tileWidth and
   * y+(row-1)*tileHeight.
   */
  public void draw(Canvas canvas, int x, int y) {
    this.x = x;
    this.y = y;
    for (int col = 1; col < cols + 1; col++) {
      for (int row = 1; row < rows + 1; row++) {
        if (cells[row * cols - (cols - col) - 1] != 0)
          canvas.drawBitmap(tiles[cells[row * cols - (cols - col) - 1] - 1], 
              x + (col - 1) * getTileWidth(), y + (row - 1) * getTileHeight(), null);
      }
    }
  }
  /**
   * col and row are 1-based, as in getNumberCell.
   */
  public void setCell(int col, int row, int code) {
    cells[getNumberCell(col, row)] = code;
  }
  /**
   * Replaces the array reference itself. Its length must reach cols*rows, or draw and the
   * collision loops index past its end.
   */
  public void setCells(int[] cells) {
    this.cells = cells;
  }
  public int getX() {
    return x;
  }
  public int getY() {
    return y;
  }
  /**
   * Takes 0-based col and row and uses the offset stored by the last draw call.
   */
  private Rect getRect(int col, int row) {
    return new Rect(getX() + col * getTileWidth(), getY() + row * getTileHeight(),
        getX() + col * getTileWidth() + getTileWidth(), getY() + row * getTileHeight() + 
        getTileHeight());
  }
  /**
   * No early exit: the whole grid is scanned even after a hit.
   */
  public boolean collbullet(Ball b1) {
	    boolean hit = false;
	    for (int col = 1; col < cols + 1; col++) {
	      for (int row = 1; row < rows + 1; row++) {
	        if (cells[row * cols - (cols - col) - 1] != 0 && Rect.intersects(getRect(col - 1, row - 1), b1.rect)) {
	          hit = true;
	        }
	      }
	    }
	    return hit;
	  }
  public boolean collidesUp(Bot b) {
	    boolean hit = false;
	    for (int col = 1; col < cols + 1; col++) {
	      for (int row = 1; row < rows + 1; row++) {
	        if (cells[row * cols - (cols - col) - 1] != 0 && Rect.intersects(getRect(col - 1, row - 1), b.corps_rect)) {
	          hit = true;
	          // Puts the Bot's y at 12 above the tile's bottom edge. If several tiles overlap, the
	          // last one in column-then-row scan order sets y.
	          b.y=this.getRect(col-1, row-1).bottom-12;
	        }
	      }
	    }
	    return hit;
	  }
  public boolean collidesLeft(Bot b) {
	    boolean hit = false;
	    for (int col = 1; col < cols + 1; col++) {
	      for (int row = 1; row < rows + 1; row++) {
	        if (cells[row * cols - (cols - col) - 1] != 0 && Rect.intersects(getRect(col - 1, row - 1), b.l_rect)) {
	          hit = true;
	        }
	      }
	    }
	    return hit;
	  }
  public boolean collidesRight(Bot b) {
	    boolean hit = false;
	    for (int col = 1; col < cols + 1; col++) {
	      for (int row = 1; row < rows + 1; row++) {
	        if (cells[row * cols - (cols - col) - 1] != 0 && Rect.intersects(getRect(col - 1, row - 1), b.r_rect)) {
	          hit = true;
	        }
	      }
	    }
	    return hit;
	  }
  public boolean collidesDown(Bot b) {
	    boolean hit = false;
	    for (int col = 1; col < cols + 1; col++) {
	      for (int row = 1; row < rows + 1; row++) {
	        if (cells[row * cols - (cols - col) - 1] != 0 && Rect.intersects(getRect(col - 1, row - 1), b.d_rect)) {
	          hit = true;
	          // Puts the Bot's y 48 above the tile's top edge; a tile top of 300 gives y = 252.
	          // The last overlapping tile in scan order wins.
	          b.y = getRect(col - 1, row - 1).top - 48;
	        }
	      }
	    }
	    return hit;
	  }
}
