/*
 * Builds a scenery-only stage. After setVector it tiles the morning backdrop and adds two
 * mountains and three clouds to backgroundVector, putting nothing into itemVector or enemyVector.
 */
package net.rennovel.doraemon.j2me;

class Stage7 extends StageScene
{

    public Stage7(MainSprite mainsprite)
    {
        setVector(mainsprite);
        for(int dx = 0; dx < getWidth; dx += gameDesign.getMorningBG1().getWidth())
            backgroundVector.addElement(new SceneCreate(mainsprite, null, gameDesign.getMorningBG1(), dx, mainsprite.getHeight, 0, 0, 0));

        backgroundVector.addElement(new SceneCreate(mainsprite, gameDesign.getMoutain1(), null, getWidth / 2, mainsprite.getHeight - 120, 0, 0, 0));
        // A negative x of half the image width leaves half of this mountain left of x 0.
        backgroundVector.addElement(new SceneCreate(mainsprite, gameDesign.getMoutain2(), null, -gameDesign.getMoutain2().getWidth() / 2, mainsprite.getHeight - 90, 0, 0, 0));
        // The three clouds start right of the view, a third of getWidth apart. For a getWidth of
        // 240 they sit at 320, 400 and 480.
        backgroundVector.addElement(new SceneCreate(mainsprite, gameDesign.getCloud2(), null, (getWidth + getWidth / 3), getHeight / 6 - 20, 0, -4, 0));
        backgroundVector.addElement(new SceneCreate(mainsprite, gameDesign.getCloud2(), null, (getWidth + (getWidth / 3) * 2), getHeight / 6 - 20, 0, -4, 0));
        backgroundVector.addElement(new SceneCreate(mainsprite, gameDesign.getCloud2(), null, (getWidth + getWidth), getHeight / 6 - 20, 0, -4, 0));
    }

}
