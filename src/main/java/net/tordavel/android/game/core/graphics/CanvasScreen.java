package net.tordavel.android.game.core.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.WindowManager;

import net.tordavel.android.game.GameAndroid2DActivity;
import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * A screen drawn like a J2ME GameCanvas: getGraphics() draws into the screen's own buffer, from any
 * thread and already in the constructor, and flushGraphics() makes that buffer the frame shown.
 */
public abstract class CanvasScreen {

	private static int screenWidth = 480;
	private static int screenHeight = 320;

	private final Bitmap buffer;
	private final Bitmap frame;
	private final Canvas frameCanvas;
	private final Graphics graphics;
	private boolean destroyed;

	public CanvasScreen() {
		buffer = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
		frame = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
		frameCanvas = new Canvas(frame);
		graphics = new Graphics(new Canvas(buffer));
	}

	/**
	 * Size in device pixels of every screen made from now on.
	 */
	public static void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public int getWidth() {
		return buffer.getWidth();
	}

	public int getHeight() {
		return buffer.getHeight();
	}

	public Graphics getGraphics() {
		return graphics;
	}

	/**
	 * Copies the buffer into the frame that the view shows. A destroyed screen shows nothing more.
	 */
	public void flushGraphics() {
		if (!destroyed) {
			synchronized (frame) {
				frameCanvas.drawBitmap(buffer, 0, 0, null);
			}
		}
	}

	/**
	 * Draws the last flushed frame.
	 */
	public void drawFrame(Canvas canvas) {
		synchronized (frame) {
			canvas.drawBitmap(frame, 0, 0, null);
		}
	}

	public void setFullScreenMode(final boolean mode) {
		final GameAndroid2DActivity activity = GameAndroid2DActivity.currentActivity;
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (mode) {
						activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					} else {
						activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					}
				}
			});
		}
	}

	public void destroy() {
		destroyed = true;
	}

	/**
	 * A key goes to keyPressed; returning false leaves it to the activity as well.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		keyPressed(keyCode);
		return false;
	}

	public abstract void paint(Graphics g);

	public abstract void keyPressed(int keyCode);

	public abstract void keyReleased(int keyCode);

	public abstract void pointerPressed(double x, double y);

	public abstract void pointerReleased(double x, double y);

	public abstract void pointerMove(double x, double y);
}
