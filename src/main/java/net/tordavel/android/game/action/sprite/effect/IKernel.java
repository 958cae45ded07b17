/*
 * Declares an effect that draws onto a Graphics and updates via move.
 */
package net.tordavel.android.game.action.sprite.effect;

import net.tordavel.android.game.core.graphics.device.Graphics;

public interface IKernel {
	public void draw(final Graphics g);
	public void move();
}
