/*
 * Lays out stage nine by adding background tiles, items and enemies to the vectors it shares with
 * MainSprite. The constructor must call setVector first. Until then width, height, getWidth and
 * the vectors are zero or null, and any addElement would fail. Every position is a cell index
 * times the cell size (width or height), so changing the cell size scales the whole level. This
 * code only adds elements. The item and enemy classes do the moving, drawing and collision checks
 * on later frames.
 */
package net.rennovel.doraemon.j2me;

class Stage9 extends StageScene {
	public Stage9(MainSprite mainSprite) {
		super();
		setVector(mainSprite);
		// ======================BACKGROUND
		for (int i = 0; i < getWidth; i += gameDesign.getMorningBG1().getWidth()) {

			// Tiles run from x = 0 until getWidth is reached, stepping by the width of the first
			// morning image. With getWidth 240 and a 120-pixel image, tiles go at x = 0 and x =
			// 120. Every tile gets mainSprite.getHeight as its y.
			backgroundVector.addElement(new SceneCreate(mainSprite, null,
					gameDesign.getMorningBG2(), i, mainSprite.getHeight, 0, 0, 0));
		}
		// ======================ITEM

		// obBLOCK
		{
			// Three obstacles fill columns 72 to 74 on row 5. With a 16-pixel cell the first one
			// is at x = 1152, y = 80.
			itemVector.addElement(new ObstackleItem(mainSprite, width * 72,
					height * 5, 2)); // block
			itemVector.addElement(new ObstackleItem(mainSprite, width * 73,
					height * 5, 2)); // block
			itemVector.addElement(new ObstackleItem(mainSprite, width * 74,
					height * 5, 2)); // block
			// From column 78 to 86 the obstacles sit every second column on row 1, and only column
			// 80 uses a different kind.
			itemVector.addElement(new ObstackleItem(mainSprite, width * 78,
					height * 1, 8)); // flag
			itemVector.addElement(new ObstackleItem(mainSprite, width * 80,
					height * 1, 4)); // block
			itemVector.addElement(new ObstackleItem(mainSprite, width * 82,
					height * 1, 8)); // flag
			itemVector.addElement(new ObstackleItem(mainSprite, width * 84,
					height * 1, 8)); // flag
			itemVector.addElement(new ObstackleItem(mainSprite, width * 86,
					height * 1, 8)); // flag

		}
		// EATableItem

		// balloon
		{
			// Negative row multipliers put these items above y = 0. For example, row -2 with a
			// 16-pixel cell height gives y = -32.
			itemVector.addElement(new EatableItem(mainSprite, width * 2, height
					* -2, 6));
			itemVector.addElement(new EatableItem(mainSprite, width * 3, height
					* -2, 6));
			itemVector.addElement(new EatableItem(mainSprite, width * 4, height
					* -2, 6));
			itemVector.addElement(new EatableItem(mainSprite, width * 5, height
					* -2, 6));

			itemVector.addElement(new EatableItem(mainSprite, width * 2, height
					* -1, 6));
			itemVector.addElement(new EatableItem(mainSprite, width * 3, height
					* -1, 6));
			itemVector.addElement(new EatableItem(mainSprite, width * 4, height
					* -1, 6));
			itemVector.addElement(new EatableItem(mainSprite, width * 5, height
					* -1, 6));
			itemVector.addElement(new EatableItem(mainSprite, width * 6, height
					* -1, 6));
			// This closes the group at column 6, row -2. Columns 2 to 6 are now filled on both
			// rows -2 and -1.
			itemVector.addElement(new EatableItem(mainSprite, width * 6, height
					* -2, 6));

		}
		// star2

		{
			// Three kind 4 items sit in consecutive columns 25 to 27 on row 2.
			itemVector.addElement(new EatableItem(mainSprite, width * 25,
					height * 2, 4));
			itemVector.addElement(new EatableItem(mainSprite, width * 26,
					height * 2, 4));
			itemVector.addElement(new EatableItem(mainSprite, width * 27,
					height * 2, 4));

		}
		// grass

		{
			// Four kind 2 items fill columns 34 to 37 on row 1.
			itemVector.addElement(new EatableItem(mainSprite, width * 34,
					height * 1, 2));
			itemVector.addElement(new EatableItem(mainSprite, width * 35,
					height * 1, 2));
			itemVector.addElement(new EatableItem(mainSprite, width * 36,
					height * 1, 2));
			itemVector.addElement(new EatableItem(mainSprite, width * 37,
					height * 1, 2));

		}
		// flower

		{
			// Five kind 3 items fill columns 40 to 44 on row 3.
			itemVector.addElement(new EatableItem(mainSprite, width * 40,
					height * 3, 3));
			itemVector.addElement(new EatableItem(mainSprite, width * 41,
					height * 3, 3));
			itemVector.addElement(new EatableItem(mainSprite, width * 42,
					height * 3, 3));
			itemVector.addElement(new EatableItem(mainSprite, width * 43,
					height * 3, 3));
			itemVector.addElement(new EatableItem(mainSprite, width * 44,
					height * 3, 3));

		}
		// key

		{
			// first
			itemVector.addElement(new EatableItem(mainSprite, width * 72 + 16,
					height * 3, 5));

			// second
			itemVector.addElement(new EatableItem(mainSprite, width * 73 + 16,
					height * 3, 1));
			// third
			itemVector.addElement(new EatableItem(mainSprite, width * 74 + 16,
					height * 3, 5));
		}
		// brick

		{
			// This is a 2×2 group of kind 3 in columns 62 and 63, rows 4 and 5. A matching group
			// of kind 5 follows in columns 66 and 67.
			itemVector.addElement(new EatableItem(mainSprite, width * 62,
					height * 4, 3));
			itemVector.addElement(new EatableItem(mainSprite, width * 63,
					height * 4, 3));

			itemVector.addElement(new EatableItem(mainSprite, width * 62,
					height * 5, 3));
			itemVector.addElement(new EatableItem(mainSprite, width * 63,
					height * 5, 3));

			itemVector.addElement(new EatableItem(mainSprite, width * 66,
					height * 4, 5));
			itemVector.addElement(new EatableItem(mainSprite, width * 67,
					height * 4, 5));

			itemVector.addElement(new EatableItem(mainSprite, width * 66,
					height * 5, 5));
			itemVector.addElement(new EatableItem(mainSprite, width * 67,
					height * 5, 5));

		}
		// back berick

		{
			// A row of five kind 2 items sits above the screen top at row -1, spanning columns 60
			// to 64.
			itemVector.addElement(new EatableItem(mainSprite, width * 60,
					height * -1, 2));
			itemVector.addElement(new EatableItem(mainSprite, width * 61,
					height * -1, 2));
			itemVector.addElement(new EatableItem(mainSprite, width * 62,
					height * -1, 2));
			itemVector.addElement(new EatableItem(mainSprite, width * 63,
					height * -1, 2));
			itemVector.addElement(new EatableItem(mainSprite, width * 64,
					height * -1, 2));

		}

		// BonusItem

		{
			// This item shares column 66 with the kind 5 group but sits higher, on row 1.
			itemVector.addElement(new EatableItem(mainSprite, width * 66,
					height * 1, 1));

		}
		// extra block

		{
			// BlockItem takes no kind argument, and height * 0 puts it at y = 0.
			itemVector
					.addElement(new BlockItem(mainSprite, width * 57, height * 0));
		}

		// TrapItem
		{
			itemVector

			.addElement(new TrapItem(mainSprite, width * 52, height * 5, 1));

			// The + 3 moves this trap three pixels right of column 55's left edge.
			itemVector.addElement(new TrapItem(mainSprite, width * 55 + 3,
					height * 5, 1));

			// Each kind 2 TrapItem also creates and layers its own bullet sprite in TrapItem's
			// constructor.
			itemVector

			.addElement(new TrapItem(mainSprite, width * 28, height * 5, 2)); // FLOWER

			itemVector

			.addElement(new TrapItem(mainSprite, width * 31, height * 5, 2)); // FLOWER

			itemVector

			.addElement(new TrapItem(mainSprite, width * 34, height * 5, 2)); // FLOWER
			// The last two kind 2 traps sit on row 2 instead of row 5.
			itemVector.addElement(new TrapItem(mainSprite, width * 37, height
					* 2, 2)); // FLOWER
			itemVector.addElement(new TrapItem(mainSprite, width * 40, height
					* 2, 2)); // FLOWER
		}

		// specialitem
		{
			// Items are added in insertion order, not column order, so vector position does not
			// follow the level layout.
			itemVector.addElement(new SpecialItem(mainSprite, width * 22,
					height * 7, 1));

			itemVector.addElement(new SpecialItem(mainSprite, width * 13,
					height * 4, 2));

		}
		// ====================enemy
		{
			// Enemies are also listed out of column order. The first RunEnemy is placed at column
			// 86, near the stage's far end.
			enemyVector

			.addElement(new RunEnemy(mainSprite, width * 86, height * 7));

			enemyVector

			.addElement(new RunEnemy(mainSprite, width * 10, height * 2));

			enemyVector

			.addElement(new NormalEnemy(mainSprite, width * 28, height * 7));

			enemyVector

			.addElement(new NormalEnemy(mainSprite, width * 43, height * 4));

			enemyVector

			.addElement(new FlyEnemy(mainSprite, width * 54, height * 4));

			enemyVector

			.addElement(new FlyEnemy(mainSprite, width * 20, height * 3));
		}
		{
			// This last SpecialItem goes into itemVector, not enemyVector, even though it is added
			// after the enemies.
			itemVector.addElement(new SpecialItem(mainSprite, width * 89,
					height * 2, 5));
		}

	}
}
