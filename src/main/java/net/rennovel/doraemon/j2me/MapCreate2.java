package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 100 columns by 8 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate2 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 100 columns by 8 rows of 32x32 tiles gives a map of 3200 by 256 pixels.
			stageMap = new TiledLayer(100, 8, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0.
			int map[][] = new int[8][100];

			// Platforms. Row 5 from column 0 carries the obstacles that Stage2 puts on row 4, and
			// rows 4 and 2 from column 87 lead to the apple at row -1.
			map[2][47] = 16; map[2][48] = 18; map[2][49] = 18; map[2][50] = 17;
			map[2][89] = 16; map[2][90] = 18; map[2][91] = 17;
			map[3][11] = 16; map[3][12] = 18; map[3][13] = 18; map[3][14] = 18; map[3][15] = 17;
			map[4][67] = 16; map[4][68] = 18; map[4][69] = 18; map[4][70] = 18; map[4][71] = 17;
			map[4][87] = 16; map[4][88] = 18; map[4][89] = 17;
			map[5][0] = 16; map[5][1] = 18; map[5][2] = 18; map[5][3] = 18; map[5][4] = 18; map[5][5] = 18; map[5][6] = 17;
			map[5][14] = 16; map[5][15] = 18; map[5][16] = 17;
			map[5][61] = 16; map[5][62] = 18; map[5][63] = 17;

			// Raised ground on row 6 from column 82, with a dip back to row 7 at columns 92 to 95
			// under the moving bridge.
			map[6][82] = 1;
			for (int col = 83; col < 91; col++) {
				map[6][col] = 13;
			}
			map[6][91] = 2;
			map[6][96] = 1; map[6][97] = 13; map[6][98] = 13; map[6][99] = 2;

			// Row 7 is the last row: ground from column 0 to 81, fill under the raised ground and
			// the floor of the dip.
			map[7][0] = 1;
			for (int col = 1; col < 81; col++) {
				map[7][col] = 13;
			}
			map[7][81] = 2;
			for (int col = 82; col < 100; col++) {
				map[7][col] = 34;
			}
			map[7][92] = 13; map[7][93] = 13; map[7][94] = 13; map[7][95] = 13;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 8; row++) {
				for (int col = 0; col < 100; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
