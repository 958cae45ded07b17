/*
 * Builds one stage layout in its constructor. setVector is called with the sprite, a morning
 * backdrop is tiled into backgroundVector, and a fixed list of items and enemies is appended to
 * itemVector and enemyVector. Every position is a multiple of the inherited width and height, so
 * the second and third arguments act as column and row indices on a grid. Negative rows sit above
 * row zero. Any integers after the row are passed straight to each constructor.
 */
package net.rennovel.doraemon.j2me;

class Stage5 extends StageScene
{

    public Stage5(MainSprite mainsprite)
    {
        // Called before any addElement call, so everything added below comes after whatever it
        // sets up on the vectors and inherited fields.
        setVector(mainsprite);
        // Lays copies of getMorningBG1 side by side from x 0, stepping by the image width while dx
        // is below getWidth. With a view 240 wide and an image 100 wide, tiles land at 0, 100 and
        // 200, so the last one runs past the edge instead of leaving a gap. The image width must
        // be positive for the loop to end.
        for(int dx = 0; dx < getWidth; dx += gameDesign.getMorningBG1().getWidth())
            backgroundVector.addElement(new SceneCreate(mainsprite, null, gameDesign.getMorningBG1(), dx, mainsprite.getHeight, 0, 0, 0));

        itemVector.addElement(new SpecialItem(mainsprite, width * 50, height * 4, 4));
        itemVector.addElement(new SpecialItem(mainsprite, width * 69, height * 5, 4));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 35, height * 3, 4));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 86, height * 3, 8));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 91, height * 3, 4));
        // Four obstacles at columns 23, 25, 27 and 29 on row 5 sit under the row -1 food run that
        // spans columns 24 to 30.
        itemVector.addElement(new ObstackleItem(mainsprite, width * 23, height * 5, 0));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 25, height * 5, 0));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 27, height * 5, 0));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 29, height * 5, 0));
        // Row -1 gives a y of minus one height, placing this food above row zero.
        itemVector.addElement(new EatableItem(mainsprite, width * 6, height * -1, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 7, height * -1, 1));
        itemVector.addElement(new EatableItem(mainsprite, width * 8, height * -1, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 9, height * -1, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 16, height * 1, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 17, height * 1, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 16, height * 2, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 17, height * 2, 4));
        itemVector.addElement(new EatableItem(mainsprite, width * 24, height * -1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 25, height * -1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 26, height * -1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 27, height * -1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 28, height * -1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 29, height * -1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 30, height * -1, 2));
        // These six pieces fill a three by two block, columns 35 to 37 on rows 2 and 3. They are
        // added out of order, with column 35 of row 3 last.
        itemVector.addElement(new EatableItem(mainsprite, width * 35, height * 2, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 36, height * 2, 2));

        itemVector.addElement(new EatableItem(mainsprite, width * 37, height * 2, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 36, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 37, height * 3, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 35, height * 3, 2));
        // A four by two block spans columns 49 to 52 on rows -2 and -1, both above row zero.
        itemVector.addElement(new EatableItem(mainsprite, width * 49, height * -2, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 50, height * -2, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 51, height * -2, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 52, height * -2, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 49, height * -1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 50, height * -1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 51, height * -1, 3));
        itemVector.addElement(new EatableItem(mainsprite, width * 52, height * -1, 3));
        itemVector.addElement(new BridgeItem(mainsprite, width * 62, height * 3, 0, 1));
        itemVector.addElement(new BridgeItem(mainsprite, width * 65, height * 2, 0, 1));
        itemVector.addElement(new SpecialItem(mainsprite, width * 8, height * 3, 1));
        itemVector.addElement(new SpecialItem(mainsprite, width * 1, height * 2, 0));
        itemVector.addElement(new BlockItem(mainsprite, width * 23, height * 1));
        itemVector.addElement(new BlockItem(mainsprite, width * 25, height * 0));
        itemVector.addElement(new BlockItem(mainsprite, width * 53, height * 1));
        itemVector.addElement(new BlockItem(mainsprite, width * 60, height * 1));
        itemVector.addElement(new TrapItem(mainsprite, width * 10, height * 5, 3));
        // These two traps are shifted 3 units inward from columns 36 and 38. With a width of 16, x
        // is 579 and 605, leaving 26 between them instead of 32.
        itemVector.addElement(new TrapItem(mainsprite, width * 36 + 3, height * 4, 1));
        itemVector.addElement(new TrapItem(mainsprite, width * 38 - 3, height * 4, 1));
        itemVector.addElement(new TrapItem(mainsprite, width * 82, height * 4, 2));
        itemVector.addElement(new TrapItem(mainsprite, width * 83, height * 4, 2));

        // Enemies go into enemyVector, a separate list from the items.
        enemyVector.addElement(new RunEnemy(mainsprite, width * 35, height * 1));
        enemyVector.addElement(new RunEnemy(mainsprite, width * 45, height * 3));
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 25, height * 0));
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 53, height * -1));
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 67, height * 1));
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 75, height * 3));
        // Appended after the enemies, this SpecialItem at column 98 is farther right than any
        // other placement in this constructor.
        itemVector.addElement(new SpecialItem(mainsprite, width * 98, height * 4, 5));
    }
}
