package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 20 columns by 56 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate11 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 20 columns by 56 rows of 32x32 tiles gives a map of 640 by 1792 pixels. The stage
			// climbs from row 55 to the NPC standing on row 0.
			stageMap = new TiledLayer(20, 56, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0.
			int map[][] = new int[56][20];

			// A ladder of platforms at columns 6 to 8 on every odd row from 53 up to 11, two rows
			// apart so that each one is reached by a jump straight up through it.
			for (int row = 53; row > 10; row -= 2) {
				map[row][6] = 16; map[row][7] = 18; map[row][8] = 17;
			}
			// Row 19 also carries the rocks at row 18.
			map[19][4] = 16; map[19][5] = 18; map[19][6] = 18; map[19][7] = 18;
			// Row 9 runs from the apple at column 1 to the upper ladder at columns 13 to 17,
			// which ends under the NPC on row 0.
			map[9][1] = 16;
			for (int col = 2; col < 13; col++) {
				map[9][col] = 18;
			}
			map[9][13] = 17;
			map[7][13] = 16; map[7][14] = 18; map[7][15] = 18; map[7][16] = 18; map[7][17] = 17;
			for (int row = 5; row > 0; row -= 2) {
				map[row][14] = 16; map[row][15] = 18; map[row][16] = 18; map[row][17] = 17;
			}
			map[0][16] = 16; map[0][17] = 18; map[0][18] = 18; map[0][19] = 17;

			// Platforms under the traps, rocks, plants and enemies placed beside the ladder. Row 28
			// is reached from row 29 of the ladder and leads to the apple at row 27.
			map[6][1] = 16; map[6][2] = 18; map[6][3] = 17;
			map[12][16] = 16; map[12][17] = 17;
			map[28][10] = 16; map[28][11] = 18; map[28][12] = 18; map[28][13] = 18; map[28][14] = 18; map[28][15] = 18; map[28][16] = 18; map[28][17] = 17;
			map[43][16] = 16; map[43][17] = 18; map[43][18] = 18; map[43][19] = 17;
			map[48][2] = 16; map[48][3] = 18; map[48][4] = 17;
			map[52][1] = 16; map[52][2] = 18; map[52][3] = 17;
			map[52][9] = 16; map[52][10] = 17;

			// Row 55 is the last row, ground across the whole width.
			map[55][0] = 1;
			for (int col = 1; col < 19; col++) {
				map[55][col] = 13;
			}
			map[55][19] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 56; row++) {
				for (int col = 0; col < 20; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
