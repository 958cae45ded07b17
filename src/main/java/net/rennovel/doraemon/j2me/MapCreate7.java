package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;

//스테이지7 맵
class MapCreate7 extends MapCreate{
	public TiledLayer getMap(){
		if(stageMap==null){                   //로딩된 맵이 없다면 
			stageMap = new TiledLayer(15,8,getS1Map(),32,32);	//맵 이미지를 사용하여 새로운 타일 레이어생성
			// 15 columns by 8 rows, 480 by 256 pixels. Rows 1 to 5 are left all zero.
			int[][] map = new int[8][15];
			// Each replacement row must hold exactly 15 entries, because the loop writes only
			// map[row].length cells per row.
			map[0] = new int[] {
				0, 0, 0, 0, 0, 0, 
				0, 0, 0, 0, 0, 0, 
				0, 0, 0
			};
			 
			 

			 
			 
			 
			 
			 
			map[6] = new int[] {
				49, 0, 50, 51, 49, 0, 49, 0, 49, 0, 49, 0, 49, 0, 49
			};
			 
			 
			 
			 
			 
			 
			 
			 
			 
			 
			map[7] = new int[] {
				1, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 2
			};
			for(int row=0;row<map.length;row++){
				for(int col=0;col<map[row].length;col++){    
					stageMap.setCell(col, row, map[row][col]);//타일아이디 셋팅
				}
			}
		}
		return stageMap;//리턴
	}
}
