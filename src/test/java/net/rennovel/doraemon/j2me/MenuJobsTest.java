/*
 * Drives the main menu through taps and keys on a running DoreGhostActivity and checks what each
 * item leads to. New Game opens stage 0's story and overwrites the stored game. Continue opens the
 * saved stage's area map, unless the saved game was made for the other region. High Score shows
 * and hides the table, and Back asks before quitting. Each test starts its own Game, which the
 * After method stops. saved builds a stored status array whose first entry is the stage.
 */
package net.rennovel.doraemon.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.rennovel.doraemon.DoreGhostActivity;
import net.rennovel.doraemon.Game;

/**
 * The main menu's jobs, run through DoreGhostActivity. Taps are in device pixels of the 800x480
 * screen, where the menu's three items sit side by side at the bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/**
	 * Tap points for the three menu items: one row at y 440, with x centres 260 pixels apart.
	 */
	private static final float ITEM_Y = 440;
	private static final float CONTINUE_X = 145;
	private static final float NEW_GAME_X = 405;
	private static final float HIGH_SCORE_X = 665;

	private Game game;

	@After
	public void stop() throws Exception {
		game.stop();
	}

	private static int[] saved(int stage) {
		return new int[] { stage, 4, 6, 0, 1, 2, 5, 0, 0, 0 };
	}

	@Test
	public void newGameOpensTheStoryOfStageZero() throws Exception {
		game = Game.start("us");
		game.menu();
		// A game saved at stage 12 is stored first, to show that New Game does not continue it.
		game.activity.getScore().saveStage(100, saved(12));
		game.tap(NEW_GAME_X, ITEM_Y);
		DoreCanvas canvas = game.waitFor(DoreCanvas.class, 10000);
		assertEquals(0, canvas.curStage);
		assertTrue(canvas.dialogForm.isDialog);
		assertTrue(canvas.dialogForm.str.startsWith("\\ 3101 Hey, this is a fossil of dinosaur claw."));
		// The stored game starts again, with five lives abroad.
		Score stored = new Score(DoreGhostActivity.scoreRMSName);
		stored.loadStage();
		assertEquals(0, stored.status[0]);
		assertEquals(5, stored.status[1]);
		assertTrue(game.activity.activeRms.isForeign);
	}

	@Test
	public void continueOpensTheMapOfTheSavedArea() throws Exception {
		game = Game.start("us");
		game.menu();
		game.activity.getScore().saveStage(800, saved(12));
		// A region of true matches the us SIM the game was started with, so Continue goes ahead;
		// the next test stores false and is refused.
		game.activity.activeRms.setRegion(true);
		game.tap(CONTINUE_X, ITEM_Y);
		DoreCanvas canvas = game.waitFor(DoreCanvas.class, 10000);
		assertEquals(12, canvas.curStage);
		assertEquals(800, canvas.score);
		// Stage 12 lies in the area whose map is stage 9, where the marker stands on node 2.
		Object map = Game.field(canvas, "mapDisplay");
		assertNotNull(map);
		assertEquals(2, Game.field(map, "index"));
	}

	@Test
	public void continueWithAGameOfTheOtherRegionShowsTheRegionDialogAndANewMenu() throws Exception {
		game = Game.start("us");
		final MenuCanvas menu = game.menu();
		game.activity.getScore().saveStage(800, saved(12));
		game.activity.activeRms.setRegion(false);
		game.tap(CONTINUE_X, ITEM_Y);
		game.until("the region dialog", 5000, () -> game.dialog() != null);
		assertEquals("You have change the region so you can't continue", game.dialogMessage());
		game.answer(false);
		assertNull(game.dialog());
		// The old menu object is kept to tell when a new MenuCanvas has replaced it, and the new
		// one is passed to ready before it is tapped.
		game.until("on a new menu", 5000, () -> game.screen() != menu);
		game.ready((MenuCanvas) game.screen());
		game.tap(NEW_GAME_X, ITEM_Y);
		// New Game still works from the replaced menu and opens stage 0.
		assertEquals(0, game.waitFor(DoreCanvas.class, 10000).curStage);
	}

	@Test
	public void highScoresAreShownAndDismissed() throws Exception {
		game = Game.start("us");
		// The score is written to the store before the menu is opened, and the menu's table must
		// show it first.
		new Score(DoreGhostActivity.scoreRMSName).updateScores(900, "Nobita");
		MenuCanvas menu = game.menu();
		game.tap(HIGH_SCORE_X, ITEM_Y);
		assertTrue(menu.isHighScore);
		assertEquals("Nobita", menu.highScore.names[0]);
		assertEquals(900, menu.highScore.scores[0]);
		// A tap high on the screen, away from the items, closes the table and leaves the same menu
		// up.
		game.tap(400, 100);
		assertFalse(menu.isHighScore);
		assertTrue(game.screen() == menu);
	}

	@Test
	public void backOnTheMenuAsksToQuit() {
		game = Game.start("us");
		game.menu();
		// Back on the menu opens a quit dialog: no keeps the activity running, and yes finishes
		// it.
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals("Quit game?", game.dialogMessage());
		game.answer(false);
		assertFalse(game.activity.isFinishing());
		game.key(KeyEvent.KEYCODE_BACK);
		game.answer(true);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void theLoadingScreenOpensTheGameItWasMadeFor() {
		game = Game.start("us");
		game.menu();
		// A LoadingCanvas set by hand with the same saved status leads to stage 12 with its area
		// map and a game thread.
		game.activity.setCanvasScreen(new LoadingCanvas(game.activity, 2, saved(12), 300));
		DoreCanvas canvas = game.waitFor(DoreCanvas.class, 10000);
		assertEquals(12, canvas.curStage);
		assertNotNull(Game.field(canvas, "mapDisplay"));
		assertNotNull(canvas.gameThread);
	}
}
