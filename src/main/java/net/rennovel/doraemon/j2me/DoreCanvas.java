/*
 * Runs one stage of the game at a fixed 480x320 logical size. The constructor and initMap turn a
 * stage number into a story dialog, a world-map screen, or a playable level. run() loops on its
 * own thread, draws each frame into mBufferImage, and flushGraphics stretches that buffer onto the
 * device screen. The pointer handlers scale touches back to 480x320 and set press flags, which
 * gamePlay, Menu and MapDisplay read on the next frame. Progress lives in the shared status array,
 * and after each stage run() saves it and then opens GameOver or MenuCanvas, or reloads the next
 * stage on a fresh thread.
 */
package net.rennovel.doraemon.j2me;

import android.graphics.Rect;
import android.view.KeyEvent;

import drarevex.RegisterInfo;

import com.dallalia.doraemon.R;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

import net.rennovel.doraemon.AudioClip;
import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.action.sprite.j2me.LayerManager;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.action.sprite.j2me.TiledLayer;
import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.Font;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;
import net.tordavel.android.game.utils.GraphicsUtils;

/**
 * Implements Runnable so run() can serve as the game-thread body, and GoldItem for the setGold and
 * setGoldError callbacks that report purchase and activation results.
 */
public class DoreCanvas extends CanvasScreen 
	implements Runnable, GoldItem{
	/**
	 * Logical canvas size. Every layout and hit test in this class uses these coordinates, and
	 * only flushGraphics and the pointer handlers deal with device pixels.
	 */
	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 320;
	/**
	 * Device pixels per logical pixel, worked out once when the class loads. The pointer handlers
	 * divide raw touches by these: on a 960-pixel-wide device SCALE_WIDTH is 2.0, so a touch at x
	 * = 600 becomes x = 300.
	 */
	public static final float SCALE_WIDTH = ((float) DoreGhostActivity.DEVICE_SCREEN_WIDTH / SCREEN_WIDTH);
	public static final float SCALE_HEIGHT = ((float) DoreGhostActivity.DEVICE_SCREEN_HEIGHT / SCREEN_HEIGHT);

	/**
	 * Off-screen frame that run() draws into through getLGraphics. It is created with the canvas
	 * and kept through every stage reload, because initGame and clean() never replace it.
	 */
	public Image mBufferImage = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);

	/**
	 * The frame loop in run() continues only while this field still refers to the running thread.
	 * MapDisplay.firePressed, the menu, the dialog buttons and clean() set it to null, and the
	 * stage then ends after the frame in progress.
	 */
	public Thread gameThread;
	/**
	 * Target frame time in milliseconds. run() waits out whatever part of it a frame did not use,
	 * so short frames give about 14 frames per second.
	 */
	private long delay = 70;
	/**
	 * Becomes true when the loading animation ends. Until then the frame body does not run, and
	 * pointerReleased and pointerMove return at once.
	 */
	private boolean isPlay;
	private boolean talking;
	/**
	 * Painted by run() at (0, 0) on every frame. Destroyed items and enemies are removed from it,
	 * initGame replaces it, and clean() sets it to null.
	 */
	LayerManager layerManager;
	/**
	 * On-screen movement pad. All three pointer handlers give it canvas coordinates, and its
	 * pressed and move results come back as a two-entry direction array.
	 */
	private MoveController mMoveController;

	/**
	 * Per-stage object lists. run() and gamePlay walk them on every frame and drop entries whose
	 * isDestroy is set, and clean() empties them between stages.
	 */
	Vector itemVector = new Vector();
	//Effect
	Vector effectVector = new Vector();
	//Scene
	Vector backgroundVector = new Vector();
	Vector foregroundVector = new Vector();
	//Enemy
	Vector enemyVector =  new Vector();
	/**
	 * The single dialog box shared by story scenes, help text and purchase results. While isDialog
	 * is true it takes every touch, and gamePlay draws its OK and skip buttons instead of
	 * advancing the level.
	 */
	DialogForm dialogForm = new DialogForm(SCREEN_WIDTH, SCREEN_HEIGHT);

	/**
	 * Purchase helper, given the activity and this canvas. menuKeyPointerPress creates it again if
	 * it is null before calling buyItem.
	 */
	public RegisterInfo mRegisterInfo;

	// Bonus 15k Package
	public boolean isWantBonusPackage;
	/**
	 * Chooses the activation branch in setGold and setGoldError. Both methods set it back to false
	 * after reporting, except the network-error case in setGoldError.
	 */
	boolean isWantKichHoat = false;
	/**
	 * One timestamp field with several uses in turn. It first marks the start of loading, then
	 * holds the stage-13 deadline, then the moment a stage was won or lost (which starts the 4 s
	 * result screen), and finally the curtain duration in milliseconds.
	 */
	private long timeSchedule;
	/**
	 * The time a control highlight was last drawn. drawItemControl compares against it so the
	 * highlight shows once every 700 ms.
	 */
	private long lastBlinkTime;
	// Kích hoạt.
	public static long tKichoat = 0;
	/**
	 * Copies of SCREEN_WIDTH and SCREEN_HEIGHT made in the constructor. Layout code reads these
	 * copies and never the device size.
	 */
	int getWidth, getHeight;

	/**
	 * isMenu sends touches to menuKeyPointerPress and draws Menu in place of gamePlay, which
	 * freezes the level. isSubMenu tells whether the menu shows its main list or one of its pages.
	 */
	boolean isMenu, isSubMenu;
	DoreGhostActivity doreMidlet;

	/**
	 * The stage being played. Values 0 to 32 pick content in initMap, and when it reaches 33 run()
	 * hands over to GameOver.
	 */
	int curStage;
	/**
	 * Outcome of the current stage: 0 means still running, 1 lost, 2 won, 3 leave to MenuCanvas.
	 * After run()'s loop, 1 goes to GameOver, 3 goes to the menu screen, and any other value
	 * reloads curStage.
	 */
	public int nextStage;
	private int[] status;

	/**
	 * Supplies every image used here. changeScreen sets it to null, so nothing may draw or load a
	 * stage after that call.
	 */
	GameDesign gameDesign;
	/**
	 * Built once in the constructor and kept across stage reloads. setGold and pointerPressed read
	 * and write its curShop.
	 */
	Menu menu;

	// Stage
	byte[][] matrixMap;
	/**
	 * initMap sets at most one of mainSprite (a playable level) and mapDisplay (the world map).
	 * When both are null the stage is a pure dialog scene, and that is how the dialog buttons
	 * decide to advance curStage.
	 */
	TiledLayer tiledLayer;
	MainSprite mainSprite;
	MapDisplay mapDisplay;

	// Sprite
	private Sprite faceSprite, cakeSprite, scoreSprite;
	/**
	 * drawComplete creates this on its first call after a win or a loss. While it is still null,
	 * the result screen has not started.
	 */
	private Sprite completeSprite;
	// Value
	int differ;
	/**
	 * Score carried from stage to stage. It is copied from mainSprite.score when a level ends and
	 * written out by saveStage.
	 */
	long score;

	/**
	 * Sound clips loaded once for the canvas. Each level stage in initMap loops bgUta, and
	 * drawComplete plays victory or failure.
	 */
	AudioClip bgUta, failure, jump, victory, dendongcung, quat, sungthancong,
			tuoinuoc, bongbong;
	
	//Stage
	private StageScene mStageScene;
	//Backup
	ScoreBackup backupScore;
	/**
	 * status is kept by reference, so every change made here also shows in the caller's
	 * pStatus array, and that array is what saveStage writes out.
	 */
	public DoreCanvas(DoreGhostActivity doreMidlet, int startStage, long score,
			boolean conti, int[] pStatus) {
		// Everything built in the constructor is built once per canvas: later stages on the same
		// canvas go through initGame, which does not recreate the helper, the sounds or the menu.
		mRegisterInfo = new RegisterInfo(doreMidlet, this);
		isWantKichHoat = false;

		setFullScreenMode(true);
		getWidth = SCREEN_WIDTH;
		getHeight = SCREEN_HEIGHT;
		this.doreMidlet = doreMidlet;
		this.curStage = startStage;
		this.status = pStatus;
		// Raises the furthest-stage record in status[0] when this start goes past it. initGame and
		// every place that advances curStage repeat the same check, so status[0] never goes down.
		if (curStage > status[0])
        {
            status[0] = curStage;
        }
		layerManager = new LayerManager();
		// Must exist before initMap and Menu, since both read their images from it.
		gameDesign = new GameDesign(getWidth, getHeight);
		this.score = score;
		// Sounds are created before initMap runs, because each level branch in initMap starts
		// bgUta looping.
		bgUta = new AudioClip(doreMidlet, R.raw.bguta);
		failure = new AudioClip(doreMidlet, R.raw.failure);
		jump = new AudioClip(doreMidlet, R.raw.jump);
		victory = new AudioClip(doreMidlet, R.raw.victory);
		dendongcung = new AudioClip(doreMidlet, R.raw.icecracking);
		quat = new AudioClip(doreMidlet, R.raw.quat3tieu);
		sungthancong = new AudioClip(doreMidlet, R.raw.canon);
		tuoinuoc = new AudioClip(doreMidlet, R.raw.mucsicwatering);
		bongbong = new AudioClip(doreMidlet, R.raw.bubble);

		// Continuing starts from the last map screen reached.
		if (conti) {
			// Only the local startStage is snapped; stage 20, for example, loads map screen 16. The
			// field curStage keeps 20. At the furthest node MapDisplay.firePressed leaves curStage
			// as it is, so pressing OK there resumes stage 20 rather than the first stage of the
			// area.
			if (curStage > 25)
            {
                startStage = 25;
            }
			else if (curStage > 16)
            {
                startStage = 16;
            }
			else if (curStage > 9)
            {
                startStage = 9;
            }
			else if (curStage > 3)
            {
                startStage = 3;
            }
			else
            {
                startStage = 0;
            }
		}

		// initMap also calls doreMidlet.getScore() and reads gameDesign, so it can only run once
		// those are ready.
		initMap(startStage);
		// Menu's constructor reads gameDesign images and the isForeign flag, so the menu has to be
		// built after gameDesign.
		menu = new Menu();

		// The pad is placed from the height of the first image: 5 px past the left edge, and 40 px
		// lower than a flush bottom fit. For a 120 px tall image that gives y = 320 - 120 + 40 =
		// 240.
		Image[] moveControl = gameDesign.getMoveControl();
		mMoveController = new MoveController(moveControl[0], moveControl[1], -5,
				getHeight - (moveControl[0].getHeight()) + 40);
		// Highlight images for the control slots, loaded from item1h.png through item5h.png into
		// indexes 0 to 4. drawItemControl draws mItemHighlight[i] in place of control i while it
		// blinks.
		mItemHighlight = new Image[5];
		for (int i = 1; i < 6; i++) {
			mItemHighlight[i - 1] = Image
					.createImage("net/rennovel/doraemon/j2me/Control/item" + i
							+ "h.png");
		}
	}

	/**
	 * Stretches the whole 480x320 buffer over the full device rectangle with the Android Rect form
	 * of drawBitmap, then presents it. If the graphics object or the buffer bitmap is missing, the
	 * call does nothing.
	 */
	public void flushGraphics(CanvasScreen pCanvasScreen) {
        if (pCanvasScreen != null && pCanvasScreen.getGraphics() != null && mBufferImage != null && mBufferImage.getBitmap() != null) {
            pCanvasScreen.getGraphics().drawBitmap(mBufferImage.getBitmap(), new Rect(0, 0, mBufferImage.getWidth(), mBufferImage.getHeight()), new Rect(0, 0, DoreGhostActivity.DEVICE_SCREEN_WIDTH, DoreGhostActivity.DEVICE_SCREEN_HEIGHT));
            pCanvasScreen.flushGraphics();
        }
    }
	/**
	 * Returns the shared array itself, so a caller's writes change this canvas's progress and what
	 * saveStage stores.
	 */
	public int[] getStatus() {
		return status;
	}

	/**
	 * Writes straight into the shared array with no bounds check. An index outside the array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void setStatus(int index, int value) {
		status[index] = value;
	}

	/**
	 * Prepares the next stage on the same canvas after run() has cleaned up. It makes a new
	 * LayerManager because clean() set the old one to null, and resets nextStage to 0 so the new
	 * loop plays rather than showing the result screen. It then loads curStage exactly as stored,
	 * with no snapping.
	 */
	private void initGame() {
		layerManager = new LayerManager();
		nextStage = 0;
		if (curStage > status[0])
        {
            status[0] = curStage;
        }
		initMap(curStage);
	}

	/**
	 * Returns false for every key, reporting it as not handled. This canvas takes its input from
	 * touch only.
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	/**
	 * Result screen, called on every frame while nextStage is nonzero. The first call builds the
	 * sprites, plays the sound and draws nothing. Later calls advance and paint them. nextStage 2
	 * (a win) uses the three-frame complete image and the count rows; nextStage 1 (a loss) uses
	 * the five-frame die image. Any other value draws nothing.
	 */
	private void drawComplete(Graphics g) {
		if (nextStage == 2) {
			if (completeSprite == null) {
				Image image = gameDesign.getComplete();
				victory.play();
				// Each frame is a third of the image height: a 300 px strip gives 100 px frames,
				// which nextFrame then cycles through.
				completeSprite = new Sprite(image, image.getWidth(),
						image.getHeight() / 3);
				// With differ at 0 the panel sits at x = 240 - 60 = 180 and y = 320 / 3 = 106.
				completeSprite.setPosition(getWidth / 2 - 60, getHeight / 3
						- differ);

				// The face, cake and score icons are stacked 40, 35 and 35 px down from the
				// panel's top. Their values are drawn 70 px to the right of each icon.
				faceSprite = new Sprite(gameDesign.getFace());
				faceSprite.setPosition(completeSprite.getX() + 10,
						completeSprite.getY() + 15 + 25);
				cakeSprite = new Sprite(gameDesign.getCake());
				cakeSprite.setPosition(faceSprite.getX(), faceSprite.getY()
						+ 20 + 15);
				scoreSprite = new Sprite(gameDesign.getScore());
				scoreSprite.setPosition(faceSprite.getX(), cakeSprite.getY()
						+ 15 + 20);
			} else {
				completeSprite.nextFrame();
				completeSprite.paint(g);
				faceSprite.paint(g);
				cakeSprite.paint(g);
				scoreSprite.paint(g);
				g.setFont(Font.getFont(64, 1, 16));
				g.setColor(255, 255, 255);
				g.drawString("x", faceSprite.getX() + 30, faceSprite.getY(),
						20);
				g.drawString("x", faceSprite.getX() + 30, cakeSprite.getY(),
						20);
				g.setColor(255, 0, 0);
				// The face row shows status[1] and the cake row shows status[3]. The score row
				// reads mainSprite.score rather than the score field, so it is the level's live
				// value.
				g.drawString("" + status[1], faceSprite.getX() + 70,
						faceSprite.getY() - 2, 20);
				g.drawString("" + status[3], faceSprite.getX() + 70,
						cakeSprite.getY() - 2, 20);
				g.drawString("" + mainSprite.score, scoreSprite.getX() + 70,
						scoreSprite.getY() - 2, 20);
			}
		} else if (nextStage == 1) {
			if (completeSprite == null) {
				
				 // When isForeign is true, a loss puts back the score-object snapshot that initMap
				 // took into backupScore, writes it with updateData, and then sets lockRMS. This
				 // happens before the death animation is built.
				 if (DoreGhostActivity.isForeign) {
					 backupScore.restoreBackup(doreMidlet.getScore());
					 // A failed write is only printed, and the result screen goes on either way.
					 try {
						doreMidlet.getScore().updateData();
					} catch (Exception e) {
						e.printStackTrace();
					}
					doreMidlet.getScore().lockRMS = true;
					} 
				Image image = gameDesign.getDie();
				failure.play();
				// The death strip has five frames, so a 500 px tall image gives 100 px frames. It
				// is placed at y = 160 - differ, lower than the win panel.
				completeSprite = new Sprite(gameDesign.getDie(),
						image.getWidth(), image.getHeight() / 5
				);
				completeSprite.setPosition(getWidth / 2 - 60, getHeight / 2
						- differ);

			} else {
				completeSprite.nextFrame();
				completeSprite.paint(g);
			}
		}
	}

	/**
	 * Copies every cell of the stage's TiledLayer into matrixMap, indexed [row][column]; getCell
	 * itself takes (column, row). The cast to byte keeps only the low 8 bits, so a tile index of
	 * 130 would be stored as -126.
	 */
	private void initTileLayer(MapCreate mapCreate) {
		tiledLayer = mapCreate.getMap();
		int columns = tiledLayer.getColumns();
		int rows = tiledLayer.getRows();

		int dimensions[] = new int[2];
		dimensions[0] = rows;
		dimensions[1] = columns;

		// Equivalent to new byte[rows][columns], because dimensions holds the rows first and the
		// columns second.
		matrixMap = (byte[][]) Array.newInstance(Byte.TYPE, dimensions);

		for (int row = 0; row < rows; row++)
			for (int column = 0; column < columns; column++)
				matrixMap[row][column] = (byte) tiledLayer.getCell(column, row);
	}

	/**
	 * Loads the content for one stage number, and both language branches share the same layout.
	 * Stages 0-2, 7, 12, 14, 20, 23, 24 and 29-32 are dialog only; 3, 9, 16 and 25 open the world
	 * map (3 with help text over it); every other number up to 32 builds a tile map, a MainSprite
	 * at a start position and a stage object. Numbers outside 0 to 32 set nothing.
	 */
	private void initMap(int stage) {
		// A new ScoreBackup of the score object is taken on every stage load, so a loss rolls back
		// only to the start of the current stage.
		backupScore = new ScoreBackup(doreMidlet.getScore());
		
		 // isForeign picks the English scripts. The else branch repeats the same stage structure
		 // with local-language text, so a structural change to one branch has to be made in the
		 // other as well.
		 if (DoreGhostActivity.isForeign) {
			switch (stage) {
			case 0:
				// Story scripts use a 440x70 box at (20, getHeight - 80). Help texts use a 240x100
				// box at (getWidth / 2 - 120, (getHeight - 100) / 2), which is (120, 110), and
				// pass true where the story boxes pass false; stage 28 is the one story box that
				// passes true.
				dialogForm
						.setStr(
								"\\ 3101 Hey, this is a fossil of dinosaur claw. \\ 3101 It may last for hundreds of  millions years. \\ 3101 My father was gifted in the USA. \\ 2111 where? where?Let me see..\\ 5302 It's incredible. It was hundreds of millions year old, wasn't it\\ 2112 Have you watched it already, let me see...\\ 5102 It's your turn, Xuka.\\ 4002 It's wonderful. when looking at this claw and imagining.\\ 4102 It looks as if the world of dinosaur was in front of our eyes.\\ 2112 It's my turn\\ 3102 Hold on, let me store is. Supid person like Nobita can't understand it. \\ 2212 There is a tiny claw, You are so arrogant.\\ 2212 Wait and see, I'll will find a real dinosaur.\\ 3102 Oh, you have to realise your promise.\\ 2312 Just wait \\ 3002 If you can't, we will force you to eat  noodles through your nose!\\ 0000 ...Nobita was ruuning to the mountain behind his school...\\ 2003 According to the books, most fossils are under the ground...\\ 2203 Especially in the alpine relief\\ 2303 For my intuition, It must be here, where is it?\\ 0000 Boy, Come here now!\\ 2010 hix, I'll\\ 0004 I'm wondering whether many rocks have been falling from the morning\\ 2014 oh, I'm sorry, I'm getting bored, I'll move right now.\\ 0004 You can't move.,\\ 0004  Now, I make you dig a rubbish hole in the ground..\\ 2014 hix, I'll.\\ 2205 It's so boring. I came here to find a dinosaur...\\ 2205 I would rather have stayed at home..\\ 0000 ...a big noise...\\ 2010 what is th\u00eds? \\ 2000 ... \\ 2106 OMG, a fossilized dinosaur egg..\\ 0000 ...\\ 0000 ... ...\\ 2007 Doraemon, Let's see, It is a real dinosaur egg.\\ 2007 I 'll will incubate it.\\ 2007 At that time, Xeko will know who I am.\\ 0000 .......... 2 weeks later............\\ 1008 Nobita, we can't let Pisu stay here anymore.\\ 1008 we have to bring him back to his time.\\ 1008 If he is here, he will get dangerous at any time .\\ 2018 You are right, but, I would rather Pisu be more mature",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 1:
				dialogForm
						.setStr(
								"\\ 0000 .......... a month later... ..........\\ 2009 Doraemon,bring us to the back please..\\ 2009 I want to show  Suneo that I'm not a liar.\\ 1319 however, if you see Pisu, you may not control your feeling?\\ 3119 Please, I want to see how is Nobita's dinosaur?\\ 5109 If Nobita made up a story, I would punch him.\\ 1009 Oh, It's time for us to start\\ 2109 Let's go, I miss Pisu very much.\\ 1500 It's really bad.!\\ 2200 what is the matter, Doraemon?\\ 14010 Time Machine is overworking,hold tight or you'll die beacause of falling fromm here.\\ 23110 what have you done, Doraemon?!\\ 0000 zzzz, so hurt..",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 2:
				dialogForm
						.setStr(
								"\\ 1300 where are you, Nobita?.\\ 1300 Are you ther, Xuka, Suneo, Gian???\\ 1300 Are they missing??!\\ 1300 ... \\ 1400 oh No, I have to find where they are.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 3:
				dialogForm
						.setStr(
								"\\ 0000 The time machine was out of order, which made the group of friends to be in trouble.\\ 0000 Now, there is a very few items in the magical pocket.\\ 0000  Let's help robotic cat find his friends.",
								getWidth / 2 - 120, (getHeight - 100) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240,
								100);
				// Stage 3 sets both dialogForm and mapDisplay. While the help box is open,
				// pointerPressed only handles the dialog buttons, and the map becomes usable after
				// it closes.
				mapDisplay = new MapDisplay();
				break;
			case 4:
			{
				// Level stages follow one order: load the tile grid into tiledLayer and matrixMap,
				// create MainSprite with this canvas and a start position in pixels, create the
				// stage object, then loop the music.
				initTileLayer(new MapCreate1());
				mainSprite = new MainSprite(this, 32, 224);
				mStageScene = new Stage1(mainSprite);
				bgUta.loop();
			}	break;
			case 5:
			{
				initTileLayer(new MapCreate2());
				mainSprite = new MainSprite(this, 32, 224);
				new Stage2(mainSprite);
				bgUta.loop();
			}	break;
			case 6:
			{
				initTileLayer(new MapCreate3());
				mainSprite = new MainSprite(this, 32, 192);
				new Stage3(mainSprite);
				bgUta.loop();
			}	break;
			case 7:
				dialogForm
						.setStr(
								"\\ 2000  Doraemon,why did we have to stop?.\\ 1400 Bamboo-copter need to be charged, we have to go on foot\\ 2000 we will walk for hundreds of kilometers?!\\ 1000 don't worry, Do you see these dinosaurs?.\\ 10011 This type of dinosaur can run very fast.,\\ 10011   I still have purebred pocket.\\ 21011 that's good, let's go.!\\ 21011 It is the first time, I have ridden a dinosaur..",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 8:
			{
				// Help text and a level at the same time. The level does not move until the dialog
				// closes, because gamePlay calls mainAction only when dialogForm.isDialog is
				// false.
				dialogForm
						.setStr(
								"\\ 0000 HELP: a funny game for you after stressful movements!\\ 0000 Let's control his dinosaur to collect as many items as possible..",
								getWidth / 2 - 120, (getHeight - 100) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240,
								100);
				initTileLayer(new MapCreate4());
				mainSprite = new MainSprite(this, 0, 224);
				new Stage4(mainSprite);
				bgUta.loop();
			}	break;
			case 9:
				// A map stage with no dialog: the map is usable at once, and firePressed picks the
				// stage that follows.
				mapDisplay = new MapDisplay();
				break;
			case 10:
			{
				dialogForm.setStr(
						"\\ 0000 Help:  fire on the lamps to make a light bridge.",
						getWidth / 2 - 120, (getHeight - 100) / 2,
						0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240, 100);
				initTileLayer(new MapCreate5());
				mainSprite = new MainSprite(this, 96, 160);
				new Stage5(mainSprite);
				bgUta.loop();
			}	break;
			case 11:
			{
				initTileLayer(new MapCreate6());
				mainSprite = new MainSprite(this, 32, 160);
				new Stage6(mainSprite);
				bgUta.loop();
			}	break;
			case 12:
				dialogForm
						.setStr(
								"\\ 2000 Let's go, perharps, Gian and Suneo are anxious.\\ 1200 That's right, I have already known their place.\\ 4210 Hold on, can you hear anything??\\ 1400 yup, there is strange sound\\ 15012 OMG, It's a Tyrannosaurus rex!\\ 23112 what should we do, Doraemon?\\ 42112 Do you have any purebred cookies?\\ 15012 I'm seeking,where are they?\\ 22012  Calm down, don't lose your control.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 13:
			{
				dialogForm
						.setStr(
								"\\ 0000 HELP: Avoid colliding with panic dinosaurs.\\ 0000 Use the left key to know the direction of bullet. \\ 0000 Try to contend till the clock reach 0. ",
								getWidth / 2 - 120, (getHeight - 100) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240,
								100);
				// The timed stage. gamePlay checks curStage == 13 and ends the stage when the
				// deadline run() set runs out.
				initTileLayer(new MapCreate7());
				mainSprite = new MainSprite(this, 0, 224);
				new Stage7(mainSprite);
				bgUta.loop();
			}	break;
			case 14:
				dialogForm
						.setStr(
								"\\ 2200 phew, we can exist...\\ 1210 We should continue..",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 15:
			{
				initTileLayer(new MapCreate8());
				mainSprite = new MainSprite(this, 32, 288);
				new Stage8(mainSprite);
				bgUta.loop();
			}	break;
			case 16:
				mapDisplay = new MapDisplay();
				break;
			case 17:
			{
				initTileLayer(new MapCreate9());
				mainSprite = new MainSprite(this, 64, 224);
				new Stage9(mainSprite);
				bgUta.loop();
			}	break;
			case 18:
			{
				initTileLayer(new MapCreate10());
				mainSprite = new MainSprite(this, 64, 224);
				new Stage10(mainSprite);
				bgUta.loop();
			}	break;
			case 19:
            {
				initTileLayer(new MapCreate11());
				// A start y of 1760 is far below the 320 px canvas height, so this map reaches
				// many screens downward.
				mainSprite = new MainSprite(this, 64, 1760);
				new Stage11(mainSprite);
				bgUta.loop();
            }	break;
			case 20:
				dialogForm
						.setStr(
								"\\ 12013 Luckily, we are all safe and sound\\ 51013 Why is your time machine out of order suddenly?\\ 51013 I nearly died of dinosaurs\\ 32113 Big as Gian is, he is so timid\\ 32113 He would have scared to the death if you couldn't have reached on time\\ 52013 What are you talking abou? I'll hit you\\ 34113 oh, I'm sorry, let me me.\\ 40013 Don't make a mess.\\ 41013 It has been a long time since we last had an interesting journey.\\ 20013 Xuka said rightly. Among dangerous dinosaurs, many of them are lovely\\ 20013 Tomorrow, we will visit Pisu before comming home\\ 10013 Alright, you had better sleep, we will go early next day.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 21:
			{
				initTileLayer(new MapCreate12());
				mainSprite = new MainSprite(this, 64, 160);
				new Stage12(mainSprite);
				bgUta.loop();
			}	break;
			case 22:
			{
				initTileLayer(new MapCreate13());
				mainSprite = new MainSprite(this, 64, 160);
				new Stage13(mainSprite);
				bgUta.loop();
			}	break;
			case 23:
				dialogForm
						.setStr(
								"\\ 6010 well,nice to meet you guys.\\ 14014 who are you? why are you preventing us?\\ 60114 Let me introduce myself. I'm the leader of Dark group\\ 14014 what? you are the leader of Dark group?\\ 23014 what is Dark group, Doraemon?\\ 14015 This group is internationally most- wanted\\ 14015 They specifically back to the part to hunt the dinosaurs for sale\\ 14015 This action must be judged.\\ 14015 The habitat is being destroyed as a result of the extinction of the dinosaurs\\ 14015 Evenly, we are unable to live with this condition\\ 60115 You overtalked. we have only killed hundreds\\ 60115 This can't make any impact on millions of dinosaurs\\ 60115 however,don't menton it anymore. We want to negotiate with you\\ 60115 I know you are keeping a dinosaur, namely Pisu \\ 60115 so, especially I want to buy it \\ 23015 what? you want to buy Pisu. I will never deliver him to you.\\ 60115 haha, I only ask for the sake of asking. I've already caught it\\ 60115 I just want to pay for the time you took care of it\\ 60115 No need to talk, I'll leave. You should go away from here",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 24:
				dialogForm
						.setStr(
								"\\ 2300 Doraemon, we must save Pisu. we can't let Pisu be caught by them\\ 1400 yup, I've had signal from Pisu, we will go to the base of the evil group\\ 3300 Are you crazy? we should go home as soon as possible\\ 3400 They are very dangerous, they will kill all of you\\ 4200 I will go with Doraemon, I'll save Pisu\\ 3300 So do you, Xuka. You will kill yourself by doing like that\\ 4200 I know, but, we can't be so selffish\\ 4200 Our teacher always teach us to sacrifice for friends\\ 3300 What's about you, Chaien?\\ 0000 ....\\ 5400 I'll go to save Pisu, too. The action of Dark group can be unforgiven \\ 5400 I'll prevent them although I could die\\ 3300 ...\\ 3400 well, I will go together because of friendship.\\ 3400 If I stay here, I won't know what to do.\\ 2100 Oh, thank you all\\ 1400 All of you should be ready, we should leave immediately",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 25:
				mapDisplay = new MapDisplay();
				break;
			case 26:
			{
				initTileLayer(new MapCreate14());
				mainSprite = new MainSprite(this, 32, 128);
				new Stage14(mainSprite);
				bgUta.loop();
			}	break;
			case 27:
			{
				initTileLayer(new MapCreate15());
				mainSprite = new MainSprite(this, 0, 0);
				new Stage15(mainSprite);
				bgUta.loop();
			}	break;
			case 28:
            {
				dialogForm
						.setStr(
								"\\ 6010 hehe, You are good, stupid children\\ 6010 You dare to go to the death, I am ready\\ 1400 we come to rescue Pise. Release Pisu right now\\ 6010 Ask this bullet first. Show all your magic gadgets!",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, true, 440, 70);
				// The boss stage builds its own background. Copies of the night image are placed
				// from x = 0 until 480 is covered: a 200 px image gives copies at 0, 200 and 400.
				// One Boss is then added at (160, 256).
				initTileLayer(new MapCreate16());
				mainSprite = new MainSprite(this, 32, 256);
				for (int i = 0; i < getWidth; i += gameDesign.getNightBG().getWidth()) {
					backgroundVector.addElement(new SceneCreate(mainSprite,
							null, gameDesign.getNightBG(), i,
							mainSprite.getHeight, 0, 0, 0));
				}
				enemyVector.addElement(new Boss(mainSprite, 160, 256));
				bgUta.loop();
            }	break;
			case 29:
				dialogForm
						.setStr(
								"\\ 6000 Little devil, wait,I will never  forgive you!\\ 0000 big noises\\ 60017 what is going on?\\ 00017 Boss, the time police has surrounded our foundation\\ 60017 Run away now or we will be sentenced to the death\\ 00017 Not enough time. Our foundation has been demolished\\ 00016 we are time police, Dark group, you are arrested\\ 00016 your going to the past for dinosaur-hunting and destroying the environment...\\ 00016 ... have seriously bad effect on human's life.\\ 00016 we have had enough evidence to bring you to the universal court.\\ 6000 Never surrender,  go on\\ 0000 ....\\ 0000 ....\\ 60018 we surrender, please , we have known our mistakes, forgive us.\\ 00018 Stubborness will make you more guilty.\\ 2000 Dark group has been arrested, but, Pisu isn't here.where are you, Pisu?\\ 1210 hix, Pisuuu.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 30:
				dialogForm
						.setStr(
								"\\ 2100 Doraemon, the egg have just hatched.\\ 10119 Luck of you, It isn't a type of Tyrannosaurus rex.\\ 12119 This dinosaur seems to be good-natured. Name it, Nobita!\\ 20019 Hi hi, I'll name it Pisu. Come here, Pisu\\ 70100 Pi, pi...\\ 0000 ...\\ 20020 So tired, Pisu is good at playing the ball\\ 10120 That's right. It 's playful. so, it can be strong\\ 0000 ...\\ 20021 Poor Pisu. My house isn't big enough for you.\\ 20021 Doraemon and I will bring you home, your real home\\ 71121 \u00d3t, pi, \u00f3t, pi, pi...\\ 2000  Pisu, from now, you 'll live here. Please live well and forget me\\ 70122 Pi, pi! \\ 23022 I've asked you not to go after me. I will never return\\ 70122 Pi!\\ 22022 Go away or I will hit you\\ 23023 Hix, goodbye Pisu, I will miss you very much",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 31:
				dialogForm
						.setStr(
								"\\ 4300 Look, Nobita!\\ 21024 Pisu, pisu come here. I'm here!\\ 70024 Pi,pi...\\ 20025 Pisu, I miss you , so much\\ 20025 Come here, Pisu\\ 20026 So, I haven't invented stories. Pisu, say hello to my friends\\ 71026 Pi,pi...\\ 30026 yup, I'm sorry for having suspected you\\ 50026 Sorry, Nobita.\\ 41026 Me too, I thought you had told a lie\\ 31026 Nobita, Let me ride Pisu for a while\\ 20026 of course,Let's go.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 32:
				dialogForm
						.setStr(
								"\\ 00027 Universal Police thank you so much \\ 00027 you helped us know clues about Dark group\\ 00027 The dinosaur can live peacefully now\\ 00027 we will look after your dinosaurs\\ 00027 and make sure that the environment will develop as a nature rule\\ 0000 ...\\ 10029 Nobita, It's time for us to go home\\ 20029 Yup, from now, Pisu will live well\\ 70029 Pi,pi...\\ 41028 stop crying, Nobita!\\ 20028 I haven't shed a tear. we should go home now\\ 50028 Exactly , I'm too hungry now\\ 30028 You are always thinking about eating\\ 12028 Our adventure has come to an end. Let's go home",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			// For a number outside 0 to 32 no content is set. run() sends curStage 33 to GameOver
			// before any reload could reach this switch.
			default:
				break;
			}
		} else {
			// Same stage-by-stage structure as the English branch: the same map stages, start
			// positions and stage objects, with local-language scripts.
			switch (stage) {
			case 0:
				dialogForm
						.setStr(
								"\\ 3101 C\u00e1c c\u1eadu xem, \u0111\u00e2y l\u00e0 chi\u1ebfc m\u00f3ng c\u1ee7a kh\u1ee7ng long b\u1ea1o ch\u00faa. \\ 3101 C\u00e1i m\u00f3ng n\u00e0y c\u00f3 tu\u1ed5i h\u00e0ng tri\u1ec7u n\u0103m r\u1ed3i.\\ 3101 B\u1ed1 t\u1edb \u0111\u01b0\u1ee3c ng\u01b0\u1eddi ta t\u1eb7ng khi c\u00f2n \u1edf b\u00ean M\u0129.\\ 2111 \u0110\u00e2u \u0111\u00e2u cho t\u1edb xem v\u1edbi n\u00e0o.\\ 5302 Th\u1eadt kh\u00f3 tin, c\u00e1i m\u00f3ng n\u00e0y c\u00f3 tu\u1ed5i c\u1ea3 tri\u1ec7u n\u0103m r\u1ed3i \u01b0?\\ 2112 Xong ch\u01b0a Chaien, cho t\u1edb xem v\u1edbi.\\ 5102 T\u1edbi l\u01b0\u1ee3t c\u1eadu n\u00e0y Xuka.\\ 4002 Th\u1eadt l\u00e0 tuy\u1ec7t v\u1eddi, c\u1ee9 nh\u00ecn chi\u1ebfc m\u00f3ng n\u00e0y v\u00e0 t\u01b0\u1edfng t\u01b0\u1ee3ng...\\ 4102 c\u1ea3m gi\u00e1c c\u1ee9 nh\u01b0 th\u1eddi k\u00ec kh\u1ee7ng long \u0111ang \u1edf tr\u01b0\u1edbc m\u1eaft m\u00ecnh v\u1eady.\\ 2112 N\u00e0o, n\u00e0o t\u1edbi l\u01b0\u1ee3t t\u1edb ch\u1ee9.\\ 3102 Th\u00f4i, \u0111\u1ec3 t\u1edb c\u1ea5t \u0111i v\u1eady. D\u1ed1t nh\u01b0 N\u00f4bita c\u00f3 xem c\u0169ng kh\u00f4ng hi\u1ec3u \u0111\u00e2u. \\ 2212 C\u00f3 m\u1ed7i c\u00e1i m\u00f3ng b\u00e9 t\u1eb9o m\u00e0 c\u0169ng b\u00e0y \u0111\u1eb7t l\u00e0m ph\u00e1ch.\\ 2212 C\u1ee9 ch\u1edd \u0111\u1ea5y t\u1edb s\u1ebd \u0111\u00e0o h\u1eb3n m\u1ed9t con kh\u1ee7ng long c\u01a1.\\ 3102 N\u00e0y l\u00e0m \u0111\u01b0\u1ee3c th\u00ec h\u00e3y n\u00f3i nh\u00e9!\\ 2312 C\u00e1c c\u1eadu c\u1ee9 \u0111\u1ee3i m\u00e0 xem.\\ 3002 Kh\u00f4ng l\u00e0m \u0111\u01b0\u1ee3c th\u00ec b\u1ecdn t\u1edb s\u1ebd b\u1eaft c\u1eadu \u0103n m\u00ec b\u1eb1ng l\u1ed7 m\u0169i \u0111\u1ea5y!\\ 0000 ...N\u00f4bita ch\u1ea1y \u0111\u1ebfn ng\u1ecdn n\u00fai sau tr\u01b0\u1eddng h\u1ecdc...\\ 2003 Trong s\u00e1ch c\u00f3 n\u00f3i \u0111a s\u1ed1 h\u00f3a th\u1ea1ch n\u1eb1m \u1edf \u0111\u1ecba t\u1ea7ng vi\u1ec5n c\u1ed5...\\ 2203 M\u00e0 \u0111\u1ecba t\u1ea7ng vi\u1ec5n c\u1ed5 th\u01b0\u1eddng l\u1ed9 ra \u1edf s\u01b0\u1eddn d\u1ed1c v\u00e0 v\u00e1ch n\u00fai.\\ 2303 Theo tr\u1ef1c gi\u00e1c c\u1ee7a m\u00ecnh th\u00ec n\u00f3 ph\u1ea3i \u1edf \u0111\u00e2y, m\u00e0 sao m\u00e3i kh\u00f4ng th\u1ea5y nh\u1ec9?\\ 0000 N\u00e0y xu\u1ed1ng \u0111\u00e2y ngay!\\ 2010 \u1ed0i, \u1ed1i, ch\u00e1u xu\u1ed1ng ngay \u1ea1.\\ 0004 B\u00e1c c\u1ee9 th\u1eafc m\u1eafc t\u1eeb s\u00e1ng, t\u1ea1i sao l\u1ea1i c\u00f3 \u0111\u00e1 r\u01a1i xu\u1ed1ng n\u1ec1n nh\u00e0?\\ 2014 D\u1ea1 ch\u00e1u xin l\u1ed7i b\u00e1c, ch\u00e1u c\u0169ng \u0111ang th\u1ea5y ch\u00e1n,ch\u00e1u \u0111i ngay \u0111\u00e2y \u1ea1.\\ 0004 Kh\u00f4ng ph\u1ea3i ch\u00e1u c\u1ee9 \u0111i l\u00e0 \u0111\u01b0\u1ee3c \u0111\u00e2u,\\ 0004  b\u00e2y gi\u1edd b\u00e1c ph\u1ea1t ch\u00e1u \u0111\u00e0o cho b\u00e1c c\u00e1i h\u1ed1 ch\u00f4n r\u00e1c.\\ 2014 \u01a0 d\u1ea1, ch\u00e1u s\u1ebd \u0111\u00e0o \u1ea1.\\ 2205 \u00d4i ch\u00e1n qu\u00e1, m\u00ecnh \u0111\u1ebfn \u0111\u1ec3 \u0111\u00e0o kh\u1ee7ng long c\u01a1 m\u00e0.\\ 2205 Ai ng\u1edd b\u00e2y gi\u1edd l\u1ea1i ph\u1ea3i \u0111\u00e0o h\u1ed1 ch\u00f4n r\u00e1c. Bi\u1ebft v\u1eady m\u00ecnh \u1edf nh\u00e0 cho n\u00f3 kh\u1ecfe.\\ 0000 ...C\u1ea1ch...\\ 2010 \u01a0 c\u00e1i g\u00ec \u0111\u00e2y? \\ 2000 ... \\ 2106 Tr\u1eddi \u01a1i m\u1ed9t qu\u1ea3 tr\u1ee9ng kh\u1ee7ng long h\u00f3a th\u1ea1ch.\\ 0000 ...\\ 0000 ... ...\\ 2007 \u0110\u00f4r\u00eamon c\u1eadu xem n\u00e0y, \u0111\u00e2y \u0111\u00fang l\u00e0 tr\u1ee9ng kh\u1ee7ng long r\u1ed3i.\\ 2007 T\u1edb s\u1ebd \u1ea5p cho n\u00f3 n\u1edf ra.\\ 2007 L\u00fac \u0111\u00f3 X\u00eak\u00f4 s\u1ebd bi\u1ebft tay t\u1edb.\\ 0000 .......... 2 tu\u1ea7n sau ..........\\ 1008 N\u00f4bita ,ch\u00fang ta kh\u00f4ng th\u1ec3 \u0111\u1ec3 Pisu \u1edf \u0111\u00e2y m\u00e3i \u0111\u01b0\u1ee3c \u0111\u00e2u.\\ 1008 Ph\u1ea3i \u0111\u01b0a Pisu v\u1ec1 th\u1eddi \u0111\u1ea1i c\u1ee7a n\u00f3 th\u00f4i.\\ 1008 \u1ede \u0111\u00e2y s\u1edbm mu\u1ed9n g\u00ec n\u00f3 c\u0169ng g\u1eb7p nguy hi\u1ec3m.\\ 2018 C\u1eadu n\u00f3i \u0111\u00fang, nh\u01b0ng t\u1edb mu\u1ed1n Pisu l\u1edbn th\u00eam 1 ch\u00fat n\u1eefa.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 1:
				dialogForm
						.setStr(
								"\\ 0000 .......... 1 th\u00e1ng sau ..........\\ 2009 \u0110\u00f4r\u00eamon, c\u1eadu \u0111\u01b0a b\u1ecdn t\u1edb v\u1ec1 qu\u00e1 kh\u1ee9 nh\u00e9.\\ 2009 T\u1edb mu\u1ed1n cho X\u00eak\u00f4 th\u1ea5y t\u1edb kh\u00f4ng h\u1ec1 n\u00f3i d\u1ed1i.\\ 1319 Nh\u01b0ng g\u1eb7p Pisu r\u1ed3i, li\u1ec7u c\u1eadu c\u00f3 \u0111\u00e0nh l\u00f2ng kh\u00f4ng?\\ 3119 \u0110i m\u00e0 \u0110\u00f4r\u00eamon, t\u1edb mu\u1ed1n xem con kh\u1ee7ng long c\u1ee7a N\u00f4bita th\u1ebf n\u00e0o?\\ 5109 N\u1ebfu N\u00f4bita l\u1ea1i n\u00f3i d\u1ed1i th\u00ec t\u1edb s\u1ebd binh cho c\u1eadu ta m\u1ed9t tr\u1eadn.\\ 1009 \u01a0,v\u1eady ch\u00fang ta l\u00ean \u0111\u01b0\u1eddng th\u00f4i!\\ 2109 \u0110i th\u00f4i t\u1edb th\u1ea5y nh\u1edb Pisu l\u1eafm r\u1ed3i.\\ 1500 H\u1ecfng b\u00e9t r\u1ed3i!\\ 2200 Chuy\u1ec7n g\u00ec x\u1ea3y ra v\u1eady \u0110\u00f4r\u00eamon?\\ 14010 M\u00e1y b\u1ecb qu\u00e1 t\u1ea3i r\u1ed3i, t\u1ea5t c\u1ea3 b\u00e1m th\u1eadt ch\u1eafc v\u00e0o, r\u01a1i l\u00e0 ti\u00eau t\u00f9ng \u0111\u1ea5y.\\ 23110 C\u1eadu l\u00e0m \u0103n ki\u1ec3u g\u00ec th\u1ebf h\u1ea3 \u0110\u00f4r\u00eamon?!\\ 0000 Ui da! \u0110au qu\u00e1...",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 2:
				dialogForm
						.setStr(
								"\\ 1300 N\u00f4bita, c\u1eadu \u1edf \u0111\u00e2u r\u1ed3i.\\ 1300 Xuka, X\u00eak\u00f4, Chaien, c\u00e1c c\u1eadu l\u00ean ti\u1ebfng \u0111i ch\u1ee9.\\ 1300 Ch\u1eb3ng l\u1ebd h\u1ecd b\u1ecb th\u1ea5t l\u1ea1c r\u1ed3i sao?!\\ 1300 ... \\ 1400 Kh\u00f4ng, m\u00ecnh ph\u1ea3i \u0111i t\u00ecm m\u1ecdi ng\u01b0\u1eddi cho b\u1eb1ng \u0111\u01b0\u1ee3c!",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 3:
				dialogForm
						.setStr(
								"\\ 0000 C\u1ed7 m\u00e1y th\u1eddi gian g\u1eb7p tr\u1ee5c tr\u1eb7c khi\u1ebfn nh\u00f3m b\u1ea1n b\u1ecb l\u1ea1c m\u1ea5t nhau.\\ 0000 Hi\u1ec7n trong t\u00fai th\u1ea7n k\u00ec ch\u1ec9 c\u00f2n l\u1ea1i m\u1ed9t v\u00e0i b\u1ea3o b\u1ed1i.\\ 0000 B\u1ea1n h\u00e3y gi\u00fap ch\u00fa m\u00e8o \u00fa t\u00ecm l\u1ea1i c\u00e1c b\u1ea1n n\u00e0o.",
								getWidth / 2 - 120, (getHeight - 100) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240,
								100);
				mapDisplay = new MapDisplay();
				break;
			case 4:
			{
				initTileLayer(new MapCreate1());
				mainSprite = new MainSprite(this, 32, 224);
				mStageScene = new Stage1(mainSprite);
				bgUta.loop();
			}	break;
			case 5:
			{
				initTileLayer(new MapCreate2());
				mainSprite = new MainSprite(this, 32, 224);
				new Stage2(mainSprite);
				bgUta.loop();
			}	break;
			case 6:
			{
				initTileLayer(new MapCreate3());
				mainSprite = new MainSprite(this, 32, 192);
				new Stage3(mainSprite);
				bgUta.loop();
			}	break;
			case 7:
				dialogForm
						.setStr(
								"\\ 2000 \u0110\u00f4r\u00eamon, sao ch\u00fang ta ph\u1ea3i d\u1eebng l\u1ea1i.\\ 1400 Chong ch\u00f3ng tre c\u1ea7n ph\u1ea3i s\u1ea1c \u0111i\u1ec7n, ch\u00fang ta xu\u1ed1ng \u0111i b\u1ed9 th\u00f4i.\\ 2000 C\u1eadu \u0111\u1ecbnh b\u1ea3o ch\u00fang ta \u0111i b\u1ed9 h\u00e0ng tr\u0103m km \u00e0?!\\ 1000 \u0110\u1eebng lo,c\u1eadu c\u00f3 nh\u00ecn th\u1ea5y \u0111\u00e0n kh\u1ee7ng long kia kh\u00f4ng.\\ 10011 Lo\u00e0i kh\u1ee7ng long n\u00e0y c\u00f3 t\u1ed1c \u0111\u1ed9 ch\u1ea1y r\u1ea5t nhanh,\\ 10011  t\u1edb v\u1eabn c\u00f2n g\u00f3i thu\u1ea7n ch\u1ee7ng \u1edf \u0111\u00e2y n\u00e0y.\\ 21011 Hay qu\u00e1, \u0111i th\u00f4i n\u00e0o!\\ 21011 L\u1ea7n \u0111\u1ea7u ti\u00ean t\u1edb \u0111\u01b0\u1ee3c c\u01b0\u1ee1i kh\u1ee7ng long \u0111\u1ea5y.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 8:
			{
				dialogForm
						.setStr(
								"\\ 0000 HELP: M\u1ed9t m\u00e0n ch\u01a1i vui v\u1ebb d\u00e0nh cho b\u1ea1n sau nh\u1eefng ph\u00fat di chuy\u1ec3n c\u0103ng th\u1eb3ng!\\ 0000 H\u00e3y \u0111i\u1ec1u khi\u1ec3n ch\u00fa kh\u1ee7ng long nh\u1eb7t c\u00e0ng nhi\u1ec1u \u0111\u1ed3 c\u00e0ng t\u1ed1t.",
								getWidth / 2 - 120, (getHeight - 100) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240,
								100);
				initTileLayer(new MapCreate4());
				mainSprite = new MainSprite(this, 0, 224);
				new Stage4(mainSprite);
				bgUta.loop();
			}	break;
			case 9:
				mapDisplay = new MapDisplay();
				break;
			case 10:
			{
				dialogForm
						.setStr(
								"\\ 0000 HELP: B\u1eafn v\u00e0o ng\u1ecdn \u0111\u00e8n \u0111\u1ec3 t\u1ea1o ra c\u00e2y c\u1ea7u b\u1eb1ng \u00e1nh s\u00e1ng.",
								getWidth / 2 - 120, (getHeight - 100) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240,
								100);
				initTileLayer(new MapCreate5());
				mainSprite = new MainSprite(this, 96, 160);
				new Stage5(mainSprite);
				bgUta.loop();
			}	break;
			case 11:
			{
				initTileLayer(new MapCreate6());
				mainSprite = new MainSprite(this, 32, 160);
				new Stage6(mainSprite);
				bgUta.loop();
			}	break;
			case 12:
				dialogForm
						.setStr(
								"\\ 2000 Ch\u00fang ta \u0111i ti\u1ebfp n\u00e0o, c\u00f3 l\u1ebd Chaien v\u00e0 X\u00eak\u00f4 \u0111ang s\u1ed1t ru\u1ed9t l\u1eafm.\\ 1200 \u0110\u00fang v\u1eady, t\u1edb \u0111\u00e3 bi\u1ebft \u0111\u01b0\u1ee3c t\u1ecda \u0111\u1ed9 c\u1ee7a b\u1ecdn h\u1ecd r\u1ed3i.\\ 4210 Khoan \u0111\u00e3, c\u00e1c c\u1eadu c\u00f3 nghe th\u1ea5y ti\u1ebfng g\u00ec kh\u00f4ng?\\ 1400 \u1eea, \u0111\u00fang l\u00e0 c\u00f3 ti\u1ebfng \u0111\u1ed9ng l\u1ea1!\\ 15012 Tr\u1eddi \u01a1i, m\u1ed9t con kh\u1ee7ng long b\u1ea1o ch\u00faa!\\ 23112 L\u00e0m sao b\u00e2y gi\u1edd \u0110\u00f4r\u00eamon?\\ 42112 C\u1eadu c\u00f2n b\u00e1nh thu\u1ea7n ch\u1ee7ng kh\u00f4ng \u0110\u00f4r\u00eamon?\\ 15012 T\u1edb \u0111ang t\u00ecm \u0111\u00e2y, n\u00f3 \u1edf \u0111\u00e2u r\u1ed3i nh\u1ec9!\\ 22012  C\u1ee9 b\u00ecnh t\u0129nh n\u00e0o, \u0111\u1eebng cu\u1ed1ng l\u00ean nh\u01b0 v\u1eady.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 13:
			{
				dialogForm
						.setStr(
								"\\ 0000 HELP: Tr\u00e1nh va ch\u1ea1m v\u1edbi \u0111\u00e1m kh\u1ee7ng long \u0111ang ho\u1ea3ng lo\u1ea1n.\\ 0000 S\u1eed d\u1ee5ng ph\u00edm tr\u00e1i ph\u1ea3i \u0111\u1ec3 xem h\u01b0\u1edbng b\u1eafn. \\ 0000 C\u1ed1 g\u1eafng c\u1ea7m c\u1ef1 cho \u0111\u1ebfn khi \u0111\u1ed3ng h\u1ed3 v\u1ec1 m\u1ee9c 0. ",
								getWidth / 2 - 120, (getHeight - 100) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240,
								100);
				initTileLayer(new MapCreate7());
				mainSprite = new MainSprite(this, 0, 224);
				new Stage7(mainSprite);
				bgUta.loop();
			}	break;
			case 14:
				dialogForm
						.setStr("\\ 2200 Ph\u00f9, tho\u00e1t r\u1ed3i...\\ 1210 Ch\u00fang ta l\u00ean \u0111\u01b0\u1eddng th\u00f4i, N\u00f4bita, Xuka.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 15:
			{
				initTileLayer(new MapCreate8());
				mainSprite = new MainSprite(this, 32, 288);
				new Stage8(mainSprite);
				bgUta.loop();
			}	break;
			case 16:
				mapDisplay = new MapDisplay();
				break;
			case 17:
			{
				initTileLayer(new MapCreate9());
				mainSprite = new MainSprite(this, 64, 224);
				new Stage9(mainSprite);
				bgUta.loop();
			}	break;
			case 18:
			{
				initTileLayer(new MapCreate10());
				mainSprite = new MainSprite(this, 64, 224);
				new Stage10(mainSprite);
				bgUta.loop();
			}	break;
			case 19:
            {
				initTileLayer(new MapCreate11());
				mainSprite = new MainSprite(this, 64, 1760);
				new Stage11(mainSprite);
				bgUta.loop();
            }	break;
			case 20:
				dialogForm
						.setStr(
								"\\ 12013 May qu\u00e1, t\u1ea5t c\u1ea3 m\u1ecdi ng\u01b0\u1eddi \u0111\u1ec1u an to\u00e0n.\\ 51013 Sao c\u1ed7 m\u00e1y c\u1ee7a c\u1eadu gi\u1edf ch\u1ee9ng n\u1eeda ch\u1eebng v\u1eady \u0110\u00f4r\u00eamon?\\ 51013 T\u00ed n\u1eefa th\u00ec t\u1edb chui v\u00e0o b\u1ee5ng kh\u1ee7ng long r\u1ed3i.\\ 32113 Chaien to x\u00e1c v\u1eady m\u00e0 nh\u00e1t nh\u01b0 c\u00e1y \u1ea5y!\\ 32113 C\u1eadu m\u00e0 kh\u00f4ng \u0111\u1ebfn k\u1ecbp ch\u1eafc c\u1eadu ta t\u00e8 ra qu\u1ea7n r\u1ed3i.\\ 52013 C\u1eadu n\u00f3i c\u00e1i g\u00ec, t\u1edb cho \u0103n \u0111\u1ea5m b\u00e2y gi\u1edd!\\ 34113 \u1ed0i \u1ed1i, t\u1edb xin l\u1ed7i, tha cho t\u1edb.\\ 40013 C\u00e1c c\u1eadu \u0111\u1eebng \u0111\u00e1nh nhau n\u1eefa.\\ 41013 C\u0169ng \u0111\u00e3 l\u00e2u r\u1ed3i nh\u00f3m ch\u00fang m\u00ecnh kh\u00f4ng c\u00f3 cu\u1ed9c phi\u00eau l\u01b0u th\u00fa v\u1ecb nh\u01b0 v\u1eady.\\ 20013 Xuka n\u00f3i \u0111\u00fang \u0111\u1ea5y, \u0111\u00e1m kh\u1ee7ng long r\u1ea5t hung d\u1eef nh\u01b0ng c\u0169ng c\u00f3 con r\u1ea5t d\u1ec5 th\u01b0\u01a1ng\\ 20013 Mai ch\u00fang ta s\u1ebd \u0111i th\u0103m Pisu r\u1ed3i tr\u1edf v\u1ec1 nh\u00e0 nh\u00e9.\\ 10013 \u0110\u00fang v\u1eady, c\u00e1c c\u1eadu ngh\u1ec9 ng\u01a1i \u0111i, mai ch\u00fang ta s\u1ebd bay s\u1edbm!",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 21:
			{
				initTileLayer(new MapCreate12());
				mainSprite = new MainSprite(this, 64, 160);
				new Stage12(mainSprite);
				bgUta.loop();
			}	break;
			case 22:
			{
				initTileLayer(new MapCreate13());
				mainSprite = new MainSprite(this, 64, 160);
				new Stage13(mainSprite);
				bgUta.loop();
			}	break;
			case 23:
				dialogForm
						.setStr(
								"\\ 6010 \u1ed2, xin h\u00e2n h\u1ea1nh ch\u00e0o \u0111\u00e1m nh\u00f3c ch\u00fang b\u00e2y.\\ 14014 \u00d4ng l\u00e0 ai, t\u1ea1i sao l\u1ea1i ch\u1eb7n \u0111\u01b0\u1eddng ch\u00fang t\u00f4i?\\ 60114 Xin t\u1ef1 gi\u1edbi thi\u1ec7u, ta l\u00e0 \u0111\u1ea1i ca b\u0103ng bu\u00f4n l\u1eadu \u00e1o \u0111en.\\ 14014 C\u00e1i g\u00ec, ng\u01b0\u01a1i l\u00e0 tr\u00f9m b\u0103ng \u00e1o \u0111en\\ 23014 B\u0103ng \u00e1o \u0111en l\u00e0 c\u00e1i g\u00ec v\u1eady \u0110\u00f4r\u00eamon?\\ 14015 \u0110\u00f3 l\u00e0 m\u1ed9t b\u0103ng nh\u00f3m b\u1ecb truy nh\u00e3 xuy\u00ean th\u1ebf k\u1ec9.\\ 14015 B\u1ecdn ch\u00fang chuy\u00ean tr\u1edf v\u1ec1 qu\u00e1 kh\u1ee9 s\u0103n b\u1eaft \u0111\u00e1m kh\u1ee7ng long \u0111\u1ec3 \u0111em b\u00e1n.\\ 14015 H\u00e0nh \u0111\u1ed9ng c\u1ee7a b\u1ecdn ch\u00fang l\u00e0 \u0111\u00e1ng l\u00ean \u00e1n, v\u00ec n\u00f3 l\u00e0m \u1ea3nh h\u01b0\u1edfng t\u1edbi h\u1ec7 sinh th\u00e1i.\\ 14015 \u0110\u00e1m kh\u1ee7ng long b\u1ecb ti\u00eau di\u1ec7t, m\u00f4i tr\u01b0\u1eddng s\u1ed1ng c\u0169ng b\u1ecb h\u1ee7y ho\u1ea1i theo.\\ 14015 Th\u1eadm ch\u00ed c\u1ea3 lo\u00e0i ng\u01b0\u1eddi ch\u00fang ta c\u0169ng kh\u00f4ng th\u1ec3 t\u1ed3n t\u1ea1i n\u1ed5i v\u00ec s\u1ef1 \u1ea3nh h\u01b0\u1edfng n\u00e0y.\\ 60115 Con ch\u1ed3n n\u00e0y n\u00f3i qu\u00e1 r\u1ed3i, ch\u00fang ta ch\u1ec9 gi\u1ebft c\u00f3 v\u00e0i tr\u0103m con th\u00f4i m\u00e0.\\ 60115 V\u00e0i tr\u0103m th\u00ec \u1ea3nh h\u01b0\u1edfng g\u00ec t\u1edbi v\u00e0i tri\u1ec7u ch\u1ee9?\\ 60115 Nh\u01b0ng th\u00f4i, ta c\u00f3 chuy\u1ec7n c\u1ea7n th\u01b0\u01a1ng l\u01b0\u1ee3ng v\u1edbi c\u00e1c ng\u01b0\u01a1i \u0111\u00e2y.\\ 60115 Ta bi\u1ebft c\u00e1c ng\u01b0\u01a1i c\u00f3 nu\u00f4i m\u1ed9t con kh\u1ee7ng long c\u1ed5 d\u00e0i t\u00ean l\u00e0 Pisu. \\ 60115 Cho n\u00ean ta \u0111\u1eb7c bi\u1ec7t t\u1edbi \u0111\u1ec3 h\u1ecfi mua n\u00f3.\\ 23015 C\u00e1i g\u00ec? \u00d4ng mu\u1ed1n mua Pisu \u01b0, kh\u00f4ng \u0111\u1eddi n\u00e0o t\u00f4i giao Pisu cho c\u00e1c ng\u01b0\u1eddi!\\ 60115 Ha ha, ta ch\u1ec9 h\u1ecfi cho c\u00f3 l\u1ec7 v\u1eady th\u00f4i,ch\u00fang ta \u0111\u00e3 b\u1eaft n\u00f3 r\u1ed3i!\\ 60115 Ta c\u00f3 l\u00f2ng tr\u1ea3 c\u00f4ng cho c\u00e1c  ng\u01b0\u01a1i v\u00ec \u0111\u00e3 ch\u0103m s\u00f3c n\u00f3 th\u00f4i.\\ 60115 Th\u00f4i, ta \u0111i \u0111\u00e2y \u0111\u00e1m nh\u00f3c con, ta khuy\u00ean c\u00e1c ng\u01b0\u01a1i n\u00ean c\u00fat s\u1edbm \u0111i.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 24:
				dialogForm
						.setStr(
								"\\ 2300 \u0110\u00f4r\u00eamon, ch\u00fang ta ph\u1ea3i \u0111i gi\u1ea3i c\u1ee9u Pisu. Kh\u00f4ng th\u1ec3 \u0111\u1ec3 Pisu \u1edf ch\u1ed7 b\u1ecdn ch\u00fang \u0111\u01b0\u1ee3c!\\ 1400 \u0110\u00fang v\u1eady, t\u1edb c\u00f3 t\u00edn hi\u1ec7u c\u1ee7a Pisu r\u1ed3i, ta s\u1ebd t\u1edbi t\u1eadn s\u00e0o huy\u1ec7t c\u1ee7a b\u1ecdn \u00e1o \u0111en.\\ 3300 C\u00e1c c\u1eadu b\u1ecb \u0111i\u00ean \u00e0, t\u1ed1t nh\u1ea5t ch\u00fang ta ph\u1ea3i tr\u1edf v\u1ec1 nh\u00e0 c\u00e0ng s\u1edbm c\u00e0ng t\u1ed1t ch\u1ee9.\\ 3400 B\u1ecdn \u00e1o \u0111en \u1ea5y r\u1ea5t nguy hi\u1ec3m, c\u00e1c c\u1eadu s\u1ebd b\u1ecb b\u1ecdn ch\u00fang gi\u1ebft m\u1ea5t!\\ 4200 T\u1edb s\u1ebd \u0111i c\u00f9ng \u0110\u00f4r\u00eamon, t\u1edb s\u1ebd \u0111i c\u1ee9u Pisu\\ 3300 C\u1ea3 c\u1eadu n\u1eefa sao Xuka, c\u1eadu l\u00e0m nh\u01b0 v\u1eady l\u00e0 t\u1ef1 s\u00e1t \u0111\u1ea5y!\\ 4200 T\u1edb bi\u1ebft, nh\u01b0ng ch\u00fang ta kh\u00f4ng th\u1ec3 \u00edch k\u1ec9 nh\u01b0 v\u1eady \u0111\u01b0\u1ee3c.\\ 4200 Th\u1ea7y gi\u00e1o v\u1eabn d\u1ea1y ch\u00fang ta ph\u1ea3i bi\u1ebft hi sinh v\u00ec b\u1ea1n b\u00e8 m\u00e0.\\ 3300 Chaien, c\u1eadu n\u00f3i g\u00ec \u0111i ch\u1ee9!\\ 0000 ....\\ 5400 T\u1edb c\u0169ng s\u1ebd \u0111i gi\u1ea3i c\u1ee9u Pisu. Vi\u1ec7c l\u00e0m c\u1ee7a b\u1ecdn \u00e1o \u0111en l\u00e0 kh\u00f4ng th\u1ec3 tha th\u1ee9 \u0111\u01b0\u1ee3c. \\ 5400 Cho d\u00f9 ch\u1ebft t\u1edb c\u0169ng ng\u0103n c\u1ea3n b\u1ecdn ch\u00fang! \\ 3300 ...\\ 3400 Th\u00f4i \u0111\u01b0\u1ee3c r\u1ed3i, v\u00ec t\u00ecnh b\u1ea1n t\u1edb s\u1ebd \u0111i c\u00f9ng c\u00e1c c\u1eadu.\\ 3400 Ch\u1ee9 c\u00f3 \u1edf \u0111\u00e2y th\u00ec t\u1edb c\u0169ng ch\u1eb3ng bi\u1ebft l\u00e0m g\u00ec.\\ 2100 \u00d4i, c\u00e1m \u01a1n c\u00e1c c\u1eadu!\\ 1400 C\u00e1c c\u1eadu chu\u1ea9n b\u1ecb tinh th\u1ea7n chi\u1ebfn \u0111\u1ea5u, ch\u00fang ta l\u00ean \u0111\u01b0\u1eddng ngay b\u00e2y gi\u1edd!",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 25:
				mapDisplay = new MapDisplay();
				break;
			case 26:
			{
				initTileLayer(new MapCreate14());
				mainSprite = new MainSprite(this, 32, 128);
				new Stage14(mainSprite);
				bgUta.loop();
			}	break;
			case 27:
            {
				initTileLayer(new MapCreate15());
				mainSprite = new MainSprite(this, 0, 0);
				new Stage15(mainSprite);
				bgUta.loop();
            }	break;
			case 28:
            {
				dialogForm
						.setStr(
								"\\ 6010 H\u00ea h\u00ea, kh\u00e1 khen cho \u0111\u00e1m nh\u00f3c ngu xu\u1ea9n ch\u00fang m\u00e0y!\\ 6010 Ch\u00fang m\u00e0y d\u00e1m \u0111\u1ebfn \u0111\u00e2y ch\u1ecbu ch\u1ebft th\u00ec tao c\u0169ng s\u1eb5n l\u00f2ng th\u00f4i.\\ 1400 C\u00f2n l\u00e2u, ch\u00fang t\u00f4i \u0111\u1ebfn \u0111\u1ec3 gi\u1ea3i c\u1ee9u Pisu. C\u00e1c \u00f4ng nhanh th\u1ea3 Pisu ra?\\ 6010 Th\u1eed h\u1ecfi vi\u00ean \u0111\u1ea1n n\u00e0y c\u1ee7a ta tr\u01b0\u1edbc \u0111\u00e3. Ch\u00fang m\u00e0y c\u00f3 b\u1ea3o b\u1ed1i g\u00ec c\u1ee9 gi\u1edf h\u1ebft ra \u0111i!",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, true, 440, 70);
				initTileLayer(new MapCreate16());
				mainSprite = new MainSprite(this, 32, 256);
				for (int i = 0; i < getWidth; i += gameDesign.getNightBG().getWidth()) {
					backgroundVector.addElement(new SceneCreate(mainSprite,
							null, gameDesign.getNightBG(), i,
							mainSprite.getHeight, 0, 0, 0));
				}
				enemyVector.addElement(new Boss(mainSprite, 160, 256));
				bgUta.loop();
            }	break;
			case 29:
				dialogForm
						.setStr(
								"\\ 6000 B\u1ecdn ranh con, h\u00e3y \u0111\u1ee3i \u0111\u1ea5y, tao s\u1ebd kh\u00f4ng tha cho ch\u00fang m\u00e0y \u0111\u00e2u!\\ 0000 \u1ea6M! \u1ea6M!....\\ 60017 Chuy\u1ec7n g\u00ec x\u1ea3y ra th\u1ebf n\u00e0y?\\ 00017 \u0110\u1ea1i ca, b\u1ecdn c\u1ea3nh s\u00e1t th\u1eddi gian \u0111\u00e3 bao v\u00e2y c\u0103n c\u1ee9 c\u1ee7a ch\u00fang ta r\u1ed3i!\\ 60017 Ch\u1ebft r\u1ed3i ch\u00fang m\u00e0y, ch\u1ea1y nhanh l\u00ean kh\u00f4ng t\u00f9 m\u1ecdt g\u00f4ng b\u00e2y gi\u1edd?\\ 00017 Kh\u00f4ng k\u1ecbp r\u1ed3i, \u0111\u1ea1i ca \u01a1i, c\u0103n c\u1ee9 s\u1eafp s\u1eadp r\u1ed3i.\\ 00016 \u0110\u1ed9i c\u1ea3nh s\u00e1t tu\u1ea7n tra th\u1eddi gian \u0111\u00e2y, b\u0103ng nh\u00f3m \u00e1o \u0111en c\u00e1c ng\u01b0\u01a1i \u0111\u00e3 b\u1ecb b\u1eaft!\\ 00016 H\u00e0nh \u0111\u1ed9ng quay ng\u01b0\u1ee3c th\u1eddi gian s\u0103n b\u1eaft kh\u1ee7ng long v\u00e0 ph\u00e1 ho\u1ea1i m\u00f4i tr\u01b0\u1eddng c\u1ee7a c\u00e1c ng\u01b0\u01a1i...\\ 00016 ... \u1ea3nh h\u01b0\u1edfng nghi\u00eam tr\u1ecdng \u0111\u1ebfn s\u1ef1 sinh t\u1ed3n c\u1ee7a nh\u00e2n lo\u1ea1i.\\ 00016 Ch\u00fang t\u00f4i \u0111\u00e3 c\u00f3 \u0111\u1ee7 b\u1eb1ng ch\u1ee9ng \u0111\u1ec3 \u0111\u01b0a c\u00e1c ng\u01b0\u01a1i ra t\u00f2a \u00e1n v\u0169 tr\u1ee5.\\ 6000 C\u00f2n l\u00e2u ch\u00fang tao m\u1edbi b\u00f3 tay ch\u1ecbu tr\u00f3i, ch\u00fang bay \u0111\u00e2u x\u00f4ng l\u00ean.\\ 0000 ....\\ 0000 ....\\ 60018 D\u1ea1, b\u1ecdn em bi\u1ebft l\u1ed7i r\u1ed3i \u00e0, b\u1ecdn em xin \u0111\u1ea7u h\u00e0ng. Xin c\u00e1c anh nh\u1eb9 tay cho em!\\ 00018 H\u00e0nh \u0111\u1ed9ng ngoan c\u1ed1 ch\u1ec9 khi\u1ebfn c\u00e1c ng\u01b0\u01a1i ch\u1ecbu t\u1ed9i n\u1eb7ng th\u00eam m\u00e0 th\u00f4i.\\ 2000 B\u1ecdn \u00e1o \u0111en \u0111\u00e3 b\u1ecb b\u1eaft r\u1ed3i, c\u00f2n Pisu sao kh\u00f4ng c\u00f3 \u1edf \u0111\u00e2y. Pisu, Pisu , m\u00e0y \u1edf \u0111\u00e2u!\\ 1210 B\u00ecnh t\u0129nh n\u00e0o N\u00f4bita, c\u00f3 l\u1ebd nh\u00e2n l\u00fac h\u1ed7n lo\u1ea1n Pisu \u0111\u00e3 tho\u00e1t ra bi\u1ec3n r\u1ed3i.\\ 2300 H\u00edc, Pisu \u01a1i.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 30:
				dialogForm
						.setStr(
								"\\ 2100 \u0110\u00f4r\u00eamon, c\u1eadu l\u1ea1i m\u00e0 xem qu\u1ea3 tr\u1ee9ng n\u1edf r\u1ed3i n\u00e0y!\\ 10119 C\u0169ng may cho c\u1eadu \u0111\u00e2y kh\u00f4ng ph\u1ea3i l\u00e0 lo\u00e0i kh\u1ee7ng long \u0103n th\u1ecbt \u0111\u1ea5y.\\ 12119 Con kh\u1ee7ng long n\u00e0y l\u00e0 lo\u00e0i \u0103n c\u1ecf hi\u1ec1n l\u00e0nh, c\u1eadu \u0111\u1eb7t t\u00ean cho n\u00f3 \u0111i ch\u1ee9!\\ 20019 Hi hi, t\u1edb s\u1ebd \u0111\u1eb7t t\u00ean cho n\u00f3 l\u00e0 Pisu. Pisu, l\u1ea1i \u0111\u00e2y n\u00e0o.\\ 70100 Pi, pi...\\ 0000 ...\\ 20020 \u00d4i, m\u1ec7t qu\u00e1, Pisu ch\u01a1i b\u00f3ng gi\u1ecfi th\u1eadt \u0111\u1ea5y!\\ 10120 \u0110\u00fang v\u1eady \u0111\u1ea5y, n\u00f3 ngh\u1ecbch ng\u1ee3m nh\u01b0 v\u1eady m\u1edbi kh\u1ecfe m\u1ea1nh \u0111\u01b0\u1ee3c.\\ 0000 ...\\ 20021 T\u1ed9i nghi\u1ec7p m\u00e0y qu\u00e1 Pisu, nh\u00e0 tao kh\u00f4ng c\u00f2n ch\u1ed7 ch\u1ee9a n\u1ed5i m\u00e0y.\\ 20021 M\u1ea5y h\u00f4m n\u1eefa tao v\u00e0 \u0110\u00f4r\u00eamon s\u1ebd \u0111\u01b0a m\u00e0y v\u1ec1 qu\u00e1 kh\u1ee9, n\u01a1i \u0111\u00f3 m\u1edbi th\u1ef1c s\u1ef1 l\u00e0 nh\u00e0 m\u00e0y.\\ 71121 \u00d3t, pi, \u00f3t, pi, pi...\\ 2000  Pisu, t\u1eeb b\u00e2y gi\u1edd m\u00e0y s\u1ebd s\u1ed1ng \u1edf \u0111\u00e2y, h\u00e3y s\u1ed1ng cho t\u1ed1t v\u00e0 qu\u00ean tao \u0111i nh\u00e9...\\ 70122 Pi, pi! \\ 23022 Tao \u0111\u00e3 b\u1ea3o m\u00e0y \u0111\u1eebng \u0111i theo tao n\u1eefa m\u00e0, tao s\u1ebd kh\u00f4ng quay l\u1ea1i n\u1eefa \u0111\u00e2u.\\ 70122 Pi!\\ 22022 M\u00e0y c\u00f3 c\u00fat \u0111i kh\u00f4ng th\u00ec b\u1ea3o, kh\u00f4ng tao binh cho m\u00e0y m\u1ed9t tr\u1eadn b\u00e2y gi\u1edd!\\ 23023 H\u00edc,t\u1ea1m bi\u1ec7t Pisu, tao s\u1ebd nh\u1edb m\u00e0y l\u1eafm!",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 31:
				dialogForm
						.setStr(
								"\\ 4300 Nh\u00ecn k\u00eca N\u00f4bita!\\ 21024 Pisu, pisu l\u1ea1i \u0111\u00e2y, tao \u1edf \u0111\u00e2y c\u01a1 m\u00e0!\\ 70024 Pi,pi...\\ 20025 \u00d4i Pisu, tao nh\u1edb m\u00e0y qu\u00e1.\\ 20025 L\u1ea1i \u0111\u00e2y Pisu, l\u1ea1i \u0111\u00e2y n\u00e0o .\\ 20026 C\u00e1c c\u1eadu xem t\u1edb kh\u00f4ng h\u1ec1 n\u00f3i d\u1ed1i nh\u00e9. N\u00e0o Pisu, ch\u00e0o c\u00e1c anh ch\u1ecb \u0111i.\\ 71026 Pi,pi...\\ 30026 \u0110\u00fang v\u1eady, t\u1edb xin l\u1ed7i v\u00ec \u0111\u00e3 nghi ng\u1edd c\u1eadu!\\ 50026 C\u1eadu cho t\u1edb xin l\u1ed7i nh\u00e9, N\u00f4bita.\\ 41026 C\u1ea3 t\u1edb n\u1eefa, t\u1edb c\u0169ng \u0111\u00e3 ngh\u0129 l\u00e0 c\u1eadu n\u00f3i d\u1ed1i.\\ 31026 N\u00f4bita c\u1eadu cho t\u1edb c\u01b0\u1ee1i Pisu th\u1eed xem nh\u00e9.\\ 20026 T\u1ea5t nhi\u00ean r\u1ed3i, c\u00e1c c\u1eadu l\u00ean \u0111\u00e2y n\u00e0o.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			case 32:
				dialogForm
						.setStr(
								"\\ 00027 \u0110\u1ed9i c\u1ea3nh s\u00e1t tu\u1ea7n tra th\u1eddi gian li\u00ean bang r\u1ea5t c\u1ea3m \u01a1n c\u00e1c b\u1ea1n nh\u1ecf! \\ 00027 C\u00e1c b\u1ea1n \u0111\u00e3 gi\u00fap ch\u00fang t\u00f4i t\u00ecm ra d\u1ea5u v\u1ebft c\u1ee7a b\u0103ng nh\u00f3m t\u1ed9i \u00e1c \u00e1o \u0111en.\\ 00027 B\u00e2y gi\u1edd \u0111\u00e1m kh\u1ee7ng long \u0111\u00e3 \u0111\u01b0\u1ee3c s\u1ed1ng y\u00ean \u1ed5n.\\ 00027 Ch\u00fang t\u00f4i s\u1ebd ch\u0103m s\u00f3c cho con kh\u1ee7ng long c\u1ee7a c\u00e1c b\u1ea1n.\\ 00027 V\u00e0 \u0111\u1ea3m b\u1ea3o m\u00f4i tr\u01b0\u1eddng \u1edf \u0111\u00e2y ph\u00e1t tri\u1ec3n theo \u0111\u00fang quy lu\u1eadt t\u1ef1 nhi\u00ean.\\ 0000 ...\\ 10029 N\u00f4bita, \u0111\u1ebfn gi\u1edd ch\u00fang ta ph\u1ea3i v\u1ec1 nh\u00e0 r\u1ed3i.\\ 20029 \u0110\u00fang v\u1eady, t\u1eeb gi\u1edd Pisu s\u1ebd \u0111\u01b0\u1ee3c s\u1ed1ng h\u1ea1nh ph\u00fac h\u01a1n.\\ 70029 Pi,pi...\\ 41028 \u0110\u1eebng kh\u00f3c n\u1eefa m\u00e0 N\u00f4bita!\\ 20028 H\u00edc, t\u1edb c\u00f3 kh\u00f3c \u0111\u00e2u. Ch\u00fang ta nhanh v\u1ec1 nh\u00e0 th\u00f4i \u0110\u00f4r\u00eamon.\\ 50028 \u0110\u00fang th\u1ebf, t\u1edb \u0111\u00f3i b\u1ee5ng l\u1eafm r\u1ed3i.\\ 30028 C\u1eadu l\u00fac n\u00e0o c\u0169ng ch\u1ec9 ngh\u0129 \u0111\u1ebfn \u0103n u\u1ed1ng th\u00f4i, Chaien.\\ 12028 Chuy\u1ebfn phi\u00eau l\u01b0u c\u1ee7a ch\u00fang ta k\u1ebft th\u00fac r\u1ed3i, v\u1ec1 nh\u00e0 th\u00f4i c\u00e1c b\u1ea1n \u01a1i.",
								20, getHeight - 80, 0xff0000ff, 0xFF000000,
								0xffffffff, false, 440, 70);
				break;
			default:
				break;
			}

		}

	}

	/**
	 * gameThread is set before the thread starts, so the loop check in run() holds from its first
	 * pass. run() calls this again after initGame, starting one new thread for each stage.
	 */
	public void start() {
		gameThread = new Thread(this);
		gameThread.start();
	}

	/**
	 * One frame of normal, non-menu play. It first advances the map screen. If a dialog is open it
	 * runs the dialog and draws its buttons; if not, it steps the level: the player, items,
	 * enemies, the end-of-stage check, and the control column.
	 */
	private void gamePlay(Graphics g) {
		// mapAction runs even while a dialog is open, so map movement and the fire handling keep
		// going under the help box.
		if (mapDisplay != null)
		{
            mapDisplay.mapAction();
        }
		if (dialogForm.isDialog) {
			dialogForm.action(g);
			if (mainSprite != null) {
				// askBuy > 0 marks the dialog as a purchase prompt. Only OK is drawn then, because
				// pointerPressed ignores skip for prompts.
				if (mainSprite.askBuy > 0) {
					g.drawImage(gameDesign.getOKControl(), getWidth / 2
							- gameDesign.getOKControl().getWidth() / 2,
							getHeight - gameDesign.getOKControl().getHeight()
									- 5);
				} else {
					g.drawImage(gameDesign.getOKControl(), getWidth / 2
							- gameDesign.getOKControl().getWidth() / 2,
							getHeight - gameDesign.getOKControl().getHeight()
									- 5);
					g.drawImage(gameDesign.getSkipControl(), getWidth
							- gameDesign.getSkipControl().getWidth() - 5,
							getHeight - gameDesign.getSkipControl().getHeight()
									- 5);
				}
			} else {
				g.drawImage(gameDesign.getOKControl(), getWidth / 2
						- gameDesign.getOKControl().getWidth() / 2, getHeight
						- gameDesign.getOKControl().getHeight() - 5);
				g.drawImage(gameDesign.getSkipControl(), getWidth
						- gameDesign.getSkipControl().getWidth() - 5,
						getHeight - gameDesign.getSkipControl().getHeight() - 5);
			}
		} else {
			if (mainSprite != null) {
				mainSprite.mainAction();
				// Stage 13 is the timed stage. run() sets timeSchedule 120 000 ms ahead, so
				// secondsLeft counts down in whole seconds; 45.5 s in, it shows 74. When it
				// reaches 0 the stage counts as cleared.
				if (curStage == 13) {
					// Integer division truncates, so secondsLeft reaches 0 while up to 999 ms are
					// still left, and the stage ends then. A remaining 999 ms gives 0.
					long secondsLeft = (timeSchedule - System.currentTimeMillis()) / 1000;
					if (secondsLeft <= 0) {
						score = mainSprite.score;

						nextStage = 2;
						// Winning by time follows the same path as a level win below: curStage
						// moves on, status[0] follows it, and timeSchedule starts the 4 s result
						// screen.
						curStage++;
						if (curStage > status[0])
                        {
                            status[0] = curStage;
                        }
						timeSchedule = System.currentTimeMillis();
					}
					g.setFont(Font.getFont(64, 1, 0));
					g.setColor(0xff0000ff);
					// The label and the power value below it are drawn at the same point with
					// different anchors, 72 and 68.
					g.drawString("LỰC BẮN ", getWidth / 2 + 20, getHeight - differ
							- 10, 72);

					g.setFont(Font.getFont(64, 1, 16));
					g.setColor(0xffff0000);
					g.drawString("TIME:" + secondsLeft, getWidth / 2, 32,
							33);
					// Shows preTimeFire scaled by 10, so 7 is shown as 70.
					g.drawString("" + (mainSprite.preTimeFire * 10), getWidth
							/ 2 + 20, getHeight - differ - 10, 68);
					if (mainSprite != null) {
						g.setColor(0xff00ff00);
						// A green bar of width mainSprite.timeFire px, drawn 32 px right of the
						// sprite and 10 px above it, then shifted up by viewPortY.
						g.fillRect(mainSprite.sprite.getX() + 32,
								mainSprite.sprite.getY() - 10
										- mainSprite.viewPortY,
								mainSprite.timeFire, 10);
					}
				}

				// Removing items while walking by index: after removeElementAt(i), the i-- makes
				// the loop check the item that moved into slot i, so none is skipped. The sprite
				// is also hidden and removed from layerManager so it is no longer painted.
				for (int i = 0; i < itemVector.size(); i++) {
					Item item = (Item) itemVector.elementAt(i);
					item.action(g, mainSprite);
					if (item.isDestroy) {
						item.sprite.setVisible(false);
						layerManager.remove(item.sprite);
						itemVector.removeElementAt(i);
						i--;
					}
				}
				// Same removal pattern as for items. An enemy's action receives only mainSprite
				// and no Graphics.
				for (int i = 0; i < enemyVector.size(); i++) {
					Enemy enemy = (Enemy) enemyVector.elementAt(i);
					enemy.action(mainSprite);
					if (enemy.isDestroy) {
						enemy.sprite.setVisible(false);
						layerManager.remove(enemy.sprite);
						enemyVector.removeElementAt(i);
						i--;
					}
				}
				// mainSprite.nextStage is the level's result. A value of 1 is a loss and keeps
				// curStage; any other positive value is a win and moves to the next stage. Either
				// way timeSchedule starts the 4 s result screen.
				if (mainSprite.nextStage > 0) {
					score = mainSprite.score;

					if (mainSprite.nextStage == 1) {
						nextStage = 1;
					} else {
						nextStage = 2;
						curStage++;
						if (curStage > status[0])
                        {
                            status[0] = curStage;
                        }
					}
					timeSchedule = System.currentTimeMillis();
				}

				// Draw ItemControl
				drawItemControl(g);
			}
		}
	}

	/**
	 * Thread body for one stage. It shows about 100 ms of loading animation, then runs frames
	 * until gameThread changes or the result screen has shown for 4 s. After that it cleans up,
	 * draws a 3.5 s closing curtain, saves, and chooses the next screen. A stage reload runs this
	 * whole method again on a new thread.
	 */
	@Override
	public void run() {
		// Every frame is drawn into the off-screen buffer, and flushGraphics copies it to the
		// screen.
		Graphics g = mBufferImage.getLGraphics(); 
        
		// Kept so the loop condition can tell when other code has cleared or replaced gameThread.
		Thread currentThread = Thread.currentThread();
		long startTime;
		timeSchedule = System.currentTimeMillis();
		int load = 0;
		int timeLoad = 0;
		// Loading
		Sprite loading = gameDesign.getLoading();
		// Centres the loading sprite on (240, 160), the middle of the 480x320 canvas.
		loading.setPosition(240 - loading.getWidth() / 2, 160
				- loading.getHeight() / 2);
		// A busy loop with no sleep: it redraws the loading sprite as fast as it can until 100 ms
		// have passed since timeSchedule.
		while (true) {
			if (System.currentTimeMillis() - timeSchedule > 100)
				break;
			g.setColor(0xff000000);
			g.fillRect(0, 0, getWidth, getHeight);
			timeLoad++;
			if (timeLoad >= 10) {
				load++;
				timeLoad = 0;
			}
			loading.paint(g);
			loading.nextFrame();
			if (load >= 10)
				load = 0;
            flushGraphics(this);
		}

		isPlay = true;
		// Deadline for the stage-13 countdown in gamePlay, 120 000 ms from now. Other stages
		// ignore it until a win or a loss overwrites it.
		timeSchedule = 120000 + System.currentTimeMillis();

		// The frame in progress always finishes, so a null written to gameThread by a handler
		// takes effect at the next check.
		while (currentThread == gameThread) {
			startTime = System.currentTimeMillis();
			if (isPlay) {
				// Always Draw Background
				g.setColor(0xff000000);
				g.fillRect(0, 0, getWidth, getHeight);
				if (backgroundVector != null) {
					for (int i = 0; i < backgroundVector.size(); i++) {
						SceneCreate background = (SceneCreate) backgroundVector
								.elementAt(i);
						background.action(g, mainSprite);
					}
				}
				layerManager.paint(g, 0, 0);
				if (foregroundVector != null) {
					for (int i = 0; i < foregroundVector.size(); i++) {
						SceneCreate foreground = (SceneCreate) foregroundVector
								.elementAt(i);
						foreground.action(g, mainSprite);
					}
				}

				// Finished effects are only removed from effectVector, with no layerManager call.
				for (int i = 0; i < effectVector.size(); i++) {
					Effect effect = (Effect) effectVector.elementAt(i);
					effect.action(g, mainSprite);
					if (effect.isDestroy) {
						effectVector.removeElementAt(i);
						i--;
					}
				}
				g.setColor(0xff1070D2);
				// Draw MapDisplay
				if (mapDisplay != null)
				{
                    mapDisplay.drawMap(g);
                }
				// While nextStage is 0 the stage is running. Any other value shows drawComplete
				// until the 4 s limit below.
				if (nextStage == 0) {

					// With the menu open the level is frozen: gamePlay is not called, so
					// mainSprite, items, enemies and the stage-13 clock stop advancing on screen.
					if (isMenu) {
						if (menu != null)
						{
                            menu.action(g);
                        }
						// The menu can show a dialog too, for example a purchase result from
						// setGold. Its buttons follow the same askBuy rule as in gamePlay.
						if (dialogForm.isDialog) {
							dialogForm.action(g);
							if (mainSprite != null) {
								if (mainSprite.askBuy > 0) {
									g.drawImage(gameDesign.getOKControl(),
											getWidth / 2
													- gameDesign
															.getOKControl()
															.getWidth() / 2,
											getHeight
													- gameDesign
															.getOKControl()
															.getHeight() - 5);
								} else {
									g.drawImage(gameDesign.getOKControl(),
											getWidth / 2
													- gameDesign
															.getOKControl()
															.getWidth() / 2,
											getHeight
													- gameDesign
															.getOKControl()
															.getHeight() - 5);

									g
											.drawImage(
													gameDesign.getSkipControl(),
													getWidth
															- gameDesign
																	.getSkipControl()
																	.getWidth()
															- 5,
													getHeight
															- gameDesign
																	.getSkipControl()
																	.getHeight()
															- 5);
								}
							} else {
								g
										.drawImage(
												gameDesign.getOKControl(),
												getWidth
														/ 2
														- gameDesign
																.getOKControl()
																.getWidth()
														/ 2,
												getHeight
														- gameDesign
																.getOKControl()
																.getHeight()
														- 5);
								g
										.drawImage(
												gameDesign.getSkipControl(),
												getWidth
														- gameDesign
																.getSkipControl()
																.getWidth() - 5,
												getHeight
														- gameDesign
																.getSkipControl()
																.getHeight() - 5);
							}
						}
					} else {
						// Play Game
						gamePlay(g);
					}
					// Overlay shared by map and level screens: the movement pad, the menu button
					// near the left edge, and then the HUD for a level or an OK button for the
					// map. Pure dialog scenes get none of these.
					if (mapDisplay != null || mainSprite != null) {

						mMoveController.paint(g);
						g
								.drawImage(
										gameDesign.getMenuControl(),
										5,
										getHeight
												/ 2
												- gameDesign.getMenuControl()
														.getHeight() / 2 - 50);
						if (mainSprite != null) {
							drawDoreInfor(g);
						} else if (mapDisplay != null) {

							g.drawImage(gameDesign.getOKControl(), getWidth / 2
									- gameDesign.getOKControl().getWidth() / 2,
									getHeight
											- gameDesign.getOKControl()
													.getHeight()
											- 5);
						}
					}
				} else {

					// The result screen lasts 4000 ms from the timeSchedule set when the stage
					// ended. The loop then ends without waiting for gameThread to change.
					if (System.currentTimeMillis() - timeSchedule >= 4000) {
						break;
					}
					drawComplete(g);
				}

				flushGraphics(this);
			}
			// Frame pacing. startTime becomes the elapsed time and the thread waits out the rest
			// of delay: a 30 ms frame waits 40 ms, and a frame of 70 ms or more only yields. This
			// runs on every pass, even before isPlay is set.
			startTime = System.currentTimeMillis() - startTime;
			if (startTime < delay) {
				try {
					// wait() needs the canvas monitor. A notify on this canvas, or an interrupt,
					// cuts the pause short and the loop simply goes on.
					synchronized (this) {
						wait(delay - startTime);
					}
				} catch (InterruptedException e) {
				}
			} else {
				Thread.yield();
			}
		}

		// clean() also nulls gameThread and empties the vectors, so the next initMap starts from
		// empty lists and touches are ignored during the curtain.
		clean();
		// Closing curtain animation.
		timeSchedule = 3500;
		// timeSchedule now holds a duration of 3500 ms. Each time another 1% of it (35 ms) passes,
		// both bars grow 3 px. After about 54 steps, roughly 1.9 s, each bar passes 160 px and the
		// screen is covered.
		long curtainStart = System.currentTimeMillis();
		int barHeight = 0;
		int step = 1;
		while (true) {
			if (System.currentTimeMillis() - curtainStart >= timeSchedule)
				break;
			if (System.currentTimeMillis() - curtainStart >= (timeSchedule * step) / 100) {
				barHeight += 3;
				step++;
			}
			g.setColor(0xff000000);
			g.fillRect(0, getHeight - barHeight, getWidth, barHeight);
			g.fillRect(0, 0, getWidth, barHeight);
            flushGraphics(this);
		}
		
		// Saved before the branch, so status and score are written whatever screen comes next.
		saveStage();
		// A loss, or curStage reaching 33 after the last stage, ends the run. changeScreen
		// releases this canvas's resources and GameOver takes over. If GameOver's constructor
		// throws IOException, no new screen is set and no thread keeps running.
		if(nextStage == 1 || curStage == 33) {
			try {
				changeScreen();
				GameOver gameOver = new GameOver(doreMidlet, score);
				gameOver.start();
				doreMidlet.setCanvasScreen(gameOver);
			} catch (IOException e) {
			}
		}else if (nextStage == 3) {
			// nextStage 3 comes from the last row of the pause menu, and the canvas hands over to
			// MenuCanvas.
			changeScreen();
			saveStage();
			doreMidlet.setCanvasScreen(new MenuCanvas(doreMidlet));
		} else {
			// Any other outcome is a win, or a scene or map that nulled gameThread. By this point
			// curStage already points at the next stage, so the same canvas loads it and starts a
			// fresh thread.
			initGame();
			start();
		}

	}

	/**
	 * Bonus package: adds 10 lives and 30 of each sub-weapon.
	 */
	public void bonus15kPackage() {
		// Indexes 6 to 9 are the same four sub-weapon counts that setGold raises by 15 and
		// drawItemControl shows. Both this method and cancelBonus15kPackage end with
		// mapDisplay.firePressed, the step mapAction skips when isForeign is false, so mapDisplay
		// must be non-null when either is called.
		status[1] += 10;
		status[6] += 30;
		status[7] += 30;
		status[8] += 30;
		status[9] += 30;
		
		mapDisplay.firePressed();
	}
	
	/**
	 * Hủy bỏ đăng ký mua gói 15k.
	 */
	public void cancelBonus15kPackage() {
		
		// Continues from the map without adding anything. With no map screen loaded, mapDisplay is
		// null and this call throws NullPointerException.
		mapDisplay.firePressed();
	}
	/**
	 * Drops per-stage state between stages but keeps the canvas, gameDesign, menu, dialogForm and
	 * sounds for initGame to reuse. Setting gameThread to null here makes pointerPressed ignore
	 * touches until start() runs again.
	 */
	private void clean() {
		gameThread = null;
		layerManager = null;
		itemVector.removeAllElements();
		effectVector.removeAllElements();
		backgroundVector.removeAllElements();
		foregroundVector.removeAllElements();
		enemyVector.removeAllElements();
		if (mainSprite != null) {
			tiledLayer = null;
			matrixMap = null;
			mainSprite = null;
		}
		if (mapDisplay != null)
		{
            mapDisplay = null;
        }
		if (completeSprite != null) {
			completeSprite = null;
			// The face, cake and score sprites exist only after a win, so they are cleared only in
			// that case.
			if (nextStage == 2) {
				faceSprite = null;
				cakeSprite = null;
				scoreSprite = null;
			}
		}
		// Runtime.gc() only asks for a collection, and the JVM may ignore the request.
		Runtime.getRuntime().gc();
	}

	/**
	 * Final teardown before another screen takes over. Afterwards gameDesign, the vectors,
	 * dialogForm and menu are null, so this canvas can neither draw nor load a stage. run() calls
	 * it only after its loop and clean() have finished.
	 */
	public void changeScreen() {
		gameDesign = null;
		if (layerManager != null)
		{
            layerManager = null;
        }
		// Vector
		itemVector = null;
		effectVector = null;
		backgroundVector = null;
		foregroundVector = null;
		enemyVector = null;
		dialogForm = null;
		if (menu != null)
		{
            menu = null;
        }
	}

	/**
	 * Uses the live mainSprite.score when a level is loaded, and the stored score otherwise, then
	 * writes it together with status through the activity's score store. Any exception is caught
	 * and dropped, so a failed save leaves the game running as if it had worked.
	 */
	public void saveStage() {
		if (mainSprite != null)
		{
            score = mainSprite.score;
        }
		try {
			doreMidlet.getScore().saveStage(score, status);
		} catch (Exception e) {
		}
	}

	/**
	 * Success callback for a purchase or activation. It reads menu.curShop, so the shop slot must
	 * already be chosen. Every path except the bonus package reports its result in dialogForm; the
	 * bonus path continues from the map instead.
	 */
	@Override
	public void setGold() {

		// When isForeign is true, activation and items 0 to 3 are handled, and items 4 and 5 only
		// show a message.
		if (DoreGhostActivity.isForeign) {
			if (isWantKichHoat) {
				dialogForm.setStr("\\ 0000 successfully activated!",
						getWidth / 2 - 64, (getHeight - differ) / 2,
						0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 128, 60);
				// Activation is stored through the activity's activeRms after the message is set.
				// The flag is then cleared, so the next callback is treated as a purchase.
				doreMidlet.activeRms.activateGame();
				isWantKichHoat = false;

			} else {
				if (menu.curShop <= 3) {
					// status[5] holds the product of the weapon codes bought so far, and
					// weaponCode holds the primes 2, 11, 19 and 37, so divisibility shows
					// ownership. Starting from 1, buying items 0 and 2 gives 2 * 19 = 38; 38 % 11
					// != 0 means item 1 is new, and 38 % 19 == 0 means item 2 is owned. A
					// status[5] of 0 makes every weapon look owned. The product of all four is
					// 15466.
					if (status[5] % menu.weaponCode[menu.curShop] != 0) {
						status[5] *= menu.weaponCode[menu.curShop];
						// Both branches add 15 to the count at curShop + 6. Only the first
						// purchase of a weapon also multiplies its code in and shows the wand
						// message.
						status[menu.curShop + 6] += 15;
						dialogForm
								.setStr("\\ 0000 HELP: bought magic wand successfully",
										getWidth / 2 - 64,
										(getHeight - differ) / 2, 0xff0000ff,
										0xFF3C94FF, 0xffffffff, true, 128, 60);

					} else {
						status[menu.curShop + 6] += 15;
						dialogForm
								.setStr("\\ 0000 HELP: bullets are successfully bought!",
										getWidth / 2 - 64,
										(getHeight - differ) / 2, 0xff0000ff,
										0xFF3C94FF, 0xffffffff, true, 128, 60);
					}
				} else {
					// Items 4 and 5 are not granted in this branch; the player only sees a
					// message.
					dialogForm
							.setStr(
									"\\ 0000 HELP: This item for Vietnamese version only!",
									getWidth / 2 - 64, (getHeight - differ) / 2,
									0xff0000ff, 0xFF3C94FF, 0xffffffff, true,
									128, 60);

				}
			}

		} else {
			// The bonus flag is cleared after the package is applied, so the next success is
			// handled as an ordinary purchase or activation.
			if (isWantBonusPackage) {
				bonus15kPackage();
				isWantBonusPackage = false;
			} else {

				if (isWantKichHoat) {

					dialogForm.setStr("\\ 0000 Kích hoạt game thành công!",
							getWidth / 2 - 64, (getHeight - differ) / 2,
							0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 128, 60);
					doreMidlet.activeRms.activateGame();
					isWantKichHoat = false;

				} else {

					// Items 0 to 3 follow the same ownership test and the same +15 as the
					// isForeign branch.
					if (menu.curShop <= 3) {

						if (status[5] % menu.weaponCode[menu.curShop] != 0) {
							status[5] *= menu.weaponCode[menu.curShop];
							status[menu.curShop + 6] += 15;
							dialogForm.setStr("\\ 0000 HELP: Mua bảo bối thành công!",
									getWidth / 2 - 64, (getHeight - differ) / 2,
									0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 128, 60);
						} else {
							status[menu.curShop + 6] += 15;
							dialogForm.setStr("\\ 0000 HELP: Mua đạn thành công!",
									getWidth / 2 -64, (getHeight - differ) / 2,
									0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 128, 60);
						}
					} else {

						// curShop 4 adds one to status[2], up to a limit of 6. Any higher slot
						// sets status[2] straight to 6 and adds 6 to the life count in status[1].
						if (menu.curShop == 4) {
							if (status[2] < 6)
                            {
                                status[2]++;
                            }
						} else {
							status[2] = 6;
							status[1] += 6;
						}
						dialogForm.setStr("\\ 0000 HELP: Mua bảo bối thành công!",
								getWidth / 2 - 64, (getHeight - differ) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true,128, 60);
					}

				}
			}

		}

	}

	/**
	 * Failure callback. A typeError of 0 is reported as a network failure and leaves
	 * isWantKichHoat as it was. Any other code either fails the activation (clearing the flag and
	 * storing the time in tKichoat) or shows a shop message picked with setGold's ownership test.
	 * status is never changed here, and isWantBonusPackage is neither read nor cleared.
	 */
	@Override
	public void setGoldError(byte typeError) {
		if (typeError == 0) {
			dialogForm
					.setStr("\\ 0000 Không thể kết nối mạng!",
							getWidth / 2 - 64, (getHeight - differ) / 2,
							0xff0000ff, 0xFF3C94FF, 0xffff0000, true, 128, 60);
		} else {
			if (isWantKichHoat) {

				dialogForm.setStr("\\ 0000 Kích hoạt thất bại!", getWidth / 2
						- 64, (getHeight - differ) / 2, 0xff0000ff, 0xFF3C94FF,
						0xffff0000, true, 128, 60);
				isWantKichHoat = false;
				tKichoat = System.currentTimeMillis();

			} else {
				if (menu.curShop <= 3) {

					if (status[5] % menu.weaponCode[menu.curShop] != 0) {

						dialogForm.setStr("\\ 0000 Mua bảo bối thất bại!",
								getWidth / 2 - 64, (getHeight - differ) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 128, 60);
					} else {

						dialogForm.setStr("\\ 0000 Mua đạn thất bại!",
								getWidth / 2 - 64, (getHeight - differ) / 2,
								0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 128, 60);
					}
				} else {

					dialogForm.setStr("\\ 0000 Mua bảo bối thất bại!",
							getWidth / 2 - 64, (getHeight - differ) / 2,
							0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 128, 60);
				}
			}
		}

	}

	/**
	 * HUD at the top left: the face with the life count, and below it the key image's left half
	 * with mainSprite.keyCount. The key image holds two frames side by side, so only width / 2 is
	 * drawn.
	 */
	private void drawDoreInfor(Graphics g) {
		// The HUD starts 2 px from the left and 5 px from the top. The life count is drawn just
		// right of the face, at the face's vertical centre plus half the font height.
		int px = 2;
		int py = 5;
		// Face Dore
		g.drawImage(gameDesign.getFace(), px, py);
		String message = "x" + status[1];
		g.setFont(DoreGhostActivity.gameFont);
		g.setColor(227, 38, 54);
		g.drawString(
				message,
				px + gameDesign.getFace().getWidth(),
				py + gameDesign.getFace().getHeight() / 2
						+ DoreGhostActivity.gameFont.getHeight() / 2);

		// Key
		px += (gameDesign.getFace().getWidth() - gameDesign.getKey().getWidth() / 2) / 2;
		// Together with the px shift just above, this centres one key frame under the face. A 40
		// px face and a 30 px key image (15 px frames) move px by (40 - 15) / 2 = 12, and the key
		// row starts 5 px below the face.
		py += gameDesign.getFace().getHeight() + 5;

		g.drawRegion(gameDesign.getKey(), 0, 0,
				gameDesign.getKey().getWidth() / 2, gameDesign.getKey()
						.getHeight(), Sprite.TRANS_NONE, px, py, 0);

		// keyCount is read from the live mainSprite, which is why run() calls this only when
		// mainSprite is non-null.
		message = "x" + mainSprite.keyCount;
		px += gameDesign.getKey().getWidth() / 2;
		py += gameDesign.getKey().getHeight() / 2
				+ DoreGhostActivity.gameFont.getHeight() / 2;

		g.setFont(DoreGhostActivity.gameFont);
		g.setColor(253, 238, 0);
		g.drawString(message, px, py);
	}

	/**
	 * Pause menu, drawn and hit-tested in canvas coordinates. curMenu 0 is the main list with its
	 * pointer on row curPointer, and 1 to 3 are pages, 2 being the shop whose selected slot is
	 * curShop. All layout is worked out once in the constructor from the page images.
	 */
	private final class Menu {
		int curMenu, curShop;
		/**
		 * Different primes, one for each buyable weapon slot 0 to 3. setGold multiplies them into
		 * status[5], so each weapon's ownership can be tested on its own by divisibility.
		 */
		private final int[] weaponCode = { 2, 11, 19, 37 };
		Image[] menuImage = new Image[4];
		int[] menuDx = new int[4];
		int[] menuDy = new int[4];
		/**
		 * One description per shop slot. Its length, 6, also sets the wrap-around range of curShop
		 * in menuKeyPointerPress.
		 */
		String[] shopNote = new String[6];

		Image volIcon, pointer, itemImage;
		int curPointer, itemDx, itemDy;
		// For item shop.

		Sprite itemIcon;
		Sprite flashItem;
		/**
		 * The shop slot to flash, plus one, with 0 meaning no flash. pointerPressed copies
		 * mainSprite.askBuy into it when a purchase prompt is accepted, and the back button resets
		 * it.
		 */
		int isFlash;
		int flashSeq;

		public Menu() {
			menuImage[0] = gameDesign.getMenuMain();
			menuImage[1] = gameDesign.getMenu1();
			menuImage[2] = gameDesign.getMenu2();
			menuImage[3] = gameDesign.getMenu3();

			volIcon = gameDesign.getVolIcon();
			pointer = gameDesign.getFace();

			for (int i = 0; i < menuImage.length; i++) {
				// Centres each page image. With differ at 0, a 300x200 image gives menuDx = 90 and
				// menuDy = 60.
				menuDx[i] = (getWidth - menuImage[i].getWidth()) / 2;
				menuDy[i] = (getHeight - differ - menuImage[i].getHeight()) / 2;
			}

			// for item images.
			Image image = gameDesign.getItemIcon();

			// The top 50 px of the item icon sheet form the six-slot shop row, which
			// menuKeyPointerPress splits into sixths. The selected slot is drawn over it with
			// frame curShop + 6 from the same sheet, cut into 50x50 frames.
			itemImage = Image.createImage(image, 0, 0, image.getWidth(), 50, 0);

			itemDx = (menuImage[2].getWidth() - itemImage.getWidth()) / 2
					+ menuDx[2];
			// The shop row is centred horizontally on page 2 and sits 70 px below its top. The
			// description text starts 70 px below the row.
			itemDy = menuDy[2] + 70;

			itemIcon = new Sprite(gameDesign.getItemIcon(), 50, 50);
			itemIcon.setPosition(itemDx, itemDy);
			itemIcon.setFrame(curShop + 6);

			flashItem = new Sprite(gameDesign.getItemFlash(), 50, 50);
			flashItem.setPosition(itemDx, itemDy);

			// shopNote
			if (DoreGhostActivity.isForeign) {
				shopNote[0] = " magic sprayer helps trees rise very fast.  .";
				shopNote[1] = "Powerful big baby cannon can destroy all rocks. .";
				shopNote[2] = "Magic paper can create terrible storms that blow every obstacles away . .";
				shopNote[3] = "Freezing flash-light can freeze all movements, evenly the air";
				shopNote[4] = "Heart can recover the healt for Doraemon.";
				shopNote[5] = " Medical box recovers health and gives 6 more lives ";
			} else {
				shopNote[0] = "Bình xịt thần kỳ giúp cây mọc lên rất nhanh.\n Giá bán 15000VND.";
				shopNote[1] = "Bé bự thần công có sức công phá cực mạnh, có thể phá vỡ những tảng đá rắn chắc nhất.\n Giá bán 15000VND.";
				shopNote[2] = "Quạt ba tiêu thần kỳ tạo ra cơn lốc xoáy mạnh hất tung mọi chướng ngại vật.\n Giá bán 15000VND.";
				shopNote[3] = "Đèn pin đông lạnh đông cứng mọi chuyển động, thậm chí cả không khí.\n Giá bán 15000VND.";
				shopNote[4] = "Trái tim năng lượng hồi phục sức khỏe cho Đôrêmon.\n Giá bán 15000VND.";
				shopNote[5] = "Hộp cứu thương hồi phục sức khỏe và tăng thêm 6 mạng.\n Giá bán 15000VND.";
			}
		}

		/**
		 * Draws the current menu page on each frame while isMenu is set; run() calls it before any
		 * dialog so the dialog appears on top.
		 */
		public void action(Graphics g) {
			if (curMenu == 0) {
				g.drawImage(menuImage[0], menuDx[0], menuDy[0], 20);
				// Pointer rows are 36 px apart, starting 35 px below the image top, so curPointer
				// 2 puts the pointer at menuDy + 107.
				g.drawImage(pointer, menuDx[0] + 30, menuDy[0] + 35 + curPointer
						* 36, 20);
			} else if (curMenu == 1)
				g.drawImage(menuImage[curMenu], menuDx[curMenu],
						menuDy[curMenu], 20);
			else if (curMenu == 2) {
				g.drawImage(menuImage[curMenu], menuDx[curMenu],
						menuDy[curMenu], 20);
				g.drawImage(itemImage, itemDx, itemDy, 0);
				itemIcon.setPosition(itemDx + curShop * 50, itemDy);
				itemIcon.setFrame(curShop + 6);
				itemIcon.paint(g);

				// The flash skips the slot that is already selected. Its frame is drawn only when
				// flashSeq reaches 2, which is every second call, giving a blink.
				if (isFlash > 0 && curShop != isFlash - 1) {
					flashSeq++;
					if (flashSeq == 2) {
						flashSeq = 0;
						flashItem.setFrame(isFlash - 1);
						flashItem.setPosition(itemDx + (isFlash - 1) * 50,
								itemDy);
						flashItem.paint(g);
					}

				}

				g.setFont(Font.getFont(0, 1, 12));

				// The note for curShop is drawn with GraphicsUtils.drawString 30 px in from the
				// page's left and 70 px below the shop row, passing the page width minus 60 and a
				// height of 90.
				GraphicsUtils.drawString(g, shopNote[curShop], 0,
						shopNote[curShop].length(), (byte) 0, false, true,
						0xff007fff, menuDx[curMenu] + 30, itemDy + 70,
						menuImage[curMenu].getWidth() - 60, 90);

			} else if (curMenu == 3) {
				g.drawImage(menuImage[curMenu], menuDx[curMenu],
						menuDy[curMenu], 20);
				// One icon per 10 volume steps, 15 px apart: volume 70 draws 7 icons, and values below
				// 10 draw none.
				int vol = doreMidlet.volume / 10;
				for (int i = 0; i < vol; i++) {
					g.drawImage(volIcon, menuDx[curMenu] + 30 + i * 15,
							menuDy[curMenu] + 50, 20);
				}
			}
			// OK and back buttons appear over the menu only on map or level screens with no dialog
			// open; the dialog draws its own buttons.
			if (((mainSprite != null || mapDisplay != null) && (dialogForm == null || !dialogForm.isDialog))) {
				g.drawImage(gameDesign.getOKControl(), getWidth / 2 - gameDesign
						.getOKControl().getWidth() / 2, getHeight
						- gameDesign.getOKControl().getHeight() - 5);
				g.drawImage(gameDesign.getBackControl(), getWidth
						- gameDesign.getBackControl().getWidth() - 5,
						getHeight
								- gameDesign.getBackControl().getHeight() - 5);
			}
		}

	}

	/**
	 * World-map screen with five nodes, 0 to 4, joined as 0 right to 1, up to 2, left to 3, up to
	 * 4. index is the node the pointer stands on and limIndex the furthest node it may reach, both
	 * set from status[0]. moving() animates one step per frame from the shared press flags, and
	 * firePressed turns the node into the next curStage.
	 */
	private final class MapDisplay {
		Sprite pointer;
		boolean isFaceRight, isMoving;
		int index, limIndex;
		int[] dx = new int[5];
		int[] dy = new int[5];
		/**
		 * Loaded by resource path for each MapDisplay instance, which initMap creates on every map
		 * stage.
		 */
		Image map = Image.createImage("net/rennovel/doraemon/j2me/Scene/map.png");
		int mapDx = (getWidth - map.getWidth()) / 2;
		int mapDy = (getHeight - differ - map.getHeight()) / 2;

		{
			// Node positions relative to the map image. This instance initializer runs after mapDx
			// and mapDy get their values, because Java runs field initializers and initializer
			// blocks in source order, before the constructor body.
			dx[0] = mapDx + 110;
			dy[0] = mapDy + 185;

			dx[1] = mapDx + 200;
			dy[1] = dy[0];

			dx[2] = dx[1];
			dy[2] = mapDy + 100;

			dx[3] = mapDx + 45;
			dy[3] = dy[2];

			dx[4] = dx[3];
			dy[4] = mapDy + 20;
		}

		TiledLayer tiledLayer;

		MapDisplay() {
			tiledLayer = gameDesign.getMapBG();
			Image image = Image
					.createImage("net/rennovel/doraemon/j2me/Character/doreMoving.png");
			// Pointer frames are 34x34. The sequence shows frames 0 and 1 twice each, 2 and 0
			// once, and 3 twice, one step per drawMap call.
			pointer = new Sprite(image, 34, 34);
			pointer.setFrameSequence(new int[] { 0, 0, 1, 1, 2, 0, 3, 3 });
			pointerPosition();
			pointer.defineReferencePixel(13, 13);
			isFaceRight = true;
		}

		/**
		 * Maps the furthest stage to a node: up to 3 gives node 0, 4-9 node 1, 10-16 node 2, 17-25
		 * node 3, and 26-32 node 4. At exactly 9, 16 or 25, a map stage, limIndex is one ahead so
		 * the next node opens; status[0] = 16 puts the pointer on node 2 with limIndex 3. At 33 or
		 * above nothing is set, so index and limIndex stay 0.
		 */
		private void pointerPosition() {
			if (status[0] <= 3) {
				pointer.setPosition(dx[0], dy[0]);
				index = 0;
				limIndex = 0;
			} else if (status[0] <= 9) {
				pointer.setPosition(dx[1], dy[1]);
				index = 1;
				limIndex = index;
				if (status[0] == 9)
                {
                    limIndex++;
                }
			} else if (status[0] <= 16) {
				pointer.setPosition(dx[2], dy[2]);
				index = 2;
				limIndex = index;
				if (status[0] == 16)
                {
                    limIndex++;
                }
			} else if (status[0] <= 25) {
				pointer.setPosition(dx[3], dy[3]);
				index = 3;
				limIndex = index;
				if (status[0] == 25)
                {
                    limIndex++;
                }
			} else if (status[0] < 33) {
				pointer.setPosition(dx[4], dy[4]);
				index = 4;
				limIndex = index;
			}
		}

		/**
		 * Advances one pending move per frame. A press flag stays set until the pointer reaches
		 * the target node, where the flag is cleared and the position snapped; a press not allowed
		 * from the current node is cleared at once. Left from 2 and up from 1 or 3 need limIndex >
		 * index, while down from 2 or 4 and right from 0 or 3 need limIndex >= index, so right
		 * from node 0 is always allowed.
		 */
		private void moving() {
			if (leftPress) {
				if (index == 2 && limIndex > index) {

					isMoving = true;
					if (pointer.getX() > dx[3]) {
						if (isFaceRight) {
							pointer.setTransform(Sprite.TRANS_MIRROR);
							isFaceRight = false;
						}
						// The pointer moves 6 px per frame. Going from dx[2] to dx[3] covers 155
						// px in 26 steps, the last one passing the node, and the next frame snaps
						// it into place. The sprite is mirrored only when the facing changes.
						pointer.move(-6, 0);
					} else {
						index = 3;
						isMoving = false;
						leftPress = false;
						pointer.setPosition(dx[3], dy[2]);
					}
				} else
					leftPress = false;
			} else if (upPress) {
				if ((index == 1 && limIndex > index)
						|| (index == 3 && limIndex > index)) {
					isMoving = true;
					if (index == 1) {
						// Node 1 to node 2 climbs 85 px, from mapDy + 185 to mapDy + 100: 15
						// steps, then a snap.
						if (pointer.getY() > dy[2]) {
							pointer.move(0, -6);
						} else {
							index = 2;
							isMoving = false;
							upPress = false;
							pointer.setPosition(dx[1], dy[2]);
						}
					} else {
						if (pointer.getY() > dy[4]) {
							pointer.move(0, -6);
						} else {
							index = 4;
							isMoving = false;
							upPress = false;
							pointer.setPosition(dx[3], dy[4]);
						}
					}
				} else
					upPress = false;
			} else if (downPress) {
				if ((index == 2 && limIndex >= index)
						|| (index == 4 && limIndex >= index)) {
					isMoving = true;
					if (index == 2) {
						// Down from node 2 returns to node 1, and down from node 4 returns to node
						// 3. Each uses the same step-then-snap rule.
						if (pointer.getY() < dy[0]) {
							pointer.move(0, 6);
						} else {
							index = 1;
							isMoving = false;
							downPress = false;
							pointer.setPosition(dx[1], dy[0]);
						}
					} else {
						if (pointer.getY() < dy[2]) {
							pointer.move(0, 6);
						} else {
							index = 3;
							isMoving = false;
							downPress = false;
							pointer.setPosition(dx[3], dy[2]);
						}
					}
				} else
					downPress = false;
			} else if (rightPress) {
				if ((index == 3 && limIndex >= index)
						|| (index == 0 && limIndex >= index)) {
					isMoving = true;
					// Right from node 0 moves until x reaches dx[1] and then becomes node 1 on the
					// bottom row.
					if (index == 0) {
						if (pointer.getX() < dx[1]) {
							if (!isFaceRight) {
								pointer.setTransform(Sprite.TRANS_NONE);
								isFaceRight = true;
							}
							pointer.move(6, 0);
						} else {
							index = 1;
							isMoving = false;
							rightPress = false;
							pointer.setPosition(dx[1], dy[0]);
						}
					} else {
						// From node 3 the pointer moves right until x reaches dx[1], node 2's
						// column, and then becomes index 2 at (dx[1], dy[2]).
						if (pointer.getX() < dx[1]) {
							if (!isFaceRight) {
								pointer.setTransform(Sprite.TRANS_NONE);
								isFaceRight = true;
							}
							pointer.move(6, 0);
						} else {
							index = 2;
							isMoving = false;
							rightPress = false;
							pointer.setPosition(dx[1], dy[2]);
						}
					}
				} else
					rightPress = false;
			}
		}

		/**
		 * Paints the background tile layer, then the map image, then the pointer. The pointer's
		 * frame advances on every call, so its animation speed follows the frame rate.
		 */
		public void drawMap(Graphics g) {
			tiledLayer.paint(g);
			pointer.nextFrame();
			g.drawImage(map, mapDx, mapDy, 20);
			pointer.paint(g);

		}

		/**
		 * Confirms the chosen node, and node 0 does nothing. With no lives left (status[1] <= 0) a
		 * help message appears and the stage stays. Otherwise gameThread is cleared, ending this
		 * stage, and curStage becomes the node's stage: the furthest node continues from curStage,
		 * stepping past map stage 9, 16 or 25, while earlier nodes restart at 4, 10, 17 or 26.
		 */
		public void firePressed() {
			firePress = false;
			if (index != 0) {
				// Check status doremon.
				if (status[1] <= 0) {
					dialogForm.setStr("\\ 0000 HELP: Số mạng của nhân vật đã dùng hết.Bạn có thể vào mục cửa hàng để mua tiếp!",
							getWidth / 2 - 120, (getHeight - 100) / 2,
							0xff0000ff, 0xFF3C94FF, 0xffffffff, true, 240, 100);
				} else {
					gameThread = null;
					// Example: on map stage 16 with status[0] = 16, node 3 is limIndex, and
					// choosing it turns curStage 16 into 17. Choosing node 2 gives 10, and node 1
					// gives 4.
					if (index == limIndex) {
						if (curStage == 9 || curStage == 16 || curStage == 25)
                        {
                            curStage++;
                        }
					} else if (index == 1)
                    {
                        curStage = 4;
                    }
					else if (index == 2)
                    {
                        curStage = 10;
                    }
					else if (index == 3)
                    {
                        curStage = 17;
                    }
					else if (index == 4)
                    {
                        curStage = 26;
                    }
				}
			}
		}

		/**
		 * Called from gamePlay on each frame. When isForeign is true, fire confirms the node
		 * directly; otherwise showDialog(4) is posted to the UI thread, and firePress is cleared
		 * inside that runnable rather than here.
		 */
		public void mapAction() {
			moving();
			if (firePress) {
				if (DoreGhostActivity.isForeign) {
					firePressed();
				} else {

					doreMidlet.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							doreMidlet.showDialog(4);
							firePress = false;
						}
					});
				}
			}
		}
	}

	/**
	 * Press flags for the map screen, set by pointerPressed and consumed by MapDisplay.moving()
	 * and mapAction. Levels use MainSprite's own flags instead.
	 */
	boolean leftPress, rightPress, upPress, downPress, firePress;
	Image[] mItemHighlight;

	/**
	 * Left empty: all drawing happens on the game thread into mBufferImage and reaches the screen
	 * through flushGraphics.
	 */
	@Override
	public void paint(Graphics g) {

	}

	/**
	 * Handles touches while isMenu is set. keys is the pad's result from
	 * MoveController.pointerPressed: keys[0] is the horizontal and keys[1] the vertical direction,
	 * each -1, 0 or 1.
	 */
	private void menuKeyPointerPress(byte[] keys, double x, double y) {
		if (isSubMenu) {
			if (menu.curMenu == 2) {
				boolean isPressed = true;
				// Each of the six shop slots is one sixth of the row's width. A touch inside one
				// selects it and cancels pad navigation for that touch. With a 300 px row the
				// slots are 50 px wide, so x = itemDx + 120 picks slot 2; a touch on a shared edge
				// picks the later slot.
				int w = menu.itemImage.getWidth() / 6;
				int h = menu.itemImage.getHeight();
				for (int i = 0; i < 6; i++) {
					if (x >= menu.itemDx + i * w && y >= menu.itemDy && x <= menu.itemDx + (i + 1) * w && y <= menu.itemDy + h) {
						menu.curShop = i;
						isPressed = false;
					}
				}
				if (isPressed) {
					// Left and right on the pad cycle curShop through 0 to 5 with wrap-around, so
					// left from slot 0 goes to slot 5.
					if (keys[0] == -1) {
						if (menu.curShop > 0)
						{
                            menu.curShop--;
                        }
						else
						{
                            menu.curShop = menu.shopNote.length - 1;
                        }
					} else if (keys[0] == 1) {
						if (menu.curShop < menu.shopNote.length - 1)
                        {
                            menu.curShop++;
                        }
						else
                        {
                            menu.curShop = 0;
                        }
					}
				}

				// OK on the shop page starts a purchase through RegisterInfo. The return skips the
				// back-button check for this touch.
				if (x >= getWidth / 2 - gameDesign.getOKControl().getWidth()
						/ 2
						&& x <= getWidth / 2
								+ gameDesign.getOKControl().getWidth() / 2
						&& y >= getHeight
								- gameDesign.getOKControl().getHeight() - 5 && y <= getHeight - 5) {
					if (mRegisterInfo==null) {
						mRegisterInfo = new RegisterInfo(doreMidlet, this);
					}
					mRegisterInfo.buyItem(2);
					return;
				}
			} else {
				switch (menu.curMenu) {

				}
			}

			// The back button flips isSubMenu, resets curMenu to the main list, and stops the shop
			// flash.
			if (x >= getWidth - gameDesign.getSkipControl().getWidth() - 5
					&& x <= getWidth - 5 && y >= getHeight
							- gameDesign.getSkipControl().getHeight() - 5
					&& y <= getHeight - 5) {
				isSubMenu = !isSubMenu;
				menu.curMenu = 0;
				menu.isFlash = 0;
			}
		} else {
			// Main list hit test: four 132x40 rows starting 36 px right of and 26 px below the
			// image's top-left. A touch inside the image but outside every row sets curPointer to
			// 0. A touch on a shared edge picks the lower row.
			boolean isRowTouched = false;
			if (x >= menu.menuDx[0] && x <= menu.menuDx[0] + menu.menuImage[0].getWidth() && y >= menu.menuDy[0] && y <= menu.menuDy[0] + menu.menuImage[0].getHeight()) {
				int rowX = menu.menuDx[0] + 36;
				int rowY = menu.menuDy[0] + 26;
				int w = 132;
				int h = 40;
				int index = 0;
				if (x >= rowX && x <= rowX + w && y >= rowY&& y <= rowY + h) {
					index = 0;
					isRowTouched = true;
				}

				rowY += h;
				if (x >= rowX && x <= rowX + w && y >= rowY && y <= rowY + h) {
					index = 1;
					isRowTouched = true;
				}
				rowY += h;
				if (x >= rowX && x <= rowX + w && y >= rowY && y <= rowY + h) {
					index = 2;
					isRowTouched = true;
				}
				rowY += h;
				if (x >= rowX && x <= rowX + w && y >= rowY && y <= rowY + h) {
					index = 3;
					isRowTouched = true;
				}
				menu.curPointer = index;
			} 
			// The branches below form one chain. A vertical pad press only moves curPointer, with
			// wrap-around; the OK button, the back button and row taps are checked only when there
			// is no vertical pad press.
			if (keys[1] == -1) {
				if (menu.curPointer > 0)
                {
                    menu.curPointer--;
                }
				else
                {
                    menu.curPointer = menu.menuImage.length - 1;
                }
			} else if (keys[1] == 1) {
				if (menu.curPointer < menu.menuImage.length - 1)
                {
                    menu.curPointer++;
                }
				else
                {
                    menu.curPointer = 0;
                }
			}

			else if (x >= getWidth / 2 - gameDesign.getOKControl().getWidth()
					/ 2
					&& x <= getWidth / 2 + gameDesign.getOKControl().getWidth()
							/ 2
					&& y >= getHeight - gameDesign.getOKControl().getHeight()
							- 5 && y <= getHeight - 5) {
				// OK opens page curPointer + 1. The last row (curPointer 3) instead sets nextStage
				// 3 and ends the stage, and run() then switches to MenuCanvas.
				isSubMenu = true;
				if (menu.curPointer < menu.menuImage.length - 1)
                {
                    menu.curMenu = menu.curPointer + 1;
                }
				else {
					nextStage = 3;
					gameThread = null;
				}
			} else if (x >= getWidth - gameDesign.getSkipControl().getWidth() - 5
					&& x <= getWidth - 5
					&& y >= getHeight
							- gameDesign.getSkipControl().getHeight() - 5
					&& y <= getHeight - 5) {
				// The back button closes the menu. With status[1] <= 0 on a level, it also sets
				// mainSprite.nextStage to 1, so the next frame treats the level as lost.
				isMenu = !isMenu;
				if (mainSprite != null && status[1] <= 0)
                {
                    mainSprite.nextStage = 1;
                }
			} else if (isRowTouched) {
				isSubMenu = true;
				if (menu.curPointer < menu.menuImage.length - 1)
                {
                    menu.curMenu = menu.curPointer + 1;
                }
				else
				{
					nextStage = 3;
					gameThread = null;
				}
			}
		}
	}

	/**
	 * Draws the level HUD on the right: the score at (380, 20), then the control column from the
	 * bottom up with counts from status[6] onward. The control that fits the item near the player
	 * blinks. For that item it also draws a help button, and if softRightPress is set it opens a
	 * help dialog in mainSprite.dialogForm.
	 */
	private void drawItemControl(Graphics g) {
		// Score
		g.setColor(0x00ff00);
		g.drawString("Score " + mainSprite.score, 380, 20);
		int index = -1;
		// Keeps the last item in itemVector, not the nearest, whose sprite is within 100 px of the
		// player horizontally. Trap and eatable items are skipped.
		for (int i = 0; i < itemVector.size(); i++) {
			Item item = (Item) itemVector.get(i);
			if (item instanceof TrapItem || item instanceof EatableItem) {
				continue;
			} else {
				if (Math.abs(item.sprite.getX() - mainSprite.sprite.getX()) < 100) {
					index = i;
				}
			}
		}

		// check with bot.
		int itemHightLight = -1;
		if (index != -1) {
			Item item = (Item) itemVector.get(index);
			// The item's class picks the slot that blinks: ObstackleItem slot 2 (slot 3 blinks
			// with it), BlockItem slot 4, SpecialItem kinds 0 to 3 slot 0, and kinds 4 and -4 slot
			// 1. Other kinds pick none.
			if (item instanceof ObstackleItem) {
				itemHightLight = 2;
				// pointerPressed sets softRightPress when OK is touched while mainSprite.talking
				// is true. It is used up here only if no dialog is already open; otherwise it
				// stays set.
				if (mainSprite.softRightPress) {
					if (!mainSprite.dialogForm.isDialog) {
						mainSprite.talking = false;
						mainSprite.softRightPress = false;
						if (DoreGhostActivity.isForeign) {
							mainSprite.dialogForm
									.setStr("\\ 0000 Freezing flash-light: Expose to freeze anything.",
											mainSprite.getWidth / 2 - 120,
											(mainSprite.getHeight - 100) / 2,
											0xff0000ff, 0xFF3C94FF, 0xffffffff,
											true, 240, 100);
						} else {

							mainSprite.dialogForm
									.setStr("\\ 0000 Đại bác bé bự: Phá các vật cản trên đường đi (chỉ bắn được sang 2 bên).\\ 0000 Quạt vạn dặm: Thổi bay thú dữ và những tảng đá trên đường.",
											mainSprite.getWidth / 2 - 120,
											(mainSprite.getHeight - 100) / 2,
											0xff0000ff, 0xFF3C94FF, 0xffffffff,
											true, 240, 100);
						}
					}
				}

				g.drawImage(gameDesign.getHelpControl(), mainSprite.getWidth
						/ 2 - gameDesign.getHelpControl().getWidth() / 2,
						mainSprite.getHeight
								- gameDesign.getHelpControl().getHeight());
			} else if (item instanceof BlockItem) {
				itemHightLight = 4;
				if (mainSprite.softRightPress) {
					if (!mainSprite.dialogForm.isDialog) {
						mainSprite.talking = false;
						mainSprite.softRightPress = false;
						if (DoreGhostActivity.isForeign) {
							mainSprite.dialogForm
									.setStr("\\ 0000 water gun : Use to activate items and lull animals to sleep",
											mainSprite.getWidth / 2 - 120,
											(mainSprite.getHeight - 100) / 2,
											0xff0000ff, 0xFF3C94FF, 0xffffffff,
											true, 240, 100);
						} else {

							mainSprite.dialogForm
									.setStr("\\ 0000 Đèn đông cứng: Chiếu lên bất cứ vật gì sẽ làm đông cứng vật đó.",
											mainSprite.getWidth / 2 - 120,
											(mainSprite.getHeight - 100) / 2,
											0xff0000ff, 0xFF3C94FF, 0xffffffff,
											true, 240, 100);
						}
					}
				}

				g.drawImage(gameDesign.getHelpControl(), mainSprite.getWidth
						/ 2 - gameDesign.getHelpControl().getWidth() / 2,
						mainSprite.getHeight
								- gameDesign.getHelpControl().getHeight());
			} else if (item instanceof SpecialItem) {
				SpecialItem spItem = (SpecialItem) item;
				switch (spItem.kind) {
				case 0:
				case 1:
					itemHightLight = 0;
					if (mainSprite.softRightPress) {
						if (!mainSprite.dialogForm.isDialog) {
							mainSprite.talking = false;
							mainSprite.softRightPress = false;
							if (DoreGhostActivity.isForeign) {
								mainSprite.dialogForm
										.setStr("\\ 0000 water gun : Use to activate items and lull animals to sleep",
												mainSprite.getWidth / 2 - 120,
												(mainSprite.getHeight - 100) / 2,
												0xff0000ff, 0xFF3C94FF, 0xffffffff,
												true, 240, 100);
							} else {

								mainSprite.dialogForm
										.setStr("\\ 0000 Súng nước : Dùng để kích hoạt các vật phẩm trên đường và ru ngủ quái thú",
												mainSprite.getWidth / 2 - 120,
												(mainSprite.getHeight - 100) / 2,
												0xff0000ff, 0xFF3C94FF, 0xffffffff,
												true, 240, 100);
							}
						}
					}
					g.drawImage(gameDesign.getHelpControl(),
							mainSprite.getWidth
									/ 2 - gameDesign.getHelpControl().getWidth()
									/ 2,
							mainSprite.getHeight
									- gameDesign.getHelpControl().getHeight());
					break;
				case 2:
				case 3:
					itemHightLight = 0;
					
					if (mainSprite.softRightPress) {
						if (!mainSprite.dialogForm.isDialog) {
							mainSprite.talking = false;
							mainSprite.softRightPress = false;
							if (DoreGhostActivity.isForeign) {
								mainSprite.dialogForm
										.setStr("\\ 0000 water gun : Use to activate items and lull animals to sleep",
												mainSprite.getWidth / 2 - 120,
												(mainSprite.getHeight - 100) / 2,
												0xff0000ff, 0xFF3C94FF, 0xffffffff,
												true, 240, 100);
							} else {

								mainSprite.dialogForm
										.setStr("\\ 0000 Súng nước : Dùng để kích hoạt các vật phẩm trên đường và ru ngủ quái thú",
												mainSprite.getWidth / 2 - 120,
												(mainSprite.getHeight - 100) / 2,
												0xff0000ff, 0xFF3C94FF, 0xffffffff,
												true, 240, 100);
							}
						}
					}
					g.drawImage(gameDesign.getHelpControl(), mainSprite.getWidth
							/ 2 - gameDesign.getHelpControl().getWidth() / 2,
							mainSprite.getHeight
									- gameDesign.getHelpControl().getHeight());
					break;
				case -4:
				case 4:
					itemHightLight = 1;
					
					if (mainSprite.softRightPress) {
						if (!mainSprite.dialogForm.isDialog) {
							mainSprite.talking = false;
							mainSprite.softRightPress = false;
							if (DoreGhostActivity.isForeign) {
								mainSprite.dialogForm
										.setStr("\\ 0000 HELP:rising water: make the bud grow up.\\ 0000 Touch the icon on the left to use respective item.",
												mainSprite.getWidth / 2 - 120,
												(mainSprite.getHeight - 100) / 2,
												0xff0000ff, 0xFF3C94FF, 0xffffffff,
												true, 240, 100);
							} else {

								mainSprite.dialogForm
										.setStr("\\ 0000 HELP: Bình thuốc tăng trưởng sẽ giúp cây mau lớn.\\ 0000 Bấm vào icon tương ứng bên phải để sử dụng.",
												mainSprite.getWidth / 2 - 120,
												(mainSprite.getHeight - 100) / 2,
												0xff0000ff, 0xFF3C94FF, 0xffffffff,
												true, 240, 100);
							}
						}
					}
					g.drawImage(gameDesign.getHelpControl(), mainSprite.getWidth
							/ 2 - gameDesign.getHelpControl().getWidth() / 2,
							mainSprite.getHeight
									- gameDesign.getHelpControl().getHeight());
					break;
				default:
					break;
				}
			}
		}

		// draw gun control.
		Image[] itemControl = gameDesign.getItemControl();
		// Controls stack upward from the bottom-right corner. Each slot is drawn at y, then y
		// rises by that slot's height plus 5, so 40 px images sit at y = 275, 230, 185 and so on.
		int x = getWidth - itemControl[0].getWidth() - 2;
		int y = getHeight - itemControl[0].getHeight() - 5;
		for (int i = 0, l = itemControl.length; i < l; i++) {

			// Show number item.
			if (i > 0) {
				// Slot 0 has no count. Slot i shows status[i + 5], so slot 1 shows status[6]. The
				// text starts 20, 30 or 40 px left of the slot as the number grows to two or three
				// digits.
				g.setColor(0xff0000ff);
				if (status[i + 5] < 10)
                {
                    g.drawString(status[i + 5] + " x ", x - 20, y + 20);
                }
				else if (status[i + 5] < 100)
                {
                    g.drawString(status[i + 5] + " x ", x - 30, y + 20);
                }
				else
                {
                    g.drawString(status[i + 5] + " x ", x - 40, y + 20);
                }
			}

			// With no item nearby, every slot is drawn plain and lastBlinkTime is left alone.
			if (itemHightLight == -1) {
				g.drawImage(itemControl[i], x, y);
			} else {
				// Blink: the highlight image is drawn for one frame each time 700 ms have passed,
				// and then lastBlinkTime restarts.
				if (i == itemHightLight
						|| (itemHightLight == 2 && i == 3)) {
					if (System.currentTimeMillis() - lastBlinkTime > 700) {
						g.drawImage(mItemHighlight[i], x, y);
						// For paired slots 2 and 3, slot 2 leaves lastBlinkTime alone, so slot 3
						// also sees more than 700 ms in the same frame and both blink together.
						if (itemHightLight == 2 && i == 2) {
							// NO change time.
						} else {
							lastBlinkTime = System.currentTimeMillis();
						}
					} else {
						g.drawImage(itemControl[i], x, y);
					}
				} else {
					g.drawImage(itemControl[i], x, y);
				}
			}

			y -= itemControl[i].getHeight() + 5;
		}
	}

	/**
	 * Ignored until loading ends and while no game thread runs. The release is converted to canvas
	 * space and passed to the pad. Then every MainSprite press flag is cleared at once, so lifting
	 * any finger stops all movement and firing. The map flags stay as they are, because moving()
	 * clears those itself.
	 */
	@Override
	public void pointerReleased(double x, double y) {
		if (gameThread == null || !isPlay)
			return;
		x /= SCALE_WIDTH;
		y /= SCALE_HEIGHT;
		mMoveController.pointerReleased((float) x, (float) y);
		if (mainSprite != null) {
			mainSprite.leftPress = false;
			mainSprite.rightPress = false;
			mainSprite.upPress = false;
			mainSprite.downPress = false;
			mainSprite.firePress = false;
			mainSprite.key0Press = false;
			mainSprite.key7Press = false;
			mainSprite.key9Press = false;
		}
	}

	/**
	 * Main touch dispatcher. Unlike the release and move handlers it does not wait for isPlay. An
	 * open dialog takes every touch; otherwise the pad is asked first, and then the menu, the menu
	 * button, the map screen or the level handles the touch, in that order.
	 */
	@Override
	public void pointerPressed(double x, double y) {
		if (gameThread == null)
			return;
		x /= SCALE_WIDTH;
		y /= SCALE_HEIGHT;
		if (dialogForm.isDialog) {
			// 1 = OK button, 2 = skip button
			int pressedButton = 0;
			if (x >= getWidth / 2 - gameDesign.getOKControl().getWidth() / 2
					&& x <= getWidth / 2 + gameDesign.getOKControl().getWidth()
							/ 2
					&& y >= getHeight - gameDesign.getOKControl().getHeight()
							- 5 && y <= getHeight - 5) {
				pressedButton = 1;
			} else if (x >= getWidth - gameDesign.getSkipControl().getWidth() - 5
					&& x <= getWidth - 5
					&& y >= getHeight
							- gameDesign.getSkipControl().getHeight() - 5
					&& y <= getHeight - 5) {
				pressedButton = 2;
			}
			switch (pressedButton) {
			case 1:
				// On a purchase prompt, OK on the last line opens the shop page with the offered
				// slot flashing, but only once the text is fully shown; before that the tap does
				// nothing. On any other line, OK just advances the text.
				if (mainSprite != null && mainSprite.askBuy > 0
						&& dialogForm.curStrId == dialogForm.subStr.length - 1) {
					
					if (dialogForm.fullText) {
						isMenu = true;
						menu.curMenu = 2;
						isSubMenu = true;
						dialogForm.isDialog = false;
						menu.isFlash = mainSprite.askBuy;
						mainSprite.askBuy = 0;
					}
				} else {
					// If nextText closes the dialog on a pure scene (no level and no map), the
					// scene is over: curStage moves on and gameThread is cleared so run() loads
					// the next stage.
					dialogForm.nextText();
					if (!dialogForm.isDialog) {
						if (mainSprite == null && mapDisplay == null) {
							curStage++;
							if (curStage > status[0])
                            {
                                status[0] = curStage;
                            }
							gameThread = null;
						}
					}
				}
				break;
			case 2:
				// Skip is ignored on a purchase prompt. Otherwise it closes the whole dialog at
				// once and, on a pure scene, advances the stage the same way OK does.
				if (mainSprite != null && mainSprite.askBuy > 0) {
				} else {
					dialogForm.isDialog = false;
					if (mainSprite == null && mapDisplay == null) {
						curStage++;
						if (curStage > status[0])
                        {
                            status[0] = curStage;
                        }
						gameThread = null;
					}
				}

				break;
			default:
				break;
			}
		}

		else {

			// The pad always sees the touch first. The menu, map and level branches below all read
			// its direction result.
			byte[] keys = mMoveController.pointerPressed((float) x, (float) y);
			if (isMenu) {
				menuKeyPointerPress(keys, x, y);
			} else {
				// Hit area for the menu button that run() draws at the left edge. It is sized from
				// the OK image rather than the menu image.
				if (x <= gameDesign.getOKControl().getWidth() + 10 && y >= getHeight
						/ 2 - gameDesign.getOKControl().getHeight() / 2 - 65
						&& y <= getHeight / 2
								+ gameDesign.getOKControl().getHeight() / 2 - 60) {
					isMenu = !isMenu;
				} else if (mapDisplay != null && !mapDisplay.isMoving) {

					// Touch and Move
					if (x >= mapDisplay.mapDx
							&& x <= mapDisplay.mapDx + mapDisplay.map.getWidth()
							&& y >= mapDisplay.mapDy
							&& y <= mapDisplay.mapDy + mapDisplay.map.getHeight()) {
						// Converts the touch to map-image coordinates and tests four 86x41 node
						// boxes; a touch outside them counts as node 0. Only the direction is
						// taken from it: from node 1, tapping node 2 or higher sets upPress, which
						// still moves just one node. x and y are restored afterwards for the OK
						// test.
						x -= mapDisplay.mapDx;
						y -= mapDisplay.mapDy;
						int newMapIndex = 0, xMap = 181, yMap = 185;
						if (x >= xMap && x <= xMap + 86 && y >= yMap
								&& y <= yMap + 41)
							newMapIndex = 1;
						xMap = 181;
						yMap = 102;
						if (x >= xMap && x <= xMap + 86 && y >= yMap
								&& y <= yMap + 41)
							newMapIndex = 2;
						xMap = 18;
						yMap = 102;
						if (x >= xMap && x <= xMap + 86 && y >= yMap
								&& y <= yMap + 41)
							newMapIndex = 3;
						xMap = 38;
						yMap = 24;
						if (x >= xMap && x <= xMap + 86 && y >= yMap
								&& y <= yMap + 41)
							newMapIndex = 4;

						if (mapDisplay.index == 0 && newMapIndex >= 1)
							rightPress = true;
						else if (mapDisplay.index == 1 && newMapIndex >= 2)
							upPress = true;
						else if (mapDisplay.index == 1 && newMapIndex <= 0)
							leftPress = true;
						else if (mapDisplay.index == 2 && newMapIndex <= 1)
							downPress = true;
						else if (mapDisplay.index == 2 && newMapIndex >= 3)
							leftPress = true;
						else if (mapDisplay.index == 3 && newMapIndex <= 2)
							rightPress = true;
						else if (mapDisplay.index == 3 && newMapIndex >= 4)
							upPress = true;
						else if (mapDisplay.index == 4 && newMapIndex <= 3)
							downPress = true;
						x += mapDisplay.mapDx;
						y += mapDisplay.mapDy;
					}

					// Pad directions set the same flags, and left or right also sets the pointer's
					// facing. The OK test, which sets firePress, runs only when the pad gave no
					// direction.
					if (keys[1] == -1 && keys[0] == 0)
						upPress = true;
					else if (keys[1] == 1 && keys[0] == 0)
						downPress = true;

					else if (keys[1] == 0 && keys[0] == -1) {
						mapDisplay.pointer.setTransform(Sprite.TRANS_MIRROR);
						leftPress = true;
					} else if (keys[1] == 0 && keys[0] == 1) {
						mapDisplay.pointer.setTransform(Sprite.TRANS_NONE);
						rightPress = true;
					} else if (x >= getWidth / 2
							- gameDesign.getOKControl().getWidth() / 2
							&& x <= getWidth / 2
									+ gameDesign.getOKControl().getWidth() / 2
							&& y >= getHeight
									- gameDesign.getOKControl().getHeight()
									- 5)
						firePress = true;
				} else if (mainSprite != null) {
					// With no pad direction, the touch is tested against the control column using
					// drawItemControl's bottom-up layout, with 2 px of slack. Slot 0 fires the
					// main weapon. Slot i picks sub-weapon i + 1 and sets menu.curShop to i - 1:
					// slot 2 sets curShop 1, so setGold then adds to status[7], the count slot 2
					// shows.
					if (keys[0] == 0 && keys[1] == 0) {
						Image[] itemControl = gameDesign.getItemControl();
						int px = getWidth - itemControl[0].getWidth() - 2;
						if (x >= px - 2) {

							int py = getHeight
									- itemControl[0].getHeight() - 5;
							for (int i = 0, l = itemControl.length; i < l; i++) {
								if (y >= py - 2
										&& y <= (py + itemControl[i]
												.getHeight() + 2)) {
									if (i == 0)
										mainSprite.firePress = true;
									else {
										mainSprite.setSubWeapon(i + 1);
										mainSprite.key0Press = true;
										menu.curShop = i - 1;
									}
									return;
								}
								py -= itemControl[i].getHeight() + 5;
							}
						}

						if (mainSprite.talking
								&& x >= getWidth / 2
										- gameDesign.getOKControl().getWidth()
										/ 2
								&& x <= getWidth
										/ 2
										+ gameDesign.getOKControl().getWidth()
										/ 2
								&& y >= getHeight
										- gameDesign.getOKControl().getHeight()
										- 5)
							mainSprite.softRightPress = true;
					} else {
						// A pad touch sets the level's direction flags. A horizontal and a
						// vertical flag can both be set, giving a diagonal.
						if (keys[0] == 1)
							mainSprite.rightPress = true;
						else if (keys[0] == -1)
							mainSprite.leftPress = true;
						if (keys[1] == 1)
							mainSprite.downPress = true;
						else if (keys[1] == -1)
							mainSprite.upPress = true;
					}

				}
			}

		}
	}

	/**
	 * While dragging, each pad result replaces MainSprite's direction flags and clears the
	 * opposite one, so sliding from right to left changes direction without lifting the finger.
	 * Map screens do not react to drags.
	 */
	@Override
	public void pointerMove(double x, double y) {
		if (gameThread == null || !isPlay)
			return;
		x /= SCALE_WIDTH;
		y /= SCALE_HEIGHT;
		byte[] keys = mMoveController.pointerMove((float) x, (float) y);
		if (mainSprite != null) {
			if (keys[0] == 1) {
				mainSprite.rightPress = true;
				mainSprite.leftPress = false;
			} else if (keys[0] == -1) {
				mainSprite.rightPress = false;
				mainSprite.leftPress = true;
			} else {
				mainSprite.leftPress = false;
				mainSprite.rightPress = false;
			}
			if (keys[1] == 1) {
				mainSprite.downPress = true;
				mainSprite.upPress = false;
			} else if (keys[1] == -1) {
				mainSprite.downPress = false;
				mainSprite.upPress = true;
			} else {
				mainSprite.downPress = false;
				mainSprite.upPress = false;
			}
		}
	}

	/**
	 * Left empty: key presses are ignored, and input comes from touch only.
	 */
	@Override
	public void keyPressed(int keyCode) {
		
	}

	/**
	 * Left empty as well, so key releases change no press flag.
	 */
	@Override
	public void keyReleased(int keyCode) {
		
	}

}
