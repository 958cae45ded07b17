package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 80 columns by 8 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate4 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 80 columns by 8 rows of 32x32 tiles gives a map of 2560 by 256 pixels.
			stageMap = new TiledLayer(80, 8, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0.
			int map[][] = new int[8][80];

			// Platforms, at least three rows above the ground so that the rider passes under them.
			// The one at row 4 from column 4 lets the rider reach the apple at row 1.
			map[3][23] = 16; map[3][24] = 18; map[3][25] = 18; map[3][26] = 18; map[3][27] = 18; map[3][28] = 18; map[3][29] = 17;
			map[4][4] = 16; map[4][5] = 18; map[4][6] = 18; map[4][7] = 18; map[4][8] = 18; map[4][9] = 18; map[4][10] = 17;
			map[4][19] = 16; map[4][20] = 18; map[4][21] = 17;

			// Row 7 is the last row, ground across the whole width. The rider has no fall check,
			// so the ground has no gap.
			map[7][0] = 1;
			for (int col = 1; col < 79; col++) {
				map[7][col] = 13;
			}
			map[7][79] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 8; row++) {
				for (int col = 0; col < 80; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
