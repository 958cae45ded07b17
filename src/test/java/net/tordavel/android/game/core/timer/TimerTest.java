/*
 * Tests that Timer fires once its added time reaches the delay, keeps the excess, and fires in no
 * call while stopped.
 */
package net.tordavel.android.game.core.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerTest {

	@Test
	public void firesOncePerDelayAndKeepsTheOvershoot() {
		Timer timer = new Timer(450);
		assertFalse(timer.action(400));
		assertTrue(timer.action(100));
		assertEquals(50, timer.getCurrentTick());
		// A call that passes the delay twice over still fires once.
		assertTrue(timer.action(1000));
		// 50 + 1000 is 1050, and only one delay of 450 is taken off, leaving 600.
		assertEquals(600, timer.getCurrentTick());
		timer.stop();
		assertFalse(timer.action(1000));
		timer.start();
		assertTrue(timer.action(0));
	}
}
