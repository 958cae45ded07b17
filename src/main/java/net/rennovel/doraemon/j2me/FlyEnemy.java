/*
 * Builds an enemy that patrols horizontally within 128 pixels of its spawn x, reversing at that
 * range or at walls. It uses the movement and wall checks inherited from GroundEnemy. Each call to
 * action runs the shared status update, then collision handling, then movement. Movement happens
 * only while the status is 0 or below and the enemy is not hurt.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.Sprite;

class FlyEnemy extends GroundEnemy {

    public FlyEnemy( MainSprite mainSprite , int dx , int dy ) {
        kindOfEnemy = 2 ;
        gameDesign = mainSprite.gameDesign ;
        tiledLayer = mainSprite.tiledLayer ;
        mapMatrix = mainSprite.mapMatrix ;
        cellWidth = mainSprite.cellWidth ;
        cellHeight = mainSprite.cellHeight ;
        skillVector = mainSprite.skillVector ;
        state1 = gameDesign.SAURUS3seq001 ;
        state2 = gameDesign.SAURUS3seq001 ;
        state3 = gameDesign.SAURUS3seq003 ;
        state4 = gameDesign.SAURUS3seq004 ;
        sprite = new Sprite( gameDesign.getSaurus3() , 60 , 60 ) ;
        speedMove = 5 ;
        maxHitPoint = 1 ;
        maxTimeReborn = 70 ;
        // The given dy is taken as the enemy's bottom edge.
        sprite.setPosition( dx , dy - sprite.getHeight() ) ;
        hitPoint = maxHitPoint ;
        sprite.setFrameSequence( state1 ) ;
        sprite.setTransform( Sprite.TRANS_MIRROR ) ;
        // The enemy is inserted two below the top of the layer stack, and so is its sleep marker.
        mainSprite.layerManager.insert( sprite , ( mainSprite.layerManager.getSize() - 2 ) ) ;
        direct = 3 ;
        foward = false ;
        sprite.defineReferencePixel( sprite.getWidth() / 2 , sprite.getHeight() / 2 ) ;
        // The stored top-left is both the respawn point used by statusOfEnemy and the origin of
        // the patrol range.
        this.dy = sprite.getY() ;
        this.dx = sprite.getX() ;
        sleepSprite = new Sprite( gameDesign.getSleep() , 25 , 15 ) ;
        sleepSprite.defineReferencePixel( sleepSprite.getWidth() / 2 , sleepSprite.getHeight() / 2 ) ;
        mainSprite.layerManager.insert( sleepSprite , ( mainSprite.layerManager.getSize() - 2 ) ) ;
        sleepSprite.setVisible( false ) ;
    }

    protected void foward() {
        // The range compares the sprite's centre with the stored left edge. Spawning at x 100, the
        // enemy turns back once its centre passes 228 going forward, or drops below -28 going
        // backward.
        if ( sprite.getRefPixelX() - dx > 128 ) {
            foward = false ;
            return ;
        }
        // Wall codes 1 and 3, probed at mid-height on the leading edge, reverse the direction
        // instead of moving.
        int wallCode = hitWall( sprite.getX() + sprite.getWidth() , sprite.getRefPixelY() ) ;
        if ( wallCode == 1 || wallCode == 3 ) {
            foward = false ;
        } else {
            foward( state1 ) ;
        }
    }

    protected void backward() {
        if ( dx - sprite.getRefPixelX() > 128 ) {
            foward = true ;
            return ;
        }
        int wallCode = hitWall( sprite.getX() , sprite.getRefPixelY() ) ;
        if ( wallCode == 1 || wallCode == 3 ) {
            foward = true ;
        } else {
            backward( state1 ) ;
        }
    }

    protected void moving() {
        if ( status <= 0 && timeHurt <= 0 ) {
            if ( foward ) {
                foward() ;
            } else {
                backward() ;
            }
        }
    }

    @Override
    public void action( MainSprite mainSprite ) {
        statusOfEnemy( mainSprite ) ;
        collides( mainSprite ) ;
        moving() ;
    }
}
