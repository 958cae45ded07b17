package net.tordavel.android.game.action.sprite.j2me;

import android.graphics.Matrix;

import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * An animated layer in the manner of J2ME's Sprite: frames cut row by row from one image, played
 * through a frame sequence, turned by a J2ME transform about the reference pixel.
 */
public class Sprite extends Layer {

	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR = 2;

	private Image image;
	private int frameWidth;
	private int frameHeight;
	private int frameCount;
	private int[] sequence;
	private int sequenceIndex;
	private int transform;
	private int refX;
	private int refY;

	/**
	 * A single frame: the whole image.
	 */
	public Sprite(Image image) {
		this(image, image.getWidth(), image.getHeight());
	}

	public Sprite(Image image, int frameWidth, int frameHeight) {
		setImage(image, frameWidth, frameHeight);
		setFrameSequence(null);
	}

	/**
	 * Cuts the frames anew. The frame sequence stays while it still fits the new frames; otherwise
	 * it goes back to 0..n-1.
	 */
	public void setImage(Image image, int frameWidth, int frameHeight) {
		if (frameWidth <= 0 || frameHeight <= 0 || image.getWidth() % frameWidth != 0
				|| image.getHeight() % frameHeight != 0) {
			throw new IllegalArgumentException("A " + image.getWidth() + "x" + image.getHeight()
					+ " image does not cut into " + frameWidth + "x" + frameHeight + " frames");
		}
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		frameCount = (image.getWidth() / frameWidth) * (image.getHeight() / frameHeight);
		boolean swap = transform >= 4;
		width = swap ? frameHeight : frameWidth;
		height = swap ? frameWidth : frameHeight;
		if (sequence != null) {
			for (int frame : sequence) {
				if (frame >= frameCount) {
					setFrameSequence(null);
					break;
				}
			}
		}
	}

	/**
	 * null sets the sequence 0..n-1. The first frame of the new sequence is shown.
	 */
	public void setFrameSequence(int[] sequence) {
		if (sequence == null) {
			sequence = new int[frameCount];
			for (int i = 0; i < frameCount; i++) {
				sequence[i] = i;
			}
		} else {
			for (int frame : sequence) {
				if (frame < 0 || frame >= frameCount) {
					throw new ArrayIndexOutOfBoundsException("Frame " + frame + " of " + frameCount);
				}
			}
		}
		this.sequence = sequence;
		sequenceIndex = 0;
	}

	public int getFrameSequenceLength() {
		return sequence.length;
	}

	/**
	 * The index into the frame sequence, not the frame number.
	 */
	public int getFrame() {
		return sequenceIndex;
	}

	public void setFrame(int sequenceIndex) {
		if (sequenceIndex < 0 || sequenceIndex >= sequence.length) {
			throw new IndexOutOfBoundsException("Frame " + sequenceIndex + " of a sequence of " + sequence.length);
		}
		this.sequenceIndex = sequenceIndex;
	}

	public void nextFrame() {
		sequenceIndex = (sequenceIndex + 1) % sequence.length;
	}

	/**
	 * Turns the sprite; the reference pixel stays where it is on the screen.
	 */
	public void setTransform(int transform) {
		int oldRefX = getRefPixelX();
		int oldRefY = getRefPixelY();
		this.transform = transform;
		boolean swap = transform >= 4;
		width = swap ? frameHeight : frameWidth;
		height = swap ? frameWidth : frameHeight;
		x += oldRefX - getRefPixelX();
		y += oldRefY - getRefPixelY();
	}

	/**
	 * The reference pixel, in the untransformed frame's coordinates.
	 */
	public void defineReferencePixel(int x, int y) {
		refX = x;
		refY = y;
	}

	public int getRefPixelX() {
		return x + transformedRef()[0];
	}

	public int getRefPixelY() {
		return y + transformedRef()[1];
	}

	/**
	 * Moves the sprite so that its reference pixel is at (x, y).
	 */
	public void setRefPixelPosition(int x, int y) {
		int[] ref = transformedRef();
		setPosition(x - ref[0], y - ref[1]);
	}

	private int[] transformedRef() {
		float[] point = { refX + 0.5f, refY + 0.5f };
		Graphics.getTransform(transform, frameWidth, frameHeight).mapPoints(point);
		return new int[] { (int) Math.floor(point[0]), (int) Math.floor(point[1]) };
	}

	@Override
	public void paint(Graphics g) {
		if (visible) {
			int frame = sequence[sequenceIndex];
			int columns = image.getWidth() / frameWidth;
			g.drawRegion(image, (frame % columns) * frameWidth, (frame / columns) * frameHeight, frameWidth,
					frameHeight, transform, x, y, 0);
		}
	}

	/**
	 * Whether both sprites are visible and their frames overlap: by bounds, or with pixelLevel by
	 * a pixel that is opaque in both.
	 */
	public boolean collidesWith(Sprite other, boolean pixelLevel) {
		if (!visible || !other.visible) {
			return false;
		}
		int left = Math.max(x, other.x);
		int top = Math.max(y, other.y);
		int right = Math.min(x + width, other.x + other.width);
		int bottom = Math.min(y + height, other.y + other.height);
		if (left >= right || top >= bottom) {
			return false;
		}
		if (!pixelLevel) {
			return true;
		}
		Matrix mine = screenToFrame();
		Matrix theirs = other.screenToFrame();
		for (int py = top; py < bottom; py++) {
			for (int px = left; px < right; px++) {
				if (isOpaque(mine, px, py) && other.isOpaque(theirs, px, py)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Maps a point on the screen to the same point in the untransformed frame.
	 */
	private Matrix screenToFrame() {
		Matrix matrix = Graphics.getTransform(transform, frameWidth, frameHeight);
		matrix.postTranslate(x, y);
		matrix.invert(matrix);
		return matrix;
	}

	private boolean isOpaque(Matrix screenToFrame, int px, int py) {
		float[] point = { px + 0.5f, py + 0.5f };
		screenToFrame.mapPoints(point);
		int frame = sequence[sequenceIndex];
		int columns = image.getWidth() / frameWidth;
		int fx = Math.min(frameWidth - 1, Math.max(0, (int) point[0]));
		int fy = Math.min(frameHeight - 1, Math.max(0, (int) point[1]));
		return (image.getBitmap().getPixel((frame % columns) * frameWidth + fx,
				(frame / columns) * frameHeight + fy) >>> 24) != 0;
	}
}
