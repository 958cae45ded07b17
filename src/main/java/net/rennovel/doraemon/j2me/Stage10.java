/*
 * Builds the tenth stage's layout in the same order as the other stages. setVector(mainSprite)
 * comes first, then the background tiles, then items and enemies placed on the grid of
 * width-by-height cells. This stage has no mountains or clouds and adds BridgeItem and BlockItem
 * placements. Its rows run from -1 to 8 and its columns up to 78. It ends with a SpecialItem whose
 * last argument is 5.
 */
package net.rennovel.doraemon.j2me;

class Stage10 extends StageScene {
    public Stage10(MainSprite mainSprite) {
        setVector(mainSprite);

        // Tile spacing comes from getMorningBG1's width while the image added is getMorningBG2, so
        // the number of copies depends on the first image's width.
        for (int i =0; i < getWidth;i+=gameDesign.getMorningBG1().getWidth()){
            backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG2(), i, mainSprite.getHeight, 0, 0, 0));
        }

        // Every bridge here passes 0 and then a value from 1 to 3 as its two trailing arguments.
        itemVector.addElement(new BridgeItem(mainSprite, width*9, height*1, 0,2));
        itemVector.addElement(new BridgeItem(mainSprite, width*58+8*2, height*5, 0,1));
        itemVector.addElement(new BridgeItem(mainSprite, width*41, height*5, 0,1));
        itemVector.addElement(new BridgeItem(mainSprite, width*22, height*7, 0,2));
        
        itemVector.addElement(new BridgeItem(mainSprite, width*27, height*6, 0,3));
        
        itemVector.addElement(new BridgeItem(mainSprite, width*61+8*2, height*3, 0,2));
        
        // The traps at columns 47 to 49 on row 6 form one consecutive run.
        itemVector.addElement(new TrapItem(mainSprite, width*47, height*6, 1));
        itemVector.addElement(new TrapItem(mainSprite, width*48, height*6, 1));
        itemVector.addElement(new TrapItem(mainSprite, width*49, height*6, 1));
        itemVector.addElement(new TrapItem(mainSprite, width*57, height*7, 3));
        itemVector.addElement(new TrapItem(mainSprite, width*68, height*8, 2));
        itemVector.addElement(new TrapItem(mainSprite, width*70, height*8, 2));

        // Row -1 multiplies height by a negative number, giving a y one row below row 0's value.
        itemVector.addElement(new EatableItem(mainSprite, width*2, height*-1, 6));
        itemVector.addElement(new EatableItem(mainSprite, width*3, height*-1, 6));
        itemVector.addElement(new EatableItem(mainSprite, width*4, height*-1, 1));
        itemVector.addElement(new EatableItem(mainSprite, width*5, height*-1, 6));
        itemVector.addElement(new EatableItem(mainSprite, width*6, height*-1, 9));
        itemVector.addElement(new EatableItem(mainSprite, width*54, height*5, 4));
        itemVector.addElement(new EatableItem(mainSprite, width*55, height*5, 4));
        itemVector.addElement(new EatableItem(mainSprite, width*54, height*6, 4));
        itemVector.addElement(new EatableItem(mainSprite, width*55, height*6, 4));
        // Columns 14 to 19 on row 1 form a six-item line that all pass 5.
        itemVector.addElement(new EatableItem(mainSprite, width*14, height*1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width*15, height*1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width*16, height*1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width*17, height*1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width*18, height*1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width*19, height*1, 5));
        // height*3+8*2 puts these 16 units past row 3's y, between rows 3 and 4.
        itemVector.addElement(new EatableItem(mainSprite, width*31, height*3+8*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*32, height*3+8*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*33, height*3+8*2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width*60, height*3, 5));
        itemVector.addElement(new EatableItem(mainSprite, width*61, height*3, 5));
        itemVector.addElement(new EatableItem(mainSprite, width*62, height*3, 1));
        itemVector.addElement(new EatableItem(mainSprite, width*63, height*3, 5));
        itemVector.addElement(new EatableItem(mainSprite, width*64, height*3, 5));
        // The +8*2 shifts this item 16 units from column 69.
        itemVector.addElement(new EatableItem(mainSprite, width*69+8*2, height*7, 1));

        itemVector.addElement(new BlockItem(mainSprite, width*31, height*4));
        itemVector.addElement(new BlockItem(mainSprite, width*37, height*1));

        itemVector.addElement(new ObstackleItem(mainSprite, width*6, height*8, 3));

        itemVector.addElement(new SpecialItem(mainSprite, width*32, height*2, 0));
        // These two specials are shifted back 8 and 16 units from their columns.
        itemVector.addElement(new SpecialItem(mainSprite, width*4-8, height*6, 2));
        itemVector.addElement(new SpecialItem(mainSprite, width*13-8*2, height*8, 3));

        
        enemyVector.addElement(new NormalEnemy(mainSprite, width*53, height*4));
        enemyVector.addElement(new RunEnemy(mainSprite, width*69, height*5));
        enemyVector.addElement(new FlyEnemy(mainSprite, width*16, height*1));
        // This flyer's y is 8 units less than row 1's.
        enemyVector.addElement(new FlyEnemy(mainSprite, width*39, height*1-8));
        enemyVector.addElement(new FlyEnemy(mainSprite, width*65, height*3));

        // Added last, at column 78, row 7, the largest column in this stage.
        itemVector.addElement(new SpecialItem(mainSprite, width*78, height*7, 5));
    }
}
