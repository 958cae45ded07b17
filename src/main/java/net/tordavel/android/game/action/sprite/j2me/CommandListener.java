/*
 * Callback interface whose single method receives one Command object.
 */
package net.tordavel.android.game.action.sprite.j2me;

public interface CommandListener {
	void commandAction(Command c);
}
