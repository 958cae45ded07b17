package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.Sprite;

class GroundEnemy
        extends Enemy
{
   int  timeWait;

   // kiem tra va cham voi map
   protected int  hitWall(int x, int y)
   {
      int wallCode;

      // Result codes: 1 = left or right of the map, or tiles 1-12. 2 = tiles 13-27, 53, 54. 3 =
      // tiles 28-33. 4 = negative tile. 0 = above or below the map, or any other tile.
      wallCode= 1;
      // x ngoai map tra ve 1
      if (x< 0||x>= tiledLayer.getX()+tiledLayer.getWidth()) {
         wallCode= 1;
      }else if (y< 0) {
         wallCode= 0;
      }else if (y>= tiledLayer.getY()+tiledLayer.getHeight()) {
         wallCode= 0;
      }      
      // trong map
      else {
         int sIndexRow, sIndexColumn;

         // tra ve vi tri cua y tren ma tran
         sIndexRow= y/cellHeight;
         // tra ve vi tri cua x tren ma tran
         sIndexColumn= x/cellWidth;
         // Pixel to cell, e.g. y 70 with cellHeight 16 gives row 4.
         int index = mapMatrix[sIndexRow][sIndexColumn];
         if (index>=1&&index<=12) {
            wallCode= 1;
         }else if ((index>=13&&index<=27)||index==53||index==54) {
            wallCode= 2;
         }else if (index>=28&&index<=33) {
            wallCode= 3;
         }else if (index<0) {
            wallCode= 4;
         }else {
            wallCode= 0;
         }

      }
      return(wallCode);
   }

   protected void  foward(int state[])
   {
      // A change of direction only swaps the animation and facing. Movement starts on the next
      // call.
      if (direct!= 1) {
         sprite.setFrameSequence(state);
         // Transform 0 faces right. backward() uses 2, the mirror.
         sprite.setTransform(Sprite.TRANS_NONE);
         direct= 1;
      }
      else {
         sprite.nextFrame();
         // if can move continue
         if (sprite.getX()<tiledLayer.getX()+tiledLayer.getWidth()-speedMove) {
            sprite.move(speedMove, 0);
         }
      }
   }

   protected void  backward(int state[])
   {
      if (direct!= 3) {
         sprite.setFrameSequence(state);
         sprite.setTransform(Sprite.TRANS_MIRROR);
         direct= 3;
      }
      else {
         sprite.nextFrame();
         if (sprite.getX()>= 0) {
            sprite.move(-speedMove, 0);
         }
      }
   }

   // dung roi tu do tren san
   protected void  stopFalling()
   {
      int dis= 0;
      int vtyPixel;

      // chuyen vi tri y tren nhan vat sang vi tri tren ma tran
      vtyPixel= sprite.getY()+sprite.getHeight()+tiledLayer.getHeight();

      // tinh lui vi tri y can roi dc lui
      dis= vtyPixel- (vtyPixel/cellHeight)*cellHeight;
      // dis is the remainder by cellHeight, e.g. 37 with 16 gives 5, lifting the sprite 5 px onto
      // the tile top.
      sprite.move(0, -dis);
      stillFall= 0;
      onGround= true;
      isFalling= false;
      stillJump= 0;
   }

   // roi xuong, toc do tang dan
   protected void  falling()
   {
      // Fall speed grows by 2 px per frame, capped at 16 px once stillFall reaches 8.
      if (stillFall<8) {
         stillFall++;
      }
      sprite.move(0, stillFall*2);
   }

   protected void  gravity()
   {
      if (stillJump==0) {
         int wallCode, vtxPixel, vtyPixel, penetrated;

         vtxPixel= sprite.getRefPixelX();
         vtyPixel= sprite.getY()+sprite.getHeight();

         wallCode= hitWall(vtxPixel, vtyPixel);
         // gap vat can khi roi
         if (wallCode==1||wallCode==2||wallCode==4) {
            penetrated= sprite.getY()+sprite.getHeight()-
                          ((sprite.getY()+sprite.getHeight())/cellHeight)*cellHeight;
            // Feet 1 to 16 px inside a blocking tile (codes 1, 2, 4) stop gravity. Anything else
            // keeps falling.
            if (penetrated>0&&penetrated<=16) {
               return;
            }
         }
         // con ko gap thi bat dau roi
         falling();
      }
   }

   // de ke thua
   protected void  foward()
   {
   }

   protected void  backward()
   {
   }

   protected void  moving()
   {
      // The enemy acts only when status <= 0, and it is not attacking, hurt or waiting.
      if (status<=0&&!attackStatus&&timeHurt<=0&&timeWait<=0) {
         if (foward) {
            foward();
         }else {
            backward();
         }
         gravity();
         // neu khong nhay de nguyen
         if (stillJump==0) {
            int wallCode, vtxPixel, vtyPixel, penetrated;

            vtxPixel= sprite.getRefPixelX();
            vtyPixel= sprite.getY()+sprite.getHeight();
            wallCode= hitWall(vtxPixel, vtyPixel);
            if (wallCode==1||wallCode==2||wallCode==4) {
               penetrated= sprite.getY()+sprite.getHeight()-
                             ((sprite.getY()+sprite.getHeight())/cellHeight)*cellHeight;
               // Within 16 px of a blocking tile top, the enemy snaps onto it. Otherwise it is
               // marked airborne.
               if (penetrated>=0&&penetrated<=16) {
                  stopFalling();
                  return;
               }
            }
            onGround= false;
            isFalling= true;
         }
      }
   }
}
