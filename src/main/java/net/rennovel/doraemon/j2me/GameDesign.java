package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.action.sprite.j2me.TiledLayer;
import net.tordavel.android.game.core.graphics.Image;

/**
 * The game's images, tiled backgrounds and frame sequences. Every getter loads its image on the
 * first call and returns the same object afterwards. Frame sizes are the ones the callers cut.
 */
public class GameDesign {

	private static Image loading;

	private Image face;
	private Image key;
	private Image cake;
	private Image score;
	private Image complete;
	private Image die;
	private Image okControl;
	private Image skipControl;
	private Image backControl;
	private Image helpControl;
	private Image talkControl;
	private Image menuControl;
	private Image menuMain;
	private Image menu1;
	private Image menu2;
	private Image menu3;
	private Image volIcon;
	private Image itemIcon;
	private Image itemFlash;
	private Image moutain1;
	private Image moutain2;
	private Image cloud1;
	private Image cloud2;
	private Image tree1;
	private Image saurus1;
	private Image saurus2;
	private Image saurus3;
	private Image black;
	private Image sleep;
	private Image bulletBlack;
	private Image bulletBoss;
	private Image eatable;
	private Image obstackle;
	private Image obstackle2;
	private Image block;
	private Image bridge1;
	private Image light;
	private Image special1;
	private Image special2;
	private Image bulletSpecial2;
	private Image plant;
	private Image spring;
	private Image trap1;
	private Image trap2;
	private Image trap3;
	private Image trap4;
	private Image bulletTrap2;
	private Image bullet;
	private Image water;
	private Image bulletBeam;
	private Image run;
	private Image star;
	private Image heart;
	private Image[] moveControl;
	private Image[] itemControl;
	private TiledLayer morningBG1;
	private TiledLayer morningBG2;
	private TiledLayer nightBG;
	private TiledLayer fireFLOW;
	private TiledLayer mapBG;

	public int[] SAURUS1seq005 = {0, 1, 2, 3}; // walk
	public int[] SAURUS1seq006 = {6, 6, 7, 7}; // pause on a turn
	public int[] SAURUS1seq007 = {4}; // hurt
	public int[] SAURUS1seq008 = {5}; // hit by a bubble
	public int[] SAURUS2seq001 = {0, 1, 2, 3}; // walk
	public int[] SAURUS2seq002 = {6, 7, 8}; // attack, damage on the last index
	public int[] SAURUS2seq003 = {4}; // hurt
	public int[] SAURUS2seq004 = {5}; // hit by a bubble
	public int[] SAURUS3seq001 = {0, 1, 2, 3}; // fly
	public int[] SAURUS3seq003 = {4}; // hurt
	public int[] SAURUS3seq004 = {5}; // hit by a bubble
	public int[] BLACKseq001 = {0, 0, 1, 1};
	public int[] TRAPseq001 = {0, 1, 2, 1}; // trap1, trap2 and trap3
	public int[] TRAPseq002 = {0, 1}; // trap4
	public int[] BulletFLOWERseq001 = {0, 1, 2, 3};
	public int[] CANNONseq001 = {0, 1, 2, 3, 4, 5, 6}; // index 5 fires
	public int[] PLANTseq001 = {0, 1, 2, 3}; // index 0 closed, 1 open
	public int[] PLANTseq002 = {1, 2, 3, 2}; // bounces from the open plant
	public int[] SPRINGseq001 = {0, 1, 2, 1};
	public int[] ROCKseq001 = {0, 1, 2, 3};
	public int[] BULLETseq001 = {0, 1}; // bubble
	public int[] BULLETseq002 = {2, 3}; // cannon
	public int[] BULLETseq003 = {4, 5}; // fan

	public GameDesign(int width, int height) {
	}

	/**
	 * Static because the menu and loading screens show it before any GameDesign exists. Each call
	 * gets its own Sprite over the shared image: 8 frames of 40x40.
	 */
	public static synchronized Sprite getLoading() {
		if (loading == null) {
			loading = Image.createImage("net/rennovel/doraemon/j2me/Scene/loading.png");
		}
		return new Sprite(loading, 40, 40);
	}

	// HUD face, pause-menu pointer; 28x28
	public Image getFace() {
		if (face == null) {
			face = Image.createImage("net/rennovel/doraemon/j2me/Character/face.png");
		}
		return face;
	}

	// 2 frames of 20x24 side by side; the HUD draws the left one
	public Image getKey() {
		if (key == null) {
			key = Image.createImage("net/rennovel/doraemon/j2me/Item/key.png");
		}
		return key;
	}

	// 24x24
	public Image getCake() {
		if (cake == null) {
			cake = Image.createImage("net/rennovel/doraemon/j2me/Item/cake.png");
		}
		return cake;
	}

	// 24x24
	public Image getScore() {
		if (score == null) {
			score = Image.createImage("net/rennovel/doraemon/j2me/Item/score.png");
		}
		return score;
	}

	// 3 frames of 120x150 stacked vertically
	public Image getComplete() {
		if (complete == null) {
			complete = Image.createImage("net/rennovel/doraemon/j2me/Scene/complete.png");
		}
		return complete;
	}

	// 5 frames of 120x80 stacked vertically
	public Image getDie() {
		if (die == null) {
			die = Image.createImage("net/rennovel/doraemon/j2me/Scene/die.png");
		}
		return die;
	}

	// 80x30
	public Image getOKControl() {
		if (okControl == null) {
			okControl = Image.createImage("net/rennovel/doraemon/j2me/Control/ok.png");
		}
		return okControl;
	}

	// 70x30, the same size as back
	public Image getSkipControl() {
		if (skipControl == null) {
			skipControl = Image.createImage("net/rennovel/doraemon/j2me/Control/skip.png");
		}
		return skipControl;
	}

	// 70x30
	public Image getBackControl() {
		if (backControl == null) {
			backControl = Image.createImage("net/rennovel/doraemon/j2me/Control/back.png");
		}
		return backControl;
	}

	// 70x30
	public Image getHelpControl() {
		if (helpControl == null) {
			helpControl = Image.createImage("net/rennovel/doraemon/j2me/Control/help.png");
		}
		return helpControl;
	}

	// 70x30
	public Image getTalkControl() {
		if (talkControl == null) {
			talkControl = Image.createImage("net/rennovel/doraemon/j2me/Control/talk.png");
		}
		return talkControl;
	}

	// 60x30
	public Image getMenuControl() {
		if (menuControl == null) {
			menuControl = Image.createImage("net/rennovel/doraemon/j2me/Control/menu.png");
		}
		return menuControl;
	}

	// 240x190, four 132x40 rows at (36, 26 + 40k)
	public Image getMenuMain() {
		if (menuMain == null) {
			menuMain = Image.createImage("net/rennovel/doraemon/j2me/Control/menuMain.png");
		}
		return menuMain;
	}

	// help panel, 300x200
	public Image getMenu1() {
		if (menu1 == null) {
			menu1 = Image.createImage("net/rennovel/doraemon/j2me/Control/menu1.png");
		}
		return menu1;
	}

	// shop panel, 320x240
	public Image getMenu2() {
		if (menu2 == null) {
			menu2 = Image.createImage("net/rennovel/doraemon/j2me/Control/menu2.png");
		}
		return menu2;
	}

	// volume panel, 240x120
	public Image getMenu3() {
		if (menu3 == null) {
			menu3 = Image.createImage("net/rennovel/doraemon/j2me/Control/menu3.png");
		}
		return menu3;
	}

	// 12x16
	public Image getVolIcon() {
		if (volIcon == null) {
			volIcon = Image.createImage("net/rennovel/doraemon/j2me/Control/volIcon.png");
		}
		return volIcon;
	}

	// 50x50: row 0 the six shop items, row 1 the same selected
	public Image getItemIcon() {
		if (itemIcon == null) {
			itemIcon = Image.createImage("net/rennovel/doraemon/j2me/Item/itemIcon.png");
		}
		return itemIcon;
	}

	// 50x50, 6 frames
	public Image getItemFlash() {
		if (itemFlash == null) {
			itemFlash = Image.createImage("net/rennovel/doraemon/j2me/Item/itemFlash.png");
		}
		return itemFlash;
	}

	// 240x110
	public Image getMoutain1() {
		if (moutain1 == null) {
			moutain1 = Image.createImage("net/rennovel/doraemon/j2me/Scene/moutain1.png");
		}
		return moutain1;
	}

	// 200x80
	public Image getMoutain2() {
		if (moutain2 == null) {
			moutain2 = Image.createImage("net/rennovel/doraemon/j2me/Scene/moutain2.png");
		}
		return moutain2;
	}

	// 64x20
	public Image getCloud1() {
		if (cloud1 == null) {
			cloud1 = Image.createImage("net/rennovel/doraemon/j2me/Scene/cloud1.png");
		}
		return cloud1;
	}

	// 48x18
	public Image getCloud2() {
		if (cloud2 == null) {
			cloud2 = Image.createImage("net/rennovel/doraemon/j2me/Scene/cloud2.png");
		}
		return cloud2;
	}

	// 48x96
	public Image getTree1() {
		if (tree1 == null) {
			tree1 = Image.createImage("net/rennovel/doraemon/j2me/Scene/tree1.png");
		}
		return tree1;
	}

	// 60x34, 8 frames
	public Image getSaurus1() {
		if (saurus1 == null) {
			saurus1 = Image.createImage("net/rennovel/doraemon/j2me/Character/saurus1.png");
		}
		return saurus1;
	}

	// 60x45, 9 frames
	public Image getSaurus2() {
		if (saurus2 == null) {
			saurus2 = Image.createImage("net/rennovel/doraemon/j2me/Character/saurus2.png");
		}
		return saurus2;
	}

	// 60x60, 6 frames
	public Image getSaurus3() {
		if (saurus3 == null) {
			saurus3 = Image.createImage("net/rennovel/doraemon/j2me/Character/saurus3.png");
		}
		return saurus3;
	}

	// 63x30, 2 frames
	public Image getBlack() {
		if (black == null) {
			black = Image.createImage("net/rennovel/doraemon/j2me/Character/black.png");
		}
		return black;
	}

	// 25x15, 2 frames
	public Image getSleep() {
		if (sleep == null) {
			sleep = Image.createImage("net/rennovel/doraemon/j2me/Character/sleep.png");
		}
		return sleep;
	}

	// 40x10, 2 frames
	public Image getBulletBlack() {
		if (bulletBlack == null) {
			bulletBlack = Image.createImage("net/rennovel/doraemon/j2me/Item/bulletBlack.png");
		}
		return bulletBlack;
	}

	// 20x17, 5 frames: 0-2 flying, 3-4 impact
	public Image getBulletBoss() {
		if (bulletBoss == null) {
			bulletBoss = Image.createImage("net/rennovel/doraemon/j2me/Item/bulletBoss.png");
		}
		return bulletBoss;
	}

	// 32x32, frame = kind: 0 picked up, 1 key, 2-7 food, 8 life, 9 propeller
	public Image getEatable() {
		if (eatable == null) {
			eatable = Image.createImage("net/rennovel/doraemon/j2me/Item/eatable.png");
		}
		return eatable;
	}

	// 32x32: 0 block, 1 barrier, 2 cracked barrier
	public Image getObstackle() {
		if (obstackle == null) {
			obstackle = Image.createImage("net/rennovel/doraemon/j2me/Item/obstackle.png");
		}
		return obstackle;
	}

	// 34x34, 4 frames: rock breaking
	public Image getObstackle2() {
		if (obstackle2 == null) {
			obstackle2 = Image.createImage("net/rennovel/doraemon/j2me/Item/obstackle2.png");
		}
		return obstackle2;
	}

	// 64x64: 0 cloud, 1 frozen
	public Image getBlock() {
		if (block == null) {
			block = Image.createImage("net/rennovel/doraemon/j2me/Item/block.png");
		}
		return block;
	}

	// 96x16
	public Image getBridge1() {
		if (bridge1 == null) {
			bridge1 = Image.createImage("net/rennovel/doraemon/j2me/Item/bridge1.png");
		}
		return bridge1;
	}

	// 160x24, stood on by its bottom edge
	public Image getLight() {
		if (light == null) {
			light = Image.createImage("net/rennovel/doraemon/j2me/Item/light.png");
		}
		return light;
	}

	// lamp, 36x48
	public Image getSpecial1() {
		if (special1 == null) {
			special1 = Image.createImage("net/rennovel/doraemon/j2me/Item/special1.png");
		}
		return special1;
	}

	// cannon, 50x50, 7 frames
	public Image getSpecial2() {
		if (special2 == null) {
			special2 = Image.createImage("net/rennovel/doraemon/j2me/Item/special2.png");
		}
		return special2;
	}

	// 40x40: 0 ball, 1-2 burst
	public Image getBulletSpecial2() {
		if (bulletSpecial2 == null) {
			bulletSpecial2 = Image.createImage("net/rennovel/doraemon/j2me/Item/bulletSpecial2.png");
		}
		return bulletSpecial2;
	}

	// 57x27: 0 bud, 1 open, 2 pressed, 3 stretched
	public Image getPlant() {
		if (plant == null) {
			plant = Image.createImage("net/rennovel/doraemon/j2me/Item/plant.png");
		}
		return plant;
	}

	// 32x25: 0 rest, 1 pressed, 2 stretched
	public Image getSpring() {
		if (spring == null) {
			spring = Image.createImage("net/rennovel/doraemon/j2me/Item/spring.png");
		}
		return spring;
	}

	// 35x35, 3 frames
	public Image getTrap1() {
		if (trap1 == null) {
			trap1 = Image.createImage("net/rennovel/doraemon/j2me/Item/trap1.png");
		}
		return trap1;
	}

	// 35x35, 3 frames
	public Image getTrap2() {
		if (trap2 == null) {
			trap2 = Image.createImage("net/rennovel/doraemon/j2me/Item/trap2.png");
		}
		return trap2;
	}

	// 53x53, 3 frames
	public Image getTrap3() {
		if (trap3 == null) {
			trap3 = Image.createImage("net/rennovel/doraemon/j2me/Item/trap3.png");
		}
		return trap3;
	}

	// 20x45, 2 frames
	public Image getTrap4() {
		if (trap4 == null) {
			trap4 = Image.createImage("net/rennovel/doraemon/j2me/Item/trap4.png");
		}
		return trap4;
	}

	// 60x48, 4 frames
	public Image getBulletTrap2() {
		if (bulletTrap2 == null) {
			bulletTrap2 = Image.createImage("net/rennovel/doraemon/j2me/Item/bulletTrap2.png");
		}
		return bulletTrap2;
	}

	// 20x20: 0-1 bubble, 2-3 cannon, 4-5 fan
	public Image getBullet() {
		if (bullet == null) {
			bullet = Image.createImage("net/rennovel/doraemon/j2me/Item/bullet.png");
		}
		return bullet;
	}

	// 15x15, 6 frames
	public Image getWater() {
		if (water == null) {
			water = Image.createImage("net/rennovel/doraemon/j2me/Item/water.png");
		}
		return water;
	}

	// 20x32, 6 frames
	public Image getBulletBeam() {
		if (bulletBeam == null) {
			bulletBeam = Image.createImage("net/rennovel/doraemon/j2me/Item/bulletBeam.png");
		}
		return bulletBeam;
	}

	// 10x6, 3 frames
	public Image getRun() {
		if (run == null) {
			run = Image.createImage("net/rennovel/doraemon/j2me/Item/run.png");
		}
		return run;
	}

	// 50x36, 3 frames
	public Image getStar() {
		if (star == null) {
			star = Image.createImage("net/rennovel/doraemon/j2me/Item/star.png");
		}
		return star;
	}

	// 11x11, 2 frames
	public Image getHeart() {
		if (heart == null) {
			heart = Image.createImage("net/rennovel/doraemon/j2me/Item/heart.png");
		}
		return heart;
	}

	/**
	 * {base, knob}: a 120x120 base and a 50x50 knob.
	 */
	public Image[] getMoveControl() {
		if (moveControl == null) {
			moveControl = new Image[] {
					Image.createImage("net/rennovel/doraemon/j2me/Control/moveBase.png"),
					Image.createImage("net/rennovel/doraemon/j2me/Control/moveKnob.png") };
		}
		return moveControl;
	}

	/**
	 * The five 40x40 item buttons: fire (bubble), sprayer, cannon, fan and freeze beam. Their
	 * highlighted looks, Control/item1h.png to item5h.png, are loaded by DoreCanvas.
	 */
	public Image[] getItemControl() {
		if (itemControl == null) {
			Image[] images = new Image[5];
			for (int i = 0; i < images.length; i++) {
				images[i] = Image.createImage("net/rennovel/doraemon/j2me/Control/item" + (i + 1) + ".png");
			}
			itemControl = images;
		}
		return itemControl;
	}

	/**
	 * 5x10 cells of 32 px (160x320): tile 1 upper sky, 2 lower sky, 3 horizon. MorningBG1,
	 * MorningBG2 and NightBG share this size, since some stages step by MorningBG1's width.
	 */
	public TiledLayer getMorningBG1() {
		if (morningBG1 == null) {
			morningBG1 = createSky("morningBG1");
		}
		return morningBG1;
	}

	public TiledLayer getMorningBG2() {
		if (morningBG2 == null) {
			morningBG2 = createSky("morningBG2");
		}
		return morningBG2;
	}

	public TiledLayer getNightBG() {
		if (nightBG == null) {
			nightBG = createSky("nightBG");
		}
		return nightBG;
	}

	private static TiledLayer createSky(String name) {
		TiledLayer layer = new TiledLayer(5, 10,
				Image.createImage("net/rennovel/doraemon/j2me/Scene/" + name + ".png"), 32, 32);
		for (int row = 0; row < 10; row++) {
			for (int col = 0; col < 5; col++) {
				layer.setCell(col, row, row < 4 ? 1 : row < 8 ? 2 : 3);
			}
		}
		return layer;
	}

	/**
	 * One 32x32 cell of lava flame. SceneCreate animates it through tiles 1 to 3.
	 */
	public TiledLayer getFireFLOW() {
		if (fireFLOW == null) {
			TiledLayer layer = new TiledLayer(1, 1,
					Image.createImage("net/rennovel/doraemon/j2me/Scene/fireFLOW.png"), 32, 32);
			layer.setCell(0, 0, 1);
			fireFLOW = layer;
		}
		return fireFLOW;
	}

	/**
	 * The world map's 480x320 backdrop: 15x10 cells of 32 px in a checker of tiles 1 and 2.
	 */
	public TiledLayer getMapBG() {
		if (mapBG == null) {
			TiledLayer layer = new TiledLayer(15, 10,
					Image.createImage("net/rennovel/doraemon/j2me/Scene/mapBG.png"), 32, 32);
			for (int row = 0; row < 10; row++) {
				for (int col = 0; col < 15; col++) {
					layer.setCell(col, row, 1 + (col + row) % 2);
				}
			}
			mapBG = layer;
		}
		return mapBG;
	}
}
