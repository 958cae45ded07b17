package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 20 columns by 9 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate16 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 20 columns by 9 rows of 32x32 tiles gives a map of 640 by 288 pixels.
			stageMap = new TiledLayer(20, 9, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0.
			int map[][] = new int[9][20];

			// Row 8 is the last row, a floor across the whole arena. The player and the boss both
			// stand on it, and the boss's falling shots stop on it.
			map[8][0] = 1;
			for (int col = 1; col < 19; col++) {
				map[8][col] = 13;
			}
			map[8][19] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 9; row++) {
				for (int col = 0; col < 20; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
