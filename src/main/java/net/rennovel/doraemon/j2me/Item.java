/*
 * Base item holding a sprite, kind, timing and position; action does nothing here.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.device.Graphics;

public class Item {
	Sprite sprite;
	int indexItem;
	boolean isDestroy;
	int kind;
	long timeAction;
	int dx;
	int dy;
	GameDesign gameDesign;
	public void action(Graphics g, MainSprite mainSprite) {

	}
}
