/*
 * Opens each playable stage on a DoreCanvas with no game thread and steps the player's own action
 * forty times so it can fall and settle. It then checks where the player ends up: flying stages
 * leave it in an empty map cell, the rest on a standable tile. Every stage must still hold five
 * lives.
 */
package net.rennovel.doraemon.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.rennovel.doraemon.Game;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	private static final int[] PLAYABLE = { 4, 5, 6, 8, 10, 11, 13, 15, 17, 18, 19, 21, 22, 26, 27, 28 };

	private Game game;

	@After
	public void stop() throws Exception {
		game.stop();
	}

	private DoreCanvas open(int stage) {
		DoreCanvas canvas = new DoreCanvas(game.activity, stage, 0, false,
				new int[] { stage, 5, 6, 0, 2 * 11 * 43 * 47, 2, 5, 0, 0, 0 });
		canvas.dialogForm.isDialog = false;
		return canvas;
	}

	@Test
	public void everyPlayableStageOpensWithThePlayerStandingOnGround() {
		game = Game.start("us");
		game.activity.initRMS();
		for (int stage : PLAYABLE) {
			DoreCanvas canvas = open(stage);
			MainSprite player = canvas.mainSprite;
			for (int frame = 0; frame < 40; frame++) {
				player.mainAction();
			}
			String where = "stage " + stage + " at " + player.sprite.getX() + "," + player.sprite.getY();
			if (stage == 6 || stage == 21 || stage == 22) {
				// Flying: the start is open air inside the map.
				int row = player.sprite.getRefPixelY() / 32;
				int column = player.sprite.getRefPixelX() / 32;
				// Map cells are 32-pixel tiles indexed by row, then column; 0 is an empty cell.
				assertEquals(where, 0, canvas.matrixMap[row][column]);
			} else {
				assertTrue(where, player.onGround && !player.isFalling);
				// The feet cell is the row under the sprite's bottom edge, in the column of its
				// reference pixel.
				int feet = canvas.matrixMap[(player.sprite.getY() + player.sprite.getHeight()) / 32][player.sprite.getRefPixelX() / 32];
				// Tiles below 0, 1 to 27, 53 and 54 are the ones accepted as ground to stand on.
				assertTrue(where + " on tile " + feet, feet < 0 || feet >= 1 && feet <= 27 || feet == 53 || feet == 54);
			}
			// status[1] holds the five lives given in open's saved status, and settling must not
			// change it.
			assertEquals(where, 5, canvas.getStatus()[1]);
		}
	}
}
