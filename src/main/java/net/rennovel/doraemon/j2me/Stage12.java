/*
 * Builds one stage's content in the constructor of a StageScene subclass: after setVector(main) it
 * fills the inherited backgroundVector with repeated morning tiles, a mountain and six clouds. It
 * then fills itemVector with traps and eatable items and enemyVector with flying enemies, and
 * appends one special item last. Positions are width or height times a whole factor, so each pair
 * of factors works as a column and a row.
 */
package net.rennovel.doraemon.j2me;

class Stage12
        extends StageScene {

    public Stage12(MainSprite main) {
        setVector(main);
        // Tiles start at x 0 and step by the width of getMorningBG1's image while x stays below
        // getWidth; with a step of 240 and a getWidth of 1000, tiles land at 0, 240, 480, 720 and
        // 960. The step must be positive or the loop never ends.
        for (int index = 0; index < getWidth; index += gameDesign.getMorningBG1().getWidth()) {
            backgroundVector.addElement(new SceneCreate(main, null, gameDesign.getMorningBG2(), index, main.getHeight, 0, 0, 0));
        }
        // The mountain puts its gameDesign value in the second slot and null in the third, the
        // reverse of the tiles, at a fixed x of 30.
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getMoutain2(), null, 30, main.getHeight, 0, 0, 0));
        // Clouds start 10 to 170 units past main.getWidth and come in pairs that share a y and a
        // seventh argument: -14 at y 30, -12 at y 80, -10 at y 130.
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 90, 30, 0, -14, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 10, 30, 0, -14, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 170, 80, 0, -12, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 110, 80, 0, -12, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 170, 130, 0, -10, 0));
        backgroundVector.addElement(new SceneCreate(main, gameDesign.getCloud2(), null, main.getWidth + 110, 130, 0, -10, 0));

        // x is width times a column and y is height times a row, so this trap sits at column 30,
        // row 9; the last argument is 2 or 3 for every trap here.
        itemVector.addElement(new TrapItem(main, width * 30, height * 9, 3));
        itemVector.addElement(new TrapItem(main, width * 29, height * 2, 2));
        itemVector.addElement(new TrapItem(main, width * 31, height * 2, 2));
        itemVector.addElement(new TrapItem(main, width * 67, height * 1, 3));
        itemVector.addElement(new TrapItem(main, width * 69 - 16, height * 6, 2));
        itemVector.addElement(new TrapItem(main, width * 89, height * 5, 2));
        itemVector.addElement(new TrapItem(main, width * 42, height * 9, 2));
        itemVector.addElement(new TrapItem(main, width * 46, height * 9, 2));
        // Eatable items come in runs along one row with a shared last argument, such as columns 4
        // to 6 of row 8 with 4, or columns 14 to 17 of row 4 with 6.
        itemVector.addElement(new EatableItem(main, width * 4, height * 8, 4));
        itemVector.addElement(new EatableItem(main, width * 5, height * 8, 4));
        itemVector.addElement(new EatableItem(main, width * 6, height * 8, 4));
        itemVector.addElement(new EatableItem(main, width * 14, height * 4, 6));
        itemVector.addElement(new EatableItem(main, width * 15, height * 4, 6));
        itemVector.addElement(new EatableItem(main, width * 16, height * 4, 6));
        itemVector.addElement(new EatableItem(main, width * 17, height * 4, 6));
        itemVector.addElement(new EatableItem(main, width * 29, height * 6, 7));
        itemVector.addElement(new EatableItem(main, width * 30, height * 6, 7));
        itemVector.addElement(new EatableItem(main, width * 31, height * 6, 7));
        itemVector.addElement(new EatableItem(main, width * 27, height * 8, 7));
        itemVector.addElement(new EatableItem(main, width * 28, height * 8, 7));
        itemVector.addElement(new EatableItem(main, width * 29, height * 8, 7));
        itemVector.addElement(new EatableItem(main, width * 32, height * 8, 7));
        itemVector.addElement(new EatableItem(main, width * 33, height * 8, 7));
        itemVector.addElement(new EatableItem(main, width * 34, height * 8, 7));
        itemVector.addElement(new EatableItem(main, width * 28, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 29, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 30, height * 0, 1));
        itemVector.addElement(new EatableItem(main, width * 31, height * 0, 2));
        itemVector.addElement(new EatableItem(main, width * 32, height * 0, 2));
        // The +16 shifts these off columns 42 and 46, the same columns as the row-9 traps,
        // stacking three items in rows 5 to 7 above each.
        itemVector.addElement(new EatableItem(main, width * 42+ 16, height * 5, 2));
        itemVector.addElement(new EatableItem(main, width * 42+ 16, height * 6, 2));
        itemVector.addElement(new EatableItem(main, width * 42+ 16, height * 7, 2));
        itemVector.addElement(new EatableItem(main, width * 46+ 16, height * 5, 2));
        itemVector.addElement(new EatableItem(main, width * 46+ 16, height * 6, 2));
        itemVector.addElement(new EatableItem(main, width * 46+ 16, height * 7, 2));
        itemVector.addElement(new EatableItem(main, width * 43, height * 4, 2));
        itemVector.addElement(new EatableItem(main, width * 44, height * 4, 2));
        itemVector.addElement(new EatableItem(main, width * 45, height * 4, 2));
        // Near columns 68 to 71 the items take -16 on x and +16 on y; the one at column 69, row 3
        // keeps x unshifted and uses 1 as its last argument.
        itemVector.addElement(new EatableItem(main, width * 69 -16, height * 2 + 16, 3));
        itemVector.addElement(new EatableItem(main, width * 70 -16, height * 2 + 16, 3));
        itemVector.addElement(new EatableItem(main, width * 68 - 16, height * 3 + 16, 3));
        itemVector.addElement(new EatableItem(main, width * 71 - 16, height * 3 + 16, 3));
        itemVector.addElement(new EatableItem(main, width * 68 - 16, height * 4 + 16, 3));
        itemVector.addElement(new EatableItem(main, width * 69, height * 3 + 16, 1));
        itemVector.addElement(new EatableItem(main, width * 71 - 16, height * 4 + 16, 3));
        itemVector.addElement(new EatableItem(main, width * 89 + 16, height * 3 - 8, 1));
         //enemies
        enemyVector.addElement(new FlyEnemy(main, width * 37, height * 4));
        // FlyEnemy takes only a position; these are added in column order from 37 to 93, with two
        // at column 68, rows 3 and 8.
        enemyVector.addElement(new FlyEnemy(main, width * 48, height * 1));
        enemyVector.addElement(new FlyEnemy(main, width * 55, height * 4));
        enemyVector.addElement(new FlyEnemy(main, width * 59, height * 0));
       enemyVector.addElement(new FlyEnemy(main, width * 68, height * 3));
       enemyVector.addElement(new FlyEnemy(main, width * 68, height * 8));
       enemyVector.addElement(new FlyEnemy(main, width * 78, height * 3));
       enemyVector.addElement(new FlyEnemy(main, width * 93, height * 6));
       //special item
       itemVector.addElement(new SpecialItem(main, width * 98, height * 5, 5));
    }
}
