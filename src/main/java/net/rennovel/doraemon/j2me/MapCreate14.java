package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 102 columns by 10 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate14 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 102 columns by 10 rows of 32x32 tiles gives a map of 3264 by 320 pixels.
			stageMap = new TiledLayer(102, 10, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0. The
			// clouds that Stage14 puts at (36, 6), (93, 4), (96, 2) and (99, 0) write their own
			// two cells each, so those stay 0 here.
			int map[][] = new int[10][102];

			// The start ledge on row 4.
			map[4][0] = 16;
			for (int col = 1; col < 16; col++) {
				map[4][col] = 18;
			}
			map[4][16] = 17;

			// Platforms to the apples at (26, 5) and (62.5, 3). Row 8 from column 60 also carries
			// the obstacles at row 7.
			map[6][59] = 16; map[6][60] = 18; map[6][61] = 18; map[6][62] = 18; map[6][63] = 17;
			map[8][24] = 16; map[8][25] = 18; map[8][26] = 18; map[8][27] = 18; map[8][28] = 17;
			map[8][60] = 16; map[8][61] = 18; map[8][62] = 18; map[8][63] = 18; map[8][64] = 17;

			// Steps up the right edge, two rows apart, to the block on row 0 beside the gate that
			// stands on the top edge at column 100.
			for (int row = 8; row > 1; row -= 2) {
				map[row][98] = 16; map[row][99] = 18; map[row][100] = 18; map[row][101] = 17;
			}
			map[0][101] = 27;

			// Platforms under the springs, cannons, lamps and enemies placed above the ground.
			map[0][69] = 16; map[0][70] = 17;
			map[0][79] = 16; map[0][80] = 17;
			map[2][86] = 16; map[2][87] = 18; map[2][88] = 17;
			map[3][78] = 16; map[3][79] = 18; map[3][80] = 17;
			map[5][66] = 16; map[5][67] = 18; map[5][68] = 17;
			map[6][22] = 16; map[6][23] = 18; map[6][24] = 17;
			map[7][10] = 16; map[7][11] = 17;
			map[7][18] = 16; map[7][19] = 17;
			map[7][41] = 16; map[7][42] = 17;
			map[7][57] = 16; map[7][58] = 17;
			map[8][31] = 16; map[8][32] = 17;

			// Row 9 is the last row, ground across the whole width.
			map[9][0] = 1;
			for (int col = 1; col < 101; col++) {
				map[9][col] = 13;
			}
			map[9][101] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 10; row++) {
				for (int col = 0; col < 102; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
