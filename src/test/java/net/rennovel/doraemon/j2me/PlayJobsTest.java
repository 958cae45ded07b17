/*
 * Plays stages through DoreGhostActivity and checks the jobs of a running game. These cover the
 * story pages, starting a stage from the area map, clearing and failing a stage, the back key, the
 * in-game menu and shop, buying at home against a local RegistrationServer, talking to an NPC,
 * pausing sound and the touch controls. Most tests call play, which stores a saved game at a stage
 * with the region set to match the SIM, continues it from the main menu, and waits until the stage
 * runs. The After method stops the game, and closes the server when a test opened one.
 */
package net.rennovel.doraemon.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import drarevex.server.RegistrationServer;
import net.rennovel.doraemon.AudioClip;
import net.rennovel.doraemon.DoreGhostActivity;
import net.rennovel.doraemon.Game;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * The jobs of a game in progress, run through DoreGhostActivity. Taps are given in the game's
 * 480x320 space and scaled to the 800x480 screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {

	/**
	 * Button points in the 480x320 space: OK in the middle of the bottom row and Skip towards its
	 * right end.
	 */
	private static final int OK_X = 240;
	private static final int BUTTON_Y = 300;
	private static final int SKIP_X = 440;

	private Game game;
	private RegistrationServer server;

	@After
	public void stop() throws Exception {
		game.stop();
		if (server != null) {
			server.close();
		}
	}

	private void tapAt(int x, int y) {
		// Scales a point from 480x320 to 800x480, x by 800/480 and y by 480/320, so OK at (240,
		// 300) lands at (400, 450).
		game.tap(x * 800f / 480, y * 480f / 320);
	}

	/**
	 * Continues a game saved at stage, whose player has seen every hint, and starts that stage
	 * from the area's map.
	 */
	private DoreCanvas play(String sim, int stage) throws Exception {
		game = Game.start(sim);
		// The Score and ActivateGameRMS are written straight to their stores before the menu
		// exists, so Continue finds a game at the given stage with four lives, its region true
		// unless the SIM is vn.
		new Score(DoreGhostActivity.scoreRMSName).saveStage(0, new int[] { stage, 4, 6, 0, 2 * 11 * 43 * 47, 2, 5, 0, 0, 0 });
		new ActivateGameRMS(DoreGhostActivity.activeRMSName).setRegion(!sim.equals("vn"));
		game.menu();
		// (145, 440) is the Continue item in device pixels.
		game.tap(145, 440);
		final DoreCanvas canvas = game.waitFor(DoreCanvas.class, 10000);
		game.until("on the map", 5000, () -> canvas.gameThread != null && Game.field(canvas, "mapDisplay") != null);
		// A dialog may already be showing over the map; Skip closes it before OK starts the stage
		// from the map.
		if (canvas.dialogForm.isDialog) {
			tapAt(SKIP_X, BUTTON_Y);
		}
		tapAt(OK_X, BUTTON_Y);
		// On the vn SIM, starting the stage offers a package whose text names 15000; answering no
		// declines it and play goes on.
		if (sim.equals("vn")) {
			game.until("offered the package", 5000, () -> game.dialog() != null);
			assertTrue(game.dialogMessage().contains("15000"));
			game.answer(false);
		}
		game.until("playing stage " + stage, 20000,
				() -> canvas.curStage == stage && canvas.mainSprite != null && canvas.gameThread != null);
		return canvas;
	}

	/**
	 * Returns the first SpecialItem of kind 5, or null when the stage holds none; the tests treat
	 * it as the stage's gate.
	 */
	private static SpecialItem gate(DoreCanvas canvas) {
		for (Object item : canvas.itemVector) {
			if (item instanceof SpecialItem && ((SpecialItem) item).kind == 5) {
				return (SpecialItem) item;
			}
		}
		return null;
	}

	private static MediaPlayer player(AudioClip clip) {
		// Reads the clip's mPlayer field so that Robolectric's shadow can report the player's
		// state and volume.
		return (MediaPlayer) Game.field(clip, "mPlayer");
	}

	private Object openMenu(DoreCanvas canvas) {
		// (40, 100) opens the in-game menu; the returned object is the canvas's menu field, which
		// tests read by name.
		tapAt(40, 100);
		assertTrue(canvas.isMenu);
		return Game.field(canvas, "menu");
	}

	@Test
	public void theStoryGoesOnWithOkAndEndsWithSkip() {
		game = Game.start("us");
		game.menu();
		game.tap(405, 440);
		DoreCanvas canvas = game.waitFor(DoreCanvas.class, 10000);
		DialogForm form = canvas.dialogForm;
		// Waits until the page is fully typed and can be skipped. OK then moves to the second text
		// (curStrId 1), and Skip ends the story and opens stage 1.
		game.until("showing a page", 8000, () -> form.canSkip && form.fullText);
		tapAt(OK_X, BUTTON_Y);
		assertEquals(1, form.curStrId);
		tapAt(SKIP_X, BUTTON_Y);
		game.until("on stage 1", 10000, () -> canvas.curStage == 1 && form.str.contains("a month later"));
		assertEquals(1, canvas.getStatus()[0]);

		// A text with no page header closes after its two taps as well.
		DialogForm plain = new DialogForm(480, 320);
		plain.setStr("No header here.", 120, 110, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
		Graphics g = Image.createImage(480, 320).getLGraphics();
		plain.action(g);
		plain.action(g);
		plain.nextText();
		plain.nextText();
		assertFalse(plain.isDialog);
	}

	@Test
	public void aMapNodeStartsItsStageAfterThePackageOfferAtHome() throws Exception {
		DoreCanvas canvas = play("vn", 4);
		// Stage 4's tiled layer is 100 columns wide, and the four saved lives carry over.
		assertEquals(100, canvas.tiledLayer.getColumns());
		assertEquals(4, canvas.getStatus()[1]);
	}

	@Test
	public void aClearedStageIsSavedAndTheNextOneOpens() throws Exception {
		DoreCanvas canvas = play("us", 4);
		SpecialItem gate = gate(canvas);
		MainSprite player = canvas.mainSprite;
		// With three keys, the player is moved onto the gate, its top 34 pixels above the gate's
		// bottom edge.
		player.keyCount = 3;
		player.sprite.setPosition(gate.sprite.getX(), gate.sprite.getY() + gate.sprite.getHeight() - 34);
		// A new MainSprite on the canvas shows that stage 5 was built, not that the old player is
		// still standing.
		game.until("on stage 5", 20000,
				() -> canvas.curStage == 5 && canvas.mainSprite != null && canvas.mainSprite != player);
		Score stored = new Score(DoreGhostActivity.scoreRMSName);
		stored.loadStage();
		assertEquals(5, stored.status[0]);
	}

	@Test
	public void aFailedStageEndsInGameOverWhoseTapEntersTheScoreAndGoesToTheMenu() throws Exception {
		DoreCanvas canvas = play("vn", 4);
		canvas.getStatus()[1] = 0;
		canvas.mainSprite.score = 700;
		openMenu(canvas);
		// Closing the menu with no lives left fails the stage.
		tapAt(SKIP_X, BUTTON_Y);
		game.waitFor(GameOver.class, 20000);
		// A tap on Game Over enters the score under the name Doraemon and returns to the main
		// menu, after which the stored table begins with 700.
		game.tap(400, 240);
		game.waitFor(MenuCanvas.class, 10000);
		Score stored = new Score(DoreGhostActivity.scoreRMSName);
		assertEquals(700, stored.preScores[0]);
		assertEquals("Doraemon", stored.getNames()[0]);
	}

	@Test
	public void backInAGameReturnsToTheMenuAndStopsTheMusic() throws Exception {
		DoreCanvas canvas = play("us", 4);
		// The background music plays and loops during the stage, and is paused, not stopped, once
		// back on the menu.
		assertEquals(State.STARTED, shadowOf(player(canvas.bgUta)).getState());
		assertTrue(player(canvas.bgUta).isLooping());
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals("Back to menu?", game.dialogMessage());
		game.answer(true);
		game.waitFor(MenuCanvas.class, 10000);
		assertEquals(State.PAUSED, shadowOf(player(canvas.bgUta)).getState());
	}

	@Test
	public void theInGameMenuOpensHelpShopAndSoundAndQuits() throws Exception {
		DoreCanvas canvas = play("us", 4);
		Object menu = openMenu(canvas);
		// Up twice on the pad marks row 2, wrapping past row 0; OK opens it: Sound.
		tapAt(55, 280);
		tapAt(55, 280);
		assertEquals(2, Game.field(menu, "curPointer"));
		tapAt(OK_X, BUTTON_Y);
		// curMenu 3 is the Sound screen, and Skip returns to the menu list, curMenu 0.
		assertEquals(3, Game.field(menu, "curMenu"));
		tapAt(SKIP_X, BUTTON_Y);
		assertEquals(0, Game.field(menu, "curMenu"));
		// A tap on a row opens it at once: Help, then Shop, where a tap picks an item.
		tapAt(200, 110);
		assertEquals(1, Game.field(menu, "curMenu"));
		tapAt(SKIP_X, BUTTON_Y);
		tapAt(200, 150);
		assertEquals(2, Game.field(menu, "curMenu"));
		// Inside the shop, (215, 135) picks the third item, curShop 2.
		tapAt(215, 135);
		assertEquals(2, Game.field(menu, "curShop"));
		tapAt(SKIP_X, BUTTON_Y);
		// The last row quits to the main menu.
		tapAt(200, 230);
		game.waitFor(MenuCanvas.class, 10000);
	}

	@Test
	public void theShopSellsFreeAbroad() throws Exception {
		DoreCanvas canvas = play("us", 4);
		openMenu(canvas);
		tapAt(200, 150);
		// OK buys the marked item; abroad it costs nothing, and status[6] goes from the saved 5 to
		// 20.
		tapAt(OK_X, BUTTON_Y);
		assertEquals(20, canvas.getStatus()[6]);
		assertTrue(canvas.dialogForm.str.contains("bullets are successfully bought"));
	}

	@Test
	public void theShopAtHomeEndsUnpaidThroughTheServer() throws Exception {
		// A RegistrationServer on port 8990 is running while the stage plays at home; the purchase
		// ends in the failure text, and status[6] stays at the saved 5.
		server = new RegistrationServer(8990);
		DoreCanvas canvas = play("vn", 4);
		openMenu(canvas);
		tapAt(200, 150);
		tapAt(OK_X, BUTTON_Y);
		game.until("answered", 5000, () -> canvas.dialogForm.isDialog);
		assertTrue(canvas.dialogForm.str.contains("Mua đạn thất bại"));
		assertEquals(5, canvas.getStatus()[6]);
	}

	@Test
	public void theLastLifeLostOffersLivesAndAnUnpaidPurchaseLeavesTheStageRunning() throws Exception {
		server = new RegistrationServer(8990);
		DoreCanvas canvas = play("vn", 4);
		// One life is left, and x 950 is column 29 (950 / 32), inside the gap, so the player falls
		// and loses it.
		canvas.getStatus()[1] = 1;
		// Columns 28 to 33 of the stage's map have no ground.
		canvas.mainSprite.sprite.setPosition(950, canvas.mainSprite.sprite.getY());
		// askBuy 6 is the lives offer; its text must finish typing before the tap.
		game.until("offered lives", 10000, () -> canvas.mainSprite.askBuy == 6 && canvas.dialogForm.fullText);
		assertTrue(canvas.dialogForm.str.contains("mua 6 mạng"));
		tapAt(OK_X, BUTTON_Y);
		// OK on the offer opens the in-game menu at curMenu 2, the shop, and a second OK tries the
		// purchase.
		assertEquals(2, Game.field(Game.field(canvas, "menu"), "curMenu"));
		tapAt(OK_X, BUTTON_Y);
		game.until("answered", 5000, () -> canvas.dialogForm.isDialog);
		assertTrue(canvas.dialogForm.str.contains("Mua đạn thất bại"));
		// Ten seconds on, the stage still runs and its music still loops.
		long later = SystemClock.uptimeMillis() + 10000;
		game.until("ten seconds on", 30000, () -> SystemClock.uptimeMillis() >= later);
		assertTrue(canvas.gameThread.isAlive());
		// Lives stay at 0 after the failed purchase, yet the game thread is still alive.
		assertEquals(0, canvas.getStatus()[1]);
		assertEquals(State.STARTED, shadowOf(player(canvas.bgUta)).getState());
	}

	@Test
	public void nobitaAsksForActivationAndThenOpensTheGate() throws Exception {
		DoreCanvas canvas = play("us", 5);
		NPC nobita = null;
		// The last NPC in itemVector is taken as Nobita.
		for (Object item : canvas.itemVector) {
			if (item instanceof NPC) {
				nobita = (NPC) item;
			}
		}
		canvas.mainSprite.sprite.setPosition(nobita.sprite.getX(), nobita.sprite.getY() + nobita.sprite.getHeight() - 34);
		// Moving the player onto the NPC sets talking. OK starts the talk and Skip ends it, which
		// must set kh both in memory and in a freshly loaded ActivateGameRMS.
		game.until("beside Nobita", 5000, () -> canvas.mainSprite.talking);
		tapAt(OK_X, BUTTON_Y);
		game.until("talking", 5000, () -> canvas.dialogForm.isDialog);
		tapAt(SKIP_X, BUTTON_Y);
		game.until("activated", 5000, () -> game.activity.activeRms.kh);
		assertTrue(canvas.dialogForm.str.contains("successfully activated"));
		ActivateGameRMS stored = new ActivateGameRMS(DoreGhostActivity.activeRMSName);
		stored.loadData();
		assertTrue(stored.kh);
		// One more Skip closes the success text, after which a gate item must appear.
		tapAt(SKIP_X, BUTTON_Y);
		game.until("given the gate", 5000, () -> gate(canvas) != null);
	}

	@Test
	public void pauseMutesTheSoundAndResumeRestoresIt() throws Exception {
		DoreCanvas canvas = play("us", 4);
		// pause sets the shared AudioClip.isPaused flag and drops the volume of the clips checked
		// to 0; resume clears the flag and restores volume 1.
		game.controller.pause();
		assertTrue(AudioClip.isPaused);
		assertEquals(0f, shadowOf(player(canvas.bgUta)).getLeftVolume(), 0);
		assertEquals(0f, shadowOf(player(canvas.jump)).getRightVolume(), 0);
		game.controller.resume();
		assertFalse(AudioClip.isPaused);
		assertEquals(1f, shadowOf(player(canvas.bgUta)).getLeftVolume(), 0);
	}

	@Test
	public void thePadWalksAndJumpsTheFireSlotShootsAndItemsScore() throws Exception {
		DoreCanvas canvas = play("us", 4);
		MainSprite player = canvas.mainSprite;
		int x = player.sprite.getX();
		// The pad's centre is at (55, 300); 20 px to its right is right, 20 px above is up.
		game.press(75 * 800f / 480, 300 * 1.5f);
		game.waitMs(1500);
		game.release(75 * 800f / 480, 300 * 1.5f);
		assertTrue(player.sprite.getX() > x + 30);
		int ground = player.sprite.getY();
		// Holding up while sampling y every 20 ms for 40 steps records the highest point. It must
		// be more than 40 px above the ground line, and the player must then land back on the same
		// y.
		game.press(55 * 800f / 480, 280 * 1.5f);
		int top = ground;
		for (int i = 0; i < 40; i++) {
			game.waitMs(20);
			top = Math.min(top, player.sprite.getY());
		}
		game.release(55 * 800f / 480, 280 * 1.5f);
		assertTrue("jumped to " + top, top < ground - 40);
		game.until("landed", 5000, () -> player.onGround && player.sprite.getY() == ground);

		// (458, 295) is the fire slot: a shot adds to skillVector and starts the bongbong clip.
		tapAt(458, 295);
		game.until("shooting a bubble", 5000, () -> !player.skillVector.isEmpty());
		assertEquals(State.STARTED, shadowOf(player(canvas.bongbong)).getState());

		EatableItem food = null;
		for (Object item : canvas.itemVector) {
			// Food is the last EatableItem of kind 2; moving onto it must add at least 200 to the
			// score.
			if (item instanceof EatableItem && ((EatableItem) item).kind == 2) {
				food = (EatableItem) item;
			}
		}
		long score = player.score;
		player.sprite.setPosition(food.sprite.getX(), food.sprite.getY());
		game.until("scoring", 5000, () -> player.score >= score + 200);
	}

	@Test
	public void theMenuKeyOpensTheMenuAndAnEmptySubWeaponOffersTheShop() throws Exception {
		DoreCanvas canvas = play("us", 4);
		// The menu key opens the in-game menu, and Skip closes it.
		game.key(KeyEvent.KEYCODE_MENU);
		assertTrue(canvas.isMenu);
		tapAt(SKIP_X, BUTTON_Y);
		assertFalse(canvas.isMenu);
		// The cannon's slot, third from the bottom, with no shells.
		tapAt(458, 205);
		// askBuy 2 is the cannon offer. OK on it opens the shop, curMenu 2, with isFlash set to 2.
		game.until("offered the cannon", 5000, () -> canvas.mainSprite.askBuy == 2);
		game.until("done typing", 8000, () -> canvas.dialogForm.fullText);
		tapAt(OK_X, BUTTON_Y);
		assertTrue(canvas.isMenu);
		assertEquals(2, Game.field(Game.field(canvas, "menu"), "curMenu"));
		assertEquals(2, Game.field(Game.field(canvas, "menu"), "isFlash"));
	}
}
