package net.tordavel.android.game.media.sound;

import android.media.MediaPlayer;

import java.util.LinkedList;

/**
 * 
 * Implementation encore en cour d'ecriture, afin de fonctionner de manière plus
 * generique par rapport a vos saisis.
 * 
 */
public class Player {

	/**
	 * liste d'objet Audio
	 */
	private static LinkedList<Player> listAudio = new LinkedList<Player>();

	public static boolean isPaused = false;

	MediaPlayer mPlayer;

	private boolean mPlaying = false;
	private boolean mLoop = false;

	private String name;

	VolumeControl volumeControl = new VolumeControl(this);

	public Player() {
		listAudio.add(this);
	}

	/**
	 * A player over a MediaPlayer that is ready to start.
	 */
	protected Player(MediaPlayer mediaPlayer) {
		this();
		mPlayer = mediaPlayer;
	}

	/**
	 * Applies left and right volume to every player in the list.
	 */
	public static void setVolume(float leftVolume, float rightVolume) {
		for (int i = 0; i < listAudio.size(); i++) {
			listAudio.get(i).mPlayer.setVolume(leftVolume, rightVolume);
		}
	}

	/**
	 * audioStopAllSound : permet de stoper tous les sons
	 */
	public static void stopAllSound() {

		for (int i = 0; i < listAudio.size(); i++) {
			if (listAudio.get(i).mPlaying) {
				try {
					listAudio.get(i).stop();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * play : permet de jouer un son 1 fois
	 */

	public synchronized void play() {

		if (mPlayer != null)  {

			mPlaying = true;
			mPlayer.start();
		}
	}

	public synchronized void rePlay() {

		if (mPlayer != null) {

			// Rewinds first, so the sound starts again from its beginning.
			mPlayer.seekTo(0);
			mPlaying = true;
			mPlayer.start();
		}
	}

	public synchronized void stop() throws MediaException {

		try {
			mLoop = false;
				// Looping is cleared first, so a later start plays only once.
				mPlayer.setLooping(mLoop);
			if (mPlaying) {
				mPlaying = false;
				mPlayer.pause();
			}
		} catch (Exception e) {
			System.err.println("AduioClip::stop " + name + " " + e.toString());
		}
	}

	public void loop() {

		mLoop = true;

		// Marks the player as playing without starting playback.
		mPlaying = true;

		mPlayer.setLooping(mLoop);
	}

	public boolean isPlay() {
		return mPlaying;
	}

	public void release() {

		if (mPlayer != null) {
			mPlayer.release();
		}
	}

	public void realize() {

	}

	public VolumeControl getControl(String name) {

		return volumeControl;
	}

	public void setLoopCount(int loopCount) {

		// The count is ignored. Any value loops without end.
		loop();
	}

	public void start() throws MediaException {
		play();
	}

	

}
