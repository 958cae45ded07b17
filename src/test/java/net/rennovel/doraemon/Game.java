package net.rennovel.doraemon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import drarevex.connector.DataTransfer;
import net.rennovel.doraemon.j2me.DoreCanvas;
import net.rennovel.doraemon.j2me.GameOver;
import net.rennovel.doraemon.j2me.LoadingCanvas;
import net.rennovel.doraemon.j2me.MenuCanvas;
import net.rennovel.doraemon.j2me.Splash;
import net.tordavel.android.game.core.graphics.CanvasScreen;

/**
 * DoreGhostActivity run as a player runs it, on this machine: a SIM country, sounds that play,
 * and touches, keys and dialog answers through the activity's own handling, in device pixels of
 * the 800x480 screen. Time passes for the game's threads and the UI thread together.
 */
public class Game {

	public final ActivityController<DoreGhostActivity> controller;
	public final DoreGhostActivity activity;
	private final Set<Thread> threadsBefore = new HashSet<Thread>(Thread.getAllStackTraces().keySet());

	private Game(String simCountry) {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			MediaInfo info = new MediaInfo(400, 0);
			// At its end a looping sound starts again, which queues its next end, and the shadow's
			// handler then queues that end once more: the queued ends would double every loop. This
			// drops them, and the handler queues one.
			info.scheduleEventAtOffset(400, (player, shadow) -> shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT));
			return info;
		});
		controller = Robolectric.buildActivity(DoreGhostActivity.class);
		activity = controller.get();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
		controller.setup();
	}

	public static Game start(String simCountry) {
		return new Game(simCountry);
	}

	private ActivityController<? extends Activity> onTop;
	private int onTopRequest;

	/**
	 * Does the host's part, as Android does: an activity that the game starts opens on top, built
	 * from the game's intent, and its result goes back to the game once it finishes; the game is
	 * destroyed once it finishes. An intent for another app, which no app here answers, is not
	 * opened but returned.
	 */
	public Intent host() throws ClassNotFoundException {
		shadowOf(Looper.getMainLooper()).idle();
		if (onTop != null && onTop.get().isFinishing()) {
			onTop.pause();
			if (!activity.isDestroyed()) {
				shadowOf(activity).callOnActivityResult(onTopRequest, shadowOf(onTop.get()).getResultCode(),
						shadowOf(onTop.get()).getResultIntent());
				controller.restart().resume();
			}
			onTop.stop().destroy();
			onTop = null;
		}
		if (activity.isFinishing() && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		if (started != null && started.intent.getComponent() == null) {
			return started.intent;
		}
		if (onTop == null && started != null) {
			boolean beneath = !activity.isDestroyed();
			if (beneath) {
				controller.pause();
			}
			Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
			onTop = Robolectric.buildActivity(type, started.intent).setup();
			onTopRequest = started.requestCode;
			if (beneath) {
				controller.stop();
			}
		}
		return null;
	}

	/**
	 * Lets ms pass for the game's threads and the UI thread.
	 */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			idle(10);
		} while (System.currentTimeMillis() < end);
	}

	private static void idle(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Waits, for up to timeoutMs, until done says so.
	 */
	public void until(String what, long timeoutMs, BooleanSupplier done) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Not " + what + " after " + timeoutMs + " ms, on " + screen());
			}
			idle(10);
		}
	}

	public CanvasScreen screen() {
		return (CanvasScreen) field(activity, "currentCanvasScreen");
	}

	/**
	 * Waits, for up to timeoutMs, until a screen of that class is shown, and gives it.
	 */
	public <T extends CanvasScreen> T waitFor(Class<T> type, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!type.isInstance(screen())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Still on " + screen() + " after " + timeoutMs + " ms, not on a " + type.getSimpleName());
			}
			idle(10);
		}
		return type.cast(screen());
	}

	/**
	 * Cuts the splash short and waits until the menu takes taps.
	 */
	public MenuCanvas menu() {
		((Splash) screen()).stop();
		return ready(waitFor(MenuCanvas.class, 5000));
	}

	/**
	 * Waits until the menu takes taps: it ignores them while it shows its loading sprite, which it
	 * starts doing once it is shown.
	 */
	public MenuCanvas ready(final MenuCanvas menu) {
		waitMs(300);
		until("ready", 5000, () -> !(Boolean) field(menu, "isTouched"));
		return menu;
	}

	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		press(x, y);
		idle(100);
		release(x, y);
		idle(10);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The dialog on top, or null.
	 */
	public AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
			return (AlertDialog) ShadowDialog.getLatestDialog();
		}
		return null;
	}

	public String dialogMessage() {
		AlertDialog dialog = dialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	public void answer(boolean yes) {
		dialog().getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * What the screen shows now.
	 */
	public Bitmap shot() {
		shadowOf(Looper.getMainLooper()).idle();
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static Object field(Object owner, String name) {
		try {
			for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
				for (Field field : type.getDeclaredFields()) {
					if (field.getName().equals(name)) {
						field.setAccessible(true);
						return field.get(owner);
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("No field " + name + " in " + owner.getClass());
	}

	/**
	 * Ends the game the way a player leaves it: each screen shown is left for the menu, and the menu
	 * is cleaned, until none of the game's threads is left running.
	 */
	public void stop() {
		DataTransfer.freeInstance();
		long end = System.currentTimeMillis() + 20000;
		while (gameThreadsRunning() && System.currentTimeMillis() < end) {
			CanvasScreen screen = screen();
			if (screen instanceof Splash) {
				((Splash) screen).stop();
			} else if (screen instanceof MenuCanvas) {
				((MenuCanvas) screen).clean();
			} else if (screen instanceof GameOver) {
				((GameOver) screen).clean();
			} else if (screen instanceof LoadingCanvas) {
				((LoadingCanvas) screen).clean();
			} else if (screen instanceof DoreCanvas) {
				((DoreCanvas) screen).nextStage = 3;
				((DoreCanvas) screen).gameThread = null;
			}
			idle(50);
		}
	}

	private boolean gameThreadsRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!threadsBefore.contains(thread) && thread.isAlive() && thread.getName().matches("(Thread|Timer)-\\d+")) {
				return true;
			}
		}
		return false;
	}
}
