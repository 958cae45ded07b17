package net.tordavel.android.game.core.graphics.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import net.tordavel.android.game.core.graphics.Font;
import net.tordavel.android.game.core.graphics.Image;

/**
 * J2ME drawing over an Android Canvas. Colours are RGB in the low 24 bits, always opaque. Anchors
 * and transforms use J2ME's numbers; anchor 0 means TOP | LEFT.
 */
public class Graphics {

	private static final int HCENTER = 1;
	private static final int VCENTER = 2;
	private static final int RIGHT = 8;
	private static final int TOP = 16;
	private static final int BOTTOM = 32;
	private static final int BASELINE = 64;

	private final Canvas canvas;
	private final Paint paint = new Paint();
	private final Paint textPaint = new Paint();
	private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect src = new Rect();
	private final Rect dst = new Rect();
	private Font font;

	public Graphics(Canvas canvas) {
		this.canvas = canvas;
		setFont(Font.getFont(0, 0, 0));
		setColor(0);
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/**
	 * Maps a width x height region onto the same region turned by a J2ME transform, with its
	 * top-left corner at (0, 0). Transforms 4 to 7 swap the axes.
	 */
	public static Matrix getTransform(int transform, int width, int height) {
		Matrix matrix = new Matrix();
		boolean swap = transform >= 4;
		boolean flipX = (transform & (swap ? 1 : 2)) != 0;
		boolean flipY = (transform & (swap ? 2 : 1)) != 0;
		if (swap) {
			matrix.setValues(new float[] { 0, 1, 0, 1, 0, 0, 0, 0, 1 });
		}
		matrix.postScale(flipX ? -1 : 1, flipY ? -1 : 1);
		matrix.postTranslate(flipX ? (swap ? height : width) : 0, flipY ? (swap ? width : height) : 0);
		return matrix;
	}

	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	public void setColor(int red, int green, int blue) {
		setColor((red << 16) | (green << 8) | blue);
	}

	public void setColorRGB24(int rgb) {
		setColor(rgb);
	}

	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void setFont(Font font) {
		this.font = font;
		textPaint.set(font.getPaint());
	}

	/**
	 * Keeps the font's face and style at another size in pixels.
	 */
	public void setFont(int size) {
		textPaint.setTextSize(size);
	}

	public Font getFont() {
		return font;
	}

	/**
	 * Text with its baseline at y, starting at x.
	 */
	public void drawString(String text, int x, int y) {
		drawString(text, x, y, BASELINE);
	}

	public void drawString(String text, int x, int y, int anchor) {
		textPaint.setColor(paint.getColor());
		float left = x;
		float baseline = y;
		if ((anchor & HCENTER) != 0) {
			left -= textPaint.measureText(text) / 2;
		} else if ((anchor & RIGHT) != 0) {
			left -= textPaint.measureText(text);
		}
		if ((anchor & BOTTOM) != 0) {
			baseline -= textPaint.descent();
		} else if ((anchor & BASELINE) == 0) {
			baseline -= textPaint.ascent();
		}
		canvas.drawText(text, left, baseline, textPaint);
	}

	/**
	 * Text centred on x, with its baseline at y.
	 */
	public void drawCenterString(String text, int x, int y) {
		drawString(text, x, y, HCENTER | BASELINE);
	}

	public void drawImage(Image image, int x, int y) {
		drawImage(image, x, y, TOP);
	}

	public void drawImage(Image image, int x, int y, int anchor) {
		drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, x, y, anchor);
	}

	/**
	 * Draws the region of image at (xSrc, ySrc, width, height), turned by transform, with the
	 * anchor point of the turned region at (xDest, yDest).
	 */
	public void drawRegion(Image image, int xSrc, int ySrc, int width, int height, int transform,
			int xDest, int yDest, int anchor) {
		boolean swap = transform >= 4;
		int destWidth = swap ? height : width;
		int destHeight = swap ? width : height;
		if ((anchor & HCENTER) != 0) {
			xDest -= destWidth / 2;
		} else if ((anchor & RIGHT) != 0) {
			xDest -= destWidth;
		}
		if ((anchor & VCENTER) != 0) {
			yDest -= destHeight / 2;
		} else if ((anchor & BOTTOM) != 0) {
			yDest -= destHeight;
		}
		if (canvas.quickReject(xDest, yDest, xDest + destWidth, yDest + destHeight, Canvas.EdgeType.BW)) {
			return;
		}
		src.set(xSrc, ySrc, xSrc + width, ySrc + height);
		dst.set(0, 0, width, height);
		canvas.save();
		canvas.translate(xDest, yDest);
		if (transform != 0) {
			canvas.concat(getTransform(transform, width, height));
		}
		canvas.drawBitmap(image.getBitmap(), src, dst, null);
		canvas.restore();
	}

	public void drawBitmap(Bitmap bitmap, int x, int y) {
		canvas.drawBitmap(bitmap, x, y, null);
	}

	/**
	 * Draws the src part of bitmap scaled into dst.
	 */
	public void drawBitmap(Bitmap bitmap, Rect src, Rect dst) {
		canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
	}
}
