package net.tordavel.android.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * Base activity of a game: onCreate runs startApp(), which sets the screen size, the view and the
 * first CanvasScreen. The view shows what the current screen flushes and hands it touches and keys.
 */
public abstract class GameAndroid2DActivity extends Activity {

	/**
	 * The activity that last ran onCreate.
	 */
	public static GameAndroid2DActivity currentActivity;

	private GameView gameView;
	private volatile CanvasScreen screen;
	private long fps = 30;
	private boolean debug;
	private boolean showLogo = true;
	private ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		startApp();
	}

	public abstract void startApp();

	public void setCanvasScreen(CanvasScreen pCanvasScreen) {
		setScreen(pCanvasScreen);
	}

	/**
	 * Makes pCanvasScreen the one shown and the one that gets touches and keys.
	 */
	public void setScreen(CanvasScreen pCanvasScreen) {
		screen = pCanvasScreen;
	}

	/**
	 * Takes the whole window at the given size, which every CanvasScreen then uses.
	 */
	public void maxScreen(int width, int height) {
		CanvasScreen.setScreenSize(width, height);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Puts the game's view in the window. The publisher id and layout parameters are for an ad view
	 * beside it, which this build does not have.
	 */
	public void initialization(boolean isAd, String publisherId, FrameLayout.LayoutParams adParams) {
		gameView = new GameView(this);
		FrameLayout layout = new FrameLayout(this);
		layout.addView(gameView);
		setContentView(layout);
	}

	/**
	 * Frames per second at which the view is redrawn.
	 */
	public void setFPS(long fps) {
		this.fps = fps;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setShowLogo(boolean showLogo) {
		this.showLogo = showLogo;
	}

	/**
	 * Starts redrawing the view at the pace set by setFPS.
	 */
	public void showScreen() {
		gameView.post(gameView);
	}

	public void showAndroidProgress(final String title, final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (progress == null) {
					progress = ProgressDialog.show(GameAndroid2DActivity.this, title, message);
				}
			}
		});
	}

	public void dismissAndroidProgress() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (progress != null) {
					progress.dismiss();
					progress = null;
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (screen != null && screen.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (screen != null) {
			screen.keyReleased(keyCode);
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Shows the current screen's last flushed frame, then lets it paint over it.
	 */
	private class GameView extends View implements Runnable {

		GameView(Context context) {
			super(context);
		}

		public void run() {
			invalidate();
			postDelayed(this, 1000 / Math.max(1, fps));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			CanvasScreen current = screen;
			if (current != null) {
				current.drawFrame(canvas);
				current.paint(new Graphics(canvas));
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			CanvasScreen current = screen;
			if (current == null) {
				return false;
			}
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				current.pointerPressed(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				current.pointerMove(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				current.pointerReleased(event.getX(), event.getY());
				break;
			}
			return true;
		}
	}
}
