/*
 * Checks that each image GameDesign hands out cuts into whole frames of the sizes the game uses,
 * and that each listed frame sequence stays within its sheet. It does this by building a Sprite
 * for every image and setting each sequence on it. An EngineActivity is started first so that the
 * engine can load assets. A throw from the Sprite constructor or from setFrameSequence fails the
 * test.
 */
package net.rennovel.doraemon.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.tordavel.android.game.EngineActivity;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.Image;

@RunWith(RobolectricTestRunner.class)
public class GameDesignTest {

	/**
	 * Cuts image as its callers do, and plays each sequence on it: a sheet that does not cut into
	 * whole frames, or a sequence past its last frame, throws.
	 */
	private static void cut(Image image, int frameWidth, int frameHeight, int[]... sequences) {
		Sprite sprite = new Sprite(image, frameWidth, frameHeight);
		for (int[] sequence : sequences) {
			// Sequences are set one after another on the same sprite, so each one is checked on
			// its own against the sheet's frame count.
			sprite.setFrameSequence(sequence);
		}
	}

	@Test
	public void everySheetCutsIntoWholeFramesAndEverySequenceFitsIt() {
		// The engine finds its assets through a created activity, so one exists before GameDesign
		// loads any image.
		EngineActivity.start();
		GameDesign d = new GameDesign(480, 320);
		cut(d.getSaurus1(), 60, 34, d.SAURUS1seq005, d.SAURUS1seq006, d.SAURUS1seq007, d.SAURUS1seq008);
		cut(d.getSaurus2(), 60, 45, d.SAURUS2seq001, d.SAURUS2seq002, d.SAURUS2seq003, d.SAURUS2seq004);
		// The third sheet is also played with a sequence from the second, so that sequence must
		// fit this sheet's frame count too.
		cut(d.getSaurus3(), 60, 60, d.SAURUS3seq001, d.SAURUS3seq003, d.SAURUS3seq004, d.SAURUS2seq003);
		cut(d.getBlack(), 63, 30, d.BLACKseq001);
		cut(d.getBulletBlack(), 40, 10);
		cut(d.getBulletBoss(), 20, 17, new int[] { 0, 1, 1, 2, 2 }, new int[] { 3, 3, 4, 4 });
		cut(d.getSleep(), 25, 15);
		cut(d.getEatable(), 32, 32, new int[] { 9 });
		cut(d.getObstackle(), 32, 32, new int[] { 0, 1 });
		cut(d.getObstackle2(), 34, 34, d.ROCKseq001);
		cut(d.getBlock(), 64, 64, new int[] { 0, 1 });
		cut(d.getSpecial2(), 50, 50, d.CANNONseq001);
		cut(d.getBulletSpecial2(), 40, 40);
		cut(d.getPlant(), 57, 27, d.PLANTseq001, d.PLANTseq002);
		cut(d.getSpring(), 32, 25, d.SPRINGseq001);
		cut(d.getTrap1(), 35, 35, d.TRAPseq001);
		cut(d.getTrap2(), 35, 35, d.TRAPseq001);
		cut(d.getTrap3(), 53, 53, d.TRAPseq001);
		cut(d.getTrap4(), 20, 45, d.TRAPseq002);
		cut(d.getBulletTrap2(), 60, 48, d.BulletFLOWERseq001);
		cut(d.getBullet(), 20, 20, d.BULLETseq001, d.BULLETseq002, d.BULLETseq003);
		cut(d.getWater(), 15, 15);
		cut(d.getBulletBeam(), 20, 32);
		cut(d.getRun(), 10, 6);
		cut(d.getStar(), 50, 36);
		cut(d.getHeart(), 11, 11);
		cut(d.getItemIcon(), 50, 50, new int[] { 11 });
		cut(d.getItemFlash(), 50, 50, new int[] { 5 });
		// These sheets are stacked frames, cut at the full image width and a fraction of the
		// height. A sequence holding only the last index (2 of 3, 4 of 5) checks that the height
		// divides evenly. The key sheet is instead cut in two across its width.
		cut(d.getComplete(), d.getComplete().getWidth(), d.getComplete().getHeight() / 3, new int[] { 2 });
		cut(d.getDie(), d.getDie().getWidth(), d.getDie().getHeight() / 5, new int[] { 4 });
		cut(d.getKey(), d.getKey().getWidth() / 2, d.getKey().getHeight(), new int[] { 1 });
		assertEquals(2, d.getMoveControl().length);
		assertEquals(5, d.getItemControl().length);
		// Each image is loaded once.
		assertSame(d.getOKControl(), d.getOKControl());
		// Morning and night backgrounds must be the same width; only the first morning image is
		// compared.
		assertEquals(d.getMorningBG1().getWidth(), d.getNightBG().getWidth());
	}
}
