package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 144 columns by 10 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate8 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 144 columns by 10 rows of 32x32 tiles gives a map of 4608 by 320 pixels.
			stageMap = new TiledLayer(144, 10, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0.
			int map[][] = new int[10][144];

			// Platforms, at least three rows above the ground so that the rider passes under them.
			// Row 6 from column 56 leads to the apple at row 1, and rows 6 and 5 from column 99 to
			// the apple at row 3.
			map[3][57] = 16; map[3][58] = 18; map[3][59] = 18; map[3][60] = 17;
			map[4][33] = 16; map[4][34] = 18; map[4][35] = 18; map[4][36] = 18; map[4][37] = 17;
			map[5][104] = 16; map[5][105] = 18; map[5][106] = 18; map[5][107] = 18; map[5][108] = 18; map[5][109] = 17;
			map[6][56] = 16; map[6][57] = 18; map[6][58] = 18; map[6][59] = 18; map[6][60] = 18; map[6][61] = 18; map[6][62] = 17;
			map[6][99] = 16; map[6][100] = 18; map[6][101] = 18; map[6][102] = 18; map[6][103] = 17;

			// Row 9 is the last row, ground across the whole width. The rider has no fall check,
			// so the ground has no gap.
			map[9][0] = 1;
			for (int col = 1; col < 143; col++) {
				map[9][col] = 13;
			}
			map[9][143] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 10; row++) {
				for (int col = 0; col < 144; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
