/*
 * Builds the eleventh stage, a tall layout whose placements span only columns 1 to 18 but rows 0
 * to 52, unlike the wide, shallow stages above. Construction keeps the same order:
 * setVector(mainSprite) first, then background tiles and one mountain, then items and enemies on
 * the width-by-height grid. The last item added is an NPC at column 17, row 0, rather than a
 * closing SpecialItem.
 */
package net.rennovel.doraemon.j2me;

class Stage11 extends StageScene {
    public Stage11(MainSprite mainSprite) {
        setVector(mainSprite);

        // Spacing uses getMorningBG1's width while the tiles added are getMorningBG2.
        for (int i =0; i < getWidth;i+=gameDesign.getMorningBG1().getWidth()){
            backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG2(), i, mainSprite.getHeight, 0, 0, 0));
        }
        // Mountain1 sits at y mainSprite.getHeight, not 120 less as in the first stage.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getMoutain1(), null, getWidth/2, mainSprite.getHeight, 0, 0, 0));
        // Two SpecialItems that pass 4, at rows 12 and 9.
        itemVector.addElement(new SpecialItem(mainSprite, width*16, height*12, 4));
        itemVector.addElement(new SpecialItem(mainSprite, width*11, height*9, 4));
        // Obstacles come in runs on one row: columns 17 and 18 on row 42, 5 to 7 on row 18, and 1
        // to 3 on row 51.
        itemVector.addElement(new ObstackleItem(mainSprite, width*17, height*42, 8));
        itemVector.addElement(new ObstackleItem(mainSprite, width*18, height*42, 6));

        itemVector.addElement(new ObstackleItem(mainSprite, width*6, height*18, 5));
        itemVector.addElement(new ObstackleItem(mainSprite, width*5, height*18, 5));
        itemVector.addElement(new ObstackleItem(mainSprite, width*7, height*18, 4));

        itemVector.addElement(new ObstackleItem(mainSprite, width*1, height*51, 0));
        itemVector.addElement(new ObstackleItem(mainSprite, width*2, height*51, 0));
        itemVector.addElement(new ObstackleItem(mainSprite, width*3, height*51, 0));
        
        // Bridges are spread over rows 43, 29, 14, 4 and 1. Each passes 0 and then 1 or 2.
        itemVector.addElement(new BridgeItem(mainSprite, width*12, height*43, 0,1));
        itemVector.addElement(new BridgeItem(mainSprite, width*3, height*29, 0,1));
        itemVector.addElement(new BridgeItem(mainSprite, width*10, height*14, 0,1));
        itemVector.addElement(new BridgeItem(mainSprite, width*7, height*4, 0,2));
        itemVector.addElement(new BridgeItem(mainSprite, width*8, height*1, 0,2));

        // The trap at row 52 shares the bottom row with the five EatableItems at columns 13 to 17.
        itemVector.addElement(new TrapItem(mainSprite, width*9, height*52, 2));
        itemVector.addElement(new TrapItem(mainSprite, width*11, height*28, 3));
        itemVector.addElement(new TrapItem(mainSprite, width*14, height*28, 3));

        itemVector.addElement(new EatableItem(mainSprite, width*13, height*52, 6));
        itemVector.addElement(new EatableItem(mainSprite, width*14, height*52, 6));
        itemVector.addElement(new EatableItem(mainSprite, width*15, height*52, 6));
        itemVector.addElement(new EatableItem(mainSprite, width*16, height*52, 6));
        itemVector.addElement(new EatableItem(mainSprite, width*17, height*52, 6));

        // A 2-by-2 block at columns 12 and 13, rows 46 and 47, all passing 3.
        itemVector.addElement(new EatableItem(mainSprite, width*12, height*46, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*13, height*46, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*12, height*47, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*13, height*47, 3));

        // Rows 31 and 30 each hold five items across columns 1 to 5, forming a 5-by-2 block whose
        // rows pass 2 and 3.
        itemVector.addElement(new EatableItem(mainSprite, width*1, height*31, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*2, height*31, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*3, height*31, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*4, height*31, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*5, height*31, 2));

        itemVector.addElement(new EatableItem(mainSprite, width*1, height*30, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*2, height*30, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*3, height*30, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*4, height*30, 3));
        itemVector.addElement(new EatableItem(mainSprite, width*5, height*30, 3));

        itemVector.addElement(new EatableItem(mainSprite, width*2, height*36, 4));
        itemVector.addElement(new EatableItem(mainSprite, width*3, height*36, 4));
        itemVector.addElement(new EatableItem(mainSprite, width*4, height*36, 4));
        itemVector.addElement(new EatableItem(mainSprite, width*5, height*36, 4));

        // These ten items form an alternating pattern over rows 24 to 27. Row 24 uses columns 12
        // and 14, row 25 uses 11, 13 and 15, row 26 uses 10 and 16, and row 27 uses 11, 13 and 15.
        // Only (15, 27) passes 1 instead of 7.
        itemVector.addElement(new EatableItem(mainSprite, width*12, height*24, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*14, height*24, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*11, height*25, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*13, height*25, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*15, height*25, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*10, height*26, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*16, height*26, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*11, height*27, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*13, height*27, 7));
        itemVector.addElement(new EatableItem(mainSprite, width*15, height*27, 1));
        itemVector.addElement(new EatableItem(mainSprite, width*1, height*8, 1));
        
        // Two RunEnemies and three FlyEnemies are spread from row 48 to row 1 within columns 2 to
        // 11.
        enemyVector.addElement(new RunEnemy(mainSprite, width*3, height*48));
        enemyVector.addElement(new RunEnemy(mainSprite, width*2, height*6));
        enemyVector.addElement(new FlyEnemy(mainSprite, width*11, height*36));
        enemyVector.addElement(new FlyEnemy(mainSprite, width*8, height*22));
        enemyVector.addElement(new FlyEnemy(mainSprite, width*9, height*1));

        // Passes 3 as its last argument. It is added after the enemies, so it is the final element
        // of itemVector.
        itemVector.addElement(new NPC(mainSprite, width*17, height*0,3));
    }
}
