/*
 * Implements a virtual joystick that draws a base image with a knob image offset inside it. Each
 * pointer handler clamps the pointer into the base and normalises it to about -0.5..0.5 per axis.
 * It then moves the knob and returns a two-byte direction of -1, 0 or 1 for x and y. A press
 * accepts a looser area around the base than move or release. Outside the accepted area the knob
 * recentres and the result stays {0, 0}.
 */
package net.tordavel.android.game.core;

import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

public class MoveController {

	private Image mBaseControl;
	private Image mKnobControl;

	private int mBaseX;
	private int mBaseY;

	private int mKnobX;
	private int mKnobY;

	public MoveController(String path, int pBaseX, int pBaseY) {
		// Loads base.png and knob.png from the given folder.
		mBaseControl = Image.createImage(path + "/base.png");
		mKnobControl = Image.createImage(path + "/knob.png");

		this.mBaseX = pBaseX;
		this.mBaseY = pBaseY;

		this.refreshKnobPosition();
	}

	public MoveController(Image pBaseControl, Image pKnobControl, int pBaseX,
			int pBaseY) {
		mBaseControl = pBaseControl;
		mKnobControl = pKnobControl;

		this.mBaseX = pBaseX;
		this.mBaseY = pBaseY;

		this.refreshKnobPosition();
	}

	/**
	 * Centres the knob; a 100-wide base and a 40-wide knob give an offset of 30.
	 */
	private void refreshKnobPosition() {
		this.updateKnobPosition(
				(mBaseControl.getWidth() - mKnobControl.getWidth()) / 2,
				(mBaseControl.getHeight() - mKnobControl.getHeight()) / 2);
	}

	/**
	 * Knob coordinates are offsets from the base's top-left corner, added in paint.
	 */
	private void updateKnobPosition(int pNewKnobX, int pNewKnobY) {
		if (mKnobX != pNewKnobX) {
			mKnobX = pNewKnobX;
		}

		if (mKnobY != pNewKnobY) {
			mKnobY = pNewKnobY;
		}
	}

	public void paint(Graphics g) {

		g.drawImage(mBaseControl, mBaseX, mBaseY);
		g.drawImage(mKnobControl, mBaseX + mKnobX, mBaseY + mKnobY);
	}

	public byte[] pointerPressed(float pX, float pY) {
		float relativeX = 0;
		float relativeY = 0;
		byte[] direction = new byte[2];

		// Press allows 20 px of slack horizontally and 100 px vertically around the base.
		if (pX < mBaseX - 20
				|| pX > mBaseX + mBaseControl.getWidth() + 20
				|| pY < mBaseY - 100
				|| pY > mBaseY + mBaseControl.getHeight() + 100) {

			this.refreshKnobPosition();
		} else {
			// Clamp, then normalise: with the base at x 50, 100 wide, and the pointer at 90, the
			// result is 40/100 - 0.5 = -0.1.
			relativeX = (bringToBounds(
					0,
					mBaseControl.getWidth(),
					(pX - mBaseX))
					/ mBaseControl.getWidth() - 0.5f);
			relativeY = (bringToBounds(
					0,
					mBaseControl.getHeight(),
					(pY - mBaseY))
					/ mBaseControl.getHeight() - 0.5f);

			// Maps back into the base less 10 px, centred on the knob: -0.1 with a 100 base and a
			// 40 knob gives 0.4*90 - 20 = 16.
			this.updateKnobPosition(
					(int) (((relativeX + 0.5f)
							* (mBaseControl.getWidth() - 10) - mKnobControl
							.getWidth() / 2)),
					(int) (((relativeY + 0.5f)
							* (mBaseControl.getHeight() - 10) - mKnobControl
							.getHeight() / 2)));

			fillDirection(relativeX, relativeY, direction);
		}

		return direction;
	}

	public byte[] pointerReleased(float pX, float pY) {
		float relativeX = 0;
		float relativeY = 0;
		byte[] direction = new byte[2];

		// Release and move use a tighter 5 px margin.
		if (pX < mBaseX - 5
				|| pX > mBaseX + mBaseControl.getWidth() + 5
				|| pY < mBaseY - 5
				|| pY > mBaseY + mBaseControl.getHeight() + 5) {

			this.refreshKnobPosition();
		} else {
			relativeX = (bringToBounds(
					0,
					mBaseControl.getWidth(),
					(pX - mBaseX))
					/ mBaseControl.getWidth() - 0.5f);
			relativeY = (bringToBounds(
					0,
					mBaseControl.getHeight(),
					(pY - mBaseY))
					/ mBaseControl.getHeight() - 0.5f);

			// The knob snaps back to centre, but the returned direction still reflects the release
			// point.
			this.refreshKnobPosition();

			fillDirection(relativeX, relativeY, direction);
		}

		return direction;
	}

	public byte[] pointerMove(float pX, float pY) {
		float relativeX = 0;
		float relativeY = 0;
		byte[] direction = new byte[2];

		if (pX < mBaseX - 5
				|| pX > mBaseX + mBaseControl.getWidth() + 5
				|| pY < mBaseY - 5
				|| pY > mBaseY + mBaseControl.getHeight() + 5) {

			this.refreshKnobPosition();
		} else {
			relativeX = (bringToBounds(
					0,
					mBaseControl.getWidth(),
					(pX - mBaseX))
					/ mBaseControl.getWidth() - 0.5f);
			relativeY = (bringToBounds(
					0,
					mBaseControl.getHeight(),
					(pY - mBaseY))
					/ mBaseControl.getHeight() - 0.5f);

			this.updateKnobPosition(
					(int) (((relativeX + 0.5f)
							* (mBaseControl.getWidth() - 10) - mKnobControl
							.getWidth() / 2)),
					(int) (((relativeY + 0.5f)
							* (mBaseControl.getHeight() - 10) - mKnobControl
							.getHeight() / 2)));

			fillDirection(relativeX, relativeY, direction);
		}

		return direction;
	}

	/**
	 * Dead zone: values between -0.08 and 0.08 leave the byte at 0; -0.1 gives -1 and 0.1 gives 1.
	 */
	private void fillDirection(float relativeX, float relativeY, byte[] out) {
		if (relativeX >= 0.08) {
			out[0] = 1;
		} else if (relativeX <= -0.08) {
			out[0] = -1;
		}

		if (relativeY >= 0.08) {
			out[1] = 1;
		} else if (relativeY <= -0.08) {
			out[1] = -1;
		}
	}

	/**
	 * Clamps pValue into [pMinValue, pMaxValue], which expects min not above max.
	 */
	public float bringToBounds(float pMinValue, float pMaxValue, float pValue) {
		return Math.max(pMinValue, Math.min(pMaxValue, pValue));
	}
}
