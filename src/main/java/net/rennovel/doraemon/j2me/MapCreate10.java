/*
 * Builds once, and stores in the inherited stageMap, a tile layer 80 columns by 9 rows, filled
 * from a byte grid of tile indices that is copied cell by cell into the layer with the column
 * first. Later calls skip the build and return the stored layer.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

class MapCreate10 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		if (stageMap == null) {
			
			// The size 80 by 9 must match the byte array's shape and both loop bounds below.
			stageMap = new TiledLayer(80, 9, this.getS1Map(),32,32);
			
			// A byte grid works because every index written below is at most 54. An int literal
			// above 127 could not be assigned to a byte element without a cast and would fail to
			// compile.
			byte map[][]=new byte[9][80];   
			map[0][2]=19;map[0][3]=21;map[0][4]=21;map[0][5]=21;map[0][6]=20;
			map[2][31]=19;map[2][32]=20;			
			map[3][13]=22;map[3][14]=24;map[3][15]=24;map[3][16]=24;map[3][17]=24;map[3][18]=24;map[3][19]=23;
			map[4][13]=44;map[4][14]=46;map[4][15]=46;map[4][16]=46;map[4][17]=46;map[4][18]=47;map[4][19]=45;
			
			map[4][46]=22;map[4][47]=24;map[4][48]=24;map[4][49]=24;map[4][50]=24;map[4][51]=24;map[4][52]=24;map[4][53]=24;
			
			
			map[4][54]=24;map[4][55]=24;map[4][56]=23;
			
			
			map[5][12]=22;map[5][13]=24;map[5][14]=24;map[5][15]=54;map[5][16]=47;map[5][17]=46;map[5][18]=46;map[5][19]=45;
			
			map[5][46]=44;map[5][47]=46;map[5][48]=46;map[5][49]=46;map[5][50]=46;map[5][51]=46;map[5][52]=46;map[5][53]=46;map[5][54]=46;map[5][55]=46;map[5][56]=45;
			
			map[5][67]=22;map[5][68]=24;map[5][69]=24;map[5][70]=24;map[5][71]=24;map[5][72]=23;
			
			map[6][3]=22;map[6][4]=23;
			map[6][12]=44;map[6][13]=46;map[6][14]=46;map[6][15]=45;map[6][16]=48;map[6][17]=24;map[6][18]=24;map[6][19]=45;
			
			map[6][43]=22;map[6][44]=24;map[6][45]=24;map[6][46]=24;map[6][47]=24;map[6][48]=24;map[6][49]=24;map[6][50]=24;map[6][51]=24;map[6][52]=54;map[6][53]=46;map[6][54]=46;map[6][55]=46;map[6][56]=45;
			
			map[6][67]=44;map[6][68]=46;map[6][69]=46;map[6][70]=46;map[6][71]=46;map[6][72]=45;
			
			map[7][0]=19;map[7][1]=21;map[7][2]=21;
			map[7][3]=44;map[7][4]=45;
			map[7][5]=20;
			
			map[7][12]=44;map[7][13]=24;map[7][14]=48;map[7][15]=45;map[7][16]=48;map[7][17]=47;map[7][18]=48;map[7][19]=45;
			
			// Row 7 is filled in separate runs. Columns 6 to 11, 59 to 66 and 75 to 76 are left at
			// 0.
			map[7][43]=44;map[7][44]=46;map[7][45]=47;map[7][46]=46;map[7][47]=46;map[7][48]=46;map[7][49]=47;map[7][50]=46;map[7][51]=46;map[7][52]=45;map[7][53]=46;map[7][54]=46;map[7][55]=24;map[7][56]=24;map[7][57]=24;map[7][58]=23;
			
			map[7][67]=44;map[7][68]=46;map[7][69]=46;map[7][70]=46;map[7][71]=46;map[7][72]=21;map[7][73]=21;
			
			map[7][74]=20;
			map[7][77]=19;map[7][78]=21;map[7][79]=21;
			
			map[8][0]=40;map[8][1]=42;map[8][2]=42;
			map[8][3]=44;
			map[8][4]=45;
			map[8][5]=41;
			
			map[8][11]=19;map[8][12]=21;map[8][13]=21;map[8][14]=21;map[8][15]=21;map[8][16]=21;map[8][17]=48;map[8][18]=48;map[8][19]=45;
			
			map[8][43]=44;map[8][44]=46;map[8][45]=48;map[8][46]=46;map[8][47]=47;map[8][48]=46;map[8][49]=48;map[8][50]=46;map[8][51]=46;map[8][52]=45;map[8][53]=46;map[8][54]=46;map[8][55]=46;map[8][56]=46;map[8][57]=46;map[8][58]=45;
			
			map[8][67]=44;map[8][68]=24;map[8][69]=24;map[8][70]=24;map[8][71]=24;
			
			map[8][72]=42;map[8][73]=42;
			map[8][74]=41;
			
			map[8][77]=40;map[8][78]=42;map[8][79]=42;
			
			
			// copy the tile indices into the layer
			for (int row=0;row<9;row++){
				for(int col=0;col<80;col++){
					stageMap.setCell(col, row, map[row][col]);
				}
				
			}
		}
		// Returns the same instance on every call after the first.
		return stageMap;

	}
}
