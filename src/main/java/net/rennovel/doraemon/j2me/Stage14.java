/*
 * Sets up a night stage in its constructor: after setVector(main), night tiles fill
 * backgroundVector. itemVector gets special, block, obstacle and eatable items, and enemyVector
 * gets six enemies with weapons. There are no clouds, mountain or traps here, and positions are
 * width times a column and height times a row.
 */
package net.rennovel.doraemon.j2me;

class Stage14
        extends StageScene {

    public Stage14(MainSprite main) {
        setVector(main);
        // Here the step is the width of getNightBG's own image, the same image each tile draws,
        // and x stays below getWidth.
        for (int index = 0; index < getWidth; index += gameDesign.getNightBG().getWidth()) {
            backgroundVector.addElement(new SceneCreate(main, null, gameDesign.getNightBG(), index, main.getHeight, 0, 0, 0));
        }

        //special item
        itemVector.addElement(new SpecialItem(main, width * 10 + 16, height * 7, 6));
        // Special items use last arguments 0, 1, 2, 3 and 6; three of them with 6 sit at columns
        // 10 plus 16, 39 and 67.
        itemVector.addElement(new SpecialItem(main, width * 39, height * 9, 6));
        itemVector.addElement(new SpecialItem(main, width * 67, height * 5, 6));
        itemVector.addElement(new SpecialItem(main, width * 25, height * 8, 2));
        itemVector.addElement(new SpecialItem(main, width * 31, height * 8, 1));
        itemVector.addElement(new SpecialItem(main, width * 79, height * 0, 2));
        itemVector.addElement(new SpecialItem(main, width * 87 - 16, height * 2, 3));
        itemVector.addElement(new SpecialItem(main, width * 79, height * 3, 0));
        // Block items take only a position; the last three climb two rows every three columns,
        // from column 93, row 4 to column 99, row 0.
        itemVector.addElement(new BlockItem(main, width * 36, height * 6));
        itemVector.addElement(new BlockItem(main, width * 93, height * 4));
        itemVector.addElement(new BlockItem(main, width * 96, height * 2));
        itemVector.addElement(new BlockItem(main, width * 99, height * 0));
        
       // Two obstacle items sit side by side in row 7, at columns 62 and 63, with different last
       // arguments, 7 and 3.
       itemVector.addElement(new ObstackleItem(main, width * 62, height * 7, 7));
       itemVector.addElement(new ObstackleItem(main,  width * 63, height * 7, 3));
       // Placed at column 100, row 0, with the same last argument 5 that Stage12 and Stage13 use
       // for their final special item.
       itemVector.addElement(new SpecialItem(main,  width * 100, height * 0, 5));
       itemVector.addElement(new EatableItem(main, width * 26, height *5, 1));
       itemVector.addElement(new EatableItem(main, width * 39, height *2, 1));
       itemVector.addElement(new EatableItem(main, width * 63-16, height *3, 1));
        //enemies
         enemyVector.addElement(new WeaponEnemy(main, width * 14, height * 4, 0));
         // WeaponEnemy takes a position and a last argument, which is 0 or 1 for each enemy added
         // here.
         enemyVector.addElement(new WeaponEnemy(main, width * 24, height * 6, 0));
         enemyVector.addElement(new WeaponEnemy(main, width * 20, height * 7, 1));
         enemyVector.addElement(new WeaponEnemy(main, width * 41, height * 7, 0));
         enemyVector.addElement(new WeaponEnemy(main, width * 69, height * 0, 0));
         enemyVector.addElement(new WeaponEnemy(main, width * 59, height * 7, 1));
    }
}
