/*
 * A charging enemy in one of three variants chosen by subKindOfEnemy. Each variant has its own
 * image, frame size, walk animation and leftward speed. action runs each frame. Normally it moves
 * the enemy left and hurts the player on contact. Once timeHurt is nonzero it plays a knock-back
 * arc with the variant's hurt animation, then flags isDestroy. The enemy is also flagged once it
 * has fully left the screen on the left.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.Sprite;

class BossEnemy1 extends Enemy {

    int subKindEnemy;

    //---------------------------------------------------------------------------------------
    public BossEnemy1(MainSprite mainSprite, int x, int y, int subKindOfEnemy) {

        gameDesign = mainSprite.gameDesign;
        kindOfEnemy = -1;

        subKindEnemy = subKindOfEnemy;
        skillVector = mainSprite.skillVector;
        // subKindOfEnemy must be 0, 1 or 2, because the lines after this block use sprite.
        if (subKindEnemy == 0) {
            sprite = new Sprite(gameDesign.getSaurus1(), 60, 34);
            sprite.setFrameSequence(gameDesign.SAURUS1seq005);
            speedMove = -8;
            sprite.setTransform(Sprite.TRANS_MIRROR);
        } else if (subKindEnemy == 1) {
            sprite = new Sprite(gameDesign.getSaurus2(), 60, 45);
            sprite.setFrameSequence(gameDesign.SAURUS2seq001);
            speedMove = -6;
            sprite.setTransform(Sprite.TRANS_MIRROR);
        } else if (subKindEnemy == 2) {
            sprite = new Sprite(gameDesign.getSaurus3(), 60, 60);
            sprite.setFrameSequence(gameDesign.SAURUS3seq001);
            speedMove = -6;
            sprite.setTransform(Sprite.TRANS_MIRROR);
        }
        dx = x;
        // y is the ground line, so the sprite's bottom edge is placed on it.
        dy = y - sprite.getHeight();
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize() - 1);
        sprite.setPosition(dx, dy);
    }

    //-----------------------------------------------------------------
    protected void attackMs(MainSprite mainSprite) {
        if (sprite.collidesWith(mainSprite.sprite, true)) {
            // Contact costs the player one point of status 2 and starts their hurt animation, but
            // only while the player is not already hurt.
            if (mainSprite.timeHurt == 0) {
                mainSprite.timeHurt++;
                mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
                mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
            }
        }
    }

    //----------------------
    public void action(MainSprite mainSprite) {
        if (timeHurt > 0) {
            if (subKindEnemy == 0) {
                sprite.setFrameSequence(gameDesign.SAURUS1seq007);
            } else if (subKindEnemy == 1) {
                sprite.setFrameSequence(gameDesign.SAURUS2seq003);
            } else {
                sprite.setFrameSequence(gameDesign.SAURUS3seq003);
            }
            // Knock-back: starting from timeHurt 1, steps 2 to 10 move 4 to 20 pixels right. The
            // vertical steps run from -12 up to +20, so the enemy rises until timeHurt 5 and falls
            // after it, and it is destroyed at 10.
            timeHurt++;
            sprite.move(timeHurt * 2, (timeHurt - 5) * 4);
            if (timeHurt == 10) {
                timeHurt = 0;
                isDestroy = true;
            }
        } else {
            // The right edge is tested, so the enemy is removed only once it is wholly past x = 0.
            if (sprite.getX() + sprite.getWidth() < 0) {
                isDestroy = true;
                return;
            }
            attackMs(mainSprite);
            sprite.move(speedMove, 0);
            sprite.nextFrame();
        }
    }
}
