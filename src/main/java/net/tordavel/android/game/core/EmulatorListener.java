/*
 * Callback pairs for an on-screen pad: an on method when a direction or face button goes down, an
 * un method when it is released.
 */
package net.tordavel.android.game.core;

public interface EmulatorListener {

    void onLeftClick();

    void unLeftClick();

    void onUpClick();

    void unUpClick();

    void onRightClick();

    void unRightClick();

    void onDownClick();

    void unDownClick();

    void onTriangleClick();

    void unTriangleClick();

    void onSquareClick();

    void unSquareClick();

    void onCancelClick();

    void unCancelClick();

    void onCircleClick();

    void unCircleClick();
}
