package net.tordavel.android.game.core.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

import net.tordavel.android.game.GameAndroid2DActivity;
import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * A J2ME-style image over a Bitmap. Paths are relative to the app's assets folder.
 */
public class Image {

	private final Bitmap bitmap;
	private Graphics graphics;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static Image createImage(String path) {
		try {
			InputStream in = GameAndroid2DActivity.currentActivity.getAssets().open(path);
			try {
				return new Image(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("No image at assets/" + path, e);
		}
	}

	/**
	 * A mutable, transparent image.
	 */
	public static Image createImage(int width, int height) {
		return new Image(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	/**
	 * The region of image at (x, y, width, height), turned by a J2ME transform.
	 */
	public static Image createImage(Image image, int x, int y, int width, int height, int transform) {
		return new Image(Bitmap.createBitmap(image.bitmap, x, y, width, height,
				Graphics.getTransform(transform, width, height), false));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Graphics that draws into this image; the image must be mutable.
	 */
	public Graphics getLGraphics() {
		if (graphics == null) {
			graphics = new Graphics(new Canvas(bitmap));
		}
		return graphics;
	}
}
