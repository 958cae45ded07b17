/*
 * Builds a long stage. After setVector it tiles the getMorningBG2 backdrop and adds three clouds,
 * then a large set of food, traps and enemies at grid positions that are multiples of width and
 * height. Rows here run from 0 to 9 and columns out to 142. The farthest placement is the
 * SpecialItem, which is added before the traps and enemies.
 */
package net.rennovel.doraemon.j2me;

class Stage8 extends StageScene
{

    public Stage8(MainSprite mainsprite)
    {
        // As in the other stages, this is called before anything is appended below.
        setVector(mainsprite);
        // Lays copies of getMorningBG2 from x 0, one per step, until dx reaches getWidth. The step
        // must be positive for the loop to end.
        for(int dx = 0; dx < getWidth; dx += gameDesign.getMorningBG1().getWidth())
            backgroundVector.addElement(new SceneCreate(mainsprite, null, gameDesign.getMorningBG2(), dx, mainsprite.getHeight, 0, 0, 0));

        // The three clouds sit 10, 90 and 170 past mainsprite.getWidth, 80 apart, all at y 20.
        // They are added in the order 90, 10, 170, so their vector order does not match left to
        // right.
        backgroundVector.addElement(new SceneCreate(mainsprite, gameDesign.getCloud2(), null, (mainsprite.getWidth + 90), 20, 0, -10, 0));
        backgroundVector.addElement(new SceneCreate(mainsprite, gameDesign.getCloud2(), null, (mainsprite.getWidth + 10), 20, 0, -10, 0));
        backgroundVector.addElement(new SceneCreate(mainsprite, gameDesign.getCloud2(), null, (mainsprite.getWidth + 170), 20, 0, -10, 0));
        // A run of four on row 2 covers columns 13 to 16, followed by five on row 0 from 16 to 20.
        // The two runs share column 16.
        itemVector.addElement(new EatableItem(mainsprite, width * 13, height * 2, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 14, height * 2, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 15, height * 2, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 16, height * 2, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 16, height * 0, 4));

        itemVector.addElement(new EatableItem(mainsprite, width * 17, height * 0, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 18, height * 0, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 19, height * 0, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 20, height * 0, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 24, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 25, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 26, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 27, height * 2, 5));
        // Food sits on every other column from 30 to 40, on row 1 with value 2 and again on row 3
        // with value 4. Each of those columns has one piece on both rows.
        itemVector.addElement(new EatableItem(mainsprite, width * 30, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 32, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 34, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 36, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 38, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 40, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 30, height * 3, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 32, height * 3, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 34, height * 3, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 36, height * 3, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 38, height * 3, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 40, height * 3, 4));
        // Five in a row on row 5 cover columns 43 to 47.
        itemVector.addElement(new EatableItem(mainsprite, width * 43, height * 5, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 44, height * 5, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 45, height * 5, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 46, height * 5, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 47, height * 5, 5));
        // A three by two block covers columns 58 to 60 on rows 0 and 1, and its last piece passes
        // 1 instead of 2. The trap at column 58 on row 3 sits two rows below it.
        itemVector.addElement(new EatableItem(mainsprite, width * 58, height * 0, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 59, height * 0, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 60, height * 0, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 58, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 59, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 60, height * 1, 1));
        // Seven in a row on row 1 cover columns 72 to 78.
        itemVector.addElement(new EatableItem(mainsprite, width * 72, height * 1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 73, height * 1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 74, height * 1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 75, height * 1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 76, height * 1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 77, height * 1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 78, height * 1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 88, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 89, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 90, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 91, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 92, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 93, height * 3, 2));
        // A two by two block covers columns 83 and 84 on rows 6 and 7, with the last piece passing
        // 1. The trap at column 83 on row 9 lies two rows below.
        itemVector.addElement(new EatableItem(mainsprite, width * 83, height * 6, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 84, height * 6, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 83, height * 7, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 84, height * 7, 1));
        // Columns 105 and 107 line up with the row 5 traps at the same columns. Food sits on row 7
        // below them and on row 3 above at 104, 106 and 108.
        itemVector.addElement(new EatableItem(mainsprite, width * 105, height * 7, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 107, height * 7, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 104, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 106, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 108, height * 3, 1));
        // Column pairs 118-119, 121-122 and 124-125 repeat on rows 2 and 3. Skipping 120 and 123
        // splits the twelve pieces into three two by two blocks.
        itemVector.addElement(new EatableItem(mainsprite, width * 118, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 119, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 121, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 122, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 124, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 125, height * 2, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 118, height * 3, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 119, height * 3, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 121, height * 3, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 122, height * 3, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 124, height * 3, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 125, height * 3, 5));
        // Column 142 on row 9 is the rightmost placement in this stage.
        itemVector.addElement(new SpecialItem(mainsprite, width * 142, height * 9, 5));
        // Traps on row 9 at columns 6, 10, 83 and 92 use the deepest row here; the remaining traps
        // sit on rows 3 and 5.
        itemVector.addElement(new TrapItem(mainsprite, width * 6, height * 9, 2));
        itemVector.addElement(new TrapItem(mainsprite, width * 10, height * 9, 2));
        itemVector.addElement(new TrapItem(mainsprite, width * 58, height * 3, 3));
        itemVector.addElement(new TrapItem(mainsprite, width * 105, height * 5, 1));
        itemVector.addElement(new TrapItem(mainsprite, width * 107, height * 5, 1));
        itemVector.addElement(new TrapItem(mainsprite, width * 92, height * 9, 3));
        itemVector.addElement(new TrapItem(mainsprite, width * 83, height * 9, 2));

        // Three flying and three running enemies are listed out of column order: 26, 121 and 69,
        // then 34, 36 and 63. Two of the running ones start on row 9, the same row as the low
        // traps.
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 26, height * 2));
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 121, height * 4));
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 69, height * 3));
        enemyVector.addElement(new RunEnemy(mainsprite, width * 34, height * 4));
        enemyVector.addElement(new RunEnemy(mainsprite, width * 36, height * 9));
        enemyVector.addElement(new RunEnemy(mainsprite, width * 63, height * 9));
    }
}
