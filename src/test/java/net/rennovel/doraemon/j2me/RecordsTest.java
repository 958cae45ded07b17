/*
 * Checks the stored records without a running game: the best-score table, the saved stage with its
 * lock and reset, the backup a failed stage restores, and the region and activation flags. Each
 * check writes through one object and reads through a fresh one on the same store name, so it
 * tests what was stored, not what was held in memory. Before each test an EngineActivity is
 * started and isForeign is set to false.
 */
package net.rennovel.doraemon.j2me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.EngineActivity;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/**
	 * The status a new Score holds before loadStage, and again after reset.
	 */
	private static final int[] DEFAULTS = { 0, 3, 6, 0, 1, 2, 5, 0, 0, 0 };

	@Before
	public void vietnameseGame() {
		EngineActivity.start();
		DoreGhostActivity.isForeign = false;
	}

	@Test
	public void bestScoresStayInOrderAndOutliveTheScore() throws Exception {
		Score score = new Score("scores");
		score.updateScores(300, "A");
		score.updateScores(500, "B");
		// A tie does not enter the table.
		score.updateScores(300, "C");
		// The table holds B at 500 and A at 300, so 300 only ties the lowest and is not a high
		// score, while 301 beats it.
		assertFalse(score.isHighScore(300));
		assertTrue(score.isHighScore(301));
		Score again = new Score("scores");
		assertArrayEquals(new String[] { "B", "A" }, again.getNames());
		assertArrayEquals(new long[] { 500, 300 }, again.preScores);
	}

	@Test
	public void theStageRecordIsSavedLoadedLockedAndReset() throws Exception {
		int[] status = { 9, 4, 5, 7, 2, 22, 1, 2, 3, 4 };
		new Score("stage").saveStage(1234, status);
		Score again = new Score("stage");
		// A new Score starts from the defaults until it loads the stage record.
		assertArrayEquals(DEFAULTS, again.status);
		again.loadStage();
		assertEquals(1234, again.score);
		assertArrayEquals(status, again.status);

		// With lockRMS set, neither saveStage nor updateScores writes: a fresh Score still loads
		// 1234, and the first best score is 0.
		again.lockRMS = true;
		again.saveStage(99, new int[10]);
		again.updateScores(10000, "X");
		Score third = new Score("stage");
		third.loadStage();
		assertEquals(1234, third.score);
		assertEquals(0, third.preScores[0]);

		third.reset();
		Score fourth = new Score("stage");
		fourth.loadStage();
		assertEquals(0, fourth.score);
		assertArrayEquals(DEFAULTS, fourth.status);

		// A failed stage may restore the same backup more than once.
		ScoreBackup backup = new ScoreBackup(fourth);
		backup.restoreBackup(fourth);
		fourth.status[0] = 7;
		backup.restoreBackup(fourth);
		assertArrayEquals(DEFAULTS, fourth.status);
	}

	@Test
	public void theRegionAndActivationOutliveTheStore() throws Exception {
		ActivateGameRMS rms = new ActivateGameRMS("activation");
		rms.setRegion(true);
		ActivateGameRMS again = new ActivateGameRMS("activation");
		again.loadData();
		assertTrue(again.isForeign);
		assertFalse(again.kh);
		// activateGame stores kh as true and keeps the region already stored.
		again.activateGame();
		ActivateGameRMS third = new ActivateGameRMS("activation");
		third.loadData();
		assertTrue(third.kh);
		assertTrue(third.isForeign);
	}
}
