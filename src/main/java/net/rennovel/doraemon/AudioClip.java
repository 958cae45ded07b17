package net.rennovel.doraemon;

import android.content.Context;
import android.media.MediaPlayer;

import net.tordavel.android.game.media.sound.Player;

/**
 * A sound from res/raw. Its statics (isPaused, setVolume, stopAllSound) are Player's, and act on
 * every clip made.
 */
public class AudioClip extends Player {

	public AudioClip(Context context, int rawResId) {
		super(MediaPlayer.create(context, rawResId));
	}

	/**
	 * Plays the clip over and over.
	 */
	@Override
	public void loop() {
		super.loop();
		play();
	}
}
