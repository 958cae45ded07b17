/*
 * Draws an on-screen joystick, a base image with a knob image placed relative to the base, and
 * turns touch positions into direction pairs. Each pointer method checks the touch against a
 * padded box around the base, clamps and normalizes it to -0.5..0.5 on each axis, moves or
 * recenters the knob, and returns a new two-byte array of x and y directions from getValue. A
 * touch outside the box recenters the knob and returns zeros.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * Controller
 */
public class MoveController {

    private Image mBaseControl;

    private Image mKnobControl;

    /**
     * Top-left corner of the base, in screen coordinates.
     */
    private int mBaseX;

    private int mBaseY;

    /**
     * Knob offset relative to mBaseX/mBaseY, not an absolute position.
     */
    private int mKnobX;

    private int mKnobY;

    /**
     * Initialize the MoveController.
     *
     * @param pBaseControl The base image of the control
     * @param pKnobControl The knob image of the control
     * @param pBaseX The x coordinate of the control.
     * @param pBaseY The y coordinate of the control.
     */
    public MoveController(Image pBaseControl, Image pKnobControl, int pBaseX, int pBaseY) {
        this.mBaseControl = pBaseControl;
        this.mKnobControl = pKnobControl;
        this.mBaseX = pBaseX;
        this.mBaseY = pBaseY;
        this.refreshKnobPosition();
    }

    /**
     * Centers the knob on the base.
     */
    private void refreshKnobPosition() {
        // A 100-pixel base with a 40-pixel knob puts the knob at offset 30.
        updateKnobPosition((mBaseControl.getWidth() - mKnobControl.getWidth()) / 2,
            (mBaseControl.getHeight() - mKnobControl.getHeight()) / 2);
    }

    private void updateKnobPosition(int x, int y) {
        if (mKnobX != x) {
            mKnobX = x;
        }
        if (mKnobY != y) {
            mKnobY = y;
        }
    }

    /**
     * Paint the MoveController into the Graphics device.
     *
     * @param g Graphics device
     */
    public void paint(Graphics g) {
        g.drawImage(mBaseControl, mBaseX, mBaseY);
        g.drawImage(mKnobControl, mBaseX + mKnobX, mBaseY + mKnobY);
    }

    public byte[] pointerPressed(float x, float y) {
        byte value[] = new byte[2];
        // The press zone is wider than the base, 20 px on each side and 100 px above and below, so
        // a press slightly off the stick still steers.
        if (x >= mBaseX - 20 && x <= mBaseX + mBaseControl.getWidth() + 20 && y >= mBaseY - 100
            && y <= mBaseY + mBaseControl.getHeight() + 100) {
            // Clamped to the base, then normalized: on a 100-pixel base, a touch 75 px in gives
            // 0.75 - 0.5 = 0.25.
            float relativeX = bringToBounds(0, mBaseControl.getWidth(), x - mBaseX) / (float) (mBaseControl.getWidth())
                - 0.5f;
            float relativeY = bringToBounds(0, mBaseControl.getHeight(), y - mBaseY) / (float) (mBaseControl.getHeight())
                - 0.5f;
            // The knob follows the touch within a base shrunk by 10 px; with relativeX 0.25, a
            // 100-pixel base and a 40-pixel knob, 0.75*90 - 20 gives an offset of 47.
            updateKnobPosition((int) ((0.5f + relativeX) * (mBaseControl.getWidth() - 10) - mKnobControl.getWidth() / 2),
                (int) ((0.5f + relativeY) * (mBaseControl.getHeight() - 10) - mKnobControl.getHeight() / 2));
            getValue(relativeX, relativeY, value);
        } else {
            refreshKnobPosition();
        }
        return value;
    }

    public byte[] pointerReleased(float x, float y) {
        byte value[] = new byte[2];
        // Release uses a tighter 5 px margin; the knob recenters either way, but a release inside
        // the box still reports the direction at that point.
        if (x >= mBaseX - 5 && x <= mBaseX + mBaseControl.getWidth() + 5 && y >= mBaseY - 5
            && y <= mBaseY + mBaseControl.getHeight() + 5) {
            float relativeX = bringToBounds(0, mBaseControl.getWidth(), x - mBaseX) / (float) (mBaseControl.getWidth())
                - 0.5f;
            float relativeY = bringToBounds(0, mBaseControl.getHeight(), y - mBaseY) / (float) (mBaseControl.getHeight())
                - 0.5f;
            refreshKnobPosition();
            getValue(relativeX, relativeY, value);
        } else {
            refreshKnobPosition();
        }

        return value;
    }

    public byte[] pointerMove(float x, float y) {
        byte value[] = new byte[2];
        // Drags use the same 5 px margin as release, so dragging out of it recenters the knob and
        // returns zeros.
        if (x >= mBaseX - 5 && x <= mBaseX + mBaseControl.getWidth() + 5 && y >= mBaseY - 5
            && y <= mBaseY + mBaseControl.getHeight() + 5) {
            float relativeX = bringToBounds(0, mBaseControl.getWidth(), x - mBaseX) / (float) (mBaseControl.getWidth())
                - 0.5f;
            float relativeY = bringToBounds(0, mBaseControl.getHeight(), y - mBaseY) / (float) (mBaseControl.getHeight())
                - 0.5f;
            updateKnobPosition((int) ((0.5f + relativeX) * (mBaseControl.getWidth() - 10) - mKnobControl.getWidth() / 2),
                (int) ((0.5f + relativeY) * (mBaseControl.getHeight() - 10) - mKnobControl.getHeight() / 2));
            getValue(relativeX, relativeY, value);
        } else {
            refreshKnobPosition();
        }
        return value;
    }

    /**
     * Values within 0.08 of center leave that axis at 0, about 8 px either side of the middle on a
     * 100-pixel base; x gives 1 for right and -1 for left, y gives 1 for down and -1 for up.
     */
    private void getValue(float relativeX, float relativeY, byte[] value) {
        if (relativeX >= 0.08) {
            // Hướng phải
            value[0] = 1;
        } else if (relativeX <= -0.08) {
            // Hướng trái
            value[0] = -1;
        }
        if (relativeY >= 0.08) {
            // Hướng xuống
            value[1] = 1;
        } else if (relativeY <= -0.08) {
            // Hướng lên
            value[1] = -1;
        }
    }

    /**
     * Clamps pValue into the range from pMinValue to pMaxValue.
     */
    public float bringToBounds(float pMinValue, float pMaxValue, float pValue) {
        return Math.max(pMinValue, Math.min(pMaxValue, pValue));
    }

}
