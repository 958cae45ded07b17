package net.tordavel.android.game.action.sprite.j2me;

/**
 * A command handed to a CommandListener.
 */
public class Command {
}
