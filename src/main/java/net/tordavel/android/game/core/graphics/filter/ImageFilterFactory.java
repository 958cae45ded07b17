/*
 * Makes a grey copy of an image by drawing it through a zero-saturation colour matrix onto a new
 * image of the same size.
 */
package net.tordavel.android.game.core.graphics.filter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import net.tordavel.android.game.core.graphics.Image;

public class ImageFilterFactory {

	/**
	 * A grey copy of image, with its transparency kept.
	 */
	public static Image getGray(Image image) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		// A new ARGB_8888 image starts fully transparent, so the source's transparent pixels stay
		// transparent.
		Image gray = Image.createImage(image.getWidth(), image.getHeight());
		gray.getLGraphics().getCanvas().drawBitmap(image.getBitmap(), 0, 0, paint);
		return gray;
	}
}
