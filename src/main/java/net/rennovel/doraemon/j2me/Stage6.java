/*
 * Sets up another stage layout in its constructor, following the same order as the other stages.
 * setVector is called first, then the morning backdrop is tiled, then items and enemies are added
 * at grid positions given as multiples of width and height. Within each vector, entries follow the
 * order of the addElement calls.
 */
package net.rennovel.doraemon.j2me;

class Stage6 extends StageScene
{

    public Stage6(MainSprite mainsprite)
    {
        setVector(mainsprite);
        // Tiles copies of getMorningBG1 from x 0, each one image width to the right of the last,
        // while dx is below getWidth.
        for(int dx = 0; dx < getWidth; dx += gameDesign.getMorningBG1().getWidth())
            backgroundVector.addElement(new SceneCreate(mainsprite, null, gameDesign.getMorningBG1(), dx, mainsprite.getHeight, 0, 0, 0));

        itemVector.addElement(new SpecialItem(mainsprite, width * 32, height * 5, 4));
        // Six obstacles form two rows at columns 59, 61 and 63. Row 3 uses the values 0, 1, 0 and
        // row 4 uses 5, 5, 6.
        itemVector.addElement(new ObstackleItem(mainsprite, width * 59, height * 3, 0));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 61, height * 3, 1));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 63, height * 3, 0));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 59, height * 4, 5));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 61, height * 4, 5));
        itemVector.addElement(new ObstackleItem(mainsprite, width * 63, height * 4, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 5, height * 3, 1));
        itemVector.addElement(new EatableItem(mainsprite, width * 11, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 12, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 13, height * 1, 2));
        itemVector.addElement(new EatableItem(mainsprite, width * 21, height * 0, 9));
        itemVector.addElement(new EatableItem(mainsprite, width * 30, height * 3, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 31, height * 3, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 32, height * 3, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 33, height * 3, 5));
        // This line and the next three repeat row 3's columns 30 to 33 on row 4, making a four by
        // two block.
        itemVector.addElement(new EatableItem(mainsprite, width * 30, height * 4, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 31, height * 4, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 32, height * 4, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 33, height * 4, 5));
        itemVector.addElement(new EatableItem(mainsprite, width * 45, height * -1, 1));
        itemVector.addElement(new EatableItem(mainsprite, width * 46, height * -1, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 47, height * -1, 6));
        // This food is laid as a checkerboard: row 2 holds odd columns 51 to 57 and row 3 holds
        // even columns 50 to 56, so no two pieces share a column.
        itemVector.addElement(new EatableItem(mainsprite, width * 51, height * 2, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 53, height * 2, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 55, height * 2, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 57, height * 2, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 50, height * 3, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 52, height * 3, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 54, height * 3, 6));
        itemVector.addElement(new EatableItem(mainsprite, width * 56, height * 3, 6));
        itemVector.addElement(new SpecialItem(mainsprite, width * 8, height * 5, 1));
        itemVector.addElement(new SpecialItem(mainsprite, width * 35, height * 1, 0));
        itemVector.addElement(new BlockItem(mainsprite, width * 20, height * 1));
        itemVector.addElement(new SpecialItem(mainsprite, width * 2, height * 5, 2));

        enemyVector.addElement(new NormalEnemy(mainsprite, width * 16, height * 4));
        enemyVector.addElement(new NormalEnemy(mainsprite, width * 66, height * 0));
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 20, height * 0));
        enemyVector.addElement(new FlyEnemy(mainsprite, width * 43, height * 1));
        // The NPC goes into itemVector, not enemyVector, so whatever walks the item list handles
        // it, and it is that list's last entry.
        itemVector.addElement(new NPC(mainsprite, width * 68, height * 0, 2));
    }

}
