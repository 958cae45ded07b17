/*
 * Builds the stage 6 tile layer lazily: the first getMap call fills a 6-row by 70-column grid of
 * tile IDs, copies it into a new layer and keeps that layer in stageMap, and later calls return
 * the cached layer unchanged. Grid cells that are never assigned stay 0.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

//스테이지6 맵
class MapCreate6 extends MapCreate{
	public TiledLayer getMap(){
		if(stageMap==null){                   //로딩된 맵이 없다면 
			// The layer has 70 columns by 6 rows of 32 by 32 cells, matching the [6][70] array
			// below.
			stageMap = new TiledLayer(70,6,getS1Map(),32,32);	//맵 이미지를 사용하여 새로운 타일 레이어생성
			// A byte grid is used here, so each tile ID literal must fit in -128 to 127; assigning
			// a constant such as 128 would not compile without a cast.
			byte[][] map = new byte[6][70];
	
			map[0][44] = 27; map[0][45] = 25; map[0][46] = 26; map[0][47] = 27; 
			 
			 
			map[0][64] = 5; map[0][65] = 14; map[0][66] = 14; map[0][67] = 14; map[0][68] = 14; map[0][69] = 6; 
			 
			 
			 
			 
			map[1][24] = 25; map[1][25] = 26; 
			map[1][34] = 5; map[1][35] = 14; map[1][36] = 6; 
			 
			map[1][64] = 30; map[1][65] = 35; map[1][66] = 35; map[1][67] = 35; map[1][68] = 35; map[1][69] = 31; 
			 
			 
			 
			map[2][14] = 16; map[2][15] = 18; map[2][16] = 17; 
			 
			map[2][27] = 25; map[2][28] = 26; 
			 
			map[2][34] = 30; map[2][35] = 35; map[2][36] = 31; 
			 
			map[2][46] = 16; map[2][47] = 18; map[2][48] = 18; map[2][49] = 17; 
			 
			map[2][64] = 30; map[2][65] = 14; map[2][66] = 14; map[2][67] = 14; map[2][68] = 35;  map[2][69] = 31; 
			 
			 
			 
			 
			map[3][9] = 5; map[3][10] = 6; 
			 
			map[3][14] = 37; map[3][15] = 39; map[3][16] = 38; 
			 
			 
			 
			map[3][34] = 30; map[3][35] = 14; map[3][36] = 14; map[3][37] = 14; map[3][38] = 6; 
			 
			 
			 
			 
			map[3][46] = 37; map[3][47] = 39; map[3][48] = 39; map[3][49] = 38; 
			 
			 
			 
			 
			 
			 
			 
			 
			 
			// Tile 7 at columns 58, 60 and 62 sits directly above tile 8 at the same columns in
			// row 4.
			map[3][58]=7;map[3][60] = 7; map[3][62] = 7; 
			 
			 
			map[3][64] = 30; map[3][65] = 35; map[3][66] = 35; map[3][67] = 35; map[3][68] = 35; map[3][69] = 31; 
			 
			 
			 
			 
			 
			map[4][9] = 30; map[4][10] = 31; 
			 
			map[4][13] = 16; map[4][14] = 18; map[4][15] = 18; map[4][16] = 18; map[4][17] = 17; 
			 
			 
			 
			map[4][34] = 30; map[4][35] = 35; map[4][36] = 35; map[4][37] = 35; map[4][38] = 31; 
			 
			 
			 
			 
			map[4][46] = 37; map[4][47] = 39; map[4][48] = 39; map[4][49] = 38; 
			 
			 
			 
			 
			 
			 
			 
			 
			 
			map[4][58]=8;map[4][60] = 8; map[4][62] = 8; 
			 
			 
			map[4][64] = 30; map[4][65] = 35; map[4][66] = 14; map[4][67] = 14;  map[4][68] = 14; map[4][69] = 31; 
			 
			 
			 
			 
			 
			map[5][0] = 14; map[5][1] = 14; map[5][2] = 14; map[5][3] = 6; 
			 
			map[5][8] = 5; map[5][9] = 14; map[5][10] = 14; map[5][11] = 6; 
			 
			map[5][13] = 37; map[5][14] = 39; map[5][15] = 39; map[5][16] = 39; map[5][17] = 38; 
			 
			// Tile 7 also appears on its own in the bottom row at columns 19, 23 and 27, with no
			// tile in the row above at those columns.
			map[5][19] = 7; 
			 
			 
			map[5][23] = 7; 
			 
			 
			map[5][27] = 7; 
			 
			 
			map[5][31] = 5; map[5][32] = 14; map[5][33] = 14; map[5][34] = 14; map[5][35] = 14; map[5][36] = 14; map[5][37] =14; map[5][38] =31; 
			 
			map[5][41] = 5; map[5][42] = 6; 
			 
			map[5][44] = 5; map[5][45] = 6; 
			 
			map[5][46] = 37; map[5][47] = 18; map[5][48] = 18; map[5][49] = 38; 
			 
			map[5][50] = 5; map[5][51] = 6; 
			 
			map[5][53] = 5; map[5][54] = 6; 
			 
			 
			 
			 
			 
			map[5][56] = 5; map[5][57] = 14; map[5][58] = 14; map[5][59] = 14; map[5][60] = 14; map[5][61] = 14; map[5][62] = 14; map[5][63] = 14; 
			 
			// Together with the previous line, the bottom row is filled without gaps from column
			// 56 through the last column, 69.
			map[5][64] = 14; map[5][65] = 14; map[5][66] = 14; map[5][67] = 14; map[5][68] = 14; map[5][69] = 14; 

			 

			
			for(int row=0;row<map.length;row++){
				for(int col=0;col<map[row].length;col++){    
					// The loop takes its bounds from the byte array, so with 6 rows of 70 columns
					// it makes 420 setCell calls.
					stageMap.setCell(col, row, map[row][col]);//타일아이디 셋팅
				}
			}
		}
		
		return stageMap;//리턴
	}
}
