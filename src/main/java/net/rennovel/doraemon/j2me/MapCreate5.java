/*
 * Builds the stage 5 tile layer once, on the first getMap call, and caches it in the inherited
 * stageMap field, so later calls hand back that same layer. Tile IDs are written into a 6-row by
 * 100-column int grid, where each cell not assigned keeps the array default 0. The grid is then
 * copied cell by cell into the layer. getS1Map supplies the tile image the layer is built on.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

//스테이지5 맵
class MapCreate5 extends MapCreate{
	/**
	 * Repeated calls neither rebuild nor reset the grid, so any cell changes made on the returned
	 * layer after the first call persist.
	 */
	public TiledLayer getMap(){
		if(stageMap==null){                   //로딩된 맵이 없다면 
			// The layer is sized 100 columns by 6 rows with 32 by 32 cells, while the array is
			// declared [6][100] because it is indexed row first; the two sizes must stay in step,
			// since the copy loop takes its bounds from the array.
			stageMap = new TiledLayer(100,6,getS1Map(),32,32);	//맵 이미지를 사용하여 새로운 타일 레이어생성
			int[][] map = new int[6][100];
			
			// Row 0 is the top row of the layer: map[0][6] = 27 ends up as setCell(6, 0, 27),
			// which is column 6 of the top row.
			map[0][6] = 27; map[0][7] = 27; map[0][8] = 27; map[0][9] = 27; 
			 
			map[0][49] = 16; map[0][50] = 18; map[0][51] = 17; 
			 
			 
			map[1][12] = 5; map[1][13] = 14; map[1][14] = 6; 
			map[1][28] = 27; map[1][29] = 27; map[1][30] = 27; 
			 
			map[1][33] = 16; map[1][34] = 18; map[1][35] = 18; map[1][36] = 18; map[1][37] = 17; 
			 
			 
			map[2][0] = 5; map[2][1] = 14; map[2][2] = 6; 
			map[2][12] = 30; map[2][13] = 35; map[2][14] = 31; 
			map[2][33] = 37; map[2][34] = 39; map[2][35] = 39; map[2][36] = 39; map[2][37] = 38; 
			map[2][40] = 5; map[2][41] = 6; 
			map[2][56] = 5; map[2][57] = 14; map[2][58] = 6; 
			map[2][81] = 5; map[2][82] = 14; map[2][83] = 14; map[2][84] = 6; 
			map[2][87] = 16; map[2][88] = 18; map[2][89] = 18; map[2][90] = 17; 
			map[2][93] = 5; map[2][94] = 14; map[2][95] = 14; map[2][96] = 14; map[2][97] = 6; 
			 
			 
			map[3][0] = 30; map[3][1] = 35; map[3][2] = 31; 
			map[3][7] = 5; map[3][8] = 6; 
			map[3][12] = 30; map[3][13] = 35; map[3][14] = 31; 
			map[3][18] = 16; map[3][19] = 18; map[3][20] = 18; map[3][21] = 17; 
			map[3][31] = 16; map[3][32] = 18; map[3][33] = 18; map[3][34] = 39; map[3][35] = 39; map[3][36] = 39; map[3][37] = 38; map[3][38] = 50; map[3][39] = 51; map[3][40] = 30; map[3][41] = 31; 
			map[3][44] = 16; map[3][45] = 18; map[3][46] = 18; map[3][47] = 17; 
			map[3][56] = 30; map[3][57] = 35; map[3][58] = 31; 
			map[3][68] = 27; map[3][69] = 27; 
			map[3][81] = 30; map[3][82] = 35; map[3][83] = 35; map[3][84] = 31; 
			// Two runs share this line, columns 87 to 90 and 93 to 99; column 99 is the last valid
			// index, and writing index 100 would throw ArrayIndexOutOfBoundsException.
			map[3][87] = 37; map[3][88] = 39; map[3][89] = 39; map[3][90] = 38; map[3][93] = 30; map[3][94] = 35; map[3][95] = 35; map[3][96] = 35; map[3][97] = 31; map[3][98] = 49; map[3][99] = 49; 
			 
			 
			map[4][0] = 30; map[4][1] = 35; map[4][2] = 31; 
			map[4][3] = 49; map[4][4] = 58; 
			map[4][7] = 30; map[4][8] = 31; map[4][9] = 49; map[4][10] = 49; map[4][11] = 49; 
			map[4][12] = 30; map[4][13] = 35; map[4][14] = 31; 
			map[4][18] = 37; map[4][19] = 39; map[4][20] = 39; map[4][21] = 38; 
			map[4][31] = 37; map[4][32] = 39; map[4][33] = 39; map[4][34] = 39; map[4][35] = 18; map[4][36] = 18; map[4][37] = 18; map[4][38] = 18; map[4][39] = 17; map[4][40] = 5; map[4][41] = 6; 
			map[4][44] = 37; map[4][45] = 39; map[4][46] = 39; map[4][47] = 38; map[4][49] = 27; map[4][50] = 27; map[4][51] = 27; 
			map[4][56] = 30; map[4][57] = 35; map[4][58] = 31; 
			map[4][78] = 25; map[4][79] = 26; 
			map[4][81] = 30; map[4][82] = 14; map[4][83] = 14; map[4][84] = 31; map[4][85] = 27; map[4][86] = 27; 
			map[4][87] = 37; map[4][88] = 39; map[4][89] = 39; map[4][90] = 38; map[4][91] = 27; map[4][92] = 27; 
			map[4][93] = 30; map[4][94] = 35; map[4][95] = 35; map[4][96] = 14; map[4][97] = 14; map[4][98] = 14; map[4][99] = 6; 
			
			
			// Row 5 is the bottom row; columns such as 5, 6 and 15 are never assigned in it, so
			// they stay 0 in the layer.
			map[5][0] = 5; map[5][1] = 14; map[5][2] = 14; map[5][3] = 14; map[5][4] = 6; 
			map[5][7] = 5; map[5][8] = 14; map[5][9] = 14; map[5][10] = 14; map[5][11] = 6; 
			map[5][12] = 30; map[5][13] = 35; map[5][14] = 31; 
			map[5][16] = 5; map[5][17] = 14; map[5][18] = 14; map[5][19] = 39; map[5][20] = 39; map[5][21] = 38; 
			map[5][31] = 37; map[5][32] = 39; map[5][33] = 39; map[5][34] = 39; map[5][35] = 39; map[5][36] = 39; map[5][37] = 39; map[5][38] = 39; map[5][39] = 38; map[5][40] = 30; map[5][41] = 31; 
			map[5][44] = 37; map[5][45] = 39; map[5][46] = 39; map[5][47] = 38; 
			map[5][56] = 30; map[5][57] = 35; map[5][58] = 31; 
			map[5][67] = 5; map[5][68] = 14; map[5][69] = 14; map[5][70] = 6; 
			map[5][74] = 5; map[5][75] = 14; map[5][76] = 6; 
			map[5][81] = 30; map[5][82] = 35; map[5][83] = 35; map[5][84] = 31; 
			map[5][87] = 37; map[5][88] = 39; map[5][89] = 39; map[5][90] = 38; 
			map[5][93] = 30; map[5][94] = 35; map[5][95] = 35; map[5][96] = 35; map[5][97] = 35; map[5][98] = 35; map[5][99] = 31; 
			 
			 

			// The outer index walks the 6 rows of map and the inner one walks its 100 columns.
			// setCell takes the column first.
			for(int row=0;row<map.length;row++){
				for(int col=0;col<map[row].length;col++){    
					stageMap.setCell(col, row, map[row][col]);//타일아이디 셋팅
				}
			}
		}
		
		// The same reference is returned whether the layer was just built or was already cached.
		return stageMap;//리턴
	}
}
