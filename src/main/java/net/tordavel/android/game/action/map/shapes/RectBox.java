package net.tordavel.android.game.action.map.shapes;

/**
 * A rectangle that holds the points from (x, y) up to, but not including, (x + width, y + height).
 */
public class RectBox {

	public int x;
	public int y;
	public int width;
	public int height;

	public RectBox(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean contains(int px, int py) {
		return px >= x && py >= y && px < x + width && py < y + height;
	}
}
