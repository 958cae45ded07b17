/*
 * Shows the game-over screen: a background thread redraws "GAME OVER", the score, a colour-cycling
 * prompt and an animated sprite into an off-screen 480x320 buffer about every 100 ms, then scales
 * it to the device size. The first touch saves the score if it is a high score, stops the loop
 * through clean, waits two seconds and switches to the menu. The draw step and clean share the
 * object lock, so a frame is never drawn while pointer is being dropped.
 */
package net.rennovel.doraemon.j2me;

import java.io.IOException;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.Font;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;
import net.tordavel.android.game.utils.GraphicsUtils;

public class GameOver extends CanvasScreen implements Runnable {
	public static final int SCREEN_HEIGHT = 320;
	public static final int SCREEN_WIDTH = 480;
	private Thread gameThread;
	public Image mBufferImage = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
	/**
	 * Set on the first touch and never cleared, so later touches are ignored, even if that first
	 * attempt throws.
	 */
	boolean isTouched = false;
	private boolean isPlay = true;
	private long delay = 100;
	int colorEffect = 0;
	Sprite pointer;
	private DoreGhostActivity midlet;
	private long score;
	public GameOver(DoreGhostActivity midlet, long score) throws IOException {
		setFullScreenMode(true);
		this.midlet = midlet;
		this.score = score;
		Image image = Image.createImage("net/rennovel/doraemon/j2me/Character/doreMoving.png");
		pointer = new Sprite(image, 34, 34);
		pointer.setFrameSequence(new int[] { 0, 0, 1, 1, 2, 0, 3, 3 });
		// With a 34 px frame, x is 240 - 17 = 223, centring the sprite; 190 is the top edge the
		// prompt line below is measured from.
		pointer.setPosition(SCREEN_WIDTH / 2 - pointer.getWidth() / 2, 190);
	}

	public void flushGraphics(CanvasScreen pCanvasScreen) {
		// Returns silently when there is no canvas graphics or buffer bitmap, so a frame is
		// skipped rather than failing.
		if (pCanvasScreen == null || pCanvasScreen.getGraphics() == null || mBufferImage == null
				|| mBufferImage.getBitmap() == null)
			return;
		pCanvasScreen.getGraphics().drawBitmap(
				GraphicsUtils.getResize(mBufferImage.getBitmap(), DoreGhostActivity.DEVICE_SCREEN_WIDTH,
						DoreGhostActivity.DEVICE_SCREEN_HEIGHT), 0, 0);
		pCanvasScreen.flushGraphics();
	}

	public void colorEffect(Graphics g) {
		// The counter is raised before the switch, so calls pick colours for values 1 to 6; at 7
		// no case sets a colour and the counter goes back to 0.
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
		default:

		}
		if (colorEffect == 7) {
			colorEffect = 0;
		}
	}

	public void drawScreen(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.setFont(Font.getFont(0, 1, 16));
		g.setColor(0xFFFF0000);
		// anchor 33: horizontally centred, bottom aligned
		g.drawString("GAME OVER", SCREEN_WIDTH / 2, 100, 33);

		g.setFont(DoreGhostActivity.gameFont);
		g.setColor(255, 215, 0);
		g.drawCenterString("Score " + score, SCREEN_WIDTH / 2, 170);
		// The colour picked here applies only to the prompt below, so it alone changes colour from
		// frame to frame.
		colorEffect(g);
		g.drawCenterString("Chạm vào màn hình để quay trở lại menu", SCREEN_WIDTH / 2,
				pointer.getHeight() + 190 + 10);

		pointer.nextFrame();
		pointer.paint(g);
	}

	public synchronized void clean() {
		// Holding the lock waits for a frame being drawn, and isPlay is cleared before pointer is
		// dropped, so the loop stops calling drawScreen, which uses pointer.
		isPlay = false;
		// Clearing gameThread makes the run loop's identity check fail, so the thread exits after
		// its current pass.
		gameThread = null;
		pointer = null;
		Runtime.getRuntime().gc();
	}

	public void start() {
		gameThread = new Thread(this);
		gameThread.start();
	}

	@Override
	public void run() {
		Graphics g = mBufferImage.getLGraphics();

		long frameStart;
		Thread currentThread = Thread.currentThread();
		isTouched = false;
		// Compares with the thread that entered run, so a later start or clean ends this loop.
		while (currentThread == gameThread) {
			frameStart = System.currentTimeMillis();
			synchronized (this) {
				if (isPlay) {

					drawScreen(g);

				}
			}
			long frameTime = System.currentTimeMillis() - frameStart;
			if (frameTime < delay) {
				synchronized (this) {
					try {
						// wait gives up the lock while pausing, so clean can run mid-pause; e.g. a
						// 30 ms draw leads to a 70 ms wait.
						wait(delay - frameTime);
					} catch (InterruptedException e) {
					}
				}
			} else {
				Thread.currentThread().yield();
			}

			// Still runs on the last pass after clean, showing the last drawn buffer again.
			flushGraphics(this);
		}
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
		if (!isTouched) {
			isTouched = true;

			try {
				String playerName="Doraemon";
				// Scores are reloaded before the check so the comparison uses the stored table; a
				// high score is saved under a fixed name.
				midlet.getScore().loadScores();
				if(midlet.getScore().isHighScore(score)){
					midlet.getScore().updateScores(score, playerName);
				}
				clean();
				// Blocks the thread that delivered the touch for two seconds before the menu
				// replaces this screen; any exception here is swallowed and the screen stays.
				Thread.sleep(2000);
				midlet.setCanvasScreen(new MenuCanvas(midlet));
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void pointerMove(double x, double y) {

	}

	@Override
	public void paint(Graphics g) {
		
	}
}
