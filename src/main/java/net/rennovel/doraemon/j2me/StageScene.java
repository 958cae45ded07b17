/*
 * StageScene is the base for stage layouts. setVector copies references to MainSprite's item,
 * enemy, background and foreground vectors, its design, and its cell and full sizes. Subclasses
 * can then add elements straight into MainSprite's own lists.
 */
package net.rennovel.doraemon.j2me;

import java.util.Vector;

class StageScene {

	/**
	 * width and height take MainSprite's cell size. getWidth and getHeight copy MainSprite's
	 * fields of the same name.
	 */
	int width, height, getWidth, getHeight;

	Vector foregroundVector, itemVector, enemyVector, backgroundVector;

	GameDesign gameDesign;

	protected void setVector(MainSprite mainSprite) {
		this.foregroundVector = mainSprite.foregroundVector;
		this.gameDesign = mainSprite.gameDesign;
		this.itemVector = mainSprite.itemVector;
		this.enemyVector = mainSprite.enemyVector;
		this.backgroundVector = mainSprite.backgroundVector;
		this.width = mainSprite.cellWidth;
		this.height = mainSprite.cellHeight;
		this.getWidth = mainSprite.getWidth;
		this.getHeight = mainSprite.getHeight;
	}

}
