/*
 * Builds the third stage in its constructor. It tiles the morning sky, adds two mountains and
 * three clouds as background, then fills the item and enemy lists. Items and enemies are placed at
 * multiples of the inherited width and height fields, taken as column and row, with a few fixed
 * offsets. This stage adds nothing to foregroundVector. A type-5 SpecialItem, appended last at
 * column 118, is the farthest placement here.
 */
package net.rennovel.doraemon.j2me;

class Stage3 extends StageScene
{
	public Stage3(MainSprite mainSprite)
	{		
		// Must precede every addElement below, as in the other stages.
		setVector(mainSprite);
		
		// Same tiling as the other stages: tiles start at 0 and step by the sky image's width
		// while below getWidth. The image width has to be positive for the loop to stop.
		for(int i=0;i<getWidth;i+=gameDesign.getMorningBG1().getWidth())
			backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG1(), i,
						mainSprite.getHeight,0, 0, 0));
		
		// This mountain is anchored 30 left of getWidth and 120 above mainSprite.getHeight.
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getMoutain1(), null, getWidth-30,
				mainSprite.getHeight-120, 0, 0, 0));
		
		// The negative x starts this mountain left of 0, by half its own width plus 20. With a
		// width of 100, for instance, x is -70.
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getMoutain2(), null, -gameDesign.getMoutain2().getWidth()/2-20,
				mainSprite.getHeight-90, 0, 0, 0));
		
		// These clouds use -10 as the sixth argument where Stage2 used -2. Their x values are 10,
		// 90 and 170 beyond mainSprite.getWidth.
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+90,
				20, 0, -10, 0));
		
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+10,
				20, 0, -10, 0));
		
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+170,
				20, 0, -10, 0));
		
		
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//Stage Item Create
		
		//Eatable Item
		itemVector.addElement(new EatableItem(mainSprite,width*36,height*7,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*37,height*7,3));
		itemVector.addElement(new EatableItem(mainSprite,width*38,height*7,3));
		itemVector.addElement(new EatableItem(mainSprite,width*39,height*7,3));
		itemVector.addElement(new EatableItem(mainSprite,width*40,height*7,3));
		
		itemVector.addElement(new EatableItem(mainSprite,width*41,height*7,1));	//Apple
		
		itemVector.addElement(new EatableItem(mainSprite,width*42,height*7,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*43,height*7,3));
		itemVector.addElement(new EatableItem(mainSprite,width*44,height*7,3));
		itemVector.addElement(new EatableItem(mainSprite,width*45,height*7,3));
		
		itemVector.addElement(new EatableItem(mainSprite,width*62,height*2,1));	//Apple
		
		// Bells fill columns 49 to 53 of row 6, above the big holes in row 4 around columns 50 and
		// 51.
		itemVector.addElement(new EatableItem(mainSprite,width*49,height*6,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*50,height*6,2));	
		itemVector.addElement(new EatableItem(mainSprite,width*51,height*6,2));
		itemVector.addElement(new EatableItem(mainSprite,width*52,height*6,2));
		itemVector.addElement(new EatableItem(mainSprite,width*53,height*6,2));
		
		// Row 3 spans columns 14 to 19, with an apple in column 16. The two row-5 holes sit at
		// columns 15 and 17.
		itemVector.addElement(new EatableItem(mainSprite,width*14,height*3,3));
		itemVector.addElement(new EatableItem(mainSprite,width*15,height*3,3));
		itemVector.addElement(new EatableItem(mainSprite,width*16,height*3,1));	//Apple
		itemVector.addElement(new EatableItem(mainSprite,width*17,height*3,3));
		itemVector.addElement(new EatableItem(mainSprite,width*18,height*3,3));
		itemVector.addElement(new EatableItem(mainSprite,width*19,height*3,3));
		
		// The bell at column 73 in row 2 and the watermelon at column 73 in row 3 are in different
		// rows, so they do not overlap.
		itemVector.addElement(new EatableItem(mainSprite,width*72,height*2,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*73,height*2,2));
		itemVector.addElement(new EatableItem(mainSprite,width*74,height*2,2));
		
		itemVector.addElement(new EatableItem(mainSprite,width*71,height*3,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*73,height*3,3));
		itemVector.addElement(new EatableItem(mainSprite,width*75,height*3,3));
		
		itemVector.addElement(new EatableItem(mainSprite,width*90,height*4,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*91,height*4,3));
		itemVector.addElement(new EatableItem(mainSprite,width*92,height*4,3));
		itemVector.addElement(new EatableItem(mainSprite,width*93,height*4,3));
		itemVector.addElement(new EatableItem(mainSprite,width*94,height*4,3));
		
		//Trap Item
		itemVector.addElement(new TrapItem(mainSprite,width*38,height*9,2));	//Thick Hole
		itemVector.addElement(new TrapItem(mainSprite,width*41,height*9,2));	//Thick Hole
		// The -8 and +8 offsets pull these two holes apart from columns 50 and 51, leaving a wider
		// space between them.
		itemVector.addElement(new TrapItem(mainSprite,width*50-8,height*4,1));	//Big Hole
		itemVector.addElement(new TrapItem(mainSprite,width*51+8,height*4,1));	//Big Hole
		itemVector.addElement(new TrapItem(mainSprite,width*60+8,height*3,1));	//Big Hole
		
		itemVector.addElement(new TrapItem(mainSprite,width*15,height*5,2));	//Thick Hole
		itemVector.addElement(new TrapItem(mainSprite,width*17,height*5,2));	//Thick Hole
		
		
		//Enemy
			//Normal Enemy
		enemyVector.addElement(new NormalEnemy(mainSprite,width*10,height*7));
		enemyVector.addElement(new NormalEnemy(mainSprite,width*38,height*2));
		enemyVector.addElement(new NormalEnemy(mainSprite,width*100,height*4));
		enemyVector.addElement(new NormalEnemy(mainSprite,width*109,height*3));
		
			//Fly Enemy
		enemyVector.addElement(new FlyEnemy(mainSprite,width*9,height*5));
		enemyVector.addElement(new FlyEnemy(mainSprite,width*21,height*1));
		enemyVector.addElement(new FlyEnemy(mainSprite,width*30,height*3));
		enemyVector.addElement(new FlyEnemy(mainSprite,width*37,height*5));
		enemyVector.addElement(new FlyEnemy(mainSprite,width*48,height*6));
		enemyVector.addElement(new FlyEnemy(mainSprite,width*68,height*2));
		
		enemyVector.addElement(new FlyEnemy(mainSprite,width*92,height*4));
		
		//Special Item
		itemVector.addElement(new SpecialItem(mainSprite,width*118,height*8,5));	//Parachut
	}
}
