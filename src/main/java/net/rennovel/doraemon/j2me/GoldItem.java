/*
 * A type that can be told to set its gold or report a gold error code.
 */
package net.rennovel.doraemon.j2me;

public interface GoldItem {
	public void setGold();
	public void setGoldError(byte gold);
}
