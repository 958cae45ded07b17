/*
 * Shows an animated logo, then switches to the menu. The constructor cuts one image into 13
 * frames, centres the sprite and calls start(), whose thread runs run(). Each pass clears the
 * screen, paints the logo and advances it to its last frame. That frame is then held for ten
 * passes before a new MenuCanvas is handed to the activity. start() and stop() share the threadRun
 * flag that keeps the loop going.
 */
package net.rennovel.doraemon.j2me;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

public class Splash extends CanvasScreen implements Runnable {
	private volatile Thread splashThread;
	private boolean threadRun = false;
	private Sprite logo;
	DoreGhostActivity doreMidlet;

	public Splash(DoreGhostActivity doreMidlet) {
		this.doreMidlet = doreMidlet;
		Image img = Image
				.createImage("net/rennovel/doraemon/j2me/Character/slash.png");
		// Each frame is the image width divided by 13, so a 650-pixel strip gives 50-pixel frames.
		logo = new Sprite(img, img.getWidth() / 13, img.getHeight());
		logo.setPosition((getWidth() - logo.getWidth()) / 2,
				(getHeight() - logo.getHeight()) / 2);
		logo.setFrameSequence(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
				12 });
		start();
	}

	public void start() {
		splashThread = new Thread(this);
		threadRun = true;
		splashThread.start();
	}

	public void stop() {
		threadRun = false;
		splashThread = null;
	}

	public void run() {
		Graphics g = getGraphics();
		int DEFAULT_DELAY =150;
			if (getWidth()>760) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		int startTime = (int) System.currentTimeMillis();
		boolean begin = true;
		// counts frames spent on the last logo frame before leaving the splash
		int lastFramePasses = 0;
		while (threadRun) {
			g.setColorRGB24(-1);
			g.fillRect(0, 0, getWidth(), getHeight());
			logo.paint(g);
			// Advances only until the last frame is reached, so the animation plays once instead
			// of wrapping. The else branch then counts the passes spent holding that frame.
			if (begin || logo.getFrame() != logo.getFrameSequenceLength() - 1) {
				logo.nextFrame();
				if (logo.getFrame() == logo.getFrameSequenceLength() - 1)
					begin = false;
			} else {
				lastFramePasses++;
				if (lastFramePasses >= 10) {
					stop();
					break;
				}
			}
			try {
					// Sleeps whatever is left of 150 ms after this pass's work, never less than
					// zero. For example, 40 ms of work gives a 110 ms sleep.
					Thread.sleep(Math.max(0, DEFAULT_DELAY
							- (int) (System.currentTimeMillis() - startTime)));
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			flushGraphics();
			startTime = (int) System.currentTimeMillis();
		}
		// Reached when the loop ends, either after the hold or after stop() clears threadRun.
		doreMidlet.setCanvasScreen(new MenuCanvas(doreMidlet));
	}

	@Override
	public void keyPressed(int keyCode) {

	}

	@Override
	public void keyReleased(int keyCode) {

	}

	@Override
	public void paint(Graphics g) {

	}

	@Override
	public void pointerReleased(double x, double y) {

	}

	@Override
	public void pointerPressed(double x, double y) {
		
	}

	@Override
	public void pointerMove(double x, double y) {
		
	}
}
