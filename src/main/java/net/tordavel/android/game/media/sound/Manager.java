/*
 * Turns an audio InputStream into a ready Player by copying the stream to a temporary file and
 * handing that file's path to a MediaPlayer prepared for music playback.
 */
package net.tordavel.android.game.media.sound;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import android.media.AudioManager;
import android.media.MediaPlayer;

import net.tordavel.android.game.utils.FileUtils;

public class Manager {

	public static void main(String[] args) {
	}
	/**
	 * Inputstream to File
	 */
	private static File copyToTempFile(InputStream input) throws IOException {

		File temporary = File.createTempFile("convertedFile", ".dat");
		FileUtils.copyFile(input, temporary);
	
		return temporary;

	}

	public static Player createPlayer(InputStream audioStream, String type) throws IOException,
			MediaException {

		File tempAudioFile = copyToTempFile(audioStream);

		String source = tempAudioFile.getAbsolutePath();

		// The constructor adds the new Player to Player's static list, so setVolume and
		// stopAllSound also reach it.
		Player player = new Player();
		// The no-argument constructor leaves mPlayer null, so a MediaPlayer is always created
		// here.
		if (player.mPlayer == null) {
			player.mPlayer = new MediaPlayer();
		}
		
		player.mPlayer.setDataSource(source);
		player.mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.mPlayer.prepare();
		// The prepared player holds the file open, so its name is no longer needed.
		tempAudioFile.delete();
		
		return player;
	}
}
