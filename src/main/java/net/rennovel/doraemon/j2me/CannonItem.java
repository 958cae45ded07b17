/*
 * Places a cannon sprite on the map and, while it is triggered, plays its firing animation, which
 * spawns an arcing bullet at one frame. Each call to action first advances the cannon's bullets
 * and drops finished ones, then steps the animation. Each Bullet checks the shared enemy list for
 * a hit and spawns a hit effect. It then plays out its remaining frames before removing itself
 * from the shared layer manager.
 */
package net.rennovel.doraemon.j2me;

import java.io.IOException;
import java.util.Vector;

import net.tordavel.android.game.action.sprite.j2me.LayerManager;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.device.Graphics;

class CannonItem extends Item {
    int speedWidth ;
    Vector bulletVector ;
    LayerManager layerManager ;
    Vector enemyVector ;

    /**
     * Subtracting the sprite height makes the given dy the cannon's bottom edge. Inserting at size
     * minus one puts the cannon just under the last layer.
     */
    public CannonItem( MainSprite mainSprite , int dx , int dy ) {
        bulletVector = new Vector() ;
        gameDesign = mainSprite.gameDesign ;
        layerManager = mainSprite.layerManager ;
        enemyVector = mainSprite.enemyVector ;
        sprite = new Sprite( gameDesign.getSpecial2() , 50 , 50 ) ;
        sprite.setFrameSequence( gameDesign.CANNONseq001 ) ;
        this.dx = dx ;
        this.dy = dy - sprite.getHeight() ;
        mainSprite.layerManager.insert( sprite , ( mainSprite.layerManager.getSize() - 1 ) ) ;
        sprite.setPosition( this.dx , this.dy ) ;
    }

    public void action( Graphics g , MainSprite mainSprite ) {
        // Destroyed bullets are removed in place, and i is stepped back so the element that shifts
        // into slot i is not skipped.
        for ( int i = 0 ; i < bulletVector.size() ; i++ ) {
            Bullet bullet = ( Bullet ) bulletVector.elementAt( i ) ;
            bullet.action( mainSprite ) ;
            if ( bullet.isDestroy ) {
                bulletVector.removeElementAt( i ) ;
                i-- ;
            }
        }
        // The animation runs only while timeAction is 1. On the last frame it advances once more
        // and clears timeAction, which ends the shot.
        if ( timeAction == 1 ) {
            if ( sprite.getFrame() == sprite.getFrameSequenceLength() - 1 ) {
                sprite.nextFrame() ;
                timeAction = 0 ;
            } else {
                // Frame 5 is the firing frame, so each run of the animation adds exactly one
                // bullet, moving speedWidth + 5 pixels sideways per frame.
                if ( sprite.getFrame() == 5 ) {
                    bulletVector.addElement( new Bullet( mainSprite , speedWidth + 5 ) ) ;
                }
                sprite.nextFrame() ;
            }
        }
    }

    class Bullet {
        Sprite bulletSprite ;
        boolean isDestroy ;
        boolean bulletDestroy ;
        int bulletSpeedWidth ;
        int bulletAction ;

        public Bullet( MainSprite mainSprite , int speedWidth ) {
            bulletSpeedWidth = speedWidth ;
            bulletSprite = new Sprite( gameDesign.getBulletSpecial2() , 40 , 40 ) ;
            // The reference pixel is the centre of the 40x40 frame, so the muzzle point dx + 48,
            // dy + 10 becomes the bullet's centre.
            bulletSprite.defineReferencePixel( 20 , 20 ) ;
            bulletSprite.setRefPixelPosition( dx + 48 , dy + 10 ) ;
            mainSprite.layerManager.insert( bulletSprite , 1 ) ;
        }

        public void action( MainSprite mainSprite ) {
            // Only the first unhurt colliding enemy is hit, and the break limits each bullet to
            // one hit per frame. Incrementing that enemy's timeHurt keeps it from counting as
            // unhurt for other bullets.
            for ( int i = 0 ; i < enemyVector.size() ; i++ ) {
                Enemy enemy = ( Enemy ) enemyVector.elementAt( i ) ;
                if ( enemy.timeHurt == 0 && enemy.sprite.collidesWith( bulletSprite , true ) ) {
                    bulletDestroy = true ;

                    try {
                        mainSprite.effectVector.addElement( new HitEffect( mainSprite , enemy.sprite.getRefPixelX() , enemy.sprite.getRefPixelY() , 2 ) ) ;
                    } catch ( IOException e ) {
                    }

                    enemy.timeHurt++ ;
                    break ;
                }
            }
            // A bullet that has hit plays through its remaining frames. It then leaves the layer
            // manager and sets isDestroy, so CannonItem.action drops it.
            if ( bulletDestroy ) {
                if ( bulletSprite.getFrame() == bulletSprite.getFrameSequenceLength() - 1 ) {
                    isDestroy = true ;
                    layerManager.remove( bulletSprite ) ;
                    bulletSprite.setVisible( false ) ;
                } else {
                    bulletSprite.nextFrame() ;
                }
            } else {
                bulletAction++ ;
                // The vertical step is (bulletAction - 7) * 2. That is -12 on the first frame and
                // 0 on the seventh, then it grows downward, which traces an arc.
                bulletSprite.move( bulletSpeedWidth , ( bulletAction - 7 ) * 2 ) ;
                // Wall code 2, found at the bullet's bottom centre, ends its flight and starts the
                // hit animation.
                int wallCode = mainSprite.hitWall( bulletSprite.getRefPixelX() , bulletSprite.getY() + bulletSprite.getHeight() ) ;
                if ( wallCode == 2 ) {
                    bulletDestroy = true ;
                }
            }
        }
    }
}
