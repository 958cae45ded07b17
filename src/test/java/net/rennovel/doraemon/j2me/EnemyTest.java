package net.rennovel.doraemon.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.rennovel.doraemon.Game;

@RunWith(RobolectricTestRunner.class)
public class EnemyTest {

	private Game game;

	@After
	public void stop() throws Exception {
		game.stop();
	}

	/**
	 * How far right the walker's right edge gets in frames, walking right from column 16 on the
	 * ground of stage 4, whose column 18 is a wall at mid height.
	 */
	private static int rightmost(GroundEnemy walker, MainSprite player) {
		walker.foward = true;
		int right = 0;
		for (int frame = 0; frame < 60; frame++) {
			walker.action(player);
			right = Math.max(right, walker.sprite.getX() + walker.sprite.getWidth());
		}
		return right;
	}

	/**
	 * Stage 4 as a continued game builds it, with no thread running it.
	 */
	private DoreCanvas stage4() {
		game = Game.start("us");
		game.activity.initRMS();
		return new DoreCanvas(game.activity, 4, 0, false, new int[] { 4, 5, 6, 0, 1, 2, 5, 0, 0, 0 });
	}

	@Test
	public void walkersTurnAtAWallOnTheirRight() {
		DoreCanvas canvas = stage4();
		MainSprite player = canvas.mainSprite;
		assertTrue(canvas.matrixMap[6][18] >= 28 && canvas.matrixMap[6][18] <= 33);
		int wall = 18 * 32;
		int normal = rightmost(new NormalEnemy(player, 16 * 32, 7 * 32), player);
		assertTrue("a NormalEnemy reached " + normal, normal < wall + 16);
		int run = rightmost(new RunEnemy(player, 16 * 32, 7 * 32), player);
		assertTrue("a RunEnemy reached " + run, run < wall + 16);
	}

	@Test
	public void aShooterHitWhileItsBulletFliesFiresAgainOnceAwake() {
		MainSprite player = stage4().mainSprite;
		WeaponEnemy shooter = new WeaponEnemy(player, player.sprite.getRefPixelX() - 31, 0, 0);
		shooter.action(player);
		assertEquals(1, shooter.skillEnemyVector.size());
		// Put to sleep, and already due to wake.
		shooter.status = 1;
		shooter.timeReborn = System.currentTimeMillis() - 5000;
		shooter.action(player);
		assertEquals(1, shooter.skillEnemyVector.size());
		assertTrue(((WeaponEnemy.Skill) shooter.skillEnemyVector.elementAt(0)).skillSprite.isVisible());
	}
}
