/*
 * Sets up another stage in its constructor, using the same background as Stage12: morning tiles,
 * one mountain and three pairs of clouds. It then adds traps and runs of eatable items to
 * itemVector, and four flying enemies to enemyVector. A special item at column 99 is appended
 * last. Positions are width times a column and height times a row, and some add small fixed
 * offsets.
 */
package net.rennovel.doraemon.j2me;

class Stage13
        extends StageScene {

    public Stage13(MainSprite main) {
        setVector(main);
        // The step is the width of getMorningBG1's image while the tiles drawn use getMorningBG2;
        // x stays below getWidth, and a zero step would never end the loop.
        for (int index = 0; index < getWidth; index += gameDesign.getMorningBG1().getWidth()) {
            backgroundVector.addElement(new SceneCreate(main, null, gameDesign.getMorningBG2(), index, main.getHeight, 0, 0, 0));
        }
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getMoutain2(), null, 30, main.getHeight, 0, 0, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 90, 30, 0, -14, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 10, 30, 0, -14, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 170, 80, 0, -12, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 110, 80, 0, -12, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 170, 130, 0, -10, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 110, 130, 0, -10, 0));

        // Traps at columns 13 and 16 of row 4 use 2; the one between them is shifted 8 units right
        // of column 14 and uses 3.
        itemVector.addElement(new TrapItem(main, width * 13, height * 4, 2));
        itemVector.addElement(new TrapItem(main, width * 16, height * 4, 2));
        itemVector.addElement(new TrapItem(main, width * 14 + 8, height * 4, 3));
        // Rows 5, 8 and 9 hold traps with last argument 1 or 2, at columns 20, 23, 30 and 33.
        itemVector.addElement(new TrapItem(main, width * 20, height * 5, 1));
        itemVector.addElement(new TrapItem(main, width * 23, height * 5, 1));
        itemVector.addElement(new TrapItem(main, width * 30, height * 8, 1));
        itemVector.addElement(new TrapItem(main, width * 33, height * 9, 2));
        // A run of five items in row 1, each shifted 16 units right of columns 19 to 23, all with
        // last argument 4.
        itemVector.addElement(new EatableItem(main, width * 19 + 16, height * 1, 4));
        itemVector.addElement(new EatableItem(main, width * 20 + 16, height * 1, 4));
        itemVector.addElement(new EatableItem(main, width * 21 + 16, height * 1, 4));
        itemVector.addElement(new EatableItem(main, width * 22 + 16, height * 1, 4));
        itemVector.addElement(new EatableItem(main, width * 23 + 16, height * 1, 4));
        // The +8 on y places this item 8 units below row 7, over the trap at column 33, row 9.
        itemVector.addElement(new EatableItem(main, width * 33 + 16, height * 7 + 8, 1));
        // Items with last argument 7 form a ring: columns 62 to 63 and 68 to 69 in rows 3 and 7,
        // plus columns 65 to 66 in row 5.
        itemVector.addElement(new EatableItem(main, width * 62, height * 3, 7));
        itemVector.addElement(new EatableItem(main, width * 63, height * 3, 7));
        itemVector.addElement(new EatableItem(main, width * 68, height * 3, 7));
        itemVector.addElement(new EatableItem(main, width * 69, height * 3, 7));
        itemVector.addElement(new EatableItem(main, width * 62, height * 7, 7));
         itemVector.addElement(new EatableItem(main, width * 63, height * 7, 7));
        itemVector.addElement(new EatableItem(main, width * 68, height * 7, 7));
        itemVector.addElement(new EatableItem(main, width * 69, height * 7, 7));
        itemVector.addElement(new EatableItem(main, width * 65, height * 5, 7));
        itemVector.addElement(new EatableItem(main, width * 66, height * 5, 7));
        // Row 0 from column 63 to 68 holds a straight run with last argument 2.
        itemVector.addElement(new EatableItem(main, width * 63, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 64, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 65, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 66, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 67, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 68, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 83, height * 7, 2));
        itemVector.addElement(new EatableItem(main, width * 84, height * 7, 2));
        itemVector.addElement(new EatableItem(main, width * 85, height * 7, 2));
        itemVector.addElement(new EatableItem(main, width * 86, height * 7, 2));
        itemVector.addElement(new EatableItem(main, width * 87, height * 7, 2));
        itemVector.addElement(new EatableItem(main, width * 91, height * 7, 3));
        itemVector.addElement(new EatableItem(main, width * 92, height * 7, 3));
        itemVector.addElement(new EatableItem(main, width * 93, height * 7, 3));
        itemVector.addElement(new EatableItem(main, width * 94, height * 7, 3));
        itemVector.addElement(new EatableItem(main, width * 87, height * 0, 1));
        // This x is the literal 16, not a multiple of width, so it stays 16 units from the left
        // edge whatever the cell width is.
        itemVector.addElement(new EatableItem(main, 16, height * 0, 1));
        
        // A run at columns 89 to 93 of row 4 with last argument 4 sits above the row-7 run at
        // columns 91 to 94, which uses 3.
        itemVector.addElement(new EatableItem(main, width * 89, height * 4, 4));
        itemVector.addElement(new EatableItem(main, width * 90, height * 4, 4));
        itemVector.addElement(new EatableItem(main, width * 91, height * 4, 4));
        itemVector.addElement(new EatableItem(main, width * 92, height * 4, 4));
        itemVector.addElement(new EatableItem(main, width * 93, height * 4, 4));
      
 //enemies
        enemyVector.addElement(new FlyEnemy(main, width * 41, height * 1));
        // The enemies are not added in column order (41, 28, 48, 44); enemyVector keeps insertion
        // order.
        enemyVector.addElement(new FlyEnemy(main, width * 28, height * 2));
       enemyVector.addElement(new FlyEnemy(main, width * 48, height * 4));
       enemyVector.addElement(new FlyEnemy(main, width * 44, height * 8));
       
       //special item
       itemVector.addElement(new SpecialItem(main, width * 99, height * 6, 5));
    }
}
