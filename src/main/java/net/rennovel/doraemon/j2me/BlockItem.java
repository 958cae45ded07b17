/*
 * A breakable block that covers two 32-pixel map cells; a skill of kind 5 touching it breaks it,
 * and it comes back eight seconds later. action is polled each frame. While the block is intact it
 * scans the skill list shared with MainSprite, and once broken timeAction holds the break time.
 * Breaking writes code 13 into the two cells of MainSprite.mapMatrix and restoring writes 0.
 */
package net.rennovel.doraemon.j2me;

import java.util.Vector;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.device.Graphics;

class BlockItem extends Item {

    /**
     * This is the same Vector object as mainSprite.skillVector, so skills added there later are
     * seen here as well.
     */
    private Vector skillVector;


    //----------------------------------------------------------------------------------
    public BlockItem(MainSprite mainSprite, int x, int y) {

        skillVector = mainSprite.skillVector;
        sprite = new Sprite(mainSprite.gameDesign.getBlock(), 64, 64);
        dx = x;
        dy = y;
        // In a LayerManager index 0 is drawn on top, so size minus one places the block just in
        // front of the last layer.
        mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize() - 1);
        sprite.setPosition(dx, dy);
    }

    //----------------------------------------------------------------------------------
    public void action(Graphics g, MainSprite mainSprite) {

        int rowTile;
        int colTile;

        if (timeAction > 0) {
            // the block comes back 8 seconds after being broken
            if (System.currentTimeMillis() - timeAction >= 8000) {
                sprite.nextFrame();
                timeAction = 0;
                // Pixel to tile: dx = 96, dy = 64 gives row 2 and columns 3 and 4, the two cells
                // the block covers side by side.
                rowTile = dy / 32;
                colTile = dx / 32;
                mainSprite.mapMatrix[rowTile][colTile] = 0;
                mainSprite.mapMatrix[rowTile][colTile + 1] = 0;
            }
        } else {
            Skill skill;
            for (int i = 0; i < skillVector.size(); i++) {
                skill = (Skill) skillVector.elementAt(i);
                if (skill.kindOfSkill == 5) {
                    if (skill.sprite.collidesWith(sprite, false)) {
                        // Each break lowers status[9] by one. The return below stops the scan at
                        // the first colliding skill, so one break counts once.
                        mainSprite.status[9]--;
                        timeAction = System.currentTimeMillis();
                        sprite.nextFrame();
                        rowTile = dy / 32;
                        colTile = dx / 32;
                        mainSprite.mapMatrix[rowTile][colTile] = 13;
                        mainSprite.mapMatrix[rowTile][colTile + 1] = 13;
                        return;
                    }

                }

            }
        }

    }

}
