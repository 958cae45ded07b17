/*
 * Declares a polled input source for keys, touch buttons, pointer position and offsets, and a
 * shake count, with no implementation here. Key and touch queries either return one code or test a
 * given one, and the two -1 constants stand for no key or no button. UPPER_LEFT through
 * LOWER_RIGHT number the four corners 0 to 3.
 */
package net.tordavel.android.game.core;

import android.graphics.Point;

public abstract interface LInput {

  public static final int NO_KEY = -1;
  public static final int NO_BUTTON = -1;
  public static final int UPPER_LEFT = 0;
  public static final int UPPER_RIGHT = 1;
  public static final int LOWER_LEFT = 2;
  public static final int LOWER_RIGHT = 3;

  public abstract void setShakeNumber(int shakeNumber);

  public abstract int getShakeNumber();

  public abstract boolean isMoving();

  public abstract int getKeyPressed();

  public abstract int getKeyReleased();

  public abstract boolean isKeyPressed(int keyCode);

  public abstract boolean isKeyReleased(int keyCode);

  public abstract boolean isKeyDown(int keyCode);

  public abstract int getTouchPressed();

  public abstract int getTouchReleased();

  public abstract boolean isTouchPressed(int button);

  public abstract boolean isTouchReleased(int button);

  public abstract boolean isTouchDown(int button);

  public abstract boolean isTouchClick();
  
  public abstract boolean isTouchClickUp();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract Point getTouch();

  public abstract int getTouchX();

  public abstract int getTouchY();

  public abstract int getTouchDX();

  public abstract int getTouchDY();

  public abstract void refresh();
}
