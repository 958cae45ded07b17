/*
 * Loading screen shown while another screen is prepared. The constructor starts a ThreadRunner on
 * its own thread and then the animation thread, which clears an 800x480 buffer, draws a centred
 * loading sprite, scales the buffer to the device and paces itself to about 70 ms a frame. Once
 * setScreenToLoad has stored the target and raised doneLoading, the loop hands that screen to the
 * activity, ends and calls clean.
 */
package net.rennovel.doraemon.j2me;

import android.view.KeyEvent;

import java.util.Timer;
import java.util.TimerTask;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;
import net.tordavel.android.game.utils.GraphicsUtils;

public class LoadingCanvas extends CanvasScreen implements Runnable {
	public static final int SCREEN_HEIGHT = 480;
	public static final int SCREEN_WIDTH = 800;
	CanvasScreen canvasNeedLoad;
	private Thread gameThread;
	/**
	 * volatile so the animation thread sees the flag as soon as any other thread sets it.
	 */
	public volatile boolean doneLoading = false;
	public Image mBufferImage = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
	Timer timer;
	TimerTask timerTask;
	/**
	 * Device-to-buffer ratio, e.g. a 1280 px wide device gives 1280 / 800 = 1.6.
	 */
	private final float SCALE_WIDTH = (float) DoreGhostActivity.DEVICE_SCREEN_WIDTH / (float) SCREEN_WIDTH;
	private final float SCALE_HEIGHT = (float) DoreGhostActivity.DEVICE_SCREEN_HEIGHT / (float) SCREEN_HEIGHT;
	public boolean isMenu = true;
	private Image menuImage;
	private Image[] menuItem = new Image[3];
	public static int DELAY_DEFAULT = 100;
	public static int VERTICAL = 1;
	public static int HORIZONTAL = 0;
	long score;
	int curStage;
	int isPlayGame;
	private long delay = 70;
	int[] status = new int[10];
	DoreGhostActivity doreMidlet;
	int[] pStatus;

	public LoadingCanvas(DoreGhostActivity doreMidlet, int canvasIndex, int[] pStatus, long score) {
		setFullScreenMode(true);
		this.doreMidlet = doreMidlet;
		this.score = score;
		this.pStatus = pStatus;
		ThreadRunner threadRunner = new ThreadRunner(canvasIndex, this, doreMidlet);
		Thread loadThread = new Thread(threadRunner);
		loadThread.start();
		start();
	}

	public void flushGraphics(CanvasScreen pCanvasScreen) {
		// Any failure while scaling or flushing is swallowed, so only that frame is lost.
		if (pCanvasScreen != null) {
			try {
				pCanvasScreen.getGraphics().drawBitmap(
						GraphicsUtils.getResize(mBufferImage.getBitmap(), DoreGhostActivity.DEVICE_SCREEN_WIDTH,
								DoreGhostActivity.DEVICE_SCREEN_HEIGHT), 0, 0);
				pCanvasScreen.flushGraphics();
			} catch (Exception ex) {
			}
		}
	}

	@Override
	public void paint(Graphics g) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean valueToBeReturned = false;
		// Only Back is handled: the loop is stopped first, then the parent handles the key; any
		// other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			clean();
			valueToBeReturned = super.onKeyDown(keyCode, event);
		}
		return valueToBeReturned;
	}

	@Override
	public void keyPressed(int keyCode) {

	}

	@Override
	public void keyReleased(int keyCode) {

	}

	@Override
	public void pointerPressed(double x, double y) {

	}

	@Override
	public void pointerReleased(double x, double y) {

	}

	private void start() {
		gameThread = new Thread(this);
		gameThread.start();
	}

	public void clean() {
		isMenu = false;
		if (gameThread != null) {
			// The animation loop checks this field against its own thread, so nulling it ends the
			// loop.
			gameThread = null;
		}
		Runtime.getRuntime().gc();
	}

	public void setScreenToLoad(CanvasScreen canvasNeedLoad) {
		// The target is stored before the flag is set, so a loop that sees doneLoading also finds
		// canvasNeedLoad set.
		this.canvasNeedLoad = canvasNeedLoad;
		doneLoading = true;
	}

	@Override
	public void run() {
		Graphics g = mBufferImage.getLGraphics();
		long frameStart;
		Thread currentThread = Thread.currentThread();
		Sprite loading = GameDesign.getLoading();
		// Centred in the buffer: x is 400 minus half the sprite width, y is 240 minus half its
		// height.
		loading.setPosition(SCREEN_WIDTH / 2 - loading.getWidth() / 2, SCREEN_HEIGHT / 2 - loading.getHeight() / 2);
		while (currentThread == gameThread) {
			frameStart = System.currentTimeMillis();

			g.setColor(0xFF000000);
			g.fillRect(0, 0, getWidth(), getHeight());
			loading.paint(g);
			loading.nextFrame();
			flushGraphics(this);

			if (doneLoading) {

				doreMidlet.setCanvasScreen(canvasNeedLoad);
				gameThread = null;
			}

			long frameTime = System.currentTimeMillis() - frameStart;
			// Pads each frame to the 70 ms delay; a slower frame only yields.
			if (frameTime < delay) {
				synchronized (this) {
					try {
						wait(delay - frameTime);
					} catch (InterruptedException e) {
					}
				}
			} else {
				Thread.currentThread().yield();
			}
		}
		// Reached whether the loop ended on its own or through clean, so clean can run twice.
		clean();
	}

	@Override
	public void pointerMove(double x, double y) {

	}


}
