/*
 * Shows the title menu on a background thread that paints an 800x480 off-screen buffer and scales
 * it to the device screen every frame, then hands control to a DoreCanvas. The constructor loads
 * images and starts the thread. run() plays a short loading animation, then loops drawing the menu
 * or the high-score table until a tap sets playChoice, then calls clean() and opens the game
 * screen. pointerPressed and drawMenu share one button layout. The thread, the touch handler and
 * clean() coordinate through gameThread, isTouched, isHighScore and playChoice.
 */
package net.rennovel.doraemon.j2me;

import android.view.KeyEvent;

import java.util.Timer;
import java.util.TimerTask;

import net.rennovel.doraemon.AudioClip;
import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.Font;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;
import net.tordavel.android.game.utils.GraphicsUtils;

public class MenuCanvas extends CanvasScreen implements Runnable {

	/**
	 * Virtual screen size: all drawing and hit tests use these coordinates, and
	 * SCALE_WIDTH/SCALE_HEIGHT map device touches into them.
	 */
	public static final int SCREEN_WIDTH = 800;

	public static final int SCREEN_HEIGHT = 480;

	public static int DELAY_DEFAULT = 100;

	private Thread gameThread;

	public Image mBufferImage = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
	/**
	 * Device pixels per virtual pixel; a 1280-pixel-wide device gives 1.6, so a touch at x=1280
	 * maps to x=800.
	 */
	private final float SCALE_WIDTH = DoreGhostActivity.DEVICE_SCREEN_WIDTH
			/ (float) SCREEN_WIDTH;
	private final float SCALE_HEIGHT = DoreGhostActivity.DEVICE_SCREEN_HEIGHT
			/ (float) SCREEN_HEIGHT;
	public static int VERTICAL = 1;
	public static int HORIZONTAL = 0;
	int curStage;
	/**
	 * Stays 0 while the menu runs; 1 means continue the saved game and 2 means start a new one,
	 * and the run loop exits as soon as it is positive.
	 */
	int playChoice;
	long score;
	HighScore highScore;
	TimerTask timerTask;
	/**
	 * True while taps are ignored: during the loading animation and after a play button is chosen,
	 * so a second tap cannot change playChoice.
	 */
	boolean isTouched = false;
	private Image menuImage;
	public boolean isMenu = true;
	private Image[] menuItem = new Image[3];
	/**
	 * When true, drawScreen shows the high-score table instead of the menu, and the next tap only
	 * closes it.
	 */
	boolean isHighScore;
	/**
	 * Target frame time in milliseconds for the menu loop; a faster frame waits out the remainder.
	 */
	private long delay = 70;
	/**
	 * Receives a copy of the saved status array, which is handed to DoreCanvas; status[0] is the
	 * stage used when continuing.
	 */
	int[] status = new int[10];

	DoreGhostActivity doreMidlet;

	public MenuCanvas(DoreGhostActivity doreMidlet) {
		super();
		doreMidlet.initRMS();
		this.setFullScreenMode(true);
		AudioClip.stopAllSound();
		// doreMidlet must be set before HighScore is built, because the HighScore constructor
		// reads the scores through it.
		this.doreMidlet = doreMidlet;
		highScore = new HighScore();

		if (menuImage == null) {
			menuImage = Image.createImage("net/rennovel/doraemon/j2me/" + "bkmenu.png");
			// Loads menuitem1 to menuitem3, with an "en" suffix when the foreign flag is set; per
			// pointerPressed, index 0 is continue, 1 is new game and 2 is high scores.
			for (int i = menuItem.length - 1; i >= 0; i--) {
				if (DoreGhostActivity.isForeign) {
					menuItem[i] = Image.createImage("net/rennovel/doraemon/j2me/" + "menuitem" + (i + 1) + ("en.png"));
				} else {
					menuItem[i] = Image.createImage("net/rennovel/doraemon/j2me/" + "menuitem" + (i + 1) + (".png"));
				}
			}
		}
		// Runs run() on a new thread; until gameThread is set, pointerPressed ignores taps.
		start();
	}

	/**
	 * Resizes the whole buffer to the device size and posts it; a null screen does nothing, and
	 * any exception while drawing drops that frame silently.
	 */
	public void flushGraphics(CanvasScreen pCanvasScreen) {
		if (pCanvasScreen == null)
			return;
		try {
			pCanvasScreen.getGraphics().drawBitmap(
					GraphicsUtils.getResize(mBufferImage.getBitmap(), DoreGhostActivity.DEVICE_SCREEN_WIDTH, DoreGhostActivity.DEVICE_SCREEN_HEIGHT),
					0, 0);
			pCanvasScreen.flushGraphics();
		} catch (Exception ex) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {

		// Back ends the menu loop through clean() before the default handling; other keys are
		// reported as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			clean();
			return super.onKeyDown(keyCode, e);
		}
		return false;
	}

	@Override
	public void keyPressed(int keyCode) {
	}

	@Override
	public void keyReleased(int keyCode) {
	}

	@Override
	public void pointerReleased(double x, double y) {
	}

	@Override
	public void pointerPressed(double x, double y) {
		// Taps before start() or after clean() are ignored.
		if(gameThread == null) return;
		// While the high-score table is shown, any tap just closes it.
		if (isHighScore) {
			isHighScore = false;
			return;
		}
		if (isTouched)
			return;
		// Convert device coordinates to the 800x480 virtual screen
		x = x / SCALE_WIDTH;
		y = y / SCALE_HEIGHT;
		// All three hit boxes use the first item's size and must match drawMenu's layout:
		// menuItem[2] is rightmost and each next item sits iWidth+20 further left. With 200-pixel
		// items the left edges are 585, 365 and 145.
		int iWidth = menuItem[0].getWidth();
		int iHeight = menuItem[0].getHeight();
		int ix = SCREEN_WIDTH - iWidth - 15;
		int iy = SCREEN_HEIGHT - iHeight - 10;
		for (int i = menuItem.length; --i >= 0;) {
			if (x >= ix && x <= ix + iWidth && y >= iy && y <= iy + iHeight) {
				switch (i) {
				case 0:
					playChoice = 1;
					// Locks out further taps; run() sees playChoice and leaves its loop.
					isTouched = true;
					break;
				case 1:
					playChoice = 2;
					isTouched = true;
					break;
				case 2:
					isHighScore = true;
					break;
				}
				return;
			}
			ix -= (iWidth + 20);
		}
	}

	@Override
	public void pointerMove(double x, double y) {
	}

	@Override
	public void paint(Graphics g) {

	}

	private void start() {
		gameThread = new Thread(this);
		gameThread.start();
	}

	/**
	 * Clears to black, then draws the table or the menu; once clean() has cleared isMenu, only
	 * black is drawn unless the table is showing.
	 */
	protected void drawScreen(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, MenuCanvas.SCREEN_WIDTH, MenuCanvas.SCREEN_HEIGHT);
		if (isHighScore) {
			highScore.drawScreen(g);
		} else if (isMenu) {
			drawMenu(g);
		}
	}

	public void drawMenu(Graphics g) {
		g.drawImage(menuImage, 0, 0);
		int iWidth = menuItem[0].getWidth();
		int iHeight = menuItem[0].getHeight();
		int ix = SCREEN_WIDTH - iWidth - 15;
		int iy = SCREEN_HEIGHT - iHeight - 10;
		for (int i = menuItem.length; --i >= 0;) {
			g.drawImage(menuItem[i], ix, iy);
			ix -= iWidth + 20;
		}
	}

	/**
	 * Nulling gameThread ends the run loop, because run() keeps going only while its own thread
	 * equals this field.
	 */
	public void clean() {
		isMenu = false;

		if (gameThread != null)
			gameThread = null;
		if (highScore != null)
			highScore = null;
		Runtime.getRuntime().gc();
	}

	public void run() {
		// Everything is drawn into mBufferImage through this graphics and posted by flushGraphics.
		Graphics g = mBufferImage.getLGraphics();
		Thread currentThread = Thread.currentThread();
		long timeSchedule = System.currentTimeMillis();
		int load = 0;
		int timeLoad = 0;
		isTouched = true;
		Sprite loading = GameDesign.getLoading();

		doreMidlet.initRMS();
		loading.setPosition(
				(MenuCanvas.SCREEN_WIDTH >> 1) - loading.getWidth() / 2,
				(MenuCanvas.SCREEN_HEIGHT >> 1) - loading.getHeight() / 2);
		// Loading animation lasting about 200 ms, redrawing and advancing the sprite as fast as
		// the loop can run.
		while (System.currentTimeMillis() - timeSchedule <= 200) {
			g.setColor(0xFF000000);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			if (++timeLoad >= 15) {
				load++;
				timeLoad = 0;
			}
			loading.paint(g);
			loading.nextFrame();
			if (load >= 15) {
				load = 0;
			}
			flushGraphics(this);
		}
		isTouched = false;
		// Menu loop at roughly one frame per delay ms: it waits on this object for the rest of the
		// frame, or yields if the frame ran long.
		while (currentThread == gameThread) {
			long startTime = System.currentTimeMillis();
			drawScreen(g);
			flushGraphics(this);
			if (playChoice > 0)
				break;
			long timeTake = System.currentTimeMillis() - startTime;
			if (timeTake < delay) {
				synchronized (this) {
					try {
						this.wait(delay - timeTake);
					} catch (InterruptedException e) {
					}
				}
			} else {
				Thread.yield();
			}
		}
		// Reached both on a menu choice and after back has already called clean(); in the back
		// case playChoice is still 0, so nothing below runs.
		clean();
		// Continue. A DoreCanvas at saved stage status[0] and the saved score is scheduled 1 s
		// later only if the saved region matches the current one. Otherwise the activity shows
		// the region dialog and a new menu takes the player's taps.
		if (playChoice == 1) {
			try {
				doreMidlet.activeRms.loadData();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Continue only when the saved game belongs to the current region
			if (DoreGhostActivity.isForeign == doreMidlet.activeRms.isForeign) {
				try {
					doreMidlet.getScore().loadScores();
				} catch (Exception e) {
				}
				score = doreMidlet.getScore().score;
				doreMidlet.getScore().lockRMS = false;
				System.arraycopy(doreMidlet.getScore().status, 0, status, 0, doreMidlet.getScore().status.length);
				// Runs once: it cancels itself and its timer, then starts the game canvas and
				// makes it the current screen.
				timerTask = new TimerTask() {
					@Override
					public void run() {
						cancel();
						timer.cancel();
						DoreCanvas doreCanvas = new DoreCanvas(doreMidlet, status[0], score, true, status);
						doreCanvas.start();
						doreMidlet.setCanvasScreen(doreCanvas);
					}
				};
				if (timer == null) {
					timer = new Timer();
				}
				timer.schedule(timerTask, 1000);
			} else {
				doreMidlet.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						doreMidlet.showChangeRegionDialog();
					}
				});
				doreMidlet.setCanvasScreen(new MenuCanvas(doreMidlet));
			}
		} else if (playChoice == 2) {
			try {
				// New game: resets and reloads the scores, and stores the current region flag
				// through setRegion.
				doreMidlet.getScore().reset();
				doreMidlet.getScore().loadScores();
			} catch (Exception e) {
			}
			score = doreMidlet.getScore().score;
			doreMidlet.activeRms.setRegion(DoreGhostActivity.isForeign);
			doreMidlet.getScore().lockRMS = false;
			System.arraycopy(doreMidlet.getScore().status, 0, status, 0, doreMidlet.getScore().status.length);
			timerTask = new TimerTask() {
				@Override
				public void run() {
					cancel();
					timer.cancel();
					// Starts at stage 0 with score 0 and the continue flag off; status is the copy
					// taken just above.
					DoreCanvas doreCanvas = new DoreCanvas(doreMidlet, 0, 0, false, status);
					doreCanvas.start();
					doreMidlet.setCanvasScreen(doreCanvas);
				}
			};
			if (timer == null) {
				timer = new Timer();
			}
			timer.schedule(timerTask, 1000);
		}
	}

	Timer timer;

	/**
	 * Holds the saved names and previous scores, read once when this object is built, and draws
	 * them as a table whose first title changes color every frame.
	 */
	class HighScore {
		boolean isReset;
		int preStage;
		String[] names = new String[2];
		long[] scores = new long[2];
		boolean isCommand = false;
		private int colorEffect = 0;
		String[] note;
		int dx, dy;

		public HighScore() {
			names = doreMidlet.getScore().getNames();
			scores = doreMidlet.getScore().preScores;
			note = new String[8];

			dx = 400;
			dy = 100;
		}

		/**
		 * The counter is advanced before the switch, so successive frames use cases 1 to 6; on the
		 * frame it reaches 7 no color is set, and it restarts at 0.
		 */
		public void colorEffect(Graphics g) {
			colorEffect++;
			switch (colorEffect) {
			case 0:
				g.setColor(255, 0, 0);
				break;
			case 1:
				g.setColor(255, 128, 0);
				break;
			case 2:
				g.setColor(255, 255, 0);
				break;
			case 3:
				g.setColor(0, 0, 255);
				break;
			case 4:
				g.setColor(0, 255, 255);
				break;
			case 5:
				g.setColor(128, 128, 0);
				break;
			case 6:
				g.setColor(64, 0, 64);
				break;
			}
			if (colorEffect == 7)
				colorEffect = 0;
		}

		/**
		 * Row 0 is drawn at dy=100 with its labels 15 and 30 px lower; each later row is shifted
		 * by i*20+35, so row 1 starts at y=155. names and scores are indexed together, so scores
		 * needs at least as many entries as names.
		 */
		public void drawScreen(Graphics g) {
			g.setFont(Font.getFont(0, 1, 0));
			for (int i = 0; i < names.length; i++) {
				g.setFont(20);

				if (i == 0) {
					colorEffect(g);
					if(DoreGhostActivity.isForeign){
						g.drawString("1st Score", dx, dy,
								17);
					}else{
						g.drawString("ĐIỂM CAO NHẤT", dx, dy,
								17);
					}
					g.setColor(255, 64, 64);
					g.drawString("Player ", 10, dy + 15);
					g.drawString("Score ", 10, dy + 30);
					g.setColor(60, 157, 255);
					g.drawString(names[0], dx, dy + 18,
							20);
					g.drawString(" " + scores[0], dx, dy + 32,
							20);

				} else {
					g.setColor(255, 64, 64);
					int rowOffset = i * 20 + 35;
					if(DoreGhostActivity.isForeign){
						g.drawString("2nd Score", dx, dy + rowOffset,
								17);
					}else{
						g.drawString("ĐIỂM CAO THỨ "+(i + 1), dx, dy + rowOffset,
								17);
					}
					g.drawString("Player ", 10, dy + 15
							+ rowOffset);
					g.drawString("Score ", 10, dy + 30
							+ rowOffset);
					g.setColor(0xFF00FF00);
					g.drawString(names[i], dx,
							dy + 18 + rowOffset, 20);
					g.drawString(" " + scores[i], dx,
							dy + 32 + rowOffset, 20);
				}
			}
		}

	}
}
