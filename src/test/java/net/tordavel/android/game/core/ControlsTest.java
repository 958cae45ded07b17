/*
 * Robolectric tests of two on-screen controls: EmuButton, a touch button that sends its key code
 * to a CanvasScreen, and MoveController, a pad that turns a touch into a direction pair and draws
 * its knob. Pointer events reach EmuButton through static methods, so each button test calls
 * resetEmuButton first. KeyScreen records what a press sends, and filled gives one-colour art so
 * that reading a pixel shows which image was drawn.
 */
package net.tordavel.android.game.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

	/**
	 * A screen that only keeps the key codes given to keyPressed, in order, so a test can check
	 * which key a press sent.
	 */
	static class KeyScreen extends CanvasScreen {
		final List<Integer> keys = new ArrayList<Integer>();

		public void paint(Graphics g) {
		}

		public void keyPressed(int keyCode) {
			keys.add(keyCode);
		}

		public void keyReleased(int keyCode) {
		}

		public void pointerPressed(double x, double y) {
		}

		public void pointerReleased(double x, double y) {
		}

		public void pointerMove(double x, double y) {
		}
	}

	/**
	 * Returns a width by height image painted entirely in one colour.
	 */
	private static Image filled(int width, int height, int color) {
		Image image = Image.createImage(width, height);
		image.getLGraphics().setColor(color);
		image.getLGraphics().fillRect(0, 0, width, height);
		return image;
	}

	@Test
	public void aTouchInsideAButtonSendsItsKeyAndMovingOffUnpressesIt() {
		EmuButton.resetEmuButton();
		KeyScreen screen = new KeyScreen();
		// The button covers x 10..39 and y 20..59, so (9, 25) is one pixel left of it and (39, 59)
		// is its last corner pixel.
		EmuButton button = new EmuButton(10, 20, 30, 40, screen, 7);
		EmuButton.pointerPressed(9, 25);
		assertFalse(button.isClick());
		assertTrue(screen.keys.isEmpty());
		EmuButton.pointerPressed(39, 59);
		assertTrue(button.isClick());
		assertEquals(List.of(7), screen.keys);
		// Moving inside keeps the press, moving to x 40 leaves the button and drops it, and moving
		// back does not press it again.
		EmuButton.pointerMove(20, 50);
		assertTrue(button.isClick());
		EmuButton.pointerMove(40, 50);
		assertFalse(button.isClick());
		EmuButton.pointerMove(20, 50);
		assertFalse(button.isClick());
		assertTrue(button.isEnabled());
		button.disable(true);
		assertFalse(button.isEnabled());
	}

	@Test
	public void aTwoStateButtonHalvesItsImageAndAOneStateButtonPressesGrey() {
		EmuButton.resetEmuButton();
		KeyScreen screen = new KeyScreen();
		// A 64 px wide two-state image holds both states side by side, so the button is 32 px
		// wide.
		EmuButton twoState = new EmuButton(filled(64, 32, 0xff0000), 0, 0, true, screen, 1);
		assertEquals(32, twoState.getWidth());
		EmuButton oneState = new EmuButton(filled(20, 20, 0xff0000), 100, 0, false, screen, 2);
		Image target = Image.createImage(140, 40);
		EmuButton.pointerPressed(105, 5);
		oneState.draw(target.getLGraphics());
		int pressed = target.getBitmap().getPixel(110, 10);
		// Pressed at (105, 5), inside the one-state button at x 100..119, it is drawn grey: the
		// red and blue channels match.
		assertEquals((pressed >> 16) & 0xff, pressed & 0xff);
		EmuButton.pointerReleased(105, 5);
		oneState.draw(target.getLGraphics());
		// Released, the same pixel shows the image's own opaque red.
		assertEquals(0xffff0000, target.getBitmap().getPixel(110, 10));
	}

	@Test
	public void thePadGivesADirectionOutsideItsDeadZoneAndRecentresOutOfReach() {
		// A 100 px base at (50, 50) and a 40 px knob: the centre is (100, 100).
		MoveController pad = new MoveController(filled(100, 100, 0x0000ff), filled(40, 40, 0xff0000), 50, 50);
		// Offsets are from the centre (100, 100): (7, -7) is still in the dead zone, (9, -9) gives
		// right and up, and (-70, 150) gives left and down.
		assertArrayEquals(new byte[] { 0, 0 }, pad.pointerPressed(107, 93));
		assertArrayEquals(new byte[] { 1, -1 }, pad.pointerPressed(109, 91));
		assertArrayEquals(new byte[] { -1, 1 }, pad.pointerPressed(30, 250));
		// Dragged to the right edge, the knob leaves the centre.
		pad.pointerMove(150, 100);
		Image target = Image.createImage(200, 200);
		pad.paint(target.getLGraphics());
		// With the knob dragged away, the centre shows the blue base.
		assertEquals(0xff0000ff, target.getBitmap().getPixel(100, 100));
		// Beyond 20 px of the base nothing is pressed and the knob goes back.
		assertArrayEquals(new byte[] { 0, 0 }, pad.pointerPressed(171, 100));
		pad.paint(target.getLGraphics());
		// The red knob is back at the centre.
		assertEquals(0xffff0000, target.getBitmap().getPixel(100, 100));
	}
}
