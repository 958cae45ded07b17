package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 120 columns by 10 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate3 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 120 columns by 10 rows of 32x32 tiles gives a map of 3840 by 320 pixels.
			stageMap = new TiledLayer(120, 10, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0.
			int map[][] = new int[10][120];

			// Platforms under the traps, enemies and gate that Stage3 places above the ground, and
			// the ledge at row 6 that the start stands on.
			map[2][38] = 16; map[2][39] = 18; map[2][40] = 17;
			map[3][60] = 16; map[3][61] = 17;
			map[3][108] = 16; map[3][109] = 18; map[3][110] = 18; map[3][111] = 17;
			map[4][49] = 16; map[4][50] = 18; map[4][51] = 18; map[4][52] = 17;
			map[4][99] = 16; map[4][100] = 18; map[4][101] = 18; map[4][102] = 17;
			map[5][15] = 16; map[5][16] = 18; map[5][17] = 18; map[5][18] = 17;
			map[6][0] = 16; map[6][1] = 18; map[6][2] = 17;
			map[7][9] = 16; map[7][10] = 18; map[7][11] = 18; map[7][12] = 17;
			map[8][116] = 16; map[8][117] = 18; map[8][118] = 18; map[8][119] = 17;

			// Row 9 is the last row, ground across the whole width.
			map[9][0] = 1;
			for (int col = 1; col < 119; col++) {
				map[9][col] = 13;
			}
			map[9][119] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 10; row++) {
				for (int col = 0; col < 120; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
