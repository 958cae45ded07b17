/*
 * Implements on-screen touch buttons that turn pointer presses into key codes on a CanvasScreen.
 * Each constructor adds the new button to one static list shared by all instances, and the static
 * pointer handlers walk that list. A press inside a button's bounds sends keyPressed and marks the
 * button pressed. Moving off the button or releasing clears that flag. draw then shows the pressed
 * or normal image based on the flag.
 */
package net.tordavel.android.game.core;

import java.util.LinkedList;

import net.tordavel.android.game.action.map.shapes.RectBox;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;
import net.tordavel.android.game.core.graphics.filter.ImageFilterFactory;

public class EmuButton {

	private Image image;
	private Image pressedImage;
	private int id;
	private boolean pressed;
	private CanvasScreen canvas;
	private int keyCode;
	private RectBox bounds;
	private boolean disabled;
	/**
	 * Shared registry: a button stays here until removeEmuButton or resetEmuButton, so every press
	 * keeps testing it.
	 */
	private static LinkedList<EmuButton> allButtons = new LinkedList<>();

	public static void resetEmuButton() {
		// Swaps in a new empty list, dropping every registered button at once.
		allButtons = new LinkedList<EmuButton>();
	}

	public static void removeEmuButton(EmuButton button) {
		allButtons.remove(button);
	}

	public void setPosition(int x, int y) {
		bounds.x = x;
		bounds.y = y;
	}

	public EmuButton(Image img, int x, int y, boolean hasTwoStates, CanvasScreen canvas, int keyCode) {
		// Two-state images hold two frames side by side, normal on the left and pressed on the
		// right; a 128x64 image gives two 64x64 frames and a 64x64 hit box.
		if (hasTwoStates) {
			this.image = Image.createImage(img, 0, 0, img.getWidth() / 2, img.getHeight(), Sprite.TRANS_NONE);
			this.pressedImage = Image.createImage(img, img.getWidth() / 2, 0, img.getWidth() / 2, img.getHeight(), Sprite.TRANS_NONE);
			this.bounds = new RectBox(x, y, img.getWidth() / 2, img.getHeight());
		} else {
			this.image = img;
			// A one-state image gets a gray-filtered copy as its pressed look.
			this.pressedImage = ImageFilterFactory.getGray(image);
			this.bounds = new RectBox(x, y, img.getWidth(), img.getHeight());
		}
		this.canvas = canvas;
		this.keyCode = keyCode;
		allButtons.add(this);
	}

	/**
	 * Builds a hit area of the given size with no images assigned.
	 */
	public EmuButton(int x, int y, int width, int height, CanvasScreen canvas, int keyCode) {
		this.bounds = new RectBox(x, y, width, height);
		this.canvas = canvas;
		this.keyCode = keyCode;
		allButtons.add(this);
	}

	/**
	 * Overlapping buttons all fire, and coordinates are truncated to int before the hit test;
	 * disabled is not checked here.
	 */
	public static void pointerPressed(double x, double y) {
		for (EmuButton button : allButtons) {
			if (button.bounds.contains((int) x, (int) y)) {
				button.canvas.keyPressed(button.keyCode);
				button.pressed = true;
			}
		}
	}

	/**
	 * Coordinates are ignored and every button's pressed flag is cleared; no key event is sent.
	 */
	public static void pointerReleased(double x, double y) {
		for (EmuButton button : allButtons) {
			button.pressed = false;
		}
	}

	/**
	 * Only un-presses: sliding onto a button does not press it, and leaving one sends no key
	 * event.
	 */
	public static void pointerMove(double x, double y) {
		for (EmuButton button : allButtons) {
			if (button.pressed) {
				if (!button.bounds.contains((int) x, (int) y)) {
					button.pressed = false;
				}
			}
		}
	}

	public void draw(Graphics g) {
		if (disabled) {
			return;
		}
		if (pressed) {
			g.drawImage(pressedImage, bounds.x, bounds.y);
		} else {
			g.drawImage(image, bounds.x, bounds.y);
		}
	}

	public void disable(boolean disabled) {
		this.disabled = disabled;
	}

	public void setRect(RectBox rect) {
		// Keeps the caller's RectBox object itself, so later setPosition calls change that same
		// object.
		this.bounds = rect;
	}

	public boolean isClick() {
		return this.pressed;
	}

	public RectBox getBounds() {
		return this.bounds;
	}

	public int getPointerId() {
		return this.id;
	}

	public boolean isEnabled() {
		return !this.disabled;
	}

	public int getHeight() {
		return this.bounds.height;
	}

	public int getWidth() {
		return this.bounds.width;
	}
}
