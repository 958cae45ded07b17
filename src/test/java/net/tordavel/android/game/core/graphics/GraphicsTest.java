/*
 * Robolectric tests that draw through Graphics into an Image and read back the Image's bitmap
 * pixels. They cover colour setting, images and regions placed by anchor, text placed by anchor,
 * and loading an asset image. The helper inked finds the bounding box of every pixel that is not
 * transparent.
 */
package net.tordavel.android.game.core.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.tordavel.android.game.EngineActivity;
import net.tordavel.android.game.core.graphics.device.Graphics;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {

	private static final int RED = 0xffff0000;
	private static final int CLEAR = 0;

	private static Image square(int size, int rgb) {
		Image image = Image.createImage(size, size);
		image.getLGraphics().setColor(rgb);
		image.getLGraphics().fillRect(0, 0, size, size);
		return image;
	}

	/**
	 * The bounds {left, top, right, bottom} of what is not transparent.
	 */
	private static int[] inked(Bitmap bitmap) {
		// The box starts inverted, so a blank bitmap returns it unchanged, with right less than
		// left.
		int[] box = { bitmap.getWidth(), bitmap.getHeight(), -1, -1 };
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				if (bitmap.getPixel(x, y) != CLEAR) {
					box[0] = Math.min(box[0], x);
					box[1] = Math.min(box[1], y);
					box[2] = Math.max(box[2], x);
					box[3] = Math.max(box[3], y);
				}
			}
		}
		return box;
	}

	@Test
	public void coloursAreOpaqueRgbWhateverTheHighByte() {
		Image image = Image.createImage(3, 1);
		Graphics g = image.getLGraphics();
		g.setColor(0x00ff00);
		g.fillRect(0, 0, 1, 1);
		g.setColor(0x800000ff);
		g.fillRect(1, 0, 1, 1);
		g.setColor(255, 128, 0);
		g.fillRect(2, 0, 1, 1);
		// setColor ignores the high byte and always draws opaque: 0x800000ff gives 0xff0000ff, and
		// (255, 128, 0) gives 0xffff8000.
		assertEquals(0xff00ff00, image.getBitmap().getPixel(0, 0));
		assertEquals(0xff0000ff, image.getBitmap().getPixel(1, 0));
		assertEquals(0xffff8000, image.getBitmap().getPixel(2, 0));
	}

	@Test
	public void imagesAndRegionsAreDrawnAtTheirAnchor() {
		Image target = Image.createImage(40, 40);
		Graphics g = target.getLGraphics();
		// 33 = BOTTOM | HCENTER: the 10 px square spans x 15..24, y 10..19.
		g.drawImage(square(10, 0xff0000), 20, 20, 33);
		assertEquals(15, inked(target.getBitmap())[0]);
		assertEquals(10, inked(target.getBitmap())[1]);
		assertEquals(24, inked(target.getBitmap())[2]);
		assertEquals(19, inked(target.getBitmap())[3]);

		// The right half of a red | blue image, mirrored (transform 2), at TOP | LEFT.
		Image halves = Image.createImage(8, 4);
		halves.getLGraphics().setColor(0xff0000);
		halves.getLGraphics().fillRect(0, 0, 4, 4);
		halves.getLGraphics().setColor(0x0000ff);
		halves.getLGraphics().fillRect(4, 0, 4, 4);
		Image region = Image.createImage(10, 10);
		// Source columns 2..7 are two red columns and four blue ones; mirrored at (1, 1), blue
		// fills x 1..4, red fills x 5..6, and x 7 stays clear.
		region.getLGraphics().drawRegion(halves, 2, 0, 6, 4, 2, 1, 1, 20);
		assertEquals(0xff0000ff, region.getBitmap().getPixel(1, 1));
		assertEquals(RED, region.getBitmap().getPixel(6, 1));
		assertEquals(CLEAR, region.getBitmap().getPixel(7, 1));
	}

	@Test
	public void textIsPlacedByItsAnchor() {
		Image left = Image.createImage(100, 60);
		left.getLGraphics().setColor(0xffffff);
		// Anchor 20 is TOP | LEFT, so all ink is at or right of x 50 and at or below y 30.
		left.getLGraphics().drawString("Wg", 50, 30, 20);
		int[] box = inked(left.getBitmap());
		assertTrue(box[0] >= 50 && box[1] >= 30);

		Image right = Image.createImage(100, 60);
		right.getLGraphics().setColor(0xffffff);
		// 72 = BASELINE | RIGHT, and 33 = BOTTOM | HCENTER.
		right.getLGraphics().drawString("W", 50, 30, 72);
		box = inked(right.getBitmap());
		// The ink ends left of x 50 and no lower than the baseline row at y 30.
		assertTrue(box[2] < 50 && box[3] < 31);

		Image centre = Image.createImage(100, 60);
		centre.getLGraphics().setColor(0xffffff);
		centre.getLGraphics().drawString("WW", 50, 30, 33);
		box = inked(centre.getBitmap());
		// Centred text straddles x 50 and stays above y 30.
		assertTrue(box[0] < 50 && box[2] > 50 && box[3] < 30);
	}

	@Test
	public void anAssetImageLoadsWithItsPixels() {
		EngineActivity.start();
		Image tiles = Image.createImage("net/rennovel/doraemon/j2me/MapTile/s1Map.png");
		assertEquals(672, tiles.getWidth());
		assertEquals(96, tiles.getHeight());
		// The shift is >>> so that an alpha of 0xff reads as 255 and not as -1.
		assertEquals(0xff, tiles.getBitmap().getPixel(16, 16) >>> 24);
	}
}
