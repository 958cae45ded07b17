package net.tordavel.android.game.media.sound;

/**
 * Checked exception without a detail message or cause.
 */
public class MediaException extends Exception {
	/*
	* Constructs a MediaException with no detail message.
	*/
	public MediaException() {
		super();
	}
}
