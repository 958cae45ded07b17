package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 76 columns by 10 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate15 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 76 columns by 10 rows of 32x32 tiles gives a map of 2432 by 320 pixels.
			stageMap = new TiledLayer(76, 10, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0. The
			// cloud that Stage15 puts at row 6, columns 53 and 54 writes its own cells, so those
			// stay 0 here.
			int map[][] = new int[10][76];

			// The ledge at row 0 that the start stands on, and platforms under the lamp, cannon
			// and enemies placed above the ground. Row 1 from column 23 is reached from the
			// spring at column 22 and leads to the apple at row -2.
			map[0][0] = 16; map[0][1] = 17;
			map[1][19] = 16; map[1][20] = 18; map[1][21] = 17;
			map[1][23] = 16; map[1][24] = 18; map[1][25] = 18; map[1][26] = 17;
			map[2][37] = 16; map[2][38] = 17;
			map[2][62] = 16; map[2][63] = 17;

			// Ground in pieces, with a gap at each column where a fire trap rises from row 9.
			map[4][73] = 1; map[4][74] = 13; map[4][75] = 2;
			map[5][70] = 1; map[5][71] = 13; map[5][72] = 2;
			map[6][0] = 1;
			for (int col = 1; col < 11; col++) {
				map[6][col] = 13;
			}
			map[6][11] = 2;
			map[6][14] = 1; map[6][15] = 13; map[6][16] = 2;
			map[6][19] = 1; map[6][20] = 2;
			map[6][22] = 13;
			map[6][24] = 1; map[6][25] = 2;
			map[6][28] = 1;
			for (int col = 29; col < 37; col++) {
				map[6][col] = 13;
			}
			map[6][37] = 2;
			map[6][55] = 1; map[6][56] = 13; map[6][57] = 13; map[6][58] = 13; map[6][59] = 13; map[6][60] = 13; map[6][61] = 13; map[6][62] = 2;
			map[6][64] = 13;
			map[6][66] = 13;
			map[6][68] = 13;
			map[7][38] = 1; map[7][39] = 13; map[7][40] = 13; map[7][41] = 13; map[7][42] = 13; map[7][43] = 13; map[7][44] = 2;
			map[7][47] = 1; map[7][48] = 13; map[7][49] = 13; map[7][50] = 13; map[7][51] = 13; map[7][52] = 2;

			// Every ground column is filled with 34 below its top, down to row 9. Only ground
			// lies below row 3, so the loop leaves the platforms alone.
			for (int col = 0; col < 76; col++) {
				for (int row = 5; row < 10; row++) {
					if (map[row][col] == 0 && map[row - 1][col] != 0) {
						map[row][col] = 34;
					}
				}
			}

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 10; row++) {
				for (int col = 0; col < 76; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
