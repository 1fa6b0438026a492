/*
 * Runs one level of a tap-to-pop grid game on an MIDP canvas. A level table fills a grid of cell
 * states, and taps or the fire key pop or weaken cells. A popped cell sends four sprites outward,
 * which pop or weaken the cells they hit. paint is the frame loop: it draws the background, calls
 * GameLogic while M.GameScreen is 3, then draws the board, the flying sprites, the heads-up text
 * and the overlay chosen by the screen value. State is shared through per-cell [column][row]
 * arrays and through fields of mGr such as score, TouchLeft, Level, menusel and the images. The
 * constructor must call init before FillLevels and the placement loop, because both write into
 * arrays that init allocates.
 */
package alretec;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Extends Canvas so the platform calls paint on each repaint and getGameAction can translate key
 * codes. Nothing in this class schedules repaints itself.
 */
public class gameplay extends Canvas {

    /**
     * Shared game object that this canvas reads and writes. It supplies screen size TX/TY, images,
     * score, taps left, level, menusel and the db object used in UPdateDB.
     */
    main mGr;
    int count;
    /**
     * One Ball per cell. Only its ballAni (sprite frame counter) and DiyaAni (weakening animation
     * step) are touched here.
     */
    Ball[][] mBall;
    /**
     * Gives each cell a random starting sprite frame and picks the eye cell in GameLogic.
     */
    Random random = new Random();
    /**
     * The board is Xsize columns by Ysize rows, and every per-cell array below is indexed
     * [column][row].
     */
    int Xsize = 0X0005,Ysize=0X0006;
    /**
     * Cell states: -1 is empty and 0 pops when tapped or hit. 1 to 3 drop by one per tap or hit.
     * Non-negative states are also the row index into mGr.bitmap when drawing.
     */
    int [][]bubble_state_check;
    /**
     * Target board for checkResult. The constructor sets every entry to -1, so a win needs every
     * cell empty.
     */
    int [][]bubble_gamecheck;
    /**
     * Set once a cell pops. It keeps that cell's explosion and its four outgoing sprites in the
     * per-frame drawing for the rest of the level.
     */
    boolean[][] is_blast;
    /**
     * Pixel spacing between neighbouring cell centres, across columns and down rows.
     */
    int Xpos, Ypos;
    /**
     * Pixel offset of the first cell centre from the left and top of the screen.
     */
    int Xdis, Ydis;
    int [][]pos_img_x,pos_img_y;          //Postion Of Ball Draw
    int [][]pos_mid_x,pos_mid_y;          //Postion Of Ball in middel
    int [][]moveLeft_X,moveRight_X,moveUP_X,moveDown_X;  //Postion For Move Bubble
    int [][]moveLeft_Y,moveRight_Y,moveUP_Y,moveDown_Y;
    /**
     * Whether the sprite flying left, right, up or down from a popped cell is still moving. The
     * flag clears when the sprite hits a cell or leaves the screen.
     */
    boolean [][]is_Left,is_Right,is_UP,is_Down;
    int HC,VC,Dy;
    /**
     * Current y of each cell during the drop-in on screen 5. It starts at 0 and rises by 3 per
     * frame toward pos_img_y.
     */
    int [][]poscount;
    /**
     * Index into mGr.mTex_blast for a cell's explosion. It starts at -1 and is capped at 5.
     */
    int [][]blastcount;
    /**
     * Frames elapsed in a cell's explosion. The explosion is drawn only while this is at most 25.
     */
    int [][]blast;
    /**
     * eyemove_x/y hold a cell chosen every 100 frames. eyecount steps the star animation once
     * every 20 frames.
     */
    int eyemove_x,eyemove_y,eyecount;
    int countgame;
    /**
     * imgcount advances once per paint on the board-drawing screens. gostcount advances every
     * fifth frame and selects ghost and highlight images.
     */
    int imgcount,gostcount;
    int Eyecounts,Chochcount;
    int imgcheck;
    int RedEyePos,YellowEyepos,GreenEyePos,BlueEyePos;
    int blinkcount=0,blink,chochcount=0;
    /**
     * Starting states of the current level, filled by FillLevels. paint compares against it to
     * tell whether a state-1 cell began at 1.
     */
    int tempLevel [][];
    int bgimg;
    /**
     * Pixels each flying sprite moves per frame.
     */
    int movespeed;
    /**
     * tampTab holds the taps the level allowed, shown on the game-over panel. templevel holds the
     * next level number inside UPdateDB.
     */
    int tampTab,templevel;
    int RedEyeLeft = 0X000D;
    int RedChochPos = 0X0003;
    int RedChochLeft = 0X000F;
    int YellowEyeLeft = 0X000C;
    int YellowChochPos = 0X0002;
    int YellowChochLeft = 0X000E;
    int GreenEyeLeft = 0X000C;
    int GreenChochPos = 0X0002;
    int GreenChochLeft = 0X000E;
    public int tempLe;
    /**
     * Cursor cell used by key control and the selection highlight.
     */
    int xmove,ymove;
    int xx,yy;
    int readscore;
    /**
     * gamecount counts frames since an end screen began. The end panel is drawn only once it
     * exceeds mGr.timecheck.
     */
    int gamecount,wincount;
    /**
     * Frame counter for the lamp rows drawn by DrawDiyas.
     */
    int anitime;
    
	public gameplay(main m)
	{
		mGr = m; 
		setFullScreenMode(true);
    // Column spacing shares the screen width less 20 px among five columns; for example, a 240 px
    // width gives (240-20)/5 = 44 px. Row spacing is fixed at 270/6 = 45 px.
    Xpos=(mGr.TX-0X0014)/Xsize;
    Ypos=0X010E/Ysize;
    Xdis=0X0023;
    Ydis=0X0032;
    movespeed=0X0005;
    blinkcount=0;
    // init comes first because FillLevels' table and the loop below write into the arrays it
    // allocates.
    init();
    FillLevels();       
    for(int i=0;i<Xsize;i++)
    {
      for(int j=0;j<Ysize;j++)
      {     
        bubble_state_check[i][j]=tempLevel[i][j];
        // -1 makes Math.abs show explosion frame 1 until the explosion counter first advances.
        blastcount[i][j]=-0X0001;
        // nextInt()%100 lies in -99..99 and abs folds it to 0..99, so neighbouring cells start on
        // different frames; -37 becomes 37.
        mBall[i][j].ballAni =Math.abs(random.nextInt()%0X0064);
        is_blast[i][j]=false;              
        bubble_gamecheck[i][j]=-0X0001;
        // The sprite's top-left corner is placed so its centre lands on the grid point. Example:
        // column 2 with 44 px spacing and a 30 px wide sprite gives 88 + 35 - 15 = 108.
        if(bubble_state_check[i][j]>=0)
        {
          pos_img_x[i][j]=Xpos*i+Xdis-mGr.bitmap[bubble_state_check[i][j]][0].getWidth()/2;
          pos_img_y[i][j]=Ypos*j+Ydis-mGr.bitmap[bubble_state_check[i][j]][0].getHeight()/2;
        }
        else
        {
          // Empty cells still get a position, sized from sprite row 3.
          pos_img_x[i][j]=Xpos*i+Xdis-mGr.bitmap[0X0003][0].getWidth()/2;
          pos_img_y[i][j]=Ypos*j+Ydis-mGr.bitmap[0X0003][0].getHeight()/2;
        }
      }
    }


}
	/**
	 * Sets up the level in mGr.Level. It clears the score and the touch count, and sets the taps
	 * allowed in mGr.TouchLeft, copied to tampTab for the game-over panel. It also stores that
	 * level's table, passed through M.transpose, in tempLevel. Levels 1 to 10 also put the cursor
	 * on cell 2,2; later levels keep the cursor where it was. A level outside 1 to 40 matches no
	 * case, so tempLevel and the taps keep their previous values while the score is still cleared.
	 */
	public void FillLevels()
	{
		mGr.score=0X0;
	  switch(mGr.Level)
	  {
	    case 0X0001:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0001;
	        tampTab=0X0001;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level1);
	     break;
	    case 0X0002:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0002;
	        tampTab=0X0002;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level2);
	     break;
	    case 0X0003:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level3);
	     break;
	    case 0X0004:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0002;
	        tampTab=0X0002;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level4);
	     break;
	    case 0X0005:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level5);
	       break;
	    case 0X0006:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level6);
	       break;
	    case 0X0007:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level7);
	       break;
	    case 0X0008:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0002;
	        tampTab=0X0002;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level8);
	       break;
	    case 0X0009:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level9);
	       break;
	    case 0X000A:
	        xmove=0X0002;
	        ymove=0X0002;
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0005;
	        tampTab=0X0005;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level10);
	       break;
	    case 0X000B:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0001;
	        tampTab=0X0001;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level11);
	       break;
	    case 0X000C:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0002;
	        tampTab=0X0002;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level12);
	       break;       
	    case 0X000D:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level13);
	       break;
	    case 0X000E:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0002;
	        tampTab=0X0002;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level14);
	       break; 
	    case 0X000F:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level15);
	       break;
	    case 0X0010:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level16);
	       break;
	    case 0X0011:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level17);
	       break;
	    case 0X0012:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0002;
	        tampTab=0X0002;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level18);
	       break;
	    case 0X0013:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level19);
	       break;
	    case 0X0014:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0005;
	        tampTab=0X0005;	        
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level20);
	       break;
	    case 0X0015:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level21);
	       break; 
	    case 0X0016:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level22);
	       break;
	    case 0X0017:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0006;
	        tampTab=0X0006;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level23);
	       break;
	    case 0X0018:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0002;
	        tampTab=0X0002;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level24);
	       break;
	    case 0X0019:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0005;
	        tampTab=0X0005;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level25);
	       break;
	    case 0X001A:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0002;
	        tampTab=0X0002;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level26);
	       break; 
	    case 0X001B:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level27);
	       break;
	    case 0X001C:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level28);
	       break;
	    case 0X001D:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level29);
	       break;
	    case 0X001E:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0005;
	        tampTab=0X0005;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level30);
	       break;
	    case 0X001F:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0005;
	        tampTab=0X0005;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level31);
	       break; 
	    case 0X0020:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level32);
	       break;
	    case 0X0021:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;	        
	        tempLevel=M.transpose(GameLevel.level33);
	       break;
	    case 0X0022:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level34);
	       break;
	    case 0X0023:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0006;
	        tampTab=0X0006;
	        mGr.YouTouch=0X0;	        
	        tempLevel=M.transpose(GameLevel.level35);
	       break;
	    case 0X0024:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level36);
	       break;
	    case 0X0025:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0005;
	        tampTab=0X0005;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level37);
	       break; 
	    case 0X0026:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level38);
	       break;
	    case 0X0027:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0004;
	        tampTab=0X0004;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level39);
	       break;
	    case 0X0028:
	        tempLe=mGr.Level;
	        mGr.TouchLeft=0X0003;
	        tampTab=0X0003;
            mGr.YouTouch=0X0;
	        tempLevel=M.transpose(GameLevel.level40);
	       break;
	  }
	}
 /**
  * Allocates every per-cell array at Xsize by Ysize. Java zero-fills them, so all flags start
  * false and all positions and counters start at 0. Calling it again replaces the whole board.
  */
 public void init()
 {
   bubble_state_check=new int[Xsize][Ysize];
   bubble_gamecheck=new int[Xsize][Ysize];
   mBall=new Ball[Xsize][Ysize];
   for (int i=0;i<Xsize;i++)
   {
     for(int j=0;j<Ysize;j++)
     {
        // Each cell gets its own Ball; the constructor then randomises its ballAni.
        mBall[i][j]=new Ball(0);
     }
   }
   pos_img_x=new int[Xsize][Ysize];
   pos_img_y=new int[Xsize][Ysize];
   is_blast=new boolean[Xsize][Ysize];
   
   pos_mid_x=new int[Xsize][Ysize];
   pos_mid_y=new int[Xsize][Ysize];
   moveLeft_X=new int[Xsize][Ysize];
   moveRight_X=new int[Xsize][Ysize];
   moveUP_X=new int[Xsize][Ysize];
   moveDown_X=new int[Xsize][Ysize];
   
   moveLeft_Y=new int[Xsize][Ysize];
   moveRight_Y=new int[Xsize][Ysize];
   moveUP_Y=new int[Xsize][Ysize];
   moveDown_Y=new int[Xsize][Ysize];
   
   is_Left=new boolean[Xsize][Ysize];
   is_Right=new boolean[Xsize][Ysize];
   is_UP=new boolean[Xsize][Ysize];
   is_Down=new boolean[Xsize][Ysize];
   
   poscount=new int[Xsize][Ysize];
   blast=new int[Xsize][Ysize];
   blastcount=new int[Xsize][Ysize];
 }
 /**
  * Draws one frame and, on screen 3, advances the game first. GameLogic runs before any drawing,
  * so positions and the win and loss checks reflect moves made during the previous frame. The
  * screen values handled here are 3 playing, 5 drop-in, 6 paused, 8 after a loss, 9 after a level
  * win, and 11 after winning level 40. Background music plays only on screen 3.
  */
 protected void paint(Graphics g)
 {
    g.drawImage(mGr.mImg_bg,mGr.TX/0X0002-mGr.mImg_bg.getWidth()/0X0002,mGr.TY/0X0002-mGr.mImg_bg.getHeight()/0X0002,0);
    if(M.GameScreen==0X0003){GameLogic();mGr.PlayBG();}
    else{mGr.PlayBGStop();}
    
    // Drop-in: each cell's y climbs 3 px per frame from 0 toward its resting y. A resting y of 200
    // takes 67 frames, overshooting to 201.
    if(M.GameScreen==0x0005)
	{
      for(int i=0;i<Xsize;i++)
      {
        for(int j=0;j<Ysize;j++)
        {
      		  if(poscount[i][j]<pos_img_y[i][j])
        	  {
        	  	poscount[i][j]=poscount[i][j]+0X0003;
	      	  	// Play starts once the bottom-right cell, last in scan order, is within 10 px of
	      	  	// its resting y, rather than waiting for it to land.
	      	  	if(poscount[Xsize-0X0001][Ysize-0X0001]>pos_img_y[Xsize-0X0001][Ysize-0X0001]-0X000A)
      	  			M.GameScreen=0X0003;
      	  	}
      	  	if(bubble_state_check[i][j]>=0)
      	  	{
      	  		EyePos();
      	  		switch(bubble_state_check[i][j])
      	  		{
      	  			case 0x0000:
      	  			  g.drawImage(mGr.bitmap[bubble_state_check[i][j]][0], pos_img_x[i][j],poscount[i][j], 0);
      	  			  break;
      	  			case 0x0001:
      	  			  g.drawImage(mGr.bitmap[bubble_state_check[i][j]][0], pos_img_x[i][j],poscount[i][j], 0);
      	  			  break;
      	  			case 0x0002:
      	  			  g.drawImage(mGr.bitmap[bubble_state_check[i][j]][0], pos_img_x[i][j],poscount[i][j], 0);
      	  			  break;
      	  			case 0x0003:
      	  			      	  			      		
      	  			     g.drawImage(mGr.bitmap[bubble_state_check[i][j]][0], pos_img_x[i][j],poscount[i][j], 0);
      	  			     
      	  			   break;
      	  		}
      	  	}
      	  	
      	  	
      	  	
        }
      }
	}
	
	
	// The board, explosions and sprites are also drawn under the pause and end overlays. Counters
	// keep ticking there, but sprite moves and explosion steps freeze on screen 6.
	if(M.GameScreen==0x0003||M.GameScreen==0x0008||M.GameScreen==0x0009||M.GameScreen==0x000B||M.GameScreen==0x0006)
    {
      imgcount++;                                         //Used for Animation in Game
      if(imgcount%0x0005==0){gostcount++;}
      blinkcount++;
      // The star animation steps once every 20 frames. Each time it wraps to frame 0, a new spot
      // and star type are chosen. nextInt()%1000*0.001f lies in -0.999..0.999, the range
      // DrawTexture maps onto the screen.
      if(blinkcount%0x0014==0)
      {
      	eyecount++;
      	if(eyecount%mGr.mTex_blast22[0].length==0){mGr.mAnimation.set(mGr.mRand.nextInt()%1000*0.001f,mGr.mRand.nextInt()%1000*0.001f,mGr.mRand.nextInt(2));}
      }
      
      DrawTexture(g,mGr.mTex_blast22[mGr.mAnimation.star][eyecount%mGr.mTex_blast22[0].length], mGr.mAnimation.x, mGr.mAnimation.y);
      
      if(imgcount%0X0006==0){Eyecounts++;}
      if(imgcount%0X0002==0){Chochcount++;}
      for(int i=0;i<Xsize;i++)
      {
        for(int j=0;j<Ysize;j++)
        {
          // A popped cell draws its explosion and any of its four sprites still flying.
          if(is_blast[i][j])
          {
            if(blast[i][j]<=0x00019)
            {
              // The explosion advances only after the level's first 20 frames and never while
              // paused. blastcount steps at blast 0, 8, 16 and 24, so frames 0, 1, 2 and 3 show
              // across 26 frames before drawing stops.
              if(imgcount>0x00014&&M.GameScreen!= 0x0006)
              {
                if(blast[i][j]%0X0008==0&&blast[i][j]!=0X0001){if(blastcount[i][j]<0X0005){blastcount[i][j]++;}}
                blast[i][j]++;
                
               
              }
              g.drawImage(mGr.mTex_blast[Math.abs(blastcount[i][j])], pos_img_x[i][j], pos_img_y[i][j], 0); 
            }
            // Each direction moves and checks collisions once per frame. The left sprite is drawn
            // before it moves, the others after.
            if(is_Left[i][j]){g.drawImage(mGr.ghost3[gostcount%0X0003], moveLeft_X[i][j], moveLeft_Y[i][j],0);moveLeft(i,j);}
            if(is_Right[i][j]){MoveRight(i,j);g.drawImage(mGr.ghost4[gostcount%0X0003], moveRight_X[i][j], moveRight_Y[i][j],0);} 
            if(is_UP[i][j]){MoveUP(i,j);g.drawImage(mGr.ghost1[gostcount%0X0003], moveUP_X[i][j], moveUP_Y[i][j],0);} 
            if(is_Down[i][j]){MoveDown(i,j);g.drawImage(mGr.ghost2[gostcount%0X0003], moveDown_X[i][j], moveDown_Y[i][j],0);}
          }
    
            
                          
          // ballAni steps every 5 frames and wraps after passing 100. imgcheck = ballAni % 4 picks
          // one of four frames, so 42 gives frame 2. imgcheck is a single field, so when paused it
          // is not recomputed and every cell draws with the last value.
          if(M.GameScreen!=0x0006&&bubble_state_check[i][j]>=0)
          {
       
          	if(mBall[i][j].ballAni>0x00064){mBall[i][j].ballAni =0;}
            if(imgcount%0X0005==0)
            {
            	mBall[i][j].ballAni++;
	            
            }
        	  imgcheck=mBall[i][j].ballAni%0X0004;
        	  
        	  EyePos();//Get For EyeAnimation.....
          }
          
          if(bubble_state_check[i][j]>=0)
          {
          	// State-3 sprites are drawn shifted down by BlueEyePos, which follows the current
          	// frame.
          	if(bubble_state_check[i][j]==0x00003)
          	{
          		g.drawImage(mGr.bitmap[bubble_state_check[i][j]][imgcheck], pos_img_x[i][j],pos_img_y[i][j]+BlueEyePos, 0);
          		
          		
          	}
          	else
          	{
	          	switch(bubble_state_check[i][j]) 
	          	{
	          		case 0x0000:
	          		  g.drawImage(mGr.bitmap[bubble_state_check[i][j]][imgcheck], pos_img_x[i][j],pos_img_y[i][j], 0);
	          		  break;
	          		case 0x0001:
	          		  // A state-1 cell that started higher has just been weakened. It plays the
	          		  // four bitmapani frames, one per paint and counted in DiyaAni, before
	          		  // showing its normal sprite.
	          		  if(bubble_state_check[i][j]!=tempLevel[i][j])
	          			  {
	          			  if(mBall[i][j].DiyaAni<0x0004)
		          		  {
	          				g.drawImage(mGr.bitmapani[0][mBall[i][j].DiyaAni], pos_img_x[i][j],pos_img_y[i][j],0);
	          				mBall[i][j].DiyaAni++;	          			  }
		          		  else{
		          		  g.drawImage(mGr.bitmap[bubble_state_check[i][j]][imgcheck], pos_img_x[i][j],pos_img_y[i][j], 0);}
	          			  }
	          		  else{
	          		  g.drawImage(mGr.bitmap[bubble_state_check[i][j]][imgcheck], pos_img_x[i][j],pos_img_y[i][j], 0);}
	          		  break;
	          		case 0x0002:
	          		  g.drawImage(mGr.bitmap[bubble_state_check[i][j]][imgcheck], pos_img_x[i][j],pos_img_y[i][j], 0);
	          		  break;
	          		case 0x0003:	          		
	          		  g.drawImage(mGr.bitmap[bubble_state_check[i][j]][imgcheck], pos_img_x[i][j],pos_img_y[i][j], 0);	          		  
	          		break;
	          	}
          	}
          	
          	// When Eyecounts reaches 5, the chosen cell is moved to 100,100, off the grid, so it
          	// no longer matches any cell.
          	if(eyemove_x==i&&eyemove_y==j)
		    	{
		    	if(Eyecounts ==0x0005){eyemove_x=0x00064;eyemove_y=0x00064;}
		    	}
		    }              
		    
        }
      }
       
      
      
      // Highlight around the cursor cell, nudged per state to fit each sprite. An empty cell falls
      // to the last branch.
      if(M.GameScreen==0x0003)//Selection highlight......
	      {
	      	if(bubble_state_check[xmove][ymove]==0){g.drawImage(mGr.Bubblesel[gostcount%0X0002], pos_img_x[xmove][ymove]-0X0005, pos_img_y[xmove][ymove], 0);}
	      	else if(bubble_state_check[xmove][ymove]==0x00001){g.drawImage(mGr.Bubblesel[gostcount%0X0002], pos_img_x[xmove][ymove]-0X0003, pos_img_y[xmove][ymove]-0X0002, 0);}
	      	else if(bubble_state_check[xmove][ymove]==0x00002){g.drawImage(mGr.Bubblesel[gostcount%0X0002], pos_img_x[xmove][ymove]-0X0002, pos_img_y[xmove][ymove]-0X0003, 0);}
	      	else if(bubble_state_check[xmove][ymove]==0x00003){g.drawImage(mGr.Bubblesel[gostcount%0X0002], pos_img_x[xmove][ymove], pos_img_y[xmove][ymove]+0X0005, 0);}
	      	else{g.drawImage(mGr.Bubblesel[gostcount%0X0002], pos_img_x[xmove][ymove]-0X0002, pos_img_y[xmove][ymove], 0);}
	      }
    }
    
    // Heads-up text is drawn after the board so it stays on top.
    DrawTextGame(g);
    
    // Pause button in the bottom-right corner. When menusel is 1, set by a touch on it, the
    // pressed image is centred over it.
    if(M.GameScreen==0x0003)
      {//Pause BTN...
      	
        g.drawImage(mGr.mImg_Pause[0], mGr.TX-mGr.mImg_Pause[0].getWidth(),mGr.TY-mGr.mImg_Pause[0].getHeight(), 0);
      	if(mGr.menusel==0x0001){g.drawImage(mGr.mImg_Pause[0x0001], mGr.TX-mGr.mImg_Pause[0].getWidth()+mGr.mImg_Pause[0].getWidth()/0x0002-mGr.mImg_Pause[0x0001].getWidth()/0x0002,mGr.TY-mGr.mImg_Pause[0].getHeight(), 0);}
      }
    

    // The final win uses its own panel; losses and ordinary level wins share DrawOver.
    if(M.GameScreen==0x0009||M.GameScreen==0x0008||M.GameScreen==0x000B)
    {
    	if(M.GameScreen==0x000B)
    	{
    		DrawOver30(g);
    	}
    	else
    	{
    	
    		DrawOver(g);
    	}
    }
    
    // The pause overlay is drawn last, over everything else.
    if(M.GameScreen==0x0006)
    {
      DrawPause(g);
    }


}
	
	/**
	 * Heads-up text on the playing, drop-in and pause screens. Taps left go at top right, level at
	 * top left and score at bottom left, each as a label image followed by mGr.Draw_number.
	 */
	public void DrawTextGame(Graphics g)
	{
		  if(M.GameScreen==0x0003||M.GameScreen==0x0005||M.GameScreen==0x0006)
		  {	
			 g.drawImage(mGr.mImg_touchleft,mGr.TX-mGr.mImg_touchleft.getWidth()-0x00023,0X0005,0);
			 mGr.Draw_number(g,mGr.TouchLeft,mGr.TX-0X001E,0X0005);
			 
			 
			 g.drawImage(mGr.mTex_level,0X0005,0X0005,0);
		  	 mGr.Draw_number(g,mGr.Level,mGr.mTex_level.getWidth()+10,0x0005);
		  	 
		  	 g.drawImage(mGr.mTex_Score,0X0005,mGr.TY-0X0014,0);
		  	 mGr.Draw_number(g,mGr.score,0x0005+mGr.mTex_Score.getWidth()+0x000A,mGr.TY-0X0014);
		  }



	}
	/**
	 * Draws two rows of five animated lamps. Each call advances anitime, which picks one of four
	 * images. x runs from -0.6 to 0.6 in steps of 0.3, and y is plus or minus 0.65; XPos and YPos
	 * turn these into x 48 to 192 and y 56 or 264.
	 */
	public void DrawDiyas(Graphics g)
	{
		anitime++;
		for(int i=0;i<5;i++)
			{
				DrawTexture(g,mGr.mImg_diya[0x0000][anitime%0X0004],-0.6f+0.3f*i,0.65f);	
			}
	for(int i=0;i<5;i++)
			{
				DrawTexture(g,mGr.mImg_diya[0x0000][anitime%0X0004],-0.6f+0.3f*i,-0.65f);	
			}
	}
	/**
	 * Per-frame rules, called from paint only while the screen is 3. It picks a new eye cell every
	 * 100 frames and recomputes each cell's draw corner and centre for its current state. It then
	 * decides loss or win; either result changes the screen value, so it stops being called and
	 * UPdateDB runs once per win.
	 */
	public void GameLogic()
	{
		if(imgcount%0X0064==0)
		{  
		  // nextInt(Xsize-1) gives 0..3 and nextInt(Ysize-1) gives 0..4, so the last column and
		  // row are never chosen.
		  eyemove_x=random.nextInt(Xsize-1);
		  eyemove_y=random.nextInt(Ysize-1);
		  Eyecounts =0x0000;
		  
		}
		for(int i=0;i<Xsize;i++)
        	{
        		for(int j=0;j<Ysize;j++)
        		{
        			if(bubble_state_check[i][j]>=0)
        			{
        				pos_img_x[i][j]=Xpos*i+Xdis-mGr.bitmap[bubble_state_check[i][j]][0].getWidth()/0X0002;
            	        pos_img_y[i][j]=Ypos*j+Ydis-mGr.bitmap[bubble_state_check[i][j]][0].getHeight()/0X0002;
            	      // pos_mid is the cell centre less half the flying sprite's size. The cell
            	      // sprite's half-size is subtracted and added back, so for column i it is
            	      // always Xpos*i + 35 - mTex_move.getWidth()/2, whatever the state. It is
            	      // both the launch point of a popped cell's sprites and the point sprites are
            	      // tested against.
            	      pos_mid_x[i][j]=pos_img_x[i][j]+mGr.bitmap[bubble_state_check[i][j]][0].getWidth()/0X0002-mGr.mTex_move.getWidth()/0X0002;
            	      pos_mid_y[i][j]=pos_img_y[i][j]+mGr.bitmap[bubble_state_check[i][j]][0].getHeight()/0X0002-mGr.mTex_move.getHeight()/0X0002;
        			}
        			else
        			{
        				// Empty cells keep the pos_mid they last had; only their draw corner is
        				// refreshed.
        				pos_img_x[i][j]=Xpos*i+Xdis-mGr.bitmap[0X0000][0].getWidth()/0X0002;
            	      	pos_img_y[i][j]=Ypos*j+Ydis-mGr.bitmap[0X0000][0].getHeight()/0X0002;
        			}       			
        		}
        	}
	      // A loss needs no taps left and no sprite still flying. A sprite counts as flying only
	      // while its flag is set and its moving coordinate is inside 0..TX or 0..TY.
	      boolean isGameOver = true;
	      for(int i=0;i<Xsize;i++)
	      {
	        for(int j=0;j<Ysize;j++)
	        {
	          if(moveLeft_X[i][j]>0&&is_Left[i][j]||moveRight_X[i][j]<mGr.TX&&is_Right[i][j]||moveUP_Y[i][j]>0&&is_UP[i][j]||moveDown_Y[i][j]<mGr.TY&&is_Down[i][j])
	          {isGameOver=false;}
	        }
	      }
	      // Loss is tested first, so it takes priority over a cleared board when both hold on the
	      // same frame. A win saves progress and goes to screen 11 for level 40, or otherwise to
	      // screen 9 with the first button selected. gamecount is zeroed so the end panel waits
	      // mGr.timecheck frames.
	      if(isGameOver&&mGr.TouchLeft== 0x0000){mGr.menusel=0x0001;gamecount=0x0000;M.GameScreen=0x0008;}//Game Over.........
	      else if(checkResult()==Xsize*Ysize){UPdateDB();gamecount=0x0000;if(mGr.Level==0X0028){M.GameScreen=0X000B;}else{mGr.menusel=0x0001;M.GameScreen=0x0009;}}//Game Win 
	
      	
		
	}
	/**
	 * Pause overlay. It covers the board with the background, draws the panel and title, then the
	 * replay (bottom left, menusel 1), play (bottom centre, menusel 2) and menu (bottom right,
	 * menusel 3) buttons. The selected button gets mImg_sel 1 px up and left of it. Button rows
	 * align to mTex_NextLevel's height.
	 */
	public void DrawPause(Graphics g)
	{
		g.drawImage(mGr.mImg_bg,0,0,0);
		
	    g.drawImage(mGr.mTex_BGScreen,mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002,0);
		g.drawImage(mGr.mTex_gamepause,mGr.TX/0x0002-mGr.mTex_gamepause.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_gamepause.getHeight()/0x0002,0);//Game Pause
	    g.drawImage(mGr.mTex_reply, mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight(), 0); 
	    if(mGr.menusel==0x0001){g.drawImage(mGr.mImg_sel, mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002-0x0001,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight()-0x0001, 0);}
	    g.drawImage(mGr.mTex_menu, mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002+mGr.mTex_BGScreen.getWidth()-mGr.mTex_menu.getWidth(),mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight(), 0);        
	    if(mGr.menusel==0x0003){g.drawImage(mGr.mImg_sel, mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002+mGr.mTex_BGScreen.getWidth()-mGr.mTex_menu.getWidth()-0x0001,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight()-0x0001, 0);}
	    g.drawImage(mGr.mImg_play,mGr.TX/0x0002-mGr.mImg_play.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mImg_play.getHeight(), 0); 
	    if(mGr.menusel==0x0002){g.drawImage(mGr.mImg_sel,mGr.TX/0x0002-mGr.mImg_play.getWidth()/0x0002-0x0001,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mImg_play.getHeight()-0x0001,0);}
	 
	    DrawDiyas(g);
	}
	/**
	 * Final-win panel, shown only after gamecount passes mGr.timecheck so the last explosions can
	 * play. It shows the congratulations image, score, the score stored in mGr.db, touches used
	 * and level. Menu sits at bottom right (menusel 3) and reset at bottom left (menusel 4).
	 */
	public void DrawOver30(Graphics g)
	{
		gamecount++;
		if(gamecount>mGr.timecheck)
				{	
					 		
					 		 g.drawImage(mGr.mTex_BGScreen,mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002,0);
					 		 g.drawImage(mGr.mImg_Cong,mGr.TX/0x0002-mGr.mImg_Cong.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+0X0003,0);
					 		 g.drawImage(mGr.mTex_Score,0X004B,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+0X000A,0);
					 		 mGr.Draw_number(g,mGr.score,0X004B+mGr.mTex_Score.getWidth()+0X0005,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+10);
					 		 
					 		 g.drawImage(mGr.mImg_highscore,0X0025,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+mGr.mTex_Score.getHeight()+0X0014,0);
					 		 mGr.Draw_number(g,mGr.db.READ_Score(),0X004B+mGr.mTex_Score.getWidth()+0X0005,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+mGr.mTex_Score.getHeight()+0X000A+0X000A);
					 		 
					 		 g.drawImage(mGr.Img_youtouch,0X0056,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+0X000A+mGr.mTex_Score.getHeight()*2+0X0014,0);
					 		 mGr.Draw_number(g,mGr.YouTouch,0X004B+mGr.mTex_Score.getWidth()+0X0005,mGr.TY-mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+0X000A+mGr.mTex_Score.getHeight()*2+0X000A+0X000A);
					 		 
					 		 g.drawImage(mGr.mTex_level,0X0050,mGr.TY-mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+25+mGr.mTex_Score.getHeight()*3+17,0);
					 		 mGr.Draw_number(g,mGr.Level,0X004B+mGr.mTex_Score.getWidth()+0X0005,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+25+mGr.mTex_Score.getHeight()*3+1+17);
							  	
							  
							 g.drawImage(mGr.mTex_menu,mGr.TX-mGr.mTex_menu.getWidth(),mGr.TY-mGr.mTex_menu.getHeight(), 0);        
    						if(mGr.menusel==0x0003){g.drawImage(mGr.mImg_sel,mGr.TX-mGr.mTex_menu.getWidth()-0x0001,mGr.TY-mGr.mTex_menu.getHeight()-0x0001, 0);}
    											 
    						g.drawImage(mGr.mImg_reset[0x0000],0,mGr.TY-mGr.mImg_reset[0x0000].getHeight(), 0);        
    						if(mGr.menusel==0x0004){g.drawImage(mGr.mImg_reset[0x0001],0,mGr.TY-mGr.mImg_reset[0x0000].getHeight(), 0);}
								
							
					 		
					 		DrawDiyas(g);
				}
		
	}
	/**
	 * End panel for screens 8 and 9, after the same gamecount delay. Both get replay (menusel 1)
	 * and menu (menusel 3). A won level adds its stats and a next-level button (menusel 2); a lost
	 * one shows the game-over title and tampTab, the taps that level allowed.
	 */
	public void DrawOver(Graphics g)
	{
		gamecount++;
		if(gamecount>mGr.timecheck)
				{	
					// Only the loss screen hides the board behind the background.
					if(M.GameScreen==0x0008){g.drawImage(mGr.mImg_bg,0,0,0);}
				  g.drawImage(mGr.mTex_BGScreen,mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002,0);
				  g.drawImage(mGr.mTex_reply, mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight(), 0);        
				  if(mGr.menusel==0x0001){g.drawImage(mGr.mImg_sel,mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002-0x0001,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight()-0x0001, 0);}
				 
				  g.drawImage(mGr.mTex_menu, mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002+mGr.mTex_BGScreen.getWidth()-mGr.mTex_menu.getWidth(),mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight(), 0);        
				  if(mGr.menusel==0x0003){g.drawImage(mGr.mImg_sel,mGr.TX/0x0002-mGr.mTex_BGScreen.getWidth()/0x0002+mGr.mTex_BGScreen.getWidth()-mGr.mTex_menu.getWidth()-0x0001,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight()-0x0001, 0);}
    				if(M.GameScreen==0x0009)
    				{
    				g.drawImage(mGr.mTex_levlecomp,mGr.TX/0x0002-mGr.mTex_levlecomp.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002,0);
    				g.drawImage(mGr.mTex_Score,0X004B,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+0X000A,0);
					 		 mGr.Draw_number(g,mGr.score,0X004B+mGr.mTex_Score.getWidth()+0X0005,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+10);
					 		 
					 		 g.drawImage(mGr.mImg_highscore,0X0025,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+mGr.mTex_Score.getHeight()+0X0014,0);
					 		 mGr.Draw_number(g,mGr.db.READ_Score(),0X004B+mGr.mTex_Score.getWidth()+0X0005,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+mGr.mTex_Score.getHeight()+0X000A+0X000A);
					 		 
					 		 g.drawImage(mGr.Img_youtouch,0X0056,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+0X000A+mGr.mTex_Score.getHeight()*2+0X0014,0);
					 		 mGr.Draw_number(g,mGr.YouTouch,0X004B+mGr.mTex_Score.getWidth()+0X0005,mGr.TY-mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+0X000A+mGr.mTex_Score.getHeight()*2+0X000A+0X000A);
					 		 
					 		 g.drawImage(mGr.mTex_level,0X0050,mGr.TY-mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+25+mGr.mTex_Score.getHeight()*3+17,0);
					 		 mGr.Draw_number(g,mGr.Level,0X004B+mGr.mTex_Score.getWidth()+0X0005,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_levlecomp.getHeight()+25+mGr.mTex_Score.getHeight()*3+1+17);
					 		 
					 		 
					 		 
    					 g.drawImage(mGr.mTex_NextLevel,mGr.TX/0x0002-mGr.mTex_NextLevel.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight(), 0); 
    					 if(mGr.menusel==0x0002){g.drawImage(mGr.mImg_sel,mGr.TX/0x0002-mGr.mTex_NextLevel.getWidth()/0x0002-0x0001,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_BGScreen.getHeight()-mGr.mTex_NextLevel.getHeight()-0x0001, 0);}
    				}
    				if(M.GameScreen==0x0008)
    				{
    					 g.drawImage(mGr.mTex_Gameover,mGr.TX/0x0002-mGr.mTex_Gameover.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002,0);
							 g.drawImage(mGr.mImg_FailDisplay,mGr.TX/0x0002-mGr.mImg_FailDisplay.getWidth()/0x0002,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_Gameover.getHeight()+30,0);
								 mGr.Draw_number(g,tampTab,mGr.TX/0x0002-mGr.mImg_FailDisplay.getWidth()/0x0002+100,mGr.TY/0x0002-mGr.mTex_BGScreen.getHeight()/0x0002+mGr.mTex_Gameover.getHeight()+30+19+5+5);
    				}
							
					 		
					 		DrawDiyas(g);
				}
			  	 
	}
	/**
	 * Sets the vertical eye offsets from imgcheck, the current sprite frame. Only BlueEyePos is
	 * read in this class; it shifts state-3 cells by 2, 3, 1 and 2 px for frames 0 to 3.
	 */
	public void EyePos()
	{
		 switch(imgcheck)
      		{
			  	case 0x0000:
			  	  RedEyePos =0X0006;YellowEyepos=0X0006;GreenEyePos=0X0006;BlueEyePos =0X0002;
			  	  break;
			  	case 0x0001:	
			  	  RedEyePos =0X0007;YellowEyepos=0X0007;GreenEyePos=0X0007;BlueEyePos =0X0003;
			  	  break;
			  	case 0x0002:
			  	  RedEyePos =0X0008;YellowEyepos=0X0008;GreenEyePos=0X0008;BlueEyePos =0X0001;
			  	  break;
			  	case 0x0003:
			  	  RedEyePos =0X0009;YellowEyepos=0X0009;GreenEyePos=0X0009;BlueEyePos =0X0002;
			  	  break;
			  	case 0x0004:      			  	
			  	  RedEyePos =0X0008;YellowEyepos=0X0008;GreenEyePos=0X0008;BlueEyePos =0X0003;
			  	  break;
			  	case 0x0005:
			  	  RedEyePos =0X0007;YellowEyepos=0X0007;GreenEyePos=0X0007;BlueEyePos =0X0001;
			  	  break;
			}
	}
	/**
	 * Tests the four flying sprites of popped cell i,j against the centre of every occupied cell.
	 * Radius-3 circles collide when their centres are under 6 px apart. Cells in a row or column
	 * share a centre line, so a sprite stepping 5 px along it always lands inside that window. A
	 * hit on a state-0 cell pops it as a chain and adds 1 to the score. A hit on a higher state
	 * lowers it by 1. Either way the hitting sprite stops.
	 */
	public void checkcoll(int i,int j)
  {
    for(int l=0;l<Xsize;l++)
    {
      for(int m=0;m<Ysize;m++)
      {
      	// Empty cells are skipped, including the source cell, which was emptied when it popped.
      	if(bubble_state_check[l][m]!=-0X0001)
      	{
      	  if(is_Left[i][j]&&CirCir(moveLeft_X[i][j], moveLeft_Y[i][j], 0X0003, pos_mid_x[l][m], pos_mid_y[l][m], 0X0003))
          {
            // The chained cell launches all four of its own sprites from its centre and restarts
            // its explosion counter. The sound index is 0 to 3 by direction. break leaves only
            // this column's row loop; the cleared flag stops later columns testing this direction.
            if(bubble_state_check[l][m]==0){mGr.mp3play(0X0000);moveLeft_X[l][m]=moveRight_X[l][m]=moveUP_X[l][m]=moveDown_X[l][m]=pos_mid_x[l][m];moveLeft_Y[l][m]=moveRight_Y[l][m]=moveUP_Y[l][m]=moveDown_Y[l][m]=pos_mid_y[l][m];bubble_state_check[l][m]=-0X0001;is_blast[l][m]=is_Left[l][m]=is_Right[l][m]=is_UP[l][m]=is_Down[l][m]=true;is_Left[i][j]=false;blast[l][m]=0x0000;
              									mGr.score=mGr.score+0X0001;break;}
            else{is_Left[i][j]=false;bubble_state_check[l][m]= bubble_state_check[l][m]-0X0001;break;}
          }
          if(is_Right[i][j]&&CirCir(moveRight_X[i][j], moveRight_Y[i][j], 0X0003, pos_mid_x[l][m], pos_mid_y[l][m], 0X0003))
          {
            if(bubble_state_check[l][m]==0){ mGr.mp3play(0X0001);moveLeft_X[l][m]=moveRight_X[l][m]=moveUP_X[l][m]=moveDown_X[l][m]=pos_mid_x[l][m];moveLeft_Y[l][m]=moveRight_Y[l][m]=moveUP_Y[l][m]=moveDown_Y[l][m]=pos_mid_y[l][m];bubble_state_check[l][m]=-0X0001;is_blast[l][m]=is_Left[l][m]=is_Right[l][m]=is_UP[l][m]=is_Down[l][m]=true;is_Right[i][j]=false;blast[l][m]=0x0000;
            										mGr.score=mGr.score+0X0001;break;}
            else{is_Right[i][j]=false;bubble_state_check[l][m]=bubble_state_check[l][m]- 0X0001;break;}
          }
          if(is_UP[i][j]&&CirCir(moveUP_X[i][j], moveUP_Y[i][j], 0X0003, pos_mid_x[l][m], pos_mid_y[l][m], 0X0003))
          {
            if(bubble_state_check[l][m]==0){mGr.mp3play(0X0002);moveLeft_X[l][m]=moveRight_X[l][m]=moveUP_X[l][m]=moveDown_X[l][m]=pos_mid_x[l][m];moveLeft_Y[l][m]=moveRight_Y[l][m]=moveUP_Y[l][m]=moveDown_Y[l][m]=pos_mid_y[l][m];bubble_state_check[l][m]=-0X0001;is_blast[l][m]=is_Left[l][m]=is_Right[l][m]=is_UP[l][m]=is_Down[l][m]=true;is_UP[i][j]=false;blast[l][m]=0x0000;
            											mGr.score=mGr.score+0X0001;break;}
            else{is_UP[i][j]=false;bubble_state_check[l][m]=bubble_state_check[l][m]- 0X0001;break;}
          }
          if(is_Down[i][j]&&CirCir(moveDown_X[i][j], moveDown_Y[i][j], 0X0003, pos_mid_x[l][m], pos_mid_y[l][m], 0X0003))
          {
            if(bubble_state_check[l][m]==0){mGr.mp3play(0X0003);moveLeft_X[l][m]=moveRight_X[l][m]=moveUP_X[l][m]=moveDown_X[l][m]=pos_mid_x[l][m];moveLeft_Y[l][m]=moveRight_Y[l][m]=moveUP_Y[l][m]=moveDown_Y[l][m]=pos_mid_y[l][m];bubble_state_check[l][m]=-0X0001;is_blast[l][m]=is_Left[l][m]=is_Right[l][m]=is_UP[l][m]=is_Down[l][m]=true;is_Down[i][j]=false;blast[l][m]=0x0000;
              											mGr.score=mGr.score+0X0001;break;}
            else{is_Down[i][j]=false;bubble_state_check[l][m]=bubble_state_check[l][m]- 0X0001;break;}
             
          }
      	}
      }
    }
  }
  /**
   * Moves the left sprite and checks collisions, doing nothing while paused. The sprite stops once
   * it is a full sprite width past the left edge.
   */
  public void moveLeft(int i,int j)
  {
    if(M.GameScreen!= 0x0006)
    {
      if(moveLeft_X[i][j]> 0-mGr.mTex_move.getWidth())
      {
        moveLeft_X[i][j]-=movespeed;
        checkcoll(i,j);
      }
      else{is_Left[i][j]=false;}
    }
  }
  /**
   * Same as moveLeft, moving right until past TX plus the sprite width.
   */
  public void MoveRight(int i,int j)
  {
    if(M.GameScreen!= 0x0006)
    {
      if(moveRight_X[i][j]<mGr.TX+mGr.mTex_move.getWidth())
      {
        moveRight_X[i][j]+=movespeed;
        checkcoll(i,j);
      }
      else{is_Right[i][j]=false;}
    }
  }
  /**
   * Same as moveLeft, moving up until a full sprite height above the top edge.
   */
  public void MoveUP(int i,int j)
  {
    if(M.GameScreen!= 0x0006)
    {
      if(moveUP_Y[i][j]> 0-mGr.mTex_move.getHeight())
      {
        moveUP_Y[i][j]-=movespeed;
        checkcoll(i,j);
      }
      else{is_UP[i][j]=false;}
    }
  }
  /**
   * Same as moveLeft, moving down until past TY plus the sprite height.
   */
  public void MoveDown(int i,int j)
  {
    if(M.GameScreen!= 0x0006)
    {
      if(moveDown_Y[i][j]<=mGr.TY+mGr.mTex_move.getHeight())
      {
        moveDown_Y[i][j]+=movespeed;
        checkcoll(i,j);
      }
      else{is_Down[i][j]=false;}
    }
  }
  /**
   * Counts cells that match bubble_gamecheck. A mismatch resets the count to 0 and skips the rest
   * of that column, so the result reaches 30 only when every cell matches. For example, one
   * mismatch at column 3, row 0 leaves at most the 6 cells of column 4.
   */
  public int checkResult()
  {
    int res= 0;
    for( int i= 0;i<Xsize;i++)
    {
      for(int j= 0;j<Ysize;j++)
      {
        if(bubble_state_check[i][j]!=bubble_gamecheck[i][j]){res= 0;break;}
        else{res++;}
      }
    }
    return res;
  }
  /**
   * A touch on the pause button, in the bottom-right corner and sized to its image, pauses the
   * game. Any other touch only clears menusel.
   */
  public void HandleGame2(int x,int y)
  {
    mGr.menusel=0x0000;
    if(check_touch(x,y,mGr.TX-mGr.mImg_Pause[0].getWidth(),mGr.TY-mGr.mImg_Pause[0].getHeight(),mGr.mImg_Pause[0].getWidth(),mGr.mImg_Pause[0].getHeight()))
    {M.GameScreen=0x0006;mGr.menusel=0X0000;}
  }
  /**
   * Key control: arrows move the cursor, clamped to the grid, and fire taps the cursor cell at the
   * cost of one mGr.TouchLeft. A state-0 cell pops and launches its four sprites, and a higher
   * state drops by 1. An empty cell, or no taps left, does nothing and costs nothing. Raw key code
   * -7 pauses with the first pause button selected.
   */
  public void HandleGame(int key)
{
		       int gamekey= getGameAction(key);
		        switch(gamekey)
		        {
			        case Canvas.UP:
	            	if(ymove!=0){ymove--;} 
	            	break;
	            	case Canvas.LEFT:
	            	if(xmove!=0){xmove--;} 
	            	break;
	            	case Canvas.RIGHT:
	            	if(xmove!=Xsize-0X0001){xmove++;}  
	            	break;
	            	case Canvas.DOWN:
	            	if(ymove!=Ysize-0X0001){ymove++;} 
	            	break;	
	            	case Canvas.FIRE:
	            	if(mGr.TouchLeft!=0x0000)
		            {
		              // Sprites are seeded from pos_mid before the cell is emptied. A direct pop
		              // adds nothing to the score; only chain pops in checkcoll do.
		              if(bubble_state_check[xmove][ymove]==0){mGr.TouchLeft--;mGr.YouTouch++;mGr.mp3play(0X0000);is_blast[xmove][ymove]= true;is_Left[xmove][ymove]=true;is_Right[xmove][ymove]=true;is_UP[xmove][ymove]=true;is_Down[xmove][ymove]=true;moveLeft_X[xmove][ymove]=moveRight_X[xmove][ymove]=moveUP_X[xmove][ymove]=moveDown_X[xmove][ymove]=pos_mid_x[xmove][ymove];moveLeft_Y[xmove][ymove]=moveRight_Y[xmove][ymove]=moveUP_Y[xmove][ymove]=moveDown_Y[xmove][ymove]=pos_mid_y[xmove][ymove];bubble_state_check[xmove][ymove]=-1;}
		              else if (bubble_state_check[xmove][ymove]>0){{bubble_state_check[xmove][ymove]=bubble_state_check[xmove][ymove]-0X0001;mGr.TouchLeft--;mGr.YouTouch++;}}		              
		            }
			        	 break;
			        default:
			        break;
			}
			if(key== -7 ){M.GameScreen=0x0006;mGr.menusel=0x0001;}
}
  
  
  /**
   * Pointer version of fire. A touch on the pause button only highlights it. A touch inside a
   * cell's box acts like fire on that cell and moves the cursor there. Every box starts at the
   * cell's pos_img corner and uses sprite 0's size.
   */
  public void HandleGame(int x,int y)
  {
    mGr.menusel=0x0000;
    if(check_touch(x,y,mGr.TX-mGr.mImg_Pause[0].getWidth(),mGr.TY-mGr.mImg_Pause[0].getHeight(),mGr.mImg_Pause[0].getWidth(),mGr.mImg_Pause[0].getHeight()))
    {mGr.menusel=0x0001;}
    for(int i=0;i<Xsize;i++)
    {
      for(int j=0;j<Ysize;j++)
      {
        if(check_touch(x,y,pos_img_x[i][j], pos_img_y[i][j],mGr.bitmap[0][0].getWidth(),mGr.bitmap[0][0].getHeight())&&mGr.TouchLeft!=0x0000)
        {
          if(bubble_state_check[i][j]==0)
          {
          	mGr.TouchLeft--;mGr.YouTouch++;xmove=i;ymove=j;mGr.mp3play(0X0000);is_blast[i][j]=true;is_Left[i][j]=true;is_Right[i][j]=true;is_UP[i][j]=true;is_Down[i][j]=true;moveLeft_X[i][j]=moveRight_X[i][j]=moveUP_X[i][j]=moveDown_X[i][j]=pos_mid_x[i][j];moveLeft_Y[i][j]=moveRight_Y[i][j]=moveUP_Y[i][j]=moveDown_Y[i][j]=pos_mid_y[i][j];bubble_state_check[i][j]=-1;break;
          }
          else if (bubble_state_check[i][j]>0){xmove=i;ymove=j;mGr.TouchLeft--;mGr.YouTouch++;bubble_state_check[i][j]=bubble_state_check[i][j]-0X0001;break;}
        }
      }
    }
  }
	/**
	 * Saves progress after a win. It stores the next level number if it exceeds the stored one and
	 * opens it in mGr.LevelOpen, then adds this level's score to the stored total. Winning level 7
	 * with stored level 5 stores 8; with stored level 9 the level is unchanged. Values are passed
	 * as strings.
	 */
	public void UPdateDB(){
		{
				templevel = mGr.Level;
				templevel++;
	   	if(templevel > mGr.db.READ_LEVEL()){
	   		mGr.db.Update_Level(templevel + "");
	   		mGr.LevelOpen = templevel;
	   	}
			
				readscore = mGr.db.READ_Score() + mGr.score;
				 mGr.db.Update_Score(readscore +"");		 
		}
	}
	/**
	 * True only when x1,y1 is strictly inside the box at x,y of size dx by dy. For x=10 and dx=20,
	 * x1 must be 11 to 29, so the edge pixels miss.
	 */
	public boolean check_touch(int x1,int y1,int x,int y,int dx,int dy)
 	{
     if((x1>x&&x1<x+dx))
     {
       if((y1>y&&y1<y+dy))
       {
         return true;
       }
       else{return false;}
     }
     else{return false;}
    }
		/**
		 * Circles overlap when their centre distance is below the sum of the radii. With radius 3
		 * each, centres 5 px apart collide and centres 6 px apart do not.
		 */
		boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2, double r2){
		float bVectMag = (float)Math.sqrt( (cx1-cx2)*(cx1-cx2) + (cy1-cy2)*(cy1-cy2) );
			if (bVectMag < r1 + r2){return true;}
			else{return false;}
		}
		
		
	   /**
	    * Centres img on the point XPos and YPos map it to, so x and y are given in the -1..1 range
	    * rather than pixels.
	    */
	   void DrawTexture(Graphics g,Image img, float x, float y)
	   {
		  g.drawImage(img,XPos(x),YPos(y),(Graphics.VCENTER | Graphics.HCENTER));
	   }
   // Maps a -1..1 coordinate onto a 240 pixel wide screen
   int XPos(float	x)
   {
   	// -1 gives 0, 0 gives 120 and 1 gives 240; mGr.TX is not consulted.
   	return (int)((1+x)*0x000000f0/2.0f );
   }
   
   // Maps a -1..1 coordinate onto a 320 pixel high screen, y pointing up
   int YPos(float	y)
   {
		
   	// 1 gives 0, 0 gives 160 and -1 gives 320.
   	return (int)((1-y)*0x00000140/2.0f ); 
   }
   // Detect the collision between two circles
	boolean circlesColliding( int x1, int y1, int radius1, int x2, int y2, int radius2 )
	{
		int dx = x2 - x1;
		int dy = y2 - y1;
		int radii = radius1 + radius2;
	 
		// Compares the squared distance with the squared sum of the radii, avoiding a square root.
		// Centres 0,0 and 4,4 with radii 3 give 32 < 36, a collision.
		if( ( dx * dx ) + ( dy * dy ) < radii * radii )
		{
			return true;
	     }
	 
			return false;
}
}
