package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 80 columns by 9 rows of 32-pixel tiles, taken from the same getS1Map image as
 * MapCreate1.
 */
class MapCreate10 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only, and later calls return it unchanged.
		if (stageMap == null) {
			
			// 80 columns by 9 rows of 32x32 tiles gives a map of 2560 by 288 pixels.
			stageMap = new TiledLayer(80, 9, this.getS1Map(),32,32);
			
			// A byte table holds indices up to 127 only; the largest used here is 54. Each value
			// widens to int when it is passed to setCell.
			byte tmp[][]=new byte[9][80];   
			tmp[0][2]=19;tmp[0][3]=21;tmp[0][4]=21;tmp[0][5]=21;tmp[0][6]=20;
			tmp[2][31]=19;tmp[2][32]=20;			
			tmp[3][13]=22;tmp[3][14]=24;tmp[3][15]=24;tmp[3][16]=24;tmp[3][17]=24;tmp[3][18]=24;tmp[3][19]=23;
			tmp[4][13]=44;tmp[4][14]=46;tmp[4][15]=46;tmp[4][16]=46;tmp[4][17]=46;tmp[4][18]=47;tmp[4][19]=45;
			
			tmp[4][46]=22;tmp[4][47]=24;tmp[4][48]=24;tmp[4][49]=24;tmp[4][50]=24;tmp[4][51]=24;tmp[4][52]=24;tmp[4][53]=24;
			
			
			tmp[4][54]=24;tmp[4][55]=24;tmp[4][56]=23;
			
			
			tmp[5][12]=22;tmp[5][13]=24;tmp[5][14]=24;tmp[5][15]=54;tmp[5][16]=47;tmp[5][17]=46;tmp[5][18]=46;tmp[5][19]=45;
			
			tmp[5][46]=44;tmp[5][47]=46;tmp[5][48]=46;tmp[5][49]=46;tmp[5][50]=46;tmp[5][51]=46;tmp[5][52]=46;tmp[5][53]=46;tmp[5][54]=46;tmp[5][55]=46;tmp[5][56]=45;
			
			tmp[5][67]=22;tmp[5][68]=24;tmp[5][69]=24;tmp[5][70]=24;tmp[5][71]=24;tmp[5][72]=23;
			
			tmp[6][3]=22;tmp[6][4]=23;
			tmp[6][12]=44;tmp[6][13]=46;tmp[6][14]=46;tmp[6][15]=45;tmp[6][16]=48;tmp[6][17]=24;tmp[6][18]=24;tmp[6][19]=45;
			
			tmp[6][43]=22;tmp[6][44]=24;tmp[6][45]=24;tmp[6][46]=24;tmp[6][47]=24;tmp[6][48]=24;tmp[6][49]=24;tmp[6][50]=24;tmp[6][51]=24;tmp[6][52]=54;tmp[6][53]=46;tmp[6][54]=46;tmp[6][55]=46;tmp[6][56]=45;
			
			tmp[6][67]=44;tmp[6][68]=46;tmp[6][69]=46;tmp[6][70]=46;tmp[6][71]=46;tmp[6][72]=45;
			
			tmp[7][0]=19;tmp[7][1]=21;tmp[7][2]=21;
			tmp[7][3]=44;tmp[7][4]=45;
			tmp[7][5]=20;
			
			tmp[7][12]=44;tmp[7][13]=24;tmp[7][14]=48;tmp[7][15]=45;tmp[7][16]=48;tmp[7][17]=47;tmp[7][18]=48;tmp[7][19]=45;
			
			tmp[7][43]=44;tmp[7][44]=46;tmp[7][45]=47;tmp[7][46]=46;tmp[7][47]=46;tmp[7][48]=46;tmp[7][49]=47;tmp[7][50]=46;tmp[7][51]=46;tmp[7][52]=45;tmp[7][53]=46;tmp[7][54]=46;tmp[7][55]=24;tmp[7][56]=24;tmp[7][57]=24;tmp[7][58]=23;
			
			tmp[7][67]=44;tmp[7][68]=46;tmp[7][69]=46;tmp[7][70]=46;tmp[7][71]=46;tmp[7][72]=21;tmp[7][73]=21;
			
			tmp[7][74]=20;
			tmp[7][77]=19;tmp[7][78]=21;tmp[7][79]=21;
			
			tmp[8][0]=40;tmp[8][1]=42;tmp[8][2]=42;
			tmp[8][3]=44;
			tmp[8][4]=45;
			tmp[8][5]=41;
			
			tmp[8][11]=19;tmp[8][12]=21;tmp[8][13]=21;tmp[8][14]=21;tmp[8][15]=21;tmp[8][16]=21;tmp[8][17]=48;tmp[8][18]=48;tmp[8][19]=45;
			
			tmp[8][43]=44;tmp[8][44]=46;tmp[8][45]=48;tmp[8][46]=46;tmp[8][47]=47;tmp[8][48]=46;tmp[8][49]=48;tmp[8][50]=46;tmp[8][51]=46;tmp[8][52]=45;tmp[8][53]=46;tmp[8][54]=46;tmp[8][55]=46;tmp[8][56]=46;tmp[8][57]=46;tmp[8][58]=45;
			
			tmp[8][67]=44;tmp[8][68]=24;tmp[8][69]=24;tmp[8][70]=24;tmp[8][71]=24;
			
			tmp[8][72]=42;tmp[8][73]=42;
			tmp[8][74]=41;
			
			tmp[8][77]=40;tmp[8][78]=42;tmp[8][79]=42;
			
			
			// copy the tile indices into the layer, x is the row and y the column
			for (int x=0;x<9;x++){
				// These bounds must match both the table and the layer size above, or the copy
				// runs out of range.
				for(int y=0;y<80;y++){
					stageMap.setCell(y, x, tmp[x][y]);
				}
				
			}
		}
		return stageMap;

	}
}
