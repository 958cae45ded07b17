/*
 * Checks the J2ME-style Sprite, LayerManager and TiledLayer on Android bitmaps by painting them
 * onto 64x64 images and reading pixels back. strip builds a sheet of solid squares, and disc
 * builds a red disc whose corners stay transparent. pixelAfterPaint paints one sprite and returns
 * a single pixel. The tests cover frame sequences, mirroring and turning about the reference
 * pixel, collision by bounds and by pixels, layer order and the view window, and tiled cells.
 */
package net.tordavel.android.game.action.sprite.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest {

	private static final int RED = 0xffff0000;
	private static final int BLUE = 0xff0000ff;

	/**
	 * frames of size x size side by side, frame i filled with colours[i].
	 */
	private static Image strip(int size, int... colours) {
		// The width is size times the number of colours, so a sprite cut at size by size gets one
		// frame per colour.
		Image image = Image.createImage(size * colours.length, size);
		for (int i = 0; i < colours.length; i++) {
			image.getLGraphics().setColor(colours[i]);
			image.getLGraphics().fillRect(i * size, 0, size, size);
		}
		return image;
	}

	private static Image disc(int size) {
		Image image = Image.createImage(size, size);
		Paint paint = new Paint();
		paint.setColor(RED);
		// The circle touches the edges only at their midpoints, so the corners of the image stay
		// unpainted.
		image.getLGraphics().getCanvas().drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return image;
	}

	private static int pixelAfterPaint(Sprite sprite, int x, int y) {
		Image target = Image.createImage(64, 64);
		sprite.paint(target.getLGraphics());
		return target.getBitmap().getPixel(x, y);
	}

	@Test
	public void aSequenceStepsAndWraps() {
		Sprite sprite = new Sprite(strip(4, RED, BLUE, 0x00ff00), 4, 4);
		// With no sequence set, the sequence is the three frames in order, and nextFrame from the
		// last wraps to 0.
		assertEquals(3, sprite.getFrameSequenceLength());
		sprite.nextFrame();
		sprite.nextFrame();
		assertEquals(2, sprite.getFrame());
		sprite.nextFrame();
		assertEquals(0, sprite.getFrame());
		// A new sequence starts at its first entry, frame 1 (blue). setFrame(2) picks the third
		// entry, frame 0 (red), and nextFrame wraps back to entry 0.
		sprite.setFrameSequence(new int[] { 1, 1, 0 });
		assertEquals(BLUE, pixelAfterPaint(sprite, 1, 1));
		sprite.setFrame(2);
		assertEquals(RED, pixelAfterPaint(sprite, 1, 1));
		sprite.nextFrame();
		assertEquals(0, sprite.getFrame());
	}

	@Test
	public void aMirrorKeepsTheReferencePixelInPlace() {
		// Red on the left half, blue on the right.
		Image image = Image.createImage(20, 10);
		image.getLGraphics().setColor(RED);
		image.getLGraphics().fillRect(0, 0, 10, 10);
		image.getLGraphics().setColor(BLUE);
		image.getLGraphics().fillRect(10, 0, 10, 10);
		Sprite sprite = new Sprite(image);
		sprite.defineReferencePixel(5, 5);
		// Reference pixel (5, 5) placed at (30, 30) puts the top left corner at (25, 25).
		sprite.setRefPixelPosition(30, 30);
		assertEquals(25, sprite.getX());
		// After mirroring, the reference pixel sits at column 20 - 1 - 5 = 14 of the flipped
		// frame, so x becomes 30 - 14 = 16. Blue now starts at x 16, and red runs from 26 to 35.
		sprite.setTransform(Sprite.TRANS_MIRROR);
		assertEquals(30, sprite.getRefPixelX());
		assertEquals(30, sprite.getRefPixelY());
		assertEquals(16, sprite.getX());
		assertEquals(BLUE, pixelAfterPaint(sprite, 16, 30));
		assertEquals(RED, pixelAfterPaint(sprite, 35, 30));
		// A quarter turn swaps width and height about the same pixel.
		sprite.setTransform(5);
		assertEquals(10, sprite.getWidth());
		assertEquals(20, sprite.getHeight());
		assertEquals(30, sprite.getRefPixelX());
		assertEquals(30, sprite.getRefPixelY());
	}

	@Test
	public void spritesCollideByBoundsAndByOpaquePixels() {
		Sprite a = new Sprite(disc(20));
		Sprite b = new Sprite(disc(20));
		a.setPosition(0, 0);
		// The frames overlap only in their transparent corners.
		b.setPosition(17, 17);
		assertTrue(a.collidesWith(b, false));
		assertFalse(a.collidesWith(b, true));
		// At x 12 the discs overlap by 8 px, so their opaque pixels meet. A hidden sprite does not
		// collide, and at x 20 the frames only touch edges, so they do not collide.
		b.setPosition(12, 0);
		assertTrue(a.collidesWith(b, true));
		b.setVisible(false);
		assertFalse(a.collidesWith(b, false));
		b.setVisible(true);
		b.setPosition(20, 0);
		assertFalse(a.collidesWith(b, false));
	}

	@Test
	public void theLayerManagerDrawsIndexZeroOnTopWithinItsViewWindow() {
		Sprite red = new Sprite(strip(10, RED));
		Sprite blue = new Sprite(strip(10, BLUE));
		red.setPosition(100, 100);
		blue.setPosition(105, 100);
		LayerManager manager = new LayerManager();
		manager.append(red);
		manager.insert(blue, 0);
		assertEquals(2, manager.getSize());
		// The window's (100, 100) lands at (2, 3), and nothing outside the 12x20 window shows.
		manager.setViewWindow(100, 100, 12, 20);
		Image target = Image.createImage(64, 64);
		manager.paint(target.getLGraphics(), 2, 3);
		Bitmap shown = target.getBitmap();
		// Red covers window x 100 to 109 and blue 105 to 114, painted 98 px to the left. Blue is
		// on top from x 7, and the 12-pixel window ends after x 13, so x 14 stays empty.
		assertEquals(RED, shown.getPixel(2, 3));
		assertEquals(BLUE, shown.getPixel(7, 3));
		assertEquals(BLUE, shown.getPixel(13, 3));
		assertEquals(0, shown.getPixel(14, 3));
		manager.remove(blue);
		target = Image.createImage(64, 64);
		manager.paint(target.getLGraphics(), 2, 3);
		// With blue removed, red shows where blue was.
		assertEquals(RED, target.getBitmap().getPixel(7, 3));
		assertEquals(1, manager.getSize());
	}

	@Test
	public void aTiledLayerPaintsItsCellsAndLeavesZeroEmpty() {
		// Three columns and two rows of 8 px cells over a two-frame sheet: cell value 2 is the
		// blue frame, 1 the red one, and 0 an empty cell.
		TiledLayer layer = new TiledLayer(3, 2, strip(8, RED, BLUE), 8, 8);
		layer.setCell(0, 0, 2);
		layer.setCell(2, 1, 1);
		layer.setPosition(4, 4);
		assertEquals(24, layer.getWidth());
		assertEquals(16, layer.getHeight());
		Image target = Image.createImage(64, 64);
		Graphics g = target.getLGraphics();
		layer.paint(g);
		// At position (4, 4), cell (0, 0) covers x 4 to 11, cell (1, 0) is empty at x 12, and cell
		// (2, 1) covers x 20 to 27 and y 12 to 19.
		assertEquals(BLUE, target.getBitmap().getPixel(4, 4));
		assertEquals(0, target.getBitmap().getPixel(12, 4));
		assertEquals(RED, target.getBitmap().getPixel(27, 19));
	}
}
