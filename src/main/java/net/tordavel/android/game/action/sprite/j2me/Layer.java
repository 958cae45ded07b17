package net.tordavel.android.game.action.sprite.j2me;

import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * What a LayerManager holds: a visible or hidden rectangle at a position, that paints itself.
 */
public abstract class Layer {

	int x;
	int y;
	int width;
	int height;
	boolean visible = true;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void move(int dx, int dy) {
		x += dx;
		y += dy;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public abstract void paint(Graphics g);
}
