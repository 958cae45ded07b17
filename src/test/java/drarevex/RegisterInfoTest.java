/*
 * Tests RegisterInfo on a game started with a Vietnamese SIM, with or without a RegistrationServer
 * on port 8990. Each purchase test builds a DoreCanvas over a status array, buys, then waits for
 * the canvas's dialog text and checks status[6].
 */
package drarevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drarevex.connector.adapter.Connector;
import drarevex.connector.adapter.TextMessage;
import drarevex.server.RegistrationServer;
import net.rennovel.doraemon.Game;
import net.rennovel.doraemon.j2me.DoreCanvas;

@RunWith(RobolectricTestRunner.class)
public class RegisterInfoTest {

	private Game game;
	private RegistrationServer server;
	private DoreCanvas canvas;
	/**
	 * The purchase changes this array: status[6] starts at 5, stays 5 after an unpaid or failed
	 * purchase and is 20 after a paid one.
	 */
	private int[] status = { 4, 3, 6, 0, 1, 2, 5, 0, 0, 0 };

	@Before
	public void vietnameseSim() {
		game = Game.start("vn");
		// This id ends the SMS body that the first test expects, AG DORAEMON followed by a1b2.
		Settings.Secure.putString(game.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		game.activity.initRMS();
		canvas = new DoreCanvas(game.activity, 4, 0, false, status);
	}

	@After
	public void stop() throws Exception {
		game.stop();
		// The tests share port 8990, so a server left open would still answer in the next test.
		if (server != null) {
			server.close();
		}
	}

	/**
	 * The text the canvas shows once the purchase has ended.
	 */
	private String result() {
		Object form = Game.field(canvas, "dialogForm");
		// Polls up to 500 times, 10 ms apart, so about 5 seconds, until the form shows a dialog,
		// and then returns its text whether or not one appeared.
		for (int i = 0; i < 500 && !(Boolean) Game.field(form, "isDialog"); i++) {
			game.waitMs(10);
		}
		return (String) Game.field(form, "str");
	}

	@Test
	public void aPurchaseThroughTheStandInEndsUnpaidAndOpensTheSmsComposer() throws Exception {
		server = new RegistrationServer(8990);
		new RegisterInfo(game.activity, canvas).buyItem(RegisterInfo.BUY_ITEM);
		Intent sms = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:8733", sms.getDataString());
		assertEquals("AG DORAEMONa1b2", sms.getStringExtra("sms_body"));
		assertTrue(result(), result().contains("Mua đạn thất bại"));
		assertEquals(5, status[6]);
	}

	@Test
	public void aPurchaseIsPaidOnlyWhenTheTestSetsIt() throws Exception {
		server = new RegistrationServer(8990);
		server.setPaid(true);
		new RegisterInfo(game.activity, canvas).buyItem(RegisterInfo.BUY_ITEM);
		assertTrue(result(), result().contains("Mua đạn thành công"));
		assertEquals(20, status[6]);
	}

	@Test
	public void withNoServerAPurchaseEndsInTheNetworkError() {
		new RegisterInfo(game.activity, canvas).buyItem(RegisterInfo.BUY_ITEM);
		assertTrue(result(), result().contains("Không thể kết nối mạng"));
		assertEquals(5, status[6]);
	}

	private static boolean taskPoolRunning() {
		// True while any thread is running code of the task pool class, found by its name in the
		// stack frames.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals("drarevex.connector.DataTransfer$ThreadPool")) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void checkConnectionTellsWhetherTheServerAnswers() throws Exception {
		// Pools from earlier tests must end first, or the checks below could see a pool this test
		// did not start.
		game.until("earlier pools ended", 5000, () -> !taskPoolRunning());
		assertFalse(new RegisterInfo(game.activity, null).checkConnection());
		// A connection that failed leaves no task pool running.
		assertFalse(taskPoolRunning());
		server = new RegistrationServer(8990);
		assertTrue(new RegisterInfo(game.activity, null).checkConnection());
		assertTrue(taskPoolRunning());
	}

	@Test
	public void aJ2meMessageSendThrowsWithNoServer() {
		try {
			Connector.open("8733").send(new TextMessage("AG DORAEMON"));
			fail();
		} catch (Exception e) {
			assertEquals("network", e.getMessage());
		}
	}
}
