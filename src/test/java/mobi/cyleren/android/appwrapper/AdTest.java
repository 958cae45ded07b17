/*
 * Tests the ad shown at game start: the game starts the ad activity for a result, the ad's prompt
 * can be retried or closed, and only a result marking the start ad as mandatory makes the game
 * finish.
 */
package mobi.cyleren.android.appwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import net.rennovel.doraemon.Game;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

	private Game game;

	@After
	public void stop() throws Exception {
		game.stop();
	}

	@Test
	public void theStartAdOpensThePromptWhoseRetryAndCloseWork() {
		game = Game.start("us");
		IntentForResult started = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(101, started.requestCode);
		assertEquals(CylerenAdManager.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("start", started.intent.getStringExtra("showAt"));

		Activity ad = Robolectric.buildActivity(CylerenAdManager.class, started.intent).setup().get();
		// Building the ad activity adds this entry to the shared cache, and closing the prompt
		// removes it.
		assertTrue(CylerenAdController.cache.containsKey("20412"));
		AlertDialog prompt = game.dialog();
		// The positive button shows a new dialog, a retry, and leaves the ad running.
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog again = game.dialog();
		assertNotSame(prompt, again);
		assertFalse(ad.isFinishing());

		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the queued main-looper work, so the close has taken effect before the checks below.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ad.isFinishing());
		assertFalse(CylerenAdController.cache.containsKey("20412"));

		shadowOf(game.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void onlyAMandatoryStartAdClosesTheGame() {
		game = Game.start("us");
		Intent ad = shadowOf(game.activity).getNextStartedActivityForResult().intent;
		// Both results use code 100 with string extras, and only the value of viewMandatory
		// differs, which alone decides whether the game finishes.
		shadowOf(game.activity).receiveResult(ad, 100,
				new Intent().putExtra("showAt", "start").putExtra("viewMandatory", "false"));
		assertFalse(game.activity.isFinishing());
		shadowOf(game.activity).receiveResult(ad, 100,
				new Intent().putExtra("showAt", "start").putExtra("viewMandatory", "true"));
		assertTrue(game.activity.isFinishing());
	}
}
