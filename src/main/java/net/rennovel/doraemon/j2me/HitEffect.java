/*
 * A short on-screen effect placed at a point: the kind picks an image and frame size, and each
 * action call either lifts a heart or steps through an animation, then removes the sprite and sets
 * isDestroy.
 */
package net.rennovel.doraemon.j2me;

import java.io.IOException;

import net.tordavel.android.game.action.sprite.j2me.LayerManager;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.device.Graphics;

class HitEffect
        extends Effect
{
   int timeAction;
   GameDesign gameDesign;
   LayerManager layerManager;
   Sprite sprite;
   int kind, direct;
   int dx, dy;

   public HitEffect(MainSprite mainSprite,int dx, int dy, int kind)
           throws IOException
   {
      this.gameDesign= mainSprite.gameDesign;
      this.layerManager= mainSprite.layerManager;
      this.kind= kind;
      this.direct= mainSprite.direct;
      if (kind==1) {
         // Kinds 1, 2 and 3 each choose a sprite sheet and frame size.
         sprite= new Sprite(this.gameDesign.getRun(), 10, 6);
      }else if (kind==2) {
         sprite= new Sprite(this.gameDesign.getStar(), 50, 36);
      }else if (kind==3) {
         sprite= new Sprite(this.gameDesign.getHeart(), 11, 11);
         sprite.nextFrame();
      }
      this.dx= dx;
      // Raised by the sprite height so its bottom edge sits at the given y; x is centred on the
      // given dx.
      this.dy= dy-sprite.getHeight();
      layerManager.insert(sprite, 0);
      // The owner's direct minus one is used as the transform, so the effect faces the same way.
      sprite.setTransform(direct-1);
      sprite.setPosition(this.dx-sprite.getWidth()/2, this.dy);
   }

   @Override
   public void action(Graphics g, MainSprite mainSprite)
   {
      if (kind==3) {
         timeAction++;
         // Moves up 2, 4, 6, 8, then 10 px, 30 px in all, and is removed on the fifth call.
         sprite.move(0, timeAction*-2);
         if (timeAction==5) {
            sprite.setVisible(false);
            layerManager.remove(sprite);
            isDestroy= true;
         }
      }else if (sprite.getFrame()==sprite.getFrameSequenceLength()-1) {
         sprite.setVisible(false);
         layerManager.remove(sprite);
         isDestroy= true;
      }else {
         sprite.nextFrame();
      }
   }
}
