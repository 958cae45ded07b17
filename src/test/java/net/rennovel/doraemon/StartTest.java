/*
 * Starts the game with the "us" SIM, checks that the activity sees an 800-pixel-wide screen, then
 * waits for the splash and, within fifteen seconds, the main menu; the After method stops the
 * game.
 */
package net.rennovel.doraemon;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.rennovel.doraemon.j2me.MenuCanvas;
import net.rennovel.doraemon.j2me.Splash;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private Game game;

	@After
	public void stop() throws Exception {
		game.stop();
	}

	@Test
	public void theSplashGivesWayToTheMenu() {
		game = Game.start("us");
		assertEquals(800, DoreGhostActivity.DEVICE_SCREEN_WIDTH);
		game.waitFor(Splash.class, 100);
		game.waitFor(MenuCanvas.class, 15000);
	}
}
