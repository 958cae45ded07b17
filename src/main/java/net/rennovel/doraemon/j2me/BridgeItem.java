/*
 * A platform the player can stand on. Kind 0 is a plank that bobs up and down (subKind 1) or
 * slides side to side, and kind 1 is a light whose lower edge is the standing surface. action
 * dispatches by kind, and each mover updates the sprite and then calls stopMainSprite.
 * stopMainSprite lands a falling player on the platform and then carries them along with it.
 * MainSprite.stopOnAir holds the indexItem of the platform now carrying the player, or 0, so only
 * one platform moves the player at a time.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.device.Graphics;

class BridgeItem extends Item {

    /**
     * subKind 1 bobs vertically and any other value slides. Value 3 starts moving right and 2
     * starts moving left; other values leave moveX at 0.
     */
    int subKind;
    int moveX;

    //--------------------------------------------------------------------------------------------
    public BridgeItem(MainSprite mainSprite, int x, int y, int kindOfItem, int subKindOfItem) {
        gameDesign = mainSprite.gameDesign;
        kind = kindOfItem;
        subKind = subKindOfItem;
        // timeAction acts as a direction flag for the movers: -1 means rising for a bobbing plank
        // and the leftward phase for a sliding one.
        timeAction = -1;
        if (kind == 0) {
            sprite = new Sprite(gameDesign.getBridge1());
            mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize() - 1);
            if (subKindOfItem == 2) {//fly
                moveX = -3;
            }
            if (subKindOfItem == 3) {//fly
                moveX = 3;
                timeAction = 1;
            }
        } else if (kind == 1) {
            sprite = new Sprite(gameDesign.getLight());
            // Index 0 draws the light in front of every other layer.
            mainSprite.layerManager.insert(sprite,0);
        }

        //-------------
        dx = x;
        dy = y + 8;
        sprite.setPosition(dx, dy);
        // Each platform takes the next value of mainSprite.indexItem, which gives it a nonzero id
        // to store in stopOnAir.
        mainSprite.indexItem++;
        indexItem = mainSprite.indexItem;
    }

    //--------------------------------------------------------------------------------------------
    private void stopMainSprite(MainSprite mainSprite) {
        // Another platform already carries the player, so this one leaves them alone.
        if (mainSprite.stopOnAir > 0 && mainSprite.stopOnAir != indexItem) {
            return;
        }

        // stopDxLeft >= 0 with stopDxRight <= 0 means the player's centre x lies within the
        // platform's width. stopDy is how far the player's feet are below the standing line (the
        // top edge for kind 0, the bottom edge for kind 1).
        int stopDxLeft = mainSprite.sprite.getRefPixelX() - sprite.getX();
        int stopDxRight = mainSprite.sprite.getRefPixelX() - sprite.getX() - sprite.getWidth();
        int stopDy = mainSprite.sprite.getY() + mainSprite.sprite.getHeight() - sprite.getY()
                - kind * sprite.getHeight();
        int moveDy;
        if (stopDxLeft >= 0 && stopDxRight <= 0) {
            // A falling player is caught while the feet are between 8 pixels above and 32 pixels
            // below the line. For example, stopDy = 10 gives moveDy = -22, so the player lands.
            if (stopDy >= -8 && mainSprite.isFalling) {

                moveDy = mainSprite.sprite.getY() + mainSprite.sprite.getHeight() - sprite.getY() - 32
                        - kind * sprite.getHeight();
                if (moveDy < 0) {
                    if (mainSprite.stopOnAir == 0) {
                        mainSprite.stopOnAir();
                        mainSprite.stopOnAir = indexItem;

                        // This snaps the feet exactly onto the standing line.
                        moveDy = sprite.getY() + kind * sprite.getHeight() - mainSprite.sprite.getY() - mainSprite.sprite.getHeight();
                        mainSprite.sprite.move(0, moveDy);
                        mainSprite.weaponSprite.move(0, moveDy);
                    }
                }
            }
        }

        if (mainSprite.stopOnAir != 0) {

            // carry the main sprite along with the bridge
            moveDy = sprite.getY() + kind * sprite.getHeight() - mainSprite.sprite.getY() - mainSprite.sprite.getHeight();
            // Each frame the feet stay pinned to the surface and are shifted by moveX, so a
            // sliding plank carries the player sideways. moveX is 0 for a bobbing plank and for a
            // light.
            mainSprite.sprite.move(moveX, moveDy);
            mainSprite.weaponSprite.move(moveX, moveDy);

            // The player is released on leaving the platform's width or on rising more than 8
            // pixels above the line.
            if (stopDxLeft < 0 || stopDxRight > 0 || stopDy < -8) {
                mainSprite.stopOnAir = 0;
            }
        }
    }

    //-------------------------------------------------------------------------------------------
    private void woodAction(MainSprite mainSprite) {
        //move wood
        if (timeAction == -1) {
            // The plank bobs about 32 pixels above and below dy at 4 pixels per frame, and turns
            // at each end by flipping timeAction.
            if (sprite.getY() >= dy - 32) {
                sprite.move(0, -4);
            } else {
                timeAction = 1;
            }
        } else {
            if (sprite.getY() < dy + 32) {
                sprite.move(0, 4);
            } else {
                timeAction = -1;
            }
        }
        stopMainSprite(mainSprite);
    }

    //---------------------------------------------------------------------------------------------------
    private void lightAction(MainSprite mainSprite) {
        if (sprite.isVisible()) {
            stopMainSprite(mainSprite);
        }

    }


    //-------------------------------------------------------------------------------------------
    private void flyWoodAction(MainSprite mainSprite) {
        //move wood
        if (timeAction == -1) {
            // The plank slides about 64 pixels each side of dx, and moveX changes sign at each end
            // so the same step is reused in the other direction.
            if (sprite.getX() >= dx - 64) {
                sprite.move(moveX, 0);
            } else {
                moveX = -moveX;
                timeAction = 1;
            }
        } else {
            if (sprite.getX() < dx + 64) {
                sprite.move(moveX, 0);
            } else {
                moveX = -moveX;
                timeAction = -1;
            }
        }
        stopMainSprite(mainSprite);
    }

    //--------------------------------------------------------------------------------------------
    public void action(Graphics g, MainSprite mainSprite) {
        if (kind == 0) {
            if (subKind == 1) {
                woodAction(mainSprite);//move wood
            } else {
                flyWoodAction(mainSprite);
            }
        } else if (kind == 1) {
            lightAction(mainSprite);//light
        }

    }

}
