/*
 * Sets up a night stage that also has a foreground: night tiles go into backgroundVector, and a
 * strip of fire tiles goes into foregroundVector. itemVector gets special items, a row of traps,
 * one block and three eatable items. enemyVector gets five enemies with weapons.
 */
package net.rennovel.doraemon.j2me;

class Stage15 extends StageScene {

    public Stage15(MainSprite main) {
        setVector(main);
        //bg
        for (int index = 0; index < getWidth; index += gameDesign.getNightBG().getWidth()) {
            // The tile step is the width of getNightBG's image, and tiles continue while x stays
            // below getWidth.
            backgroundVector.addElement(new SceneCreate(main, null, gameDesign.getNightBG(), index, main.getHeight, 0, 0, 0));
        }
        //fg
        for (int fireX = 0, fireY = 8 * height; fireX < main.getWidth; fireX += 32) {
            // The fire loop is bounded by main.getWidth, not getWidth, and steps by a fixed 32 at
            // y = 8 * height; with a main.getWidth of 176, tiles land at 0, 32, 64, 96, 128 and
            // 160. These SceneCreate calls pass 1, 1, 3 as their last three arguments, where every
            // background tile passes zeros.
            foregroundVector.addElement(new SceneCreate(main, null, gameDesign.getFireFLOW(), fireX, fireY, 1, 1, 3));
        }
        
        //special item
        itemVector.addElement(new SpecialItem(main, width * 22, height * 6, 6));
        itemVector.addElement(new SpecialItem(main, width * 35, height * 6, 6));
        
       // traps        
        itemVector.addElement(new TrapItem(main, width * 12, height * 9, 4));
        // Every trap is in row 9 with last argument 4, often in adjacent pairs, such as columns 12
        // and 13.
        itemVector.addElement(new TrapItem(main, width * 13, height * 9, 4));
        // +16 and -16 shift single traps off the column grid, here right of column 17 and, below,
        // left of column 27.
        itemVector.addElement(new TrapItem(main, width * 17+16, height * 9, 4));
        itemVector.addElement(new TrapItem(main, width * 21, height * 9, 4));
        itemVector.addElement(new TrapItem(main, width * 23, height * 9, 4));
        itemVector.addElement(new TrapItem(main, width * 27-16, height * 9, 4));
        itemVector.addElement(new TrapItem(main,  width * 45, height * 9, 4));
        itemVector.addElement(new TrapItem(main,  width * 46, height * 9, 4));
        itemVector.addElement(new TrapItem(main,  width * 53, height * 9, 4));
       itemVector.addElement(new TrapItem(main,  width * 54, height * 9, 4));
       itemVector.addElement(new TrapItem(main,  width * 63, height * 9, 4));
       itemVector.addElement(new TrapItem(main,  width * 65, height * 9, 4));
       itemVector.addElement(new TrapItem(main,  width * 67, height * 9, 4));
       itemVector.addElement(new TrapItem(main,  width * 69, height * 9, 4));
       
       //reg item
       itemVector.addElement(new SpecialItem(main,  width * 25, height * 1, 0));
       itemVector.addElement(new SpecialItem(main,  width * 48, height * 7, 1));
       itemVector.addElement(new SpecialItem(main,  width * 61, height * 6, 0));
       itemVector.addElement(new SpecialItem(main,  width * 62, height * 2, 2));
       itemVector.addElement(new SpecialItem(main,  width * 71, height * 5, 1));
       // The only block item, at column 53, row 6, above the traps at columns 53 and 54.
       itemVector.addElement(new BlockItem(main, width * 53, height * 6));
       itemVector.addElement(new SpecialItem(main,  width * 74, height * 4, 5));
       // A factor of -2 puts y above row 0, at twice height in the negative direction.
       itemVector.addElement(new EatableItem(main, width * 24, height * -2, 1));
       itemVector.addElement(new EatableItem(main, width * 41, height * 6, 1));
       itemVector.addElement(new EatableItem(main, width * 68, height * 4, 1));
       
       //enemies
       
       enemyVector.addElement(new WeaponEnemy(main, width * 21+ 16, height * 1, 1));
       // Enemies use last argument 0 or 1; the first is shifted 16 units right of column 21.
       enemyVector.addElement(new WeaponEnemy(main, width * 37, height * 2, 0));
       enemyVector.addElement(new WeaponEnemy(main, width * 59, height * 6, 0));
       enemyVector.addElement(new WeaponEnemy(main, width * 43, height * 7, 1));
       enemyVector.addElement(new WeaponEnemy(main, width * 74, height * 4, 0));
    }
}
