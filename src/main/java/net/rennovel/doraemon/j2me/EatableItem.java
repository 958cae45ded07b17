/*
 * Defines a collectible pickup whose kind selects both its sprite frame and its reward. Each call
 * to action does anything only while the item is within getWidth and getHeight of the player, and
 * then checks for contact with the player. A touch can show a one-time help dialog. It also awards
 * kind * 100 points with a floating score, applies the kind's bonus, and starts a short removal
 * sequence that ends by setting isDestroy.
 */
package net.rennovel.doraemon.j2me;

import java.util.Random;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.device.Graphics;

class EatableItem extends Item {
    Random random ;

    public EatableItem( MainSprite mainSprite , int dx , int dy , int kind ) {
        random = new Random() ;
        gameDesign = mainSprite.gameDesign ;
        this.kind = kind ;
        sprite = new Sprite( gameDesign.getEatable() , 32 , 32 ) ;
        this.dx = dx ;
        this.dy = dy ;
        // The item is inserted just below the last layer and centred on dx, dy through a centre
        // reference pixel.
        mainSprite.layerManager.insert( sprite , ( mainSprite.layerManager.getSize() - 1 ) ) ;
        sprite.defineReferencePixel( sprite.getWidth() / 2 , sprite.getHeight() / 2 ) ;
        sprite.setRefPixelPosition( this.dx , this.dy ) ;
        // A negative kind picks a random kind from 2 to 7. Random drops therefore never take kind
        // 1, 8 or 9, which the reward code treats specially.
        if ( kind < 0 ) {
            this.kind = random.nextInt( 6 ) + 2 ;
        } else {
            this.kind = kind ;
        }
        sprite.setFrame( this.kind ) ;
    }

    public void action( Graphics g , MainSprite mainSprite ) {
        // Items outside this range are skipped entirely, so they neither collide nor continue
        // their removal sequence.
        if ( Math.abs( sprite.getRefPixelX() - mainSprite.sprite.getRefPixelX() ) < mainSprite.getWidth && Math.abs(
                sprite.getRefPixelY() - mainSprite.sprite.getRefPixelY() ) < mainSprite.getHeight ) {
            // After collection, the first frame moves timeAction from 1 to 2, the next shows frame
            // 0, and the one after sets isDestroy. The item is gone three frames after the touch.
            if ( timeAction > 0 ) {
                if ( sprite.getFrame() == 0 ) {
                    isDestroy = true ;
                } else {
                    if ( timeAction == 1 ) {
                        timeAction++ ;
                    } else {
                        sprite.setFrame( 0 ) ;
                    }
                }
            } else if ( sprite.collidesWith( mainSprite.sprite , true ) ) {
                // status 4 holds a multiple of 7 once the help text has been shown
                if ( mainSprite.getStatus( 4 ) % 7 != 0 ) {
                    // Multiplying makes the value a multiple of 7, so this dialog is not queued
                    // again.
                    mainSprite.setStatus( 4 , mainSprite.getStatus( 4 ) * 7 ) ;
                    if ( DoreGhostActivity.isForeign ) {
                        mainSprite.dialogForm.setStr(
                                "\\ 0000 HELP: Items collected on the road help increase your score.\\ 0000 Get 100 item and you have a new life." ,
                                ( mainSprite.getWidth / 2 ) - 120 , ( mainSprite.getHeight - 100 ) / 2 , 0xFF0000FF , 0xFF3C94FF , 0xFFFFFFFF ,
                                true , 240 , 100 ) ;
                    } else {
                        mainSprite.dialogForm.setStr(
                                "\\ 0000 HELP: Nh\u1eefng \u0111\u1ed3 v\u1eadt thu l\u01b0\u1ee3m tr\u00ean \u0111\u01b0\u1eddng gi\u00fap t\u0103ng s\u1ed1 \u0111i\u1ec3m ki\u1ebfm \u0111\u01b0\u1ee3c.\\ 0000 \u0102n \u0111\u1ee7 100 m\u00f3n s\u1ebd \u0111\u01b0\u1ee3c th\u01b0\u1edfng th\u00eam m\u1ed9t m\u1ea1ng." ,
                                ( mainSprite.getWidth / 2 ) - 120 , ( mainSprite.getHeight - 100 ) / 2 , 0xFF0000FF , 0xFF3C94FF , 0xFFFFFFFF ,
                                true , 240 , 100 ) ;
                    }
                }
                // The score scales with kind: kind 3 gives 300 points.
                int score = kind * 100 ;
                mainSprite.effectVector.addElement( new ScoreDraw( dx , dy , String.valueOf( score ) , 1 ) ) ;
                mainSprite.score += score ;
                // Kind 1 adds a key, and kind 8 adds one to status slot 1 with an UP label. Kind 9
                // starts flying unless the player is already flying. Every other kind, including
                // kind 9 while flying, counts toward status slot 3; reaching 100 there adds one to
                // slot 1 and resets the count.
                if ( kind == 1 ) {
                    mainSprite.keyCount++ ;
                } else if ( kind == 8 ) {
                    mainSprite.setStatus( 1 , mainSprite.getStatus( 1 ) + 1 ) ;
                    mainSprite.effectVector.addElement( new ScoreDraw( dx , dy - 16 , "UP" , 3 ) ) ;
                } else if ( kind == 9 && mainSprite.timeFly == 0 ) {
                    mainSprite.setFly() ;
                } else {
                    mainSprite.setStatus( 3 , mainSprite.getStatus( 3 ) + 1 ) ;
                    if ( mainSprite.getStatus( 3 ) >= 100 ) {
                        mainSprite.setStatus( 1 , mainSprite.getStatus( 1 ) + 1 ) ;
                        mainSprite.setStatus( 3 , 0 ) ;
                    }
                }
                // Starts the removal sequence, so later frames take the timeAction branch instead
                // of colliding again.
                timeAction = 1 ;
            }
        }
    }
}
