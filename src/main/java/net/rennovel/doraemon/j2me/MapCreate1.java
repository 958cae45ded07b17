package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

/**
 * Stage layout of 100 columns by 8 rows of 32-pixel tiles, filled from the fixed table below.
 */
class MapCreate1 extends MapCreate {
	@Override
	public TiledLayer getMap() {
		// The layer is built on the first call only. Later calls return the same layer, so the
		// table is never reapplied to a layer that already exists.
		if (stageMap == null) {
			
			// Width comes first, then height: 100 columns by 8 rows of 32x32 tiles gives a map of
			// 3200 by 256 pixels.
			stageMap = new TiledLayer(100, 8, this.getS1Map(),32,32);
			
			// The table is indexed [row][column], the reverse of the layer's argument order.
			// Entries that are never assigned keep Java's default of 0.
			int tmp[][]=new int[8][100];   
			tmp[0][27]=16;tmp[0][28]=18;tmp[0][29]=18;tmp[0][30]=18;tmp[0][31]=18;tmp[0][32]=18;tmp[0][33]=17;
			tmp[1][36]=1;tmp[1][37]=2;tmp[1][66]=16;tmp[1][67]=18;tmp[1][68]=18;tmp[1][69]=17;
			tmp[2][36]=28;tmp[2][37]=29;tmp[2][73]=16;tmp[2][74]=18;tmp[2][75]=18;tmp[2][76]=17;
			tmp[3][5]=16;tmp[3][6]=18;tmp[3][7]=18;tmp[3][8]=18;tmp[3][9]=17;tmp[3][11]=16;tmp[3][12]=18;tmp[3][13]=18;tmp[3][14]=18;tmp[3][15]=17;tmp[3][36]=28;tmp[3][37]=13;tmp[3][38]=13;tmp[3][39]=2;tmp[3][55]=16;tmp[3][56]=18;tmp[3][57]=18;tmp[3][58]=18;tmp[3][59]=18;tmp[3][60]=17;tmp[3][73]=37;tmp[3][74]=39;tmp[3][75]=39;tmp[3][76]=38;
			tmp[4][5]=37;tmp[4][6]=39;tmp[4][7]=39;tmp[4][8]=39;tmp[4][9]=39;tmp[4][11]=39;tmp[4][12]=39;tmp[4][13]=39;tmp[4][14]=39;tmp[4][15]=38;tmp[4][18]=1;tmp[4][19]=2;tmp[4][23]=16;tmp[4][24]=18;tmp[4][25]=17;tmp[4][36]=28;tmp[4][37]=34;tmp[4][38]=34;tmp[4][39]=29;tmp[4][53]=50;tmp[4][54]=51;tmp[4][55]=37;tmp[4][56]=39;tmp[4][57]=39;tmp[4][58]=39;tmp[4][59]=39;tmp[4][60]=38;tmp[4][71]=16;tmp[4][72]=18;tmp[4][73]=18;tmp[4][74]=39;tmp[4][75]=39;tmp[4][76]=38;tmp[4][85]=16;tmp[4][86]=18;tmp[4][87]=18;tmp[4][88]=17;
			tmp[5][5]=37;tmp[5][6]=39;tmp[5][7]=39;tmp[5][8]=18;tmp[5][9]=18;tmp[5][10]=18;tmp[5][11]=18;tmp[5][12]=18;tmp[5][13]=39;tmp[5][14]=39;tmp[5][15]=38;tmp[5][18]=28;tmp[5][19]=29;tmp[5][23]=37;tmp[5][24]=39;tmp[5][25]=38;tmp[5][36]=28;tmp[5][37]=34;tmp[5][38]=34;tmp[5][39]=13;tmp[5][40]=13;tmp[5][41]=2;tmp[5][45]=1;tmp[5][46]=13;tmp[5][47]=13;tmp[5][48]=2;tmp[5][51]=16;tmp[5][52]=18;tmp[5][53]=18;tmp[5][54]=17;tmp[5][55]=37;tmp[5][56]=39;tmp[5][57]=39;tmp[5][58]=39;tmp[5][59]=39;tmp[5][60]=38;tmp[5][61]=16;tmp[5][62]=18;tmp[5][63]=18;tmp[5][64]=18;tmp[5][65]=17;tmp[5][71]=37;tmp[5][72]=39;tmp[5][73]=39;tmp[5][74]=39;tmp[5][75]=39;tmp[5][76]=38;tmp[5][82]=3;tmp[5][93]=16;tmp[5][94]=18;tmp[5][95]=18;tmp[5][96]=17;
			tmp[6][5]=37;tmp[6][6]=39;tmp[6][7]=39;tmp[6][8]=39;tmp[6][9]=39;tmp[6][10]=39;tmp[6][11]=39;tmp[6][12]=39;tmp[6][13]=39;tmp[6][14]=39;tmp[6][15]=38;tmp[6][16]=49;tmp[6][17]=49;tmp[6][18]=28;tmp[6][19]=29;tmp[6][20]=49;tmp[6][21]=49;tmp[6][22]=49;tmp[6][23]=37;tmp[6][24]=39;tmp[6][25]=38;tmp[6][34]=49;tmp[6][35]=49;tmp[6][36]=28;tmp[6][37]=34;tmp[6][38]=34;tmp[6][39]=29;tmp[6][40]=34;tmp[6][41]=29;tmp[6][45]=28;tmp[6][46]=34;tmp[6][47]=34;tmp[6][48]=29;tmp[6][51]=37;tmp[6][52]=39;tmp[6][53]=39;tmp[6][54]=38;tmp[6][55]=37;tmp[6][56]=39;tmp[6][57]=39;tmp[6][58]=39;tmp[6][59]=39;tmp[6][60]=38;tmp[6][61]=37;tmp[6][62]=39;tmp[6][63]=39;tmp[6][64]=39;tmp[6][65]=38;tmp[6][66]=52;tmp[6][69]=52;tmp[6][71]=37;tmp[6][72]=39;tmp[6][73]=39;tmp[6][74]=18;tmp[6][75]=18;tmp[6][76]=18;tmp[6][77]=18;tmp[6][78]=17;tmp[6][79]=49;tmp[6][81]=49;tmp[6][82]=4;tmp[6][83]=49;tmp[6][85]=49;tmp[6][88]=49;tmp[6][90]=49;tmp[6][93]=37;tmp[6][94]=39;tmp[6][95]=39;tmp[6][96]=38;tmp[6][98]=50;tmp[6][99]=51;
			// Row 7 is the last row, so it is the bottom of the map.
			tmp[7][0]=1;tmp[7][1]=13;tmp[7][2]=13;tmp[7][3]=13;tmp[7][4]=13;tmp[7][5]=13;tmp[7][6]=13;tmp[7][7]=13;tmp[7][8]=13;tmp[7][9]=13;tmp[7][10]=13;tmp[7][11]=13;tmp[7][12]=13;tmp[7][13]=13;tmp[7][14]=13;tmp[7][15]=13;tmp[7][16]=13;tmp[7][17]=13;tmp[7][18]=28;tmp[7][19]=29;tmp[7][20]=13;tmp[7][21]=13;tmp[7][22]=13;tmp[7][23]=13;tmp[7][24]=13;tmp[7][25]=13;tmp[7][26]=13;tmp[7][27]=2;tmp[7][34]=1;tmp[7][35]=13;tmp[7][36]=28;tmp[7][37]=13;tmp[7][38]=13;tmp[7][39]=29;tmp[7][40]=13;tmp[7][41]=29;tmp[7][42]=13;tmp[7][43]=13;tmp[7][44]=13;tmp[7][45]=28;tmp[7][46]=34;tmp[7][47]=34;tmp[7][48]=29;tmp[7][51]=1;tmp[7][52]=13;tmp[7][53]=13;tmp[7][54]=13;tmp[7][55]=2;tmp[7][56]=39;tmp[7][57]=39;tmp[7][58]=39;tmp[7][59]=1;tmp[7][60]=13;tmp[7][61]=13;tmp[7][62]=13;tmp[7][63]=13;tmp[7][64]=13;tmp[7][65]=13;tmp[7][66]=13;tmp[7][67]=13;tmp[7][68]=13;tmp[7][69]=2;tmp[7][71]=37;tmp[7][72]=39;tmp[7][73]=39;tmp[7][74]=39;tmp[7][75]=39;tmp[7][76]=39;tmp[7][77]=39;tmp[7][78]=38;tmp[7][79]=1;tmp[7][80]=13;tmp[7][81]=13;tmp[7][82]=4;tmp[7][83]=1;tmp[7][84]=13;tmp[7][85]=2;tmp[7][88]=1;tmp[7][89]=13;tmp[7][90]=2;tmp[7][92]=1;tmp[7][93]=13;tmp[7][94]=13;tmp[7][95]=13;tmp[7][96]=13;tmp[7][97]=13;tmp[7][98]=13;tmp[7][99]=13;

			// copy the tile indices into the layer, x is the row and y the column
			for (int x=0;x<8;x++){
				for(int y=0;y<100;y++){
					// The column goes first here. Passing (x, y) instead would ask for rows up to
					// 99 in a layer of 8 rows.
					stageMap.setCell(y, x, tmp[x][y]);
				}
				
			}
			
		}
		return stageMap;

	}
}
