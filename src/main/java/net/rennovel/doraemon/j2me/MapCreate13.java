package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 101 columns by 10 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate13 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 101 columns by 10 rows of 32x32 tiles gives a map of 3232 by 320 pixels.
			stageMap = new TiledLayer(101, 10, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0.
			int map[][] = new int[10][101];

			// Platforms under the traps and gate that Stage13 places above the ground, and the
			// ledge at row 5 that the start stands on.
			map[4][13] = 16; map[4][14] = 18; map[4][15] = 18; map[4][16] = 18; map[4][17] = 17;
			map[5][1] = 16; map[5][2] = 18; map[5][3] = 17;
			map[5][20] = 16; map[5][21] = 18; map[5][22] = 18; map[5][23] = 18; map[5][24] = 17;
			map[6][98] = 16; map[6][99] = 18; map[6][100] = 17;
			map[8][30] = 16; map[8][31] = 17;

			// Row 9 is the last row, ground across the whole width.
			map[9][0] = 1;
			for (int col = 1; col < 100; col++) {
				map[9][col] = 13;
			}
			map[9][100] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 10; row++) {
				for (int col = 0; col < 101; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
