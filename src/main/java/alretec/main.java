/*
 * Runs the game's full-screen canvas as a state machine keyed on M.GameScreen. paint, keyPressed,
 * pointerPressed and pointerReleased each switch on that value and hand off to a draw or handle
 * method for the current screen, and the play screens are passed to the gameplay object held in
 * mGame. The constructor loads every image, reads progress through BirdsDb and creates the sound
 * players before it sets the first screen, and run asks for a repaint about every 40 ms. Touch
 * input works in two steps: a press only highlights a button through sel or menusel, and the
 * release performs the action. Level select shows 40 levels, eight per page, and starts only those
 * at or below the stored LevelOpen.
 */
package alretec;

import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class main extends Canvas implements Runnable {

	/**
	 * The MIDlet that owns the canvas; MoreGames needs it for platformRequest, and the exit and
	 * end-ad calls pass it along.
	 */
	MIDlet mid;
	/**
	 * Colour frames indexed as [colour][frame]: rows 0, 1 and 2 load the red, yellow and green
	 * files, and row 3 repeats the blue image in every frame.
	 */
	Image bitmap[][];
	Image mImg_red,mImg_blue,mImg_yellow,mImg_green;
	Image mImg_bg,mImg_EyeRed,mImg_EyeYellow,mImg_EyeGreen,mImg_EyeBlue;
	Image[][] chonch;
	Image[] mImg_choch;
	Image mTex_move;
	 
Image[] mTex_blast,mTex_blast2;
Image  mImg_blast,mImg_blast2;
	Image img_fontstrip,img_fontstrip2,mTex_level,mTex_Score,mTex_Gameover,mTex_BGScreen,mTex_levlecomp,mTex_gamepause;
	Random random = new Random();
	/**
	 * These are start values only; the constructor replaces TX and TY with the real canvas size
	 * once full-screen mode is on.
	 */
	int TX=360;
	int TY=640;
	gameplay mGame;
	Blast[] mBlast;
	Image[][] EyeBlink;

    /**
     * Level is the level chosen on the select screen, kept between 1 and 40 by the key handlers;
     * replay buttons reload it from mGame.tempLe.
     */
    int Level,TouchLeft,YouTouch;
	int score;
	//menu
	Image[] mTex_Play,mTex_soundON,mTex_soundOFF,mTex_aboutus,mTex_help,mTex_exit,mImg_Setting;
	Image mTex_NextLevel,mTex_reply,mTex_menu,mImg_play,mTex_MoreGame[],mImg_nest[];
	Image levelegg,mImg_FailDisplay,mImg_touchleft,Img_youtouch,mImg_highscore,mImg_pagedown[],pagedown,mImg_Cong,mImg_Pause[],mImg_Back,mImg_sel;
	/**
	 * sel marks the highlighted row of the menu (1 to 4) or of settings (1 to 3), and 0 means no
	 * row; menusel marks the highlighted button on the pause, result and back screens, where 3 is
	 * the menu or back button.
	 */
	int LevMenu,menusel,selplay,selsound,selaboutus,selhelp,selexit,sel;
	Image ghost,ghost1[],ghost2[],ghost3[],ghost4[],mImg_texaboutus,mImg_help,addBanner[];
	/**
	 * Xpos, Ypos, Xdis and Ydis lay out the two-column nest grid; levelscreen is the level page
	 * from 0 to 4; sound 0 means sound on and any other value means off.
	 */
	int Xpos,Ypos,Xdis,Ydis,levelscreen,LevelOpen,sound;
	
	private static final int MAX_CPS = 25; // max cycles per second
	/**
	 * 1000 / 25 gives 40 ms between repaint requests.
	 */
	private static final int MS_PER_FRAME = 1000 / MAX_CPS;

	BirdsDb db;
	/**
	 * Counts frames for both splash screens and is not reset between them, so the second splash
	 * runs from count 101 until count passes 200.
	 */
	int count = 0;
	private Image mTex_Splash1 = null;
	private Image mTex_Splash = null;
	public Player soundplay[];
	//-----------------------VSERV---------------------==
	boolean moreGamesOpened = false;
	int morecount = 0;
	int simplecount;
	int nois;
	Image[] Bubblesel,mImg_more,mImg_reset;
	Image mImg_bubble;
	Image[][] bitmapani;
	Image[][] mImg_diya;
	int timecheck = 30;
	Image[][] mTex_blast22;
	Animation mAnimation=new Animation();
	Random mRand=new Random();
	
	public main(AlreTec midlet) {
		// Full-screen mode is set first so that getWidth and getHeight below return the whole
		// display.
		this.setFullScreenMode(true);
		Xpos=60;Ypos=55;Xdis=90;Ydis=60;
		mid=midlet;
		TX=getWidth();
		TY=getHeight();
		sel=1;
		// LoadMenuImg must run before GamePlayImg, because GamePlayImg fills EyeBlink and chonch
		// with mTex_move, which is loaded here.
		LoadMenuImg();
		GamePlayImg();
		DBCheck();
		SoundLoad();
		// Screen 0 is the first splash; paint moves on from there by itself.
		M.GameScreen=0;

	}
	/**
	 * A READ_db result of 0 is taken as a first run: the store is seeded with "1", opened level 1
	 * and score 0 before LevelOpen is read, so LevelOpen is at least 1 on a fresh install.
	 */
	public void DBCheck()
	{
		db=new BirdsDb();
		if(db.READ_db()==0)
		{
			db.INSERT_db("1");
			db.INSERT_LEVEL("1");
			db.INSERT_Score("0");
		}
		// LevelOpen decides which nests show numbers and which levels a key or a tap may start.
		LevelOpen=db.READ_LEVEL();
	}
	public void SoundLoad()
	{
		try
		{
			// Slots 0 to 4 all refer to one WAV player and slot 5 is the MIDI background, so
			// stopping slot 0 or slot 1 stops the same player. A failure leaves the remaining
			// slots null, and the play and stop methods catch what follows.
			soundplay=new Player[6];
			soundplay[0] = Manager.createPlayer(this.getClass().getResourceAsStream("/FINAL Collision.wav"),"audio/x-wav");
			soundplay[1] =soundplay[0];
			soundplay[2] =soundplay[0];
			soundplay[3] =soundplay[0];
			soundplay[4] =soundplay[0];
			
			soundplay[5] = Manager.createPlayer(this.getClass().getResourceAsStream("/final BG - with new Pitch.mid"),"audio/midi");
		}catch(Exception e){}
	}
	public void LoadMenuImg()
	{
		// Any failed load ends the whole method silently, so every image after it stays null.
		try {
			
			
			
			// Each two-entry array holds a normal image at index 0 and its highlighted form at
			// index 1; the draw methods paint index 1 over index 0 for the selected row.
			mTex_Play=new Image[2];
			mTex_soundON=new Image[2];
			mTex_soundOFF=new Image[2];
			mTex_aboutus=new Image[2];
			mTex_help=new Image[2];
			mTex_exit=new Image[2];
			mImg_Pause=new Image[2];
			mImg_Setting=new Image[2];
			mTex_MoreGame=new Image[2]; 	
			mImg_nest = new Image[2];
			Bubblesel=new Image[2];
			 
			 addBanner= new Image[2];
			 mImg_reset=new Image[2];
			mTex_move=Image.createImage("/shotball.png");
	 		pagedown=Image.createImage("/pagedown.png");
			mImg_bubble=Image.createImage("/selection.png");
			
			mImg_pagedown=new Image[2];
			for(int i=0;i<2;i++)
			{
	  			mTex_Play[i]=Image.createImage("/play"+i+".png");
				mImg_Setting[i]=Image.createImage("/setting"+i+".png");
				mTex_soundON[i]=Image.createImage("/soundon"+i+".png");
				mTex_soundOFF[i]=Image.createImage("/soundoff"+i+".png");
				mTex_aboutus[i]=Image.createImage("/aboutus"+i+".png");
				mTex_help[i]=Image.createImage("/help"+i+".png");
				mTex_exit[i]=Image.createImage("/exit"+i+".png");
				mImg_Pause[i]=Image.createImage("/pous"+i+".png");
				mTex_MoreGame[i]=Image.createImage("/moregames"+i+".png");	 
				mImg_nest[i]=Image.createImage("/nest"+i+".png");
				addBanner[i]=Image.createImage("/add"+i+".jpg");

				mImg_reset[i]=Image.createImage("/reset0.png");

				// Transform 0 keeps the arrow as loaded and transform 1
				// (Sprite.TRANS_MIRROR_ROT180) flips it vertically, which gives the down and up
				// page arrows.
				mImg_pagedown[i]=Image.createImage(pagedown,0,0,pagedown.getWidth(),pagedown.getHeight(),i);

				// Cuts selection.png into left and right halves; for a 100-pixel-wide image, index
				// 0 covers x 0 to 49 and index 1 covers x 50 to 99.
				Bubblesel[i]=Image.createImage(mImg_bubble,i*mImg_bubble.getWidth()/2,0,mImg_bubble.getWidth()/2,mImg_bubble.getHeight(),Sprite.TRANS_NONE) ; 	  
 				
			}

			mTex_NextLevel=Image.createImage("/nextlevel0.png");
			mTex_reply=Image.createImage("/replay0.png");
			mTex_menu=Image.createImage("/menu0.png");

			mImg_play=Image.createImage("/play10.png");
			levelegg=Image.createImage("/levelegg.png");
			mTex_Gameover=Image.createImage("/youfaild.png");
			mTex_BGScreen=Image.createImage("/board.png");
			mTex_levlecomp=Image.createImage("/welldone.png");
			mImg_FailDisplay=Image.createImage("/nomore.png");
			img_fontstrip=Image.createImage("/font.png");
			mTex_level=Image.createImage("/level.png");
			mTex_Score=Image.createImage("/score.png");
			mImg_touchleft=Image.createImage("/tapleft.png");
			Img_youtouch=Image.createImage("/tap.png");
			mImg_highscore=Image.createImage("/highscore.png"); 
			img_fontstrip2=Image.createImage("/levelfont.png");
			mImg_Cong=Image.createImage("/congra.png");
			mTex_gamepause=Image.createImage("/gamepause.png");
			mTex_Splash1=Image.createImage("/splash.jpg");
			mTex_Splash=Image.createImage("/manotech.png");

			mImg_texaboutus=Image.createImage("/about.png"); 	
			mImg_help=Image.createImage("/help.jpg"); 
			mImg_Back=Image.createImage("/back.png");
			mImg_sel=Image.createImage("/buttonse.png");
	 		// Index 0 is drawn at the top of both ad screens; indexes 1 and 2 are the lower-right
	 		// buttons of screens 15 and 16.
	 		mImg_more=new Image[3];
			mImg_more[0]= Image.createImage("/download-free-games.png"); 
			mImg_more[1]= Image.createImage("/skip.png"); 
			mImg_more[2]= Image.createImage("/exit.png"); 

		} catch (Exception e) {

		}
	}
	public void GamePlayImg()
	{
		try {	
			mImg_blue=Image.createImage("/blue.png");
		 	// Only indexes 0 to 2 are loaded, and all four arrays share the ghost1 images.
		 	ghost1=new Image[4]; 	 
		 	ghost2=new Image[4];
		 	ghost3=new Image[4];
			ghost4=new Image[3];	
			for(int i=0;i<3;i++)
			{
				ghost1[i]=Image.createImage("/ghost"+(i+1)+".png");
				ghost2[i]=ghost1[i];
				ghost3[i]=ghost1[i];
				ghost4[i]=ghost1[i];
			}

			bitmap=new Image[4][4];
			mImg_diya = new Image[4][6];
			for(int i=0;i<4;i++)
			{
	  			bitmap[0][i]=Image.createImage("/red_0"+(i+1)+".png");
				bitmap[2][i]=Image.createImage("/green_0"+(i+1)+".png");
				bitmap[1][i]=Image.createImage("/yellow_0"+(i+1)+".png");
				bitmap[3][i]=Image.createImage(mImg_blue);
				// The first four slots of row 0 of mImg_diya reuse the green frames.
				mImg_diya[0][i] = bitmap[2][i];
			}
			mImg_bg=Image.createImage("/BG6.jpg"); 	 
			
			mTex_blast=new Image[6];
			for(int i=0;i<mTex_blast.length;i++)
			{
	  		mTex_blast[i]=Image.createImage("/blastcloud"+(i+1)+".png");
			}
			
			bitmapani = new Image[1][6]; 
			// Fills five of the six slots in row 0.
			for(int i=0;i<5;i++)
			{
			bitmapani[0][i]=Image.createImage("/yellow1"+(i+1)+".png");	
			}
			EyeBlink = new Image[4][5];
			// Every frame of EyeBlink and chonch is mTex_move, so these loops depend on
			// LoadMenuImg having run first.
			for(int i=0;i<5;i++)
			{
				EyeBlink[0][i]=mTex_move;
				EyeBlink[1][i] = mTex_move;
				EyeBlink[2][i]=mTex_move;
				EyeBlink[3][i]=mTex_move;
			}				
			chonch = new Image[4][2];
			for(int i=0;i<2;i++)
			{
				chonch[0][i]=mTex_move;
				chonch[1][i] = mTex_move;
				chonch[2][i]=mTex_move;
				chonch[3][i]=mTex_move;
			}				
		// Both rows load the same nine images, cracker0 to cracker8.
		mTex_blast22 = new Image[2][9];
			for(int k=0;k<2;k++){
				for(int i=0;i<mTex_blast22[k].length;i++)
				{
					mTex_blast22[k][i]=Image.createImage("/cracker"+i+".png");
				}
			}
		}catch(Exception e)
		{
			// Unlike LoadMenuImg, this method prints the failure, but the loads after it are still
			// skipped.
			System.out.println(""+e);
		}

	}


	protected void paint(Graphics g) {
		// mGame draws screens 3, 5, 6, 8, 9 and 11, so mGame must exist before any of them is
		// entered; each move to screen 5 shown here builds a new gameplay first. A value with no
		// case draws nothing.
		switch (M.GameScreen) {
			// Game SPlash
			case 0:
				Splashlogo(g);
				break;
			case 1:
				DrawMenu(g);
				break;
			case 2:
				DrawLevel(g);
				break;
			case 3:
			case 5:
			case 6:
			case 8:
			case 9:
			case 11:	
				mGame.paint(g);
				break;
			case 4:
			case 7:
				DrawHelpAbout(g);
				break;
			case 14:
				GameSetting(g);
				break;
			case 15:
			case 16:
				GameADD(g);
				break;
			case 17:
				GameLogo2(g);
				break;

			default:
				break;
		}
	}

	

	// SECOND SPLASH SCREEN
	public void GameLogo2(Graphics g) {
		// Shown from count 101; at count 201 the menu takes over.
		g.drawImage(mTex_Splash1,TX/2,TY/2,Graphics.HCENTER | Graphics.VCENTER);
		 
		 		if(count> 200 )
		 		{
		 			M.GameScreen = 1;
		  		}
		count++;	
		
		
		
	}
	public void GameADD(Graphics g)
	{
		// Clears the canvas to black so the banner's margins do not show the previous screen.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		if(M.GameScreen==15)
		{
			g.drawImage(addBanner[0],TX/2,TY/2, Graphics.HCENTER | Graphics.VCENTER);
		    g.drawImage(mImg_more[1], TX-mImg_more[1].getWidth(),TY-mImg_more[1].getHeight(),0);
	
 		}if(M.GameScreen==16)
		{
			g.drawImage(addBanner[1],TX/2,TY/2, Graphics.HCENTER | Graphics.VCENTER);
		    g.drawImage(mImg_more[2], TX-mImg_more[2].getWidth(),TY-mImg_more[2].getHeight(),0);
	
 		}
		// Header image 0 is drawn on both ad screens, 25 pixels from the top.
		g.drawImage(mImg_more[0], TX/2-mImg_more[0].getWidth()/2, 25,0 );
	
	 
	}
	public void Splashlogo(Graphics g) {
		// Each paint adds one to count; after 101 paints, roughly four seconds at 40 ms each,
		// screen 17 follows.
		g.drawImage(mTex_Splash, TX / 2, TY / 2, Graphics.HCENTER | Graphics.VCENTER);
		if (count > 100) {

			M.GameScreen = 17;

		}
		count++;
	}

	public void GameSetting(Graphics g) {
				g.drawImage(mImg_bg,TX/2-mImg_bg.getWidth()/2,TY/2-mImg_bg.getHeight()/2,0);
	
		// Rows sit at y 50, 100 and 150. The sound row shows the on or off image according to
		// sound, and the switch below redraws the row given by sel in its highlighted form.
		if(sound==0)
				g.drawImage(mTex_soundON[0],TX/2-mTex_soundON[0].getWidth()/2,50,0);
				else
					g.drawImage(mTex_soundOFF[0],TX/2-mTex_soundON[0].getWidth()/2,50,0);
				g.drawImage(mTex_help[0],TX/2-mTex_help[0].getWidth()/2,100,0);
				g.drawImage(mTex_aboutus[0],TX/2-mTex_aboutus[0].getWidth()/2,150,0);
				
				switch (sel) {
				case 1:
					if(sound==0)
					g.drawImage(mTex_soundON[1],TX/2-mTex_soundON[0].getWidth()/2,50,0);
					else
						g.drawImage(mTex_soundOFF[1],TX/2-mTex_soundON[0].getWidth()/2,50,0);
					break;
				case 2:
					g.drawImage(mTex_help[1],TX/2-mTex_help[0].getWidth()/2,100,0);
					break;
				case 3:
					g.drawImage(mTex_aboutus[1],TX/2-mTex_aboutus[0].getWidth()/2,150,0);
					break;

				default:
					break;
				}
			 
		// Back sits in the lower-right corner; mImg_sel is drawn one pixel up and to the left of
		// it when menusel is 3.
		g.drawImage(mImg_Back,TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),0);
		if(menusel==3)
		g.drawImage(mImg_sel,TX-mImg_Back.getWidth()-1,TY-mImg_Back.getHeight()-1,0);
	

	}

	public void DrawLevel(Graphics g) {
		
		g.drawImage(mImg_bg,TX/2-mImg_bg.getWidth()/2,TY/2-mImg_bg.getHeight()/2,0);
		// Eight nests per page, in two columns 90 pixels apart and four rows 60 pixels apart. Nest
		// i sits at (60 + (i%2)*90, 55 + 60*(i/2)), so i = 5 lands at (150, 175), and its level is
		// i + 1 + 8*levelscreen.
		for(int i=0;i<8;i++)
		{
			g.drawImage(mImg_nest[0],Xpos+(i%2)*Xdis,Ypos+Ydis*(i/2),0);

			
			// Only levels up to LevelOpen get a number; locked nests stay blank.
			if(LevelOpen>=(i+1+(levelscreen*8)))
			{
				if(levelscreen>=1)	{
					nois=( ( i+1 ) + ( 8*levelscreen ) );
			    // One-digit numbers are shifted 15 pixels right and two-digit numbers 5 pixels, so
			    // both sit near the middle of the nest.
			    if(nois<=9)
			    {
			    	Draw_number2(g, (i+1+(8*levelscreen)),Xpos+(i%2)*Xdis+mImg_nest[0].getWidth()/2-levelegg.getWidth()/2+15,Ypos+Ydis*(i/2)-15); 
			    }
			    else
			    {
			    	Draw_number2(g, (i+1+(8*levelscreen)),Xpos+(i%2)*Xdis+mImg_nest[0].getWidth()/2-levelegg.getWidth()/2+5,Ypos+Ydis*(i/2)-15); 
			    } 
				}
				else
				{  					
					if(i<=8) Draw_number2(g, (i+1),Xpos+(i%2)*Xdis+mImg_nest[0].getWidth()/2-levelegg.getWidth()/2+15,Ypos+Ydis*(i/2)-15); 
					else {
						Draw_number2(g, (i+1),Xpos+(i%2)*Xdis+mImg_nest[0].getWidth()/2-levelegg.getWidth()/2+15,Ypos+Ydis*(i/15)); 
					}
				}  
					// Draws the highlighted nest and its number on the slot of the chosen Level.
					// On page p the slot index is Level - 8p - 1: Level 10 on page 1 gives slot 1,
					// so the column is (10 - 8 + 1) % 2 = 1 and the row is (10 - 8 - 1) / 2 = 0.
					if(LevelOpen>=Level)
					{
						if(levelscreen>=1)	{
							if(Level!=0)
							{
								g.drawImage(mImg_nest[1],Xpos+((Level-(levelscreen*8)+1)%2)*Xdis,Ypos+Ydis*((Level-(levelscreen*8)-1)/2),0);
								if( Level < 10 )
								{
									Draw_number2(g, Level,Xpos+(( Level-(8*levelscreen) +1)%2)*Xdis+mImg_nest[0].getWidth()/2-levelegg.getWidth()/2+15,Ypos+Ydis*((Level-(8*levelscreen)-1)/2)-15); 
								}
								else
								{
									Draw_number2(g, Level,Xpos+(( Level-(8*levelscreen) +1)%2)*Xdis+mImg_nest[0].getWidth()/2-levelegg.getWidth()/2+5,Ypos+Ydis*((Level-(8*levelscreen)-1)/2)-15); 
								}								
							} 
						}
						else
						{  					
							if(Level!=0)
							{
								g.drawImage(mImg_nest[1],Xpos+((Level-1)%2)*Xdis,Ypos+Ydis*((Level-1)/2),0);
								Draw_number2(g, Level,Xpos+((Level-1)%2)*Xdis+mImg_nest[0].getWidth()/2-levelegg.getWidth()/2+15,Ypos+Ydis*((Level-1)/2)-15); 
							}
 						} 
						
					} 
			}
			else
			{
				if(Level!=0)
				{
					// A chosen level that is still locked gets the highlighted nest but no number.
					if(Level>LevelOpen )
					{
						g.drawImage(mImg_nest[1],Xpos+((Level-(levelscreen*8)+1)%2)*Xdis,Ypos+Ydis*((Level-(levelscreen*8)-1)/2),0);
					
					}
				} 			
			}
		}
		// The down arrow shows on every page except the last, and the up arrow on every page
		// except the first.
		if(levelscreen!=4)
			g.drawImage(mImg_pagedown[0],TX/2-mImg_pagedown[1].getWidth()/2,TY-mImg_pagedown[0].getHeight(),0);
		if(levelscreen!=0)
			g.drawImage(mImg_pagedown[1],TX/2-mImg_pagedown[1].getWidth()/2,0,0);

		g.drawImage(mImg_Back,TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),0);
		if(menusel==3)
		g.drawImage(mImg_sel,TX-mImg_Back.getWidth()-1,TY-mImg_Back.getHeight()-1,0);
	}


	/**
	 * Buttons are centred at y 50, 100, 150 and 200; the highlighted image for sel is drawn over
	 * its row, and sel 0 leaves every row plain.
	 */
	public void DrawMenu(Graphics g) {
		g.drawImage(mImg_bg,TX/2-mImg_bg.getWidth()/2,TY/2-mImg_bg.getHeight()/2,0);
		g.drawImage(mTex_Play[0],TX/2-mTex_Play[0].getWidth()/2,50,0);
		g.drawImage(mImg_Setting[0],TX/2-mImg_Setting[0].getWidth()/2,100,0);
		g.drawImage(mTex_MoreGame[0],TX/2-mTex_MoreGame[0].getWidth()/2,150,0);
		g.drawImage(mTex_exit[0],TX/2-mTex_exit[0].getWidth()/2,200,0);
		switch (sel) {
		case 1:
			 
			g.drawImage(mTex_Play[1],TX/2-mTex_Play[0].getWidth()/2,50,0);
			break;
		case 2:
			g.drawImage(mImg_Setting[1],TX/2-mImg_Setting[0].getWidth()/2,100,0);
			
			break;
		case 3:
			g.drawImage(mTex_MoreGame[1],TX/2-mTex_MoreGame[0].getWidth()/2,150,0);
			break;
		case 4:
			g.drawImage(mTex_exit[1],TX/2-mTex_exit[0].getWidth()/2,200,0);
			break;

		default:
			break;
		}

	}
	protected void keyPressed(int key) {

		// Screens with no case, such as the splashes and screen 5, ignore keys.
		switch (M.GameScreen) {
			case 1: //MENU
				HandleMenu(key);
				break;
			case 2: //Leevel 
				HandleLevel(key);
				break;
			case 3: //plaing
				mGame.HandleGame(key);
				break;
			case 4: //Heland AboutUs
			case 7: //Heland AboutUs
				HandleHelp(key);
				break;
			case 6: //Pause
				HandlePause(key);
				break;
			case 8: //Over
			case 9: //Over
				HandleOver(key);
				break;
			case 14: //Settings
				HandleSetting(key);
				break;

			case 15:
			case 16: //Ad screen
				HandleAdd(key);
				break;
			case 11: 
				HandleOver30(key);
				break;
			default:
				break;
		}
	}
	public void HandleAdd(int key)
	{

		// FIRE opens the more-games page, and key code -7 leaves the ad. From screen 15 it goes to
		// the second splash with count reset to 0, so that splash runs its full length again. From
		// screen 16 it shows the end ad.
		int gamekey = getGameAction(key);
		switch (gamekey) {
		case Canvas.FIRE:
			MoreGames();

			break;

		default:
			break;
		}

		if (key == -7) {
			if(M.GameScreen==15)
			{
				M.GameScreen=17;
				count=0;
			}
			// Screen 15 has already become 17 above, so only one branch runs per key press.
			if(M.GameScreen==16)
			{
				configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure","false");
				configHashTable.put("zoneId","YOUR_ZONE_ID");
				configHashTable.put("viewMandatory","true");
				configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition","0");
				configHashTable.put("staticAdTemplate","staticAd_end.txt");
				configHashTable.put("showAds","true");
				new VservManager(mid,configHashTable).showAtEnd();
			}
		}



	}
	public void HandleOver30(int key) {
		// FIRE or key code -7 returns to the menu with the first row highlighted; key code -6
		// writes a score of 0 to the store without leaving the screen.
		int gamekey = getGameAction(key);
		switch (gamekey) {
		case Canvas.FIRE:
			M.GameScreen = 1;
			sel = 1;
			break;

		default:
			break;
		}

		if (key == -7) {
			M.GameScreen = 1;
			sel = 1;
		}
		if (key ==-6) {
			db.Update_Score("0");
		}
	}

	public void HandlePause(int key) {
		int gamekey = getGameAction(key);
		switch (gamekey) {
		// LEFT and RIGHT cycle menusel through 1 to 3 with wraparound; FIRE then restarts (1),
		// resumes screen 3 (2) or goes back to the menu (3).
		case LEFT:

			if(menusel!=1)menusel--;
			else menusel=3;
			break;
		case RIGHT:

			if(menusel!=3)menusel++;
			else menusel=1;
			break;
		case Canvas.FIRE:
			switch (menusel) {
				 
					case 1:
						// Level is taken from mGame.tempLe before mGame is replaced, so the new
						// game gets the level that was being played.
						Level = mGame.tempLe;
						mGame = new gameplay(this); 
						M.GameScreen = 5;
						menusel=0; 
						break;
					case 2:
						M.GameScreen = 3;
						break;
					case 3:
						M.GameScreen = 1;
						sel = 1;
						break;
					default:
				break;
			}

			break;

		default:
			break;
		}
	}


	/**
	 * Keys move the chosen level within 1 to 40: LEFT and RIGHT by one, UP and DOWN by two because
	 * the grid has two columns. FIRE starts only an unlocked level (at most LevelOpen) and clears
	 * score first.
	 */
	public void HandleLevel(int key) {

		int gamekey = getGameAction(key);
		switch (gamekey) {
			case LEFT:
				// Every move calls levelcheck so the shown page follows Level: RIGHT from 8 gives
				// 9 and page 1, and DOWN from 7 also gives 9 and page 1.
				if (Level != 1) {
					Level--;levelcheck();
				}
				break;
			case RIGHT:
				if (Level != 40) {
					Level++;levelcheck();
				}

				break;
			case UP:
				if (Level != 1&&Level != 2) {
					Level-=2;levelcheck();
				}

				break; 
			case DOWN:
				if (Level != 40&&Level != 39) {
					Level= Level+2;levelcheck();
				}

				break;
			case Canvas.FIRE:
				if (LevelOpen >=Level) { 
					score=0;
					mGame = new gameplay(this);

					M.GameScreen = 5;
				}
				break;

			default:
				break;
		}

		// Key code -7 goes back to the menu whatever level is chosen.
		if (key == -7) {
			M.GameScreen = 1;
			sel = 1;
		}
	}
	public void levelcheck()
	{
		// Each page holds eight levels: 1 to 8 are page 0, 9 to 16 page 1, and so on up to 33 to
		// 40 on page 4. A Level outside 1 to 40 leaves the page unchanged.
		if(Level >= 1 && Level <= 8)
		{
			levelscreen = 0;
		}
		if(Level >= 9 && Level <= 16)
		{
			levelscreen = 1;
		}
		if(Level >= 17 && Level <= 24)
		{
			levelscreen = 2;
		}
		if(Level >= 25 && Level <= 32)
		{
			levelscreen = 3;
		}
		if(Level >= 33 && Level <= 40)
		{
			levelscreen = 4;
		}
	}

	public void HandleHelp(int key) {

		// FIRE and key code -7 both return from the help and about pages to settings, with the
		// first row highlighted.
		int gamekey = getGameAction(key);
		switch (gamekey) {
		 
		case Canvas.FIRE:
			 
				M.GameScreen=14;
				sel=1;
 
			break;

		default:
			break;
		}

		if (key == -7) {
			M.GameScreen = 14;
			sel = 1;
		}
	}
	public void HandleSetting(int key) {

		int gamekey = getGameAction(key);
		switch (gamekey) {
		// UP and DOWN cycle sel through the three rows with wraparound.
		case UP:

			if(sel!=1)sel--;
			else sel=3; 
			break;
		case DOWN:

			if(sel!=3)sel++;
			else sel=1;
			break;
		case Canvas.FIRE:
			switch (sel) {
			case 1:
				 // Toggles between 0 (on) and 1 (off); mp3play and PlayBG read the new value the
				 // next time they run.
				 if(sound==0) sound=1;
					else sound=0;
				break;
			case 2:
				// Row 2 opens screen 7, which DrawHelpAbout paints with mImg_help; row 3 opens
				// screen 4, which it paints with mImg_texaboutus.
				M.GameScreen=7;
				break;
			case 3:
				M.GameScreen=4;
				break;

			default:
				break;
			}

			break;

		default:
			break;
		}

		if (key == -7) {
			M.GameScreen = 1;
			sel = 1;
		}
	}

	public void HandleMenu(int key) {

		int gamekey = getGameAction(key);
		switch (gamekey) {
			// UP and DOWN cycle sel through the four rows, wrapping between 1 and 4.
			case UP:
				
				if(sel!=1)sel--;
				else sel=4;
				 
				break;
			case DOWN:
				
				if(sel!=4)sel++;
				else sel=1;
				
				break;
			case Canvas.FIRE:
				switch (sel) {
				case 1: 
					// Play opens level select with Level 1 chosen.
					M.GameScreen=2;Level = 1;
					break;
				case 2: 
					M.GameScreen=14;
					sel=1;
					break;
				case 3:
					MoreGames();
					break;
				case 4:
					
					 // Exit fills the shared static configHashTable and passes it, together with
					 // the MIDlet, to showAtEnd.
					 configHashTable = new Hashtable();
						configHashTable.put("staticAdOnlyOnFailure","false");
						configHashTable.put("zoneId","YOUR_ZONE_ID");
						configHashTable.put("viewMandatory","true");
						configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
						configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
						configHashTable.put("staticAdPosition","0");
						configHashTable.put("staticAdTemplate","staticAd_end.txt");
						configHashTable.put("showAds","true");
						new VservManager(mid,configHashTable).showAtEnd();

					break;

				default:
					break;
				}
				break;

			default:
				break;
		}
	}

	public void pointerPressed(int x1, int y1) {

		// On most screens a press only updates highlights and pointerReleased does the action.
		// Screen 3 passes presses to mGame, and the ad screens react only on release.
		switch (M.GameScreen) {
			case 1: //MENU
				HandleMenu(x1, y1);
				break;
			case 2: //Leevel 
				HandleLevel(x1, y1);
				break;
			case 3: //plaing
				mGame.HandleGame(x1, y1);
				break;
			case 4: //Heland AboutUs
			case 7: //Heland AboutUs
				HandleHelpAbout(x1, y1);
				break;
			case 6: //Pause
				HandlePause(x1, y1);
				break;
			case 8: //Over
			case 9: //Over
				HandleOver(x1, y1);
				break;
			case 11: 
				
				// On screen 11, pressing the reset button resets the stored score at once, not on
				// release.
				HandleComp30(x1, y1);
				
				
				
				break;
			case 14: //Settings
				HandleSetting(x1, y1);
				break;
			default:
				break;
		}
	}
	public void HandleAdd2(int x,int y)
	{
		// A tap inside the lower-right button leaves the ad the same way key code -7 does in
		// HandleAdd; a tap anywhere else opens the more-games page.
		if (check_touch(x, y, TX - mImg_more[1].getWidth(),TY - mImg_more[1].getHeight(),
				mImg_more[1].getWidth(),
				mImg_more[0].getHeight()) == true) {
			
			if(M.GameScreen==15)
			{
				M.GameScreen=17;
				count=0;
			}
			if(M.GameScreen==16)
			{
				configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure","false");
				configHashTable.put("zoneId","YOUR_ZONE_ID");
				configHashTable.put("viewMandatory","true");
				configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition","0");
				configHashTable.put("staticAdTemplate","staticAd_end.txt");
				configHashTable.put("showAds","true");
				new VservManager(mid,configHashTable).showAtEnd();
	 
				
			}



		}
		else
		{
			MoreGames();
			
		}
	}
	public void HandleSetting(int x, int y) {

		// A press only moves the highlight: each row's hit box matches where GameSetting draws
		// that row, and the back button sets menusel to 3.
		if (check_touch(x, y, TX/2-mTex_soundON[0].getWidth()/2,50,mTex_soundON[0].getWidth(),mTex_soundON[0].getHeight()) == true) {
			
			 sel=1;
 

		}
		if (check_touch(x, y, TX/2-mTex_help[0].getWidth()/2,100,mTex_help[0].getWidth(),mTex_help[0].getHeight()) == true) {
			
			 sel=2;

		}
		if (check_touch(x, y, TX/2-mTex_aboutus[0].getWidth()/2,150,mTex_aboutus[0].getWidth(),mTex_aboutus[0].getHeight()) == true) {
			
			 sel=3;

		}
		if (check_touch(x, y, TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),mImg_Back.getWidth(),mImg_Back.getHeight()) == true) {
		
			menusel=3;
		}
		
	}
	public void HandleSetting2(int x, int y) {
		// Highlights are cleared first, then the tapped item acts: the sound row toggles sound,
		// help opens screen 7, about opens screen 4 and back returns to the menu.
		sel=0;menusel=0;
		if (check_touch(x, y, TX/2-mTex_soundON[0].getWidth()/2,50,mTex_soundON[0].getWidth(),mTex_soundON[0].getHeight()) == true) {
			
			if(sound==0) sound=1;
			else sound=0;

		}
		if (check_touch(x, y, TX/2-mTex_help[0].getWidth()/2,100,mTex_help[0].getWidth(),mTex_help[0].getHeight()) == true) {
			
			M.GameScreen = 7;

		}
		if (check_touch(x, y, TX/2-mTex_aboutus[0].getWidth()/2,150,mTex_aboutus[0].getWidth(),mTex_aboutus[0].getHeight()) == true) {
			
			 M.GameScreen = 4;

		}
		if (check_touch(x, y, TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),mImg_Back.getWidth(),mImg_Back.getHeight()) == true) {
		
			 M.GameScreen = 1;
		}
	}
	public void DrawHelpAbout(Graphics g)
	{
		g.drawImage(mImg_bg,TX/2-mImg_bg.getWidth()/2,TY/2-mImg_bg.getHeight()/2,0);
		// Screen 7 draws the help image from the top-left corner, and screen 4 centres the about
		// image.
		if(M.GameScreen==7)g.drawImage(mImg_help,0,0,0);
		if(M.GameScreen==4)g.drawImage(mImg_texaboutus,TX/2-mImg_texaboutus.getWidth()/2,TY/2-mImg_texaboutus.getHeight()/2,0);
		g.drawImage(mImg_Back,TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),0);
		if(menusel==3)
		g.drawImage(mImg_sel,TX-mImg_Back.getWidth()-1,TY-mImg_Back.getHeight()-1,0);
	
 	}

	public void pointerReleased(int x1, int y1) {

		
		switch (M.GameScreen) {
			case 1: //MENU
				HandleMenu2(x1, y1);
				break;
			case 2: //Leevel 
				HandleLevel2(x1, y1);
				break;
			case 3: //plaing
				mGame.HandleGame2(x1, y1);
				break;
			case 4: //Heland AboutUs
			case 7: //Heland AboutUs
				HandleHelpAbout2(x1, y1);
				break;
			case 6: //Pause
				HandlePause2(x1, y1);
				break;
			case 8: //Over
			case 9: //Over
				HandleOver2(x1, y1);
				break;
			case 11: 
				HandleComp302(x1, y1);
				break;
			case 14: //Settings
				HandleSetting2(x1, y1);
				break;
			case 15:
			case 16: //Ad screen
				HandleAdd2(x1, y1);
				break;

			default:
				break;
		}
	}
	public void HandleHelpAbout(int x,int y)
	{ 
		// The back button stays highlighted only while it is pressed; a press anywhere else clears
		// the highlight.
		menusel=0;
		 if (check_touch(x, y,  TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),mImg_Back.getWidth(),mImg_Back.getHeight()) == true)
		{
			 menusel=3; 
		 }
	}
	
	public void HandleHelpAbout2(int x,int y)
	{ 
		menusel=0;
		 if (check_touch(x, y,  TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),mImg_Back.getWidth(),mImg_Back.getHeight()) == true)
		{
			menusel=0;M.GameScreen=14;
		 }
		
	}
	public void HandleComp30(int x, int y) {
		menusel=0;
		// The menu button sits in the lower-right corner and the reset button in the lower-left,
		// each sized by its image.
		if (check_touch(x, y, TX-mTex_menu.getWidth(),TY-mTex_menu.getHeight(), mTex_menu.getWidth(),mTex_menu.getHeight()) == true) {
			menusel=3;

 		} 
		if (check_touch(x, y, 0,TY-mImg_reset[0].getHeight(), mImg_reset[0].getWidth(),mImg_reset[0].getHeight()) == true) {
			menusel=4;
			db.Update_Score("0");

 		} 
	}
	public void HandleComp302(int x, int y) {
		menusel=0;
		// Only the menu button acts on release, since the reset already took effect on press.
		if (check_touch(x, y, TX-mTex_menu.getWidth(),TY-mTex_menu.getHeight(), mTex_menu.getWidth(),mTex_menu.getHeight()) == true) {
			M.GameScreen=1; 

 		} 
	}
	
	public void HandlePause(int x, int y) {
		menusel=0;

		// The three buttons line up on the bottom edge of the centred board: replay at its left
		// end, menu at its right end, and the middle button centred and 3 pixels lower. With TY
		// 640 and a 300-pixel board, that edge is at 320 - 150 + 300 = 470, so a 50-pixel replay
		// button spans y 420 to 470.
		if (check_touch(x, y, TX/2-mTex_BGScreen.getWidth()/2,TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_reply.getHeight(), mTex_reply.getWidth(),mTex_reply.getHeight()) == true) {
			menusel=1; 

		} 
		if (check_touch(x, y, TX/2-mTex_BGScreen.getWidth()/2+mTex_BGScreen.getWidth()-mTex_menu.getWidth(),TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_NextLevel.getHeight(), mTex_menu.getWidth(),mTex_menu.getHeight()) == true) {
			menusel=3; 

		}
		if (check_touch(x, y, TX/2-mTex_NextLevel.getWidth()/2,TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_NextLevel.getHeight()+3, mTex_NextLevel.getWidth(),mTex_NextLevel.getHeight()) == true) {
			menusel=2; 

		} 
	}

	public void HandlePause2(int x, int y) {
		menusel=0;

		// Uses the same boxes as HandlePause: replay rebuilds the game at mGame.tempLe, menu
		// returns to screen 1 and the middle button resumes screen 3.
		if (check_touch(x, y, TX/2-mTex_BGScreen.getWidth()/2,TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_reply.getHeight(), mTex_reply.getWidth(),mTex_reply.getHeight()) == true) {
			Level = mGame.tempLe;
			mGame = new gameplay(this);
			M.GameScreen=5;
		} 
		if (check_touch(x, y, TX/2-mTex_BGScreen.getWidth()/2+mTex_BGScreen.getWidth()-mTex_menu.getWidth(),TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_NextLevel.getHeight(), mTex_menu.getWidth(),mTex_menu.getHeight()) == true) {
			M.GameScreen=1; 

		}
		if (check_touch(x, y, TX/2-mTex_NextLevel.getWidth()/2,TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_NextLevel.getHeight()+3, mTex_NextLevel.getWidth(),mTex_NextLevel.getHeight()) == true) {
			M.GameScreen=3; 

		} 
	}
	public void HandleOver(int x, int y) {
		menusel=0;

		if (check_touch(x, y, TX/2-mTex_BGScreen.getWidth()/2,TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_reply.getHeight(), mTex_reply.getWidth(),mTex_reply.getHeight()) == true) {
			menusel=1; 

		} 
		if (check_touch(x, y, TX/2-mTex_BGScreen.getWidth()/2+mTex_BGScreen.getWidth()-mTex_menu.getWidth(),TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_NextLevel.getHeight(), mTex_menu.getWidth(),mTex_menu.getHeight()) == true) {
			menusel=3; 

		}
		// The middle (next-level) button counts only on screen 9; on screen 8 a press there is
		// ignored.
		if (M.GameScreen == 9 && (check_touch(x, y, TX/2-mTex_NextLevel.getWidth()/2,TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_NextLevel.getHeight()+3, mTex_NextLevel.getWidth(),mTex_NextLevel.getHeight()) == true)) {
			menusel=2; 

		} 
	}
	public void HandleOver2(int x, int y) {
		menusel=0;

		// Replay sets screen 5 before the last test, so the screen 9 check stops one tap from also
		// starting the next level.
		if (check_touch(x, y, TX/2-mTex_BGScreen.getWidth()/2,TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_reply.getHeight(), mTex_reply.getWidth(),mTex_reply.getHeight()) == true) {
			Level = mGame.tempLe;
			mGame = new gameplay(this);
			M.GameScreen=5;
		} 
		if (check_touch(x, y, TX/2-mTex_BGScreen.getWidth()/2+mTex_BGScreen.getWidth()-mTex_menu.getWidth(),TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_NextLevel.getHeight(), mTex_menu.getWidth(),mTex_menu.getHeight()) == true) {
			M.GameScreen=1; 

		}
		if (M.GameScreen == 9 && (check_touch(x, y, TX/2-mTex_NextLevel.getWidth()/2,TY/2-mTex_BGScreen.getHeight()/2+mTex_BGScreen.getHeight()-mTex_NextLevel.getHeight()+3, mTex_NextLevel.getWidth(),mTex_NextLevel.getHeight()) == true)) {
			// Next level adds one to Level and builds a new game on screen 5.
			Level++; 
			mGame = new gameplay(this);
			M.GameScreen=5;

		} 
	}
	public void HandleOver(int key) {
		int gamekey = getGameAction(key);
		switch (gamekey) {
		case LEFT:
			// On screen 9, menusel steps through replay, next and menu; on other screens it only
			// swaps between 1 and 3, skipping next level.
			if(M.GameScreen==9)
			{
				if(menusel!=1)
				menusel--;
				else menusel=3; 
			}
			else
			{
				if(menusel==1) menusel=3;
				else menusel=1;
			}
			break;
		case RIGHT:
			if(M.GameScreen==9)
			{
				if(menusel!=3)menusel++;
				else menusel=1;
			}
			else
			{
				if(menusel==1) menusel=3;
				else menusel=1;
			}
			break;
		case Canvas.FIRE:
			switch (menusel) {
			case 1:
				// Replay reloads the level from the game being left before that game is replaced.
				Level = mGame.tempLe;
				mGame = new gameplay(this);
			
				M.GameScreen=5;
				break;
			case 2:
				if(M.GameScreen==9) 
				{
					Level++;
					mGame = new gameplay(this);
					M.GameScreen=5;
				}
				break;
			case 3:
				M.GameScreen = 1;
				sel = 1;
				break;
			default:
				break;
			}

			break;

		default:
			break;
		}
	}

	public void HandleLevel(int x, int y) {
		menusel=0; 
		// Maps a touched nest back to its level: nest i on page p is level i + 1 + 8p, so nest 3
		// on page 2 is level 20. The arrows change the page without changing Level.
		for (int i = 0; i < 8; i++) {
			if (check_touch(x, y, Xpos+(i%2)*Xdis,Ypos+Ydis*(i/2), mImg_nest[0].getWidth(),mImg_nest[0].getHeight()) == true) {
				LevMenu=i; 	 
				if(levelscreen >= 1) {
					Level = i+1+(8*levelscreen); 
				}
				else
				{
					Level = i + 1;
				}
			}
		}
		if (check_touch(x, y, TX/2-mImg_pagedown[1].getWidth()/2,TY-mImg_pagedown[1].getHeight(), mImg_pagedown[1].getWidth(),mImg_pagedown[1].getWidth()) == true) {
			 if(levelscreen != 4)levelscreen++; 
		}
		if (check_touch(x, y, TX/2-mImg_pagedown[1].getWidth()/2,0, mImg_pagedown[1].getWidth(),mImg_pagedown[1].getWidth()) == true) {
			 if(levelscreen != 0)levelscreen--; 
		}
		if (check_touch(x, y, TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),mImg_Back.getWidth(),mImg_Back.getHeight()) == true) { 
			menusel=3;
		}

	}
	public void HandleLevel2(int x, int y) {
		menusel=0;
		for (int i = 0; i < 8; i++) {
			if (check_touch(x, y, Xpos+(i%2)*Xdis,Ypos+Ydis*(i/2), mImg_nest[0].getWidth(),mImg_nest[0].getHeight()) == true) {
				LevMenu=i; 	 
				if(levelscreen >= 1) {
					Level = i+1+(8*levelscreen); 
				}
				else
				{
					Level = i + 1;
				}
				// A tap can choose a locked level, but only levels up to LevelOpen start.
				if (LevelOpen >= Level){
				mGame = new gameplay(this);  
				M.GameScreen = 5;
				
				}
				
			}
		}
	 
		if (check_touch(x, y, TX-mImg_Back.getWidth(),TY-mImg_Back.getHeight(),mImg_Back.getWidth(),mImg_Back.getHeight()) == true) {
			M.GameScreen=1;
		}

	}
	public void HandleMenu(int x, int y) {
		// Setting sel to 0 clears every highlight; then the touched button, if any, sets its own
		// row.
		sel=0;
		if (check_touch(x, y, TX/2-mTex_Play[0].getWidth()/2,50, mTex_Play[0].getWidth(),mTex_Play[0].getHeight()) == true) {
			 sel=1;
		}
		if (check_touch(x, y, TX/2-mImg_Setting[0].getWidth()/2,100,mImg_Setting[0].getWidth(),mImg_Setting[0].getHeight()) == true) {
			 sel=2;
		}
		if (check_touch(x, y, TX/2-mTex_MoreGame[0].getWidth()/2,150, mTex_MoreGame[0].getWidth(),mTex_MoreGame[0].getHeight()) == true) {
			 sel=3;
		}
		if (check_touch(x, y, TX/2-mTex_exit[0].getWidth()/2,200, mTex_exit[0].getWidth(),mTex_exit[0].getHeight()) == true) {
			 sel=4;
		}
	}
	public void HandleMenu2(int x, int y) {
		// Uses the same boxes as HandleMenu, but acts on release: play opens level select at Level
		// 1, settings opens screen 14, more games opens the page and exit requests the end ad.
		sel=0;
		if (check_touch(x, y, TX/2-mTex_Play[0].getWidth()/2,50, mTex_Play[0].getWidth(),mTex_Play[0].getHeight()) == true) {
			 M.GameScreen = 2;Level = 1;
			
		}
		if (check_touch(x, y, TX/2-mImg_Setting[0].getWidth()/2,100,mImg_Setting[0].getWidth(),mImg_Setting[0].getHeight()) == true) {
			
			M.GameScreen = 14;
		}
		if (check_touch(x, y, TX/2-mTex_MoreGame[0].getWidth()/2,150, mTex_MoreGame[0].getWidth(),mTex_MoreGame[0].getHeight()) == true) {
		 
			MoreGames();

		}
		if (check_touch(x, y, TX/2-mTex_exit[0].getWidth()/2,200, mTex_exit[0].getWidth(),mTex_exit[0].getHeight()) == true) {
			 configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure","false");
				configHashTable.put("zoneId","YOUR_ZONE_ID");
				configHashTable.put("viewMandatory","true");
				configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition","0");
				configHashTable.put("staticAdTemplate","staticAd_end.txt");
				configHashTable.put("showAds","true");
				new VservManager(mid,configHashTable).showAtEnd();
		}
	}

	/*
	 * FOR FONT
	 */

	void Draw_number(Graphics g, int num, int x, int y) {
		// Each digit maps to one of ten equal slices of the font strip by its char code minus 48,
		// so only non-negative numbers draw correctly. For 27, slice 2 is drawn at x and slice 7
		// one slice width to its right.
		String strs = "" + num;
		for (int i = 0; i < strs.length(); i++) {
			int code = strs.charAt(i);
			g.drawRegion(img_fontstrip,
					(code - 48) * img_fontstrip.getWidth() / 10, 0,
					img_fontstrip.getWidth() / 10, img_fontstrip.getHeight(),
					Sprite.TRANS_NONE, x + i * img_fontstrip.getWidth() / 10, y, 0);
		}
	}
	void Draw_number2(Graphics g, int num, int x, int y) {
		// Works like Draw_number but uses the level font strip.
		String strs = "" + num;
		for (int i = 0; i < strs.length(); i++) {
			int code = strs.charAt(i);
			g.drawRegion(img_fontstrip2,
					(code - 48) * img_fontstrip2.getWidth() / 10, 0,
					img_fontstrip2.getWidth() / 10, img_fontstrip2.getHeight(),
					Sprite.TRANS_NONE, x + i * img_fontstrip2.getWidth() / 10, y, 0);
		}
	}
	public void mp3play(int i) {
		try {
			// Effects play only on screens 3, 8, 9 and 11, and only with sound on; on other
			// screens both effect slots are stopped instead. Errors, including a null player, are
			// swallowed.
			if (M.GameScreen == 3||M.GameScreen==8 ||M.GameScreen==9||M.GameScreen==11) {
				if (sound == 0)
					soundplay[i].start();
			} else {
				soundplay[0].stop();
				soundplay[1].stop();
			}
		} catch (Exception e) {
		}
	}
	public void mp3stop() 
	{
		try {
			// Slots 0 and 1 hold the same player, so both calls stop the one effect sound.
			soundplay[0].stop();
			soundplay[1].stop();
			
		} catch (Exception e) {
		}
	}


	public void PlayBG() {
		try {
			if (sound == 0) {
				// A loop count of -1 repeats the background music until it is stopped.
				soundplay[5].setLoopCount(-1);
				soundplay[5].start();

			} else {
				PlayBGStop();

			}

		} catch (Exception e) {
		}


	}
	
	public void PlayBGStop() {

			try
			{
				soundplay[5].stop();
			} catch (Exception e) {
			}

	}
	public void MoreGames(){

		try {
			// platformRequest returns true when the MIDlet must exit before the request can be
			// handled, and that result is kept in moreGamesOpened.
			moreGamesOpened = mid.platformRequest("http://store.ovi.com/publisher/Sample%20Studio/");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Shared by every instance and rebuilt with the same entries each time an exit or end ad is
	 * requested.
	 */
	static Hashtable configHashTable ;
	public void run() {

		// repaint loop; any exception ends the thread
		try {
			while (true) {

				// Sleeps 40 ms before each repaint request, so frames come at most about 25 times
				// a second; repaint only queues a paint call.
				Thread.sleep(MS_PER_FRAME);

				repaint();
			}
		} catch (Exception e) {
		}
	}

	//THIS IS FOR TOUCH 

	public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
		// Bounds are exclusive on every side: for x 10 and dx 20, x1 from 11 to 29 is a hit, while
		// 10 and 30 miss.
		if (x1 > x && x1 < x + dx) {
			if (y1 > y && y1 < y + dy) {
				return true;
			}
			return false;
		}
		return false;
	}

}
