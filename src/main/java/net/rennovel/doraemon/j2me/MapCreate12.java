package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 100 columns by 10 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate12 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 100 columns by 10 rows of 32x32 tiles gives a map of 3200 by 320 pixels.
			stageMap = new TiledLayer(100, 10, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0.
			int map[][] = new int[10][100];

			// Platforms under the traps and gate that Stage12 places above the ground, and the
			// ledge at row 5 that the start stands on.
			map[1][67] = 16; map[1][68] = 18; map[1][69] = 17;
			map[2][29] = 16; map[2][30] = 18; map[2][31] = 18; map[2][32] = 17;
			map[5][1] = 16; map[5][2] = 18; map[5][3] = 17;
			map[5][89] = 16; map[5][90] = 17;
			map[5][97] = 16; map[5][98] = 18; map[5][99] = 17;
			map[6][68] = 16; map[6][69] = 18; map[6][70] = 17;

			// Row 9 is the last row, ground across the whole width.
			map[9][0] = 1;
			for (int col = 1; col < 99; col++) {
				map[9][col] = 13;
			}
			map[9][99] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 10; row++) {
				for (int col = 0; col < 100; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
