/*
 * Builds, on first request, a tile layer 100 cells wide and 8 high from a hand-written grid of
 * tile indices and keeps it in the inherited stageMap field, so later calls to getMap return that
 * same layer without rebuilding it. The grid is a plain int array indexed by row, then column, and
 * is copied cell by cell into the layer, whose setCell takes the column first.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Supplies the layout of one stage by overriding getMap, with the tile source taken from getS1Map,
 * which this class does not declare itself.
 */
class MapCreate1 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The null check makes the build run once; if stageMap is ever set back to null, the whole
		// grid is rebuilt on the next call.
		if (stageMap == null) {
			
			// The layer size of 100 columns by 8 rows must agree with the array shape and the loop
			// bounds below, or setCell would be asked for cells outside the layer.
			stageMap = new TiledLayer(100, 8, this.getS1Map(),32,32);
			
			// Indexed row first, the reverse of the layer's order. Every cell not assigned below
			// keeps Java's default 0 and is still copied into the layer.
			int map[][]=new int[8][100];   
			map[0][27]=16;map[0][28]=18;map[0][29]=18;map[0][30]=18;map[0][31]=18;map[0][32]=18;map[0][33]=17;
			map[1][36]=1;map[1][37]=2;map[1][66]=16;map[1][67]=18;map[1][68]=18;map[1][69]=17;
			map[2][36]=28;map[2][37]=29;map[2][73]=16;map[2][74]=18;map[2][75]=18;map[2][76]=17;
			map[3][5]=16;map[3][6]=18;map[3][7]=18;map[3][8]=18;map[3][9]=17;map[3][11]=16;map[3][12]=18;map[3][13]=18;map[3][14]=18;map[3][15]=17;map[3][36]=28;map[3][37]=13;map[3][38]=13;map[3][39]=2;map[3][55]=16;map[3][56]=18;map[3][57]=18;map[3][58]=18;map[3][59]=18;map[3][60]=17;map[3][73]=37;map[3][74]=39;map[3][75]=39;map[3][76]=38;
			map[4][5]=37;map[4][6]=39;map[4][7]=39;map[4][8]=39;map[4][9]=39;map[4][11]=39;map[4][12]=39;map[4][13]=39;map[4][14]=39;map[4][15]=38;map[4][18]=1;map[4][19]=2;map[4][23]=16;map[4][24]=18;map[4][25]=17;map[4][36]=28;map[4][37]=34;map[4][38]=34;map[4][39]=29;map[4][53]=50;map[4][54]=51;map[4][55]=37;map[4][56]=39;map[4][57]=39;map[4][58]=39;map[4][59]=39;map[4][60]=38;map[4][71]=16;map[4][72]=18;map[4][73]=18;map[4][74]=39;map[4][75]=39;map[4][76]=38;map[4][85]=16;map[4][86]=18;map[4][87]=18;map[4][88]=17;
			map[5][5]=37;map[5][6]=39;map[5][7]=39;map[5][8]=18;map[5][9]=18;map[5][10]=18;map[5][11]=18;map[5][12]=18;map[5][13]=39;map[5][14]=39;map[5][15]=38;map[5][18]=28;map[5][19]=29;map[5][23]=37;map[5][24]=39;map[5][25]=38;map[5][36]=28;map[5][37]=34;map[5][38]=34;map[5][39]=13;map[5][40]=13;map[5][41]=2;map[5][45]=1;map[5][46]=13;map[5][47]=13;map[5][48]=2;map[5][51]=16;map[5][52]=18;map[5][53]=18;map[5][54]=17;map[5][55]=37;map[5][56]=39;map[5][57]=39;map[5][58]=39;map[5][59]=39;map[5][60]=38;map[5][61]=16;map[5][62]=18;map[5][63]=18;map[5][64]=18;map[5][65]=17;map[5][71]=37;map[5][72]=39;map[5][73]=39;map[5][74]=39;map[5][75]=39;map[5][76]=38;map[5][82]=3;map[5][93]=16;map[5][94]=18;map[5][95]=18;map[5][96]=17;
			map[6][5]=37;map[6][6]=39;map[6][7]=39;map[6][8]=39;map[6][9]=39;map[6][10]=39;map[6][11]=39;map[6][12]=39;map[6][13]=39;map[6][14]=39;map[6][15]=38;map[6][16]=49;map[6][17]=49;map[6][18]=28;map[6][19]=29;map[6][20]=49;map[6][21]=49;map[6][22]=49;map[6][23]=37;map[6][24]=39;map[6][25]=38;map[6][34]=49;map[6][35]=49;map[6][36]=28;map[6][37]=34;map[6][38]=34;map[6][39]=29;map[6][40]=34;map[6][41]=29;map[6][45]=28;map[6][46]=34;map[6][47]=34;map[6][48]=29;map[6][51]=37;map[6][52]=39;map[6][53]=39;map[6][54]=38;map[6][55]=37;map[6][56]=39;map[6][57]=39;map[6][58]=39;map[6][59]=39;map[6][60]=38;map[6][61]=37;map[6][62]=39;map[6][63]=39;map[6][64]=39;map[6][65]=38;map[6][66]=52;map[6][69]=52;map[6][71]=37;map[6][72]=39;map[6][73]=39;map[6][74]=18;map[6][75]=18;map[6][76]=18;map[6][77]=18;map[6][78]=17;map[6][79]=49;map[6][81]=49;map[6][82]=4;map[6][83]=49;map[6][85]=49;map[6][88]=49;map[6][90]=49;map[6][93]=37;map[6][94]=39;map[6][95]=39;map[6][96]=38;map[6][98]=50;map[6][99]=51;
			// Only this bottom row starts at column 0, and it still has gaps: columns 28 through
			// 33 are never assigned and stay 0.
			map[7][0]=1;map[7][1]=13;map[7][2]=13;map[7][3]=13;map[7][4]=13;map[7][5]=13;map[7][6]=13;map[7][7]=13;map[7][8]=13;map[7][9]=13;map[7][10]=13;map[7][11]=13;map[7][12]=13;map[7][13]=13;map[7][14]=13;map[7][15]=13;map[7][16]=13;map[7][17]=13;map[7][18]=28;map[7][19]=29;map[7][20]=13;map[7][21]=13;map[7][22]=13;map[7][23]=13;map[7][24]=13;map[7][25]=13;map[7][26]=13;map[7][27]=2;map[7][34]=1;map[7][35]=13;map[7][36]=28;map[7][37]=13;map[7][38]=13;map[7][39]=29;map[7][40]=13;map[7][41]=29;map[7][42]=13;map[7][43]=13;map[7][44]=13;map[7][45]=28;map[7][46]=34;map[7][47]=34;map[7][48]=29;map[7][51]=1;map[7][52]=13;map[7][53]=13;map[7][54]=13;map[7][55]=2;map[7][56]=39;map[7][57]=39;map[7][58]=39;map[7][59]=1;map[7][60]=13;map[7][61]=13;map[7][62]=13;map[7][63]=13;map[7][64]=13;map[7][65]=13;map[7][66]=13;map[7][67]=13;map[7][68]=13;map[7][69]=2;map[7][71]=37;map[7][72]=39;map[7][73]=39;map[7][74]=39;map[7][75]=39;map[7][76]=39;map[7][77]=39;map[7][78]=38;map[7][79]=1;map[7][80]=13;map[7][81]=13;map[7][82]=4;map[7][83]=1;map[7][84]=13;map[7][85]=2;map[7][88]=1;map[7][89]=13;map[7][90]=2;map[7][92]=1;map[7][93]=13;map[7][94]=13;map[7][95]=13;map[7][96]=13;map[7][97]=13;map[7][98]=13;map[7][99]=13;

			// copy the tile indices into the layer
			for (int row=0;row<8;row++){
				for(int col=0;col<100;col++){
					// The column goes first here. Passing (row, col) instead would ask for rows up to
					// 99 in a layer of 8 rows.
					stageMap.setCell(col, row, map[row][col]);
				}
				
			}
			
		}
		// Returns the cached layer, either the one just filled or the one built on an earlier
		// call.
		return stageMap;

	}
}
