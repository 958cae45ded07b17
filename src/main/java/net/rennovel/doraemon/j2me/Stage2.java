/*
 * Builds the second stage in its constructor. After setVector(mainSprite), it appends to the
 * inherited lists: sky tiles, a mountain, clouds and trees to the scenery lists, then items,
 * enemies and one NPC to the item and enemy lists. Scenery uses absolute x values. Items and
 * enemies sit at multiples of the inherited width and height fields, read here as column and row.
 * The class only fills the lists and never reads them back, so every placement comes from the
 * argument values below.
 */
package net.rennovel.doraemon.j2me;

class Stage2 extends StageScene
{
	public Stage2(MainSprite mainSprite)
	{		
		// Called first, before anything is appended to the inherited vectors; keep new additions
		// below this call.
		setVector(mainSprite);
		
		// Tiles the morning sky across the stage, stepping by the image's own width until i
		// reaches getWidth. For example, with getWidth 480 and an image 176 wide, tiles go at 0,
		// 176 and 352, and the last one runs past the edge. The loop only ends if the image width
		// is positive.
		for(int i=0;i<getWidth;i+=gameDesign.getMorningBG1().getWidth())
			backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG1(), i,
						mainSprite.getHeight,0, 0, 0));
		
		// The x value is half of getWidth, so the mountain moves whenever the stage width changes.
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getMoutain2(), null, getWidth/2,
				mainSprite.getHeight-90, 0, 0, 0));
		
		// Both clouds share y 20 and a sixth argument of -2. They start 90 apart, at 10 and 100
		// beyond mainSprite.getWidth.
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud1(), null, mainSprite.getWidth+10,
				20, 0, -2, 0));
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud1(), null, mainSprite.getWidth+100,
				20, 0, -2, 0));
		
		// Tree x values are fixed numbers, not multiples of width, so they stay put if the column
		// size changes.
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getTree1(), null, 64,
				229, 0, 2, 0));
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getTree1(), null, 832,
				229, 0, 2, 0));
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getTree1(), null, 896,
				229, 0, 2, 0));
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getTree1(), null, 1184,
				229, 0, 2, 0));
		
		// These two trees take the same arguments as the ones above but go into foregroundVector
		// instead of backgroundVector.
		foregroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getTree1(), null, 1632,
				229, 0, 2, 0));
		foregroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getTree1(), null, 1728,
				229, 0, 2, 0));
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//Stage Item Create
		
		//Special Item
		itemVector.addElement(new SpecialItem(mainSprite,width*43,height*7,4));	//Super Speed
		// The -8 shifts this item back from column 86 instead of placing it exactly on the column.
		itemVector.addElement(new SpecialItem(mainSprite,width*86-8,height*6,4));	//Super Speed
		
		//Obstackle Item
		itemVector.addElement(new ObstackleItem(mainSprite,width*5,height*4,1));	//Fruit bomb
		itemVector.addElement(new ObstackleItem(mainSprite,width*15,height*4,6));	//Fruit bomb
		itemVector.addElement(new ObstackleItem(mainSprite,width*62,height*4,2));	//Rock
		itemVector.addElement(new ObstackleItem(mainSprite,width*86,height*4,2));	//Rock
		// A bare width is column 1. The barriers fill columns 1 and 2 of row 4, just below the
		// watermelon block in rows 2 and 3 of columns 1 to 3.
		itemVector.addElement(new ObstackleItem(mainSprite,width,height*4,0));	//barrier
		itemVector.addElement(new ObstackleItem(mainSprite,width*2,height*4,0));	//barrier
		
		//Eatable Item
		itemVector.addElement(new EatableItem(mainSprite,width,height*2,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*2,height*2,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*3,height*2,3));	//Watermelon
		
		itemVector.addElement(new EatableItem(mainSprite,width,height*3,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*2,height*3,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*3,height*3,3));	//Watermelon
				
		// The bells form a zigzag: row 0 takes the even columns 10 to 14, and row 1 takes the odd
		// columns 9 to 15.
		itemVector.addElement(new EatableItem(mainSprite,width*10,height*0,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*12,height*0,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*14,height*0,2));	//Bell
		
		itemVector.addElement(new EatableItem(mainSprite,width*9,height*1,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*11,height*1,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*13,height*1,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*15,height*1,2));	//Bell
		
		itemVector.addElement(new EatableItem(mainSprite,width*23,height*3,9));	//Shoes
			
		itemVector.addElement(new EatableItem(mainSprite,width*44,height*0,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*45,height*0,4));	//Bamboo
		
		itemVector.addElement(new EatableItem(mainSprite,width*44,height*1,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*45,height*1,4));	//Bamboo
		
		itemVector.addElement(new EatableItem(mainSprite,width*63,height*3,4));	//Bamboo
		
		// height*7-16 lifts this apple 16 above row 7. The bamboo in the same column sits at row
		// 3.
		itemVector.addElement(new EatableItem(mainSprite,width*64,height*7-16,1));	//apple
		itemVector.addElement(new EatableItem(mainSprite,width*64,height*3,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*72,height*3,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*73,height*3,4));	//Bamboo
		
		// A row factor of -1 gives a negative y, one row above row 0.
		itemVector.addElement(new EatableItem(mainSprite,width*83,height*-1,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*84,height*-1,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*89,height*-1,1));	//apple
		
		
		//Trap Item
		itemVector.addElement(new TrapItem(mainSprite,width*21,height*7,1));	//Big Hole
		itemVector.addElement(new TrapItem(mainSprite,width*48,height*2,2));	//Thin Hole
		itemVector.addElement(new TrapItem(mainSprite,width*83,height*6,1));	//Big Hole
		itemVector.addElement(new TrapItem(mainSprite,width*90,height*6,1));	//Big Hole
		
		//Bridge Item
		itemVector.addElement(new BridgeItem(mainSprite,width*93,height*6,0,1));	//Normal
		
		//Enemy
			//Normal Enemy
		enemyVector.addElement(new NormalEnemy(mainSprite,width*20,height*7));
		enemyVector.addElement(new NormalEnemy(mainSprite,width*29,height*7));
		enemyVector.addElement(new NormalEnemy(mainSprite,width*36,height*7));
			//Run Enemy
		enemyVector.addElement(new RunEnemy(mainSprite,width*12+16,height*3));
		enemyVector.addElement(new RunEnemy(mainSprite,width*53,height*-1));
		enemyVector.addElement(new RunEnemy(mainSprite,width*68,height*4));
		
			//Fly Enemy
		enemyVector.addElement(new FlyEnemy(mainSprite,width*23,height*2));
		enemyVector.addElement(new FlyEnemy(mainSprite,width*86,height*-1));
		enemyVector.addElement(new FlyEnemy(mainSprite,width*64,height*0));
		
		
		// The NPC is appended to itemVector, not enemyVector, at column 98, the farthest column
		// used in this stage.
		itemVector.addElement(new NPC(mainSprite,width*98,height*6,1));			//Dance Girl
	}
}
