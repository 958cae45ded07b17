/*
 * Builds the first stage's layout by filling the background, item and enemy vectors.
 * setVector(mainSprite) is called first, before anything is added. The constructor then tiles a
 * background across the screen width and adds two mountains and three clouds. Items and enemies
 * are placed on a grid, where width and height scale a column index and a row index into
 * coordinates. Placements span columns 6 to 98 and rows 0 to 7. The last item added is a
 * SpecialItem whose last argument is 5, at the largest column.
 */
package net.rennovel.doraemon.j2me;

class Stage1 extends StageScene {
    public Stage1(MainSprite mainSprite) {
        setVector(mainSprite);

        // Lays MorningBG1 copies side by side from x = 0 until x reaches getWidth. For example, a
        // getWidth of 480 and a 200-pixel image give copies at 0, 200 and 400.
        for (int i =0; i < getWidth;i+=gameDesign.getMorningBG1().getWidth()){
            
        backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG1(), i, mainSprite.getHeight, 0, 0, 0));
        }
        // Mountain1 starts at half the screen width with y at mainSprite.getHeight-120. Mountain2
        // starts at minus half its own width with y at getHeight-90.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getMoutain1(), null, getWidth/2, mainSprite.getHeight-120, 0, 0, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getMoutain2(), null, -gameDesign.getMoutain2().getWidth()/2, mainSprite.getHeight-90, 0, 0, 0));
        // The three clouds start 90, 10 and 170 past mainSprite.getWidth. They are the only
        // background entries with a nonzero (-4) sixth argument.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+90, 20, 0, -4, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+10, 20, 0, -4, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+170, 20, 0, -4, 0));
        // Positions are a column and a row multiplied by width and height, so width*24, height*4
        // is column 24, row 4.
        itemVector.addElement(new SpecialItem(mainSprite, width*24, height*4, 4));
        itemVector.addElement(new SpecialItem(mainSprite, width*68, height*7, 4));
        
        // Six EatableItems fill a 3-by-2 block at columns 6 to 8, rows 1 and 2. The blocks that
        // follow use the same pattern, with single cells given a different last argument, such as
        // 9 at (35, 5) and 1 at (13, 2).
        itemVector.addElement(new EatableItem(mainSprite, width*6, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*7, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*8, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*6, height*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*7, height*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*8, height*2, 2));

        itemVector.addElement(new EatableItem(mainSprite, width*34, height*4, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*35, height*4, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*34, height*5, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*35, height*5, 9));

        itemVector.addElement(new EatableItem(mainSprite, width*12, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*13, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*14, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*12, height*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*13, height*2, 1));
        itemVector.addElement(new EatableItem(mainSprite, width*14, height*2, 2));
        
        // The +8*2 shifts columns 18 and 19 by 16 units, so they sit between whole grid cells,
        // while columns 24 and 25 stay on the grid.
        itemVector.addElement(new EatableItem(mainSprite, width*18+8*2, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*19+8*2, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*24, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*25, height*1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*18+8*2, height*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*19+8*2, height*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*24, height*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*25, height*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*46, height*2, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*47, height*2, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*46, height*3, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*47, height*3, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*48, height*2, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*48, height*3, 3));

        itemVector.addElement(new EatableItem(mainSprite, width*52, height*2, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*53, height*2, 3));

        itemVector.addElement(new EatableItem(mainSprite, width*62, height*2, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*63, height*2, 3));

        itemVector.addElement(new EatableItem(mainSprite, width*67, height*0, 9));
        itemVector.addElement(new EatableItem(mainSprite, width*68, height*0, 1));
        itemVector.addElement(new EatableItem(mainSprite, width*69, height*0, 3));
        // One obstacle and three traps; the two traps on row 7 are pulled back 3 units from
        // columns 84 and 89.
        itemVector.addElement(new ObstackleItem(mainSprite, width*82, height*4, 1));
        itemVector.addElement(new TrapItem(mainSprite, width*71+8*2, height*4, 3));
        itemVector.addElement(new TrapItem(mainSprite, width*84-3, height*7, 1));
        itemVector.addElement(new TrapItem(mainSprite, width*89-3, height*7, 1));
      
        // Enemies are listed out of column order (25, 58, 31, 77, 96), and each takes only a grid
        // position.
        enemyVector.addElement(new NormalEnemy(mainSprite, width*25, height*7));
        enemyVector.addElement(new NormalEnemy(mainSprite, width*58, height*3));
        enemyVector.addElement(new NormalEnemy(mainSprite, width*31, height*0));
        enemyVector.addElement(new NormalEnemy(mainSprite, width*77, height*5));
        enemyVector.addElement(new NormalEnemy(mainSprite, width*96, height*7));
        enemyVector.addElement(new FlyEnemy(mainSprite, width*45, height*3));
        enemyVector.addElement(new FlyEnemy(mainSprite, width*87, height*2));

    	// Added after the enemies, so it is the final element of itemVector, at column 98, row 7,
    	// beyond every other placement.
    	itemVector.addElement(new SpecialItem(mainSprite, width*98, height*7, 5));
    }
}
