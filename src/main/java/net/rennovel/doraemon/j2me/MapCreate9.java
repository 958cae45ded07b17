package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 91 columns by 8 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate9 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {

			// 91 columns by 8 rows of 32x32 tiles gives a map of 2912 by 256 pixels.
			stageMap = new TiledLayer(91, 8, this.getS1Map(), 32, 32);

			// The table is indexed [row][column]. Entries that are never assigned keep 0. The
			// cloud that Stage9 puts at row 0, columns 57 and 58 writes its own cells, so those
			// stay 0 here.
			int map[][] = new int[8][91];

			// Row 2 from column 77 carries the flags, the rock and the gate. It is reached from
			// row 7 over rows 6 and 4, where row 6 also carries the blocks at row 5. Row 4 from
			// column 68 also leads to row 2 at column 65, under the apple at row 1.
			map[2][65] = 16; map[2][66] = 18; map[2][67] = 17;
			map[2][77] = 16;
			for (int col = 78; col < 90; col++) {
				map[2][col] = 18;
			}
			map[2][90] = 17;
			map[4][68] = 16; map[4][69] = 18; map[4][70] = 17;
			map[4][75] = 16; map[4][76] = 18; map[4][77] = 17;
			map[6][67] = 16;
			for (int col = 68; col < 76; col++) {
				map[6][col] = 18;
			}
			map[6][76] = 17;

			// Platforms under the cannon, traps and enemies placed above the ground.
			map[2][9] = 16; map[2][10] = 18; map[2][11] = 18; map[2][12] = 17;
			map[2][36] = 16; map[2][37] = 18; map[2][38] = 18; map[2][39] = 18; map[2][40] = 18; map[2][41] = 17;
			map[4][12] = 16; map[4][13] = 18; map[4][14] = 18; map[4][15] = 17;
			map[4][42] = 16; map[4][43] = 18; map[4][44] = 18; map[4][45] = 17;
			map[5][27] = 16; map[5][28] = 18; map[5][29] = 18; map[5][30] = 18; map[5][31] = 18; map[5][32] = 18; map[5][33] = 18; map[5][34] = 18; map[5][35] = 17;
			map[5][51] = 16; map[5][52] = 18; map[5][53] = 18; map[5][54] = 18; map[5][55] = 18; map[5][56] = 17;

			// Row 7 is the last row, ground across the whole width.
			map[7][0] = 1;
			for (int col = 1; col < 90; col++) {
				map[7][col] = 13;
			}
			map[7][90] = 2;

			// Copy the table into the layer, which takes the column first.
			for (int row = 0; row < 8; row++) {
				for (int col = 0; col < 91; col++) {
					stageMap.setCell(col, row, map[row][col]);
				}
			}
		}
		return stageMap;
	}
}
