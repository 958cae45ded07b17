/*
 * Holds the state and the shared per-frame behaviour of an enemy, while action is left empty for
 * subclasses. statusOfEnemy advances the current status: sleeping, knocked away and waiting to
 * respawn, or a timed status 5. collides decides whether the enemy can be hit and whether it can
 * hurt the player. getBullet applies the player's skills to hit points, and attackMs damages the
 * player on contact.
 */
package net.rennovel.doraemon.j2me;

import java.io.IOException;
import java.util.Vector;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

public class Enemy {
    Sprite sprite ;
    int kindOfEnemy ;
    GameDesign gameDesign ;
    TiledLayer tiledLayer ;
    boolean onGround = true ;
    int[] state1 ;
    int[] state2 ;
    int[] state3 ;
    int[] state4 ;
    int speedMove ;
    byte[][] mapMatrix ;
    int cellWidth ;
    int cellHeight ;
    int timeHurt ;
    int direct ;
    int directHurt ;
    int status ;
    int maxTimeReborn ;
    /**
     * A millisecond timestamp marking the start of a timed status, or 0 while no timer runs.
     */
    long timeReborn ;
    int hitPoint ;
    int maxHitPoint ;
    boolean attackStatus ;
    boolean foward ;
    boolean isFalling ;
    int stillFall ;
    int stillJump ;
    Vector skillVector ;
    Sprite sleepSprite ;
    int dy ;
    int dx ;
    boolean isDestroy ;

    protected void statusOfEnemy( MainSprite mainSprite ) {
        // Status 1 is sleep: the sleep marker animates for 5000 ms. The enemy then returns to
        // state1 and status 0.
        if ( status == 1 ) {
            sleepSprite.nextFrame() ;
            if ( System.currentTimeMillis() - timeReborn >= 5000 ) {
                sleepSprite.setVisible( false ) ;
                timeReborn = 0 ;
                sprite.setFrameSequence( state1 ) ;
                status = 0 ;
            }
            // A sleeping enemy works as a springboard. A falling player who touches it within 32
            // pixels of its top bounces with nextJumping(11).
            if ( mainSprite.sprite.collidesWith( sprite , true ) && mainSprite.isFalling && Math.abs(
                    ( mainSprite.sprite.getY() + mainSprite.sprite.getHeight() ) - sprite.getY() ) <= 32 ) {
                sprite.nextFrame() ;
                mainSprite.nextJumping( 11 ) ;
            }
        } else if ( status == 3 || status == 4 || status == 6 ) {
            // While timeReborn is 0, the enemy flies off for 10 frames. The x step is directHurt *
            // 2 * timeHurt and the y step is (timeHurt - 5) * 4, so it rises 16 pixels on the
            // first frame, slows, and falls 20 on the tenth. It then hides and starts the timer.
            if ( timeReborn == 0 ) {
                timeHurt++ ;
                sprite.move( directHurt * 2 * timeHurt , ( timeHurt - 5 ) * 4 ) ;
                if ( timeHurt == 10 ) {
                    timeReborn = System.currentTimeMillis() ;
                    timeHurt = 0 ;
                    sprite.setVisible( false ) ;
                }
                return ;
            }
            // After 8000 ms the enemy reappears at its stored dx, dy with status 0.
            if ( System.currentTimeMillis() - timeReborn >= 8000 ) {
                status = 0 ;
                timeReborn = 0 ;
                sprite.setVisible( true ) ;
                sprite.setPosition( dx , dy ) ;
                sprite.setFrameSequence( state1 ) ;
            }
        } else if ( status == 5 ) {
            // Status 5 animates for 4000 ms, then returns to status 0.
            sprite.nextFrame() ;
            if ( System.currentTimeMillis() - timeReborn >= 4000 ) {
                status = 0 ;
                timeReborn = 0 ;
            }
        }
    }

    protected void getBullet( MainSprite mainSprite ) {
        for ( int i = 0 ; i < skillVector.size() ; i++ ) {
            Skill skill = ( Skill ) skillVector.elementAt( i ) ;
            // Skills of kind 2 pass through enemies. Every other colliding skill spawns a hit
            // effect and is consumed.
            if ( skill.sprite.collidesWith( sprite , true ) && skill.kindOfSkill != 2 ) {
                try {
                    mainSprite.effectVector.addElement( new HitEffect( mainSprite , sprite.getRefPixelX() , sprite.getRefPixelY() , 2 ) ) ;
                } catch ( IOException e ) {
                }

                // Kind 5 ignores hit points. It decrements player status slot 9 and puts the enemy
                // straight into status 5 with its timer started.
                if ( skill.kindOfSkill == 5 ) {
                    mainSprite.status[9]-- ;
                    skill.isDestroy = true ;
                    timeReborn = System.currentTimeMillis() ;
                    status = skill.kindOfSkill ;
                    return ;
                }
                // Kind 1 costs 1 hit point and other kinds cost 2. Kinds 3 and 4 also decrement
                // player slots 7 and 8.
                if ( skill.kindOfSkill == 1 ) {
                    hitPoint-- ;
                } else {
                    if ( skill.kindOfSkill == 3 ) {
                        mainSprite.status[7]-- ;
                    } else if ( skill.kindOfSkill == 4 ) {
                        mainSprite.status[8]-- ;
                    }
                    hitPoint -= 2 ;
                }
                timeHurt++ ;
                // At 0 hit points, the status becomes the skill kind and hit points refill, and
                // the knockback direction comes from the skill. Kind 1 also shows the sleep
                // marker, at the sprite's top-right when direct is 1 and at its top-left
                // otherwise, and starts the 5000 ms timer.
                if ( hitPoint <= 0 ) {
                    directHurt = skill.direct ;
                    timeHurt = 0 ;
                    hitPoint = maxHitPoint ;
                    status = skill.kindOfSkill ;
                    if ( status == 1 ) {
                        if ( direct == 1 ) {
                            sleepSprite.setPosition( ( sprite.getX() + sprite.getWidth() ) - 10 , sprite.getY() ) ;
                        } else {
                            sleepSprite.setPosition( sprite.getX() , sprite.getY() ) ;
                        }
                        sleepSprite.setVisible( true ) ;
                        timeReborn = System.currentTimeMillis() ;
                    }
                }
                if ( skill.kindOfSkill == 1 ) {
                    sprite.setFrameSequence( state4 ) ;
                } else {
                    sprite.setFrameSequence( state3 ) ;
                }
                skill.isDestroy = true ;
            }
        }
    }

    protected void attackMs( MainSprite mainSprite ) {
        // The player is hurt only when not already hurt and not dying. A hit costs one point of
        // player status slot 2 and hides the weapon sprite.
        if ( mainSprite.timeHurt == 0 && mainSprite.dieState == 0 && sprite.collidesWith( mainSprite.sprite , true ) ) {
            mainSprite.timeHurt++ ;
            mainSprite.sprite.setFrameSequence( mainSprite.DOREMONseqHURT ) ;
            if ( mainSprite.weaponSprite != null ) {
                mainSprite.weaponSprite.setVisible( false ) ;
            }
            mainSprite.setStatus( 2 , mainSprite.getStatus( 2 ) - 1 ) ;
        }
    }

    protected void collides( MainSprite mainSprite ) {
        // A status-4 enemy still hurts the player while knocked away, but it takes no hits. A
        // normal, unhurt enemy first takes skill hits and then checks contact. Any other status is
        // harmless.
        if ( status == 4 ) {
            attackMs( mainSprite ) ;
        } else if ( status <= 0 && timeHurt <= 0 ) {
            getBullet( mainSprite ) ;
            attackMs( mainSprite ) ;
        }
    }

    public void action( MainSprite mainSprite ) {
    }
}
