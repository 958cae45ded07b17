/*
 * Base with a flag and an empty per-frame action to override.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.core.graphics.device.Graphics;

class Effect {
    boolean isDestroy ;

    protected void action( Graphics g , MainSprite mainSprite ) {
    }
}
