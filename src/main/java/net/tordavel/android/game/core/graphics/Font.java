package net.tordavel.android.game.core.graphics;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import net.tordavel.android.game.GameAndroid2DActivity;

/**
 * A J2ME-style font: faces, styles and sizes use J2ME's numbers, and any other size is in pixels.
 */
public class Font {

	private static final int FACE_MONOSPACE = 32;
	private static final int FACE_PROPORTIONAL = 64;
	private static final int SIZE_MEDIUM = 0;
	private static final int SIZE_SMALL = 8;
	private static final int SIZE_LARGE = 16;
	private static final int STYLE_UNDERLINED = 4;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font(Typeface family, int style, int size) {
		// J2ME's bold (1) and italic (2) bits are Typeface's.
		paint.setTypeface(Typeface.create(family, style & Typeface.BOLD_ITALIC));
		paint.setUnderlineText((style & STYLE_UNDERLINED) != 0);
		paint.setTextSize(size);
	}

	public static Font getFont(int face, int style, int size) {
		Typeface family = Typeface.DEFAULT;
		if (face == FACE_MONOSPACE) {
			family = Typeface.MONOSPACE;
		} else if (face == FACE_PROPORTIONAL) {
			family = Typeface.SANS_SERIF;
		}
		int pixels = size;
		if (size == SIZE_MEDIUM) {
			pixels = 15;
		} else if (size == SIZE_SMALL) {
			pixels = 12;
		} else if (size == SIZE_LARGE) {
			pixels = 20;
		}
		return new Font(family, style, pixels);
	}

	/**
	 * A font file in the app's assets folder, at a size in pixels.
	 */
	public static Font getFromAssetFont(String name, int style, int size) {
		return new Font(Typeface.createFromAsset(GameAndroid2DActivity.currentActivity.getAssets(), name), style, size);
	}

	public int getHeight() {
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		return metrics.descent - metrics.ascent;
	}

	public Rect getTextBounds(String text) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}

	/**
	 * The text settings that Graphics draws with.
	 */
	public Paint getPaint() {
		return paint;
	}
}
