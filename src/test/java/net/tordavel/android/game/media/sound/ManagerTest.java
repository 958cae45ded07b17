/*
 * Robolectric tests of the Player that Manager.createPlayer builds from a stream and MIME type.
 * They check the wrapped MediaPlayer through its Robolectric shadow: its state, its looping flag
 * and its volumes.
 */
package net.tordavel.android.game.media.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {

	@Before
	public void everySourcePlays() {
		// The shadow prepares a data source only if it has MediaInfo for it; here each source gets
		// 1000 ms and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
	}

	private static Player create() throws Exception {
		// The three bytes are not real audio; the shadow plays them all the same.
		return Manager.createPlayer(new ByteArrayInputStream(new byte[] { 1, 2, 3 }), "audio/x-wav");
	}

	@Test
	public void playersPlayLoopAndStop() throws Exception {
		Player player = create();
		assertEquals(State.PREPARED, shadowOf(player.mPlayer).getState());
		player.play();
		assertEquals(State.STARTED, shadowOf(player.mPlayer).getState());
		assertTrue(player.isPlay());
		player.stop();
		// stop pauses the MediaPlayer, which start can resume.
		assertEquals(State.PAUSED, shadowOf(player.mPlayer).getState());
		// A loop count of -1 makes start turn looping on, and stop turns it off again.
		player.setLoopCount(-1);
		player.start();
		assertTrue(player.mPlayer.isLooping());
		assertTrue(player.isPlay());
		player.stop();
		assertFalse(player.mPlayer.isLooping());
	}

	@Test
	public void theStaticsActOnEveryPlayerMade() throws Exception {
		Player first = create();
		Player second = create();
		first.play();
		second.play();
		// The static setVolume reaches both players: left 0.25 on one, right 0.5 on the other.
		Player.setVolume(0.25f, 0.5f);
		assertEquals(0.25f, shadowOf(first.mPlayer).getLeftVolume(), 0);
		assertEquals(0.5f, shadowOf(second.mPlayer).getRightVolume(), 0);
		Player.stopAllSound();
		assertEquals(State.PAUSED, shadowOf(first.mPlayer).getState());
		assertEquals(State.PAUSED, shadowOf(second.mPlayer).getState());
	}
}
