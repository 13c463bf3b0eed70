/*
 * Simulates and draws one fighter, either computer-controlled (ai) or the player's, with all
 * per-tick logic run inside draw: animation, death, reload, AI wandering or player aiming and
 * firing, walking, gravity, hitboxes and HUD bars. Sprites are taken from MainActivity.main in the
 * constructor. During play it reads and writes shared state on GameView.link: the crosshair, the
 * camera, the pressed-button codes z and zz, and the balls and partic lists that receive shots and
 * jet particles. jump, super_jump and no_gravity change only vertical-motion fields, which the
 * next draw applies.
 */
package com.alretro.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class Bot {

        public int getX() 
        {
                return x;

        }
        public int getY() 
        {
                return y;

        }
        
        /**
         * Fractional frame index: while alive, draw adds 0.4 to it, so each frame shows for two or
         * three draws and a 9-frame sheet loops in about 23 draws; the int cast picks the column.
         */
        public float currentFrame;
    
        public int W;
        public int H;
        /**
         * Jet fuel from 0 to 40, also used as the width in px of the bar drawn on the player.
         */
        public float jetpack=40;
        /**
         * is_down turns on gravity in draw, is_jump lets jump start an impulse, and dwn is the
         * vertical speed in px per draw, positive downward.
         */
        public boolean is_down=true;
        public boolean is_jump=true;
        /**
         * For an AI bot, reset each draw to a region in front of it; emptied on death.
         */
        public Rect vision=new Rect();
        public float dwn;
        public float health=100;
        public Paint paint;
        
        /**
         * Body hitbox; l_rect and r_rect are 3 px wide strips on the left and right edges. All are
         * rebuilt from x and y each draw.
         */
        public Rect corps_rect=new Rect();
        public Rect l_rect=new Rect();
        public Rect r_rect=new Rect();
        private Rect srcRect;
        private Rect destRect;
        /**
         * Becomes true about 100 draws after death.
         */
        public boolean undo=false;
        /**
         * 2 and 3 mean standing: for AI, 2 faces left and 3 faces right; for the player, 2 is set
         * while the crosshair is close, and the sprite then follows the crosshair.
         */
        public int side=1;//0-left 1-right
        public int x;
        public int y;
        /**
         * Cooldown that draw lowers by 0.3 and snaps to 0 once below 0.1; a shot needs it to be
         * exactly 0.
         */
        public float reload;
        /**
         * While positive, each AI draw lowers it by 0.1 and calls jump, so 1.0 gives about ten
         * jump calls.
         */
        public float attacking=0;
        public int roll;
        /**
         * Weapon 1 to 4: selects the row in the wpns sheet and the shot speed, damage and reload.
         */
        public int wpndx=1;
        public float timedown=0;
        private int numFrame;
        public Bitmap bmp;
        public Bitmap wpns;
        public Bitmap weap;
        public Random rnd;
        public Bitmap lifebar;
        public Bitmap buffbar;
        public Bitmap blast;
        public Bitmap taunt;
        public Bitmap blast_l;
        public Bitmap stayleft;
        public Bitmap stayright;
        public Bitmap right;
        public Bitmap left;
        public boolean ai;
        public boolean jet;
        public int id;
        public int dmg=13;
        /**
         * Strip under the feet; jump and super_jump empty it.
         */
        public Rect d_rect=new Rect();



        /**
         * Only ids 1, 2 and 3 assign sprites; ids 1 and 2 share the same sheets and differ only in
         * bar colour. W below reads stayright through bmp, so id must be one of these.
         */
        public Bot(int x,int y,int side,boolean ai,int id,boolean jet,float health,int wpndx )
        {
                this.x=x;
                this.y=y;
                this.ai=ai;
                this.side=side;
                this.jet=jet;
                this.health=health;
                this.id=id;
                this.wpndx=wpndx;
                wpns=Bitmap.createBitmap(MainActivity.main.wpns);
                
                rnd=new Random();
                paint= new Paint();
                paint.setColor(Color.YELLOW);
                numFrame=9;
                if(id==1)
                {
                buffbar=MainActivity.main.greenbar;

				right=Bitmap.createBitmap(MainActivity.main.right);
                left=Bitmap.createBitmap(MainActivity.main.left);
                stayright=Bitmap.createBitmap(MainActivity.main.stayright);
                stayleft=Bitmap.createBitmap(MainActivity.main.stayleft);


                taunt=Bitmap.createBitmap(MainActivity.main.taunt);
                }
                
                if(id==2)
                {
                buffbar=MainActivity.main.redbar;

				right=Bitmap.createBitmap(MainActivity.main.right);
                left=Bitmap.createBitmap(MainActivity.main.left);
                stayright=Bitmap.createBitmap(MainActivity.main.stayright);
                stayleft=Bitmap.createBitmap(MainActivity.main.stayleft);


                taunt=Bitmap.createBitmap(MainActivity.main.taunt);
                }
                
                if(id==3)
                {
                buffbar=MainActivity.main.bluebar;

				right=Bitmap.createBitmap(MainActivity.main.b_right);
                left=Bitmap.createBitmap(MainActivity.main.b_left);
                stayright=Bitmap.createBitmap(MainActivity.main.b_stayright);
                stayleft=Bitmap.createBitmap(MainActivity.main.b_stayleft);

                taunt=Bitmap.createBitmap(MainActivity.main.b_taunt);
                numFrame=10;
                wpns=Bitmap.createBitmap(MainActivity.main.wpns);
                }
                
              
                lifebar=buffbar;
                    // Weapon cells are 40x30; this starting cell is weapon 1 facing right.
                    weap=Bitmap.createBitmap(wpns,0,0,40,30);
        
                bmp = stayright;
           
                // Frames lie side by side: a 360 px sheet with 9 frames gives W=40.
                W=bmp.getWidth()/numFrame;
                H=bmp.getHeight();
                srcRect=new Rect(0,0,W,H);
                destRect=new Rect();
        }
        
        /**
         * One call is one game tick. The order of its steps matters: reload is lowered before any
         * firing check in the same tick, and hitboxes are built only after movement.
         */
        public void draw(Canvas canvas) 
        {
        	
        	if(health>0)
        	{
                 currentFrame +=0.4;
                 if (currentFrame >=numFrame)
                         currentFrame =0;
        	}
        	
        	// Any health below 1 counts as dead, e.g. 0.5.
        	if(health<1){health=0;vision.setEmpty();corps_rect.setEmpty();
        	bmp = taunt;
        	// The taunt frames 0–7 play over about 27 draws and are then held at 8; timedown
        	// passes 30 after 101 draws, which sets undo.
        	timedown+=0.3;
        	currentFrame=timedown;
        	if(currentFrame>7){currentFrame=8;}
        	if(timedown>30){undo=true;}}
                    // Only the columns move: frame 3 with W=40 reads 120 to 160.
                    srcRect.left= (int) currentFrame * W;
                    srcRect.right=srcRect.left + W;

                    
                    // From 1.5, four draws leave about 0.3 and the fifth drops below 0.1 and snaps
                    // to 0, so weapon 1 can fire again on the fifth draw.
                    reload-=0.3;
            if(reload<0.1){reload=0;}
            
            if(ai==true&&health>0)
            {
            // Standing AI looks 450 px ahead, from 150 px above to 300 px below its top.
            if(side==2)
            {
                    
                    vision.set(x-450,y-150,x,y+300);
                    bmp = stayleft;    
            }
            if(side==3)
            {
                    
                    vision.set(x+40,y-150,x+490,y+300);
                    bmp = stayright;    
            }
            if(attacking>0){attacking-=0.1;jump();}
            
            
            // Each draw has a 2% chance to switch: id 2 to standing (2 or 3), id 3 to walking (0
            // or 1). A new side 2 or 3 gets its sprite and vision only on the next draw, because
            // those checks ran above.
            if(id==2)
            {
            	 roll=rnd.nextInt(100);
                 if(roll==2|roll==3 ){side=roll;}
            }
            if(id==3)
            {
            	 roll=rnd.nextInt(100);
                 if(roll==0|roll==1){side=roll;}
            }
            
            // Walking AI looks 400 px ahead, from 200 px higher.
            if(side==0)
            {
                    
                    vision.set(x-400,y-200,x,y+300);
                    
            }
            if(side==1)
            {
                    
                    vision.set(x+40,y-200,x+440,y+300);
                   
            }
            // Cell column 0 faces right and 40 faces left; the row follows wpndx: 1→0, 4→30, 2→60,
            // 3→90. A new bitmap is cut every draw.
            if(wpndx==1)
            {
            if(side==0|side==2)
            {
                    weap=Bitmap.createBitmap(wpns,40,0,40,30);
            }
            if(side==1|side==3)
            {
                    weap=Bitmap.createBitmap(wpns,0,0,40,30);
            }
            }
            if(wpndx==2)
            {
            if(side==0|side==2)
            {
                    weap=Bitmap.createBitmap(wpns,40,60,40,30);
            }
            if(side==1|side==3)
            {
                    weap=Bitmap.createBitmap(wpns,0,60,40,30);
            }
            }
            if(wpndx==3)
            {
            if(side==0|side==2)
            {
                    weap=Bitmap.createBitmap(wpns,40,90,40,30);
            }
            if(side==1|side==3)
            {
                    weap=Bitmap.createBitmap(wpns,0,90,40,30);
            }
            }
            if(wpndx==4)
            {
            if(side==0|side==2)
            {
                    weap=Bitmap.createBitmap(wpns,40,30,40,30);
            }
            if(side==1|side==3)
            {
                    weap=Bitmap.createBitmap(wpns,0,30,40,30);
            }
            }
            }
            
            if(ai==false)
            {
            	paint.setTextSize(10);
            	// Once the death timer sets undo, GameView.link.mybot is cleared.
            	if(undo==true){GameView.link.mybot=false;}
            	if(health>0)
            	{
            		if(health>100){health=100;}
            	// The crosshair drifts 4 px per draw back toward the bot, to x+10..x+20 and y+20;
            	// from x+100 it takes 20 draws to reach x+20.
            	if(GameView.link.cross_x<x+10){GameView.link.cross_x+=4;}
            	if(GameView.link.cross_x>x+20){GameView.link.cross_x-=4;}
            	if(GameView.link.cross_y<y+20){GameView.link.cross_y+=4;}
            	if(GameView.link.cross_y>y+20){GameView.link.cross_y-=4;}
            	// Centres the camera on the bot: with w=800 and x=1000, cam_x=625.
            	GameView.link.cam_x=x - (GameView.link.w / 2)+25;
            	GameView.link.cam_y=y - (GameView.link.h / 2);
            	
            	 switch(wpndx)
                 {
                          
                         case 1:
                        	 GameView.link.crosshair=GameView.link.crs1;
                        	 MainActivity.main.save_weap=1;
                          	  break;
                         case 2:
                        	 GameView.link.crosshair=GameView.link.crs2;
                        	 MainActivity.main.save_weap=2;
                        	 break;
                         case 3:
                        	 GameView.link.crosshair=GameView.link.crs3;
                        	 MainActivity.main.save_weap=3;
                        	 break;
                         case 4:
                        	 GameView.link.crosshair=GameView.link.crs4;
                        	 MainActivity.main.save_weap=4;
                        	 break;
                 }
                 
            	// The crosshair beyond x+102 walks right and below x-60 walks left; the check near
            	// the end sets standing between x-40 and x+80. In the gaps between these, the
            	// previous side is kept.
            	if(GameView.link.cross_x>x+102)
                    {
                    		side=1;
                    }
            	if(GameView.link.cross_x<x-60)
                {
                		side=0;
                }
            	// A crosshair right of x+20 aims right and one left of x+10 aims left; between
            	// them no shot is fired.
            	if(GameView.link.cross_x>x+20)
                    {
                    	if(side==2)
                    	{
                        bmp = stayright;
                        if(wpndx==1)
                        {
                        weap=Bitmap.createBitmap(wpns,0,0,40,30);
                        }
                        if(wpndx==2)
                        {
                        weap=Bitmap.createBitmap(wpns,0,60,40,30);
                        }
                        if(wpndx==3)
                        {
                        weap=Bitmap.createBitmap(wpns,0,90,40,30);
                        }
                        if(wpndx==4)
                        {
                        weap=Bitmap.createBitmap(wpns,0,30,40,30);
                        }
                	   }
                        // z==1 is the fire button. Weapons as (speed, damage, reload): 1 = 24, 4,
                        // 1.5; 2 = 20, 12, 1.9; 3 = two pellets of 19, 8, 3.6; 4 = 18, 15, 3.3.
                        // Reload is set inside each branch, so at most one shot or pair leaves per
                        // draw.
                        if((GameView.link.z==1)&(reload==0)&(wpndx==1))
                        {
                        
                        	
                        GameView.link.balls.add(new Ball(GameView.link.bullet1,x+20,y+10,GameView.link.cross_x,GameView.link.cross_y,24,4,1));
                                	reload=1.5f;
                        }
                        if(((GameView.link.z==1)&(reload==0)&(wpndx==2)))
                        {
                        GameView.link.balls.add(new Ball(GameView.link.bullet2,x+20,y+10,GameView.link.cross_x,GameView.link.cross_y,20,12,2));
                                	reload=1.9f;
                        }
                        if((GameView.link.z==1)&(reload==0)&(wpndx==3))
                        {
                        // The two pellets aim up to 14 px above and below the crosshair.
                        GameView.link.balls.add(new Ball(GameView.link.bullet3,x+20,y+10,GameView.link.cross_x,GameView.link.cross_y-rnd.nextInt(15),19,8,3));
                        GameView.link.balls.add(new Ball(GameView.link.bullet3,x+20,y+10,GameView.link.cross_x,GameView.link.cross_y+rnd.nextInt(15),19,8,3));
                                	reload=3.6f;
                        }
                        if((GameView.link.z==1)&(reload==0)&(wpndx==4))
                        {
                        GameView.link.balls.add(new Ball(GameView.link.bullet4,x+20,y+10,GameView.link.cross_x,GameView.link.cross_y,18,15,4));
                                	reload=3.3f;
                        }
                    }
                    if(GameView.link.cross_x<x+10)
                    {
                    	if(side==2)
                    	{
                        bmp = stayleft; 
                        if(wpndx==1)
                        {
                        weap=Bitmap.createBitmap(wpns,40,0,40,30);
                        }
                        if(wpndx==2)
                        {
                        weap=Bitmap.createBitmap(wpns,40,60,40,30);
                        }
                        if(wpndx==3)
                        {
                            weap=Bitmap.createBitmap(wpns,40,90,40,30);
                        }
                        if(wpndx==4)
                        {
                            weap=Bitmap.createBitmap(wpns,40,30,40,30);
                        }
                    	}
                        if((GameView.link.z==1)&(reload==0)&(wpndx==1))
                        {
                        // Left shots start at x and use a negative speed, which Ball needs for
                        // leftward travel.
                        GameView.link.balls.add(new Ball(GameView.link.bullet1,x,y+10,GameView.link.cross_x,GameView.link.cross_y,-24,4,1));
                                	reload=1.5f;
                        }
                        if((GameView.link.z==1)&(reload==0)&(wpndx==2))
                        {
                        GameView.link.balls.add(new Ball(GameView.link.bullet2,x,y+10,GameView.link.cross_x,GameView.link.cross_y,-20,12,2));
                                	reload=1.9f;
                        }
                        if((GameView.link.z==1)&(reload==0)&(wpndx==3))
                        {
                        GameView.link.balls.add(new Ball(GameView.link.bullet3,x,y+10,GameView.link.cross_x,GameView.link.cross_y-rnd.nextInt(15),-19,8,3));
                        GameView.link.balls.add(new Ball(GameView.link.bullet3,x,y+10,GameView.link.cross_x,GameView.link.cross_y+rnd.nextInt(15),-19,8,3));
                                	reload=3.6f;
                        }
                        if((GameView.link.z==1)&(reload==0)&(wpndx==4))
                        {
                        GameView.link.balls.add(new Ball(GameView.link.bullet4,x,y+10,GameView.link.cross_x,GameView.link.cross_y,-18,15,4));
                                	reload=3.3f;
                        }
                        
                    }
                 // zz==2 comes from the jump button.
                 if(GameView.link.zz==2){
            		 jump();
                 }
                 // Runs after the walk thresholds, so a close crosshair always ends the tick
                 // standing.
                 if(GameView.link.cross_x>x-40&GameView.link.cross_x< x+80){side=2;}
            
            	}
            }
            
            // Walking moves 5 px per draw.
            if(health>0)
            {
            if(side==0)
                    { bmp = left;
                    x-=5;
            }
                    if(side==1)
            { bmp = right;
                    x+=5;
            }
        }                        if( is_down==true)
                        {
                                // Gravity adds 0.4 per draw and then moves y by dwn, even while
                                // dead. The cap of 12 applies after the move, so a single step can
                                // be 12.4. After a jump impulse of -5, the bot rises for about 13
                                // draws.
                                dwn+=0.4;y+=dwn;
                                if(dwn>12)
                                        dwn=12;
                        }
                                // Once falling faster than 1 px per draw, jumping stays off until
                                // no_gravity re-arms it.
                                if(dwn>1){
                                         is_jump=false;
                                }
         
                destRect.set(x,y, x+W, y+H);
                d_rect.set(x+12,y+40,x+28,y+49);
                if(health>0){
                // The body box is set only while alive, so it stays empty after death.
                corps_rect.set(x+14,y+12,x+26,y+38);}
                l_rect.set(x,y+20,x+3,y+32);
                r_rect.set(x+37,y+20,x+40,y+32);
                
                
                
                canvas.drawBitmap(bmp, srcRect, destRect, null);
                if(ai&(health>0))
                {
                    canvas.drawBitmap(weap,x,y,null);
                }
        			
                
                
                if(health>0&!ai)
                {
                	// Bar widths: full (38) above 80, then 30, 20 and 10 per 20-point band. Exact
                	// values 80, 60, 40 and 20, and anything at or below 20, keep the previous
                	// bar.
                	if(health>80){lifebar=Bitmap.createBitmap(buffbar,0,0,38,8);}
                	if(health<80&health>60){lifebar=Bitmap.createBitmap(buffbar,0,0,30,8);}
                	if(health<60&health>40){lifebar=Bitmap.createBitmap(buffbar,0,0,20,8);}
                	if(health<40&health>20){lifebar=Bitmap.createBitmap(buffbar,0,0,10,8);}
                	
                	 canvas.drawBitmap(weap,x,y,null);
                	 
                	canvas.drawBitmap(lifebar,x+1,y-12,null);
                	 if(jet==true)
                	{canvas.drawRect(x,y,x+jetpack,y+2,paint);
                	// Fuel refills 0.1 per draw, and only here, so only for the living player.
                	if(jetpack<40){jetpack+=0.1;}
                	
                	
                	}
                	 
                }
        }

    /**
     * If armed, adds a -5 impulse. While fuel remains, each call adds -0.3 thrust and a particle;
     * with gravity the net is +0.1 per draw, and held fuel falls by 0.3 per draw after refill.
     */
    public void jump()
    {
    	  if(is_jump==true)
          {
          d_rect.setEmpty();
                  is_down=true;
                  is_jump=false;
                  dwn-=5;
          }
              if(jet==true&&jetpack>0)
              {

              dwn-=0.3;
                      GameView.link.partic.add(new Particles(x+17, y + 28,1));
                      jetpack-=0.4;
              }
                   
    }
    
    /**
     * Like jump's impulse but -12, with no jet thrust.
     */
    public void super_jump()
    {
    	  if(is_jump==true)
          {
          d_rect.setEmpty();
                  is_down=true;
                  is_jump=false;
                  dwn-=12;
          }

                   
    }
    /**
     * Stops falling and re-arms jumping.
     */
    public void no_gravity()
    {
    	dwn=0;
    	is_down=false;
    	is_jump=true;
    }
}
