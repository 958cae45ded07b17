package net.tordavel.android.game.utils;

import android.graphics.Bitmap;
import android.graphics.Paint;

import net.tordavel.android.game.core.graphics.Font;
import net.tordavel.android.game.core.graphics.device.Graphics;

public class GraphicsUtils {

	private static final int TOP_LEFT = 20;

	public static Bitmap getResize(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * Draws text from begin to end, wrapped at spaces and new lines into the box at (x, y) of
	 * width x height, in the Graphics' font and the given colour.
	 */
	public static void drawString(Graphics g, String text, int begin, int end, byte mode, boolean first,
			boolean second, int color, int x, int y, int width, int height) {
		drawString(g, text, begin, end, begin, end, mode, first, second, color, x, y, width, height);
	}

	/**
	 * As above, but only the characters from showBegin up to showEnd are drawn, each where the
	 * whole text puts it, so that a text can be typed out. mode and the two flags are taken as the
	 * callers pass them and change nothing here.
	 */
	public static void drawString(Graphics g, String text, int begin, int end, int showBegin, int showEnd,
			byte mode, boolean first, boolean second, int color, int x, int y, int width, int height) {
		Font font = g.getFont();
		Paint paint = font.getPaint();
		int lineHeight = font.getHeight();
		end = Math.min(end, text.length());
		g.setColor(color);
		int lineY = y;
		int lineStart = begin;
		while (lineStart < end && lineY + lineHeight <= y + height) {
			int lineEnd = lineStart;
			int lastSpace = -1;
			while (lineEnd < end && text.charAt(lineEnd) != '\n'
					&& paint.measureText(text, lineStart, lineEnd + 1) <= width) {
				if (text.charAt(lineEnd) == ' ') {
					lastSpace = lineEnd;
				}
				lineEnd++;
			}
			if (lineEnd < end && text.charAt(lineEnd) != '\n' && lastSpace > lineStart) {
				lineEnd = lastSpace + 1;
			} else if (lineEnd == lineStart && text.charAt(lineEnd) != '\n') {
				lineEnd++;
			}
			int from = Math.max(lineStart, showBegin);
			int to = Math.min(lineEnd, showEnd);
			if (from < to) {
				g.drawString(text.substring(from, to), x + (int) paint.measureText(text, lineStart, from), lineY,
						TOP_LEFT);
			}
			lineStart = lineEnd;
			if (lineStart < end && text.charAt(lineStart) == '\n') {
				lineStart++;
			}
			lineY += lineHeight;
		}
	}
}
