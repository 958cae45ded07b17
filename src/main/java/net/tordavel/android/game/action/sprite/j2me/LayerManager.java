package net.tordavel.android.game.action.sprite.j2me;

import android.graphics.Canvas;

import java.util.Vector;

import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * An ordered list of layers: index 0 is drawn on top. paint draws the part of the visible layers
 * that the view window shows.
 */
public class LayerManager {

	private final Vector<Layer> layers = new Vector<Layer>();
	private int viewX;
	private int viewY;
	private int viewWidth = Integer.MAX_VALUE;
	private int viewHeight = Integer.MAX_VALUE;

	/**
	 * Adds the layer at the bottom, taking it out of its old place first.
	 */
	public void append(Layer layer) {
		layers.remove(layer);
		layers.addElement(layer);
	}

	public void insert(Layer layer, int index) {
		layers.remove(layer);
		layers.insertElementAt(layer, index);
	}

	public void remove(Layer layer) {
		layers.remove(layer);
	}

	public int getSize() {
		return layers.size();
	}

	public void setViewWindow(int x, int y, int width, int height) {
		viewX = x;
		viewY = y;
		viewWidth = width;
		viewHeight = height;
	}

	/**
	 * Draws the view window with its top-left corner at (x, y) on g.
	 */
	public void paint(Graphics g, int x, int y) {
		Canvas canvas = g.getCanvas();
		canvas.save();
		canvas.clipRect(x, y, (float) x + viewWidth, (float) y + viewHeight);
		canvas.translate(x - viewX, y - viewY);
		for (int i = layers.size() - 1; i >= 0; i--) {
			Layer layer = layers.elementAt(i);
			if (layer.isVisible()) {
				layer.paint(g);
			}
		}
		canvas.restore();
	}
}
