/*
 * Builds the fourth stage in its constructor. It tiles the morning sky, adds three clouds, then
 * fills the item and enemy lists. There are no mountains or trees, nothing goes to
 * foregroundVector, and no NPC is added. Items and enemies are placed at multiples of the
 * inherited width and height fields, used as column and row. Most of the content is eatable items
 * laid out in blocks, followed by a type-5 SpecialItem at column 77, six traps and four enemies.
 */
package net.rennovel.doraemon.j2me;

class Stage4 extends StageScene
{
	public Stage4(MainSprite mainSprite)
	{		
		// Runs before any element is appended to the inherited vectors.
		setVector(mainSprite);
		
		// Repeats the sky tiling used in the other stages. With getWidth 480 and an image 176
		// wide, it places tiles at 0, 176 and 352. The image width must be positive.
		for(int i=0;i<getWidth;i+=gameDesign.getMorningBG1().getWidth())
			backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG1(), i,
						mainSprite.getHeight,0, 0, 0));
		
		
		// The clouds copy Stage3's values: y 20, sixth argument -10, and x at 10, 90 and 170
		// beyond mainSprite.getWidth.
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+90,
				20, 0, -10, 0));
		
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+10,
				20, 0, -10, 0));
		
		backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth+170,
				20, 0, -10, 0));
		
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//Stage Item Create
		
		//Eatable Item
		itemVector.addElement(new EatableItem(mainSprite,width*3,height*3,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*5,height*3,2));
		itemVector.addElement(new EatableItem(mainSprite,width*7,height*3,2));
		itemVector.addElement(new EatableItem(mainSprite,width*9,height*3,2));
		itemVector.addElement(new EatableItem(mainSprite,width*11,height*3,2));

		itemVector.addElement(new EatableItem(mainSprite,width*4,height*2,2));
		itemVector.addElement(new EatableItem(mainSprite,width*6,height*2,2));
		itemVector.addElement(new EatableItem(mainSprite,width*8,height*2,2));
		itemVector.addElement(new EatableItem(mainSprite,width*10,height*2,2));
		
		itemVector.addElement(new EatableItem(mainSprite,width*5,height*1,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*7,height*1,1));	//Apple
		itemVector.addElement(new EatableItem(mainSprite,width*9,height*1,2));	//Bell

		// Bells in row 0 and watermelons in row 2 share columns 23 to 25 but not rows.
		itemVector.addElement(new EatableItem(mainSprite,width*23,height*0,2));	//Bell
		itemVector.addElement(new EatableItem(mainSprite,width*24,height*0,2));	
		itemVector.addElement(new EatableItem(mainSprite,width*25,height*0,2));
		
		itemVector.addElement(new EatableItem(mainSprite,width*23,height*2,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*24,height*2,3));	
		itemVector.addElement(new EatableItem(mainSprite,width*25,height*2,3));
		itemVector.addElement(new EatableItem(mainSprite,width*26,height*2,3));
		itemVector.addElement(new EatableItem(mainSprite,width*27,height*2,3));
		
		// The order of adding does not matter for the block's extent: these four fill columns 14
		// to 17 of row 2 whatever the sequence.
		itemVector.addElement(new EatableItem(mainSprite,width*16,height*2,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*17,height*2,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*15,height*2,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*14,height*2,4));	//Bamboo
		
		itemVector.addElement(new EatableItem(mainSprite,width*32,height*0,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*33,height*0,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*34,height*0,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*35,height*0,4));	//Bamboo
		
		// Row 6 carries watermelons in columns 22 to 28, then 36 to 38, ending with an apple at
		// 39.
		itemVector.addElement(new EatableItem(mainSprite,width*22,height*6,3));	//Watermelon
		itemVector.addElement(new EatableItem(mainSprite,width*23,height*6,3));
		itemVector.addElement(new EatableItem(mainSprite,width*24,height*6,3));
		itemVector.addElement(new EatableItem(mainSprite,width*25,height*6,3));
		itemVector.addElement(new EatableItem(mainSprite,width*26,height*6,3));
		itemVector.addElement(new EatableItem(mainSprite,width*27,height*6,3));
		itemVector.addElement(new EatableItem(mainSprite,width*28,height*6,3));
		
		itemVector.addElement(new EatableItem(mainSprite,width*36,height*6,3));
		itemVector.addElement(new EatableItem(mainSprite,width*37,height*6,3));
		itemVector.addElement(new EatableItem(mainSprite,width*38,height*6,3));
		itemVector.addElement(new EatableItem(mainSprite,width*39,height*6,1));	//Apple
		
		// Bamboo fills columns 45 to 51 of row 1. The bells that follow in row 1 start at column
		// 53, leaving column 52 empty.
		itemVector.addElement(new EatableItem(mainSprite,width*45,height*1,4));	//Bamboo
		itemVector.addElement(new EatableItem(mainSprite,width*46,height*1,4));
		itemVector.addElement(new EatableItem(mainSprite,width*47,height*1,4));
		itemVector.addElement(new EatableItem(mainSprite,width*48,height*1,4));
		itemVector.addElement(new EatableItem(mainSprite,width*49,height*1,4));
		itemVector.addElement(new EatableItem(mainSprite,width*50,height*1,4));
		itemVector.addElement(new EatableItem(mainSprite,width*51,height*1,4));
		
		// Eight watermelons in row 5 span columns 50 to 57, under the row-1 bells in columns 53 to
		// 57.
		itemVector.addElement(new EatableItem(mainSprite,width*50,height*5,3));
		itemVector.addElement(new EatableItem(mainSprite,width*51,height*5,3));
		itemVector.addElement(new EatableItem(mainSprite,width*52,height*5,3));
		itemVector.addElement(new EatableItem(mainSprite,width*53,height*5,3));
		itemVector.addElement(new EatableItem(mainSprite,width*54,height*5,3));
		itemVector.addElement(new EatableItem(mainSprite,width*55,height*5,3));
		itemVector.addElement(new EatableItem(mainSprite,width*56,height*5,3));
		itemVector.addElement(new EatableItem(mainSprite,width*57,height*5,3));
		
		itemVector.addElement(new EatableItem(mainSprite,width*53,height*1,2));
		itemVector.addElement(new EatableItem(mainSprite,width*54,height*1,2));
		itemVector.addElement(new EatableItem(mainSprite,width*55,height*1,2));
		itemVector.addElement(new EatableItem(mainSprite,width*56,height*1,2));
		itemVector.addElement(new EatableItem(mainSprite,width*57,height*1,2));
		
		itemVector.addElement(new EatableItem(mainSprite,width*61,height*4,3));
		itemVector.addElement(new EatableItem(mainSprite,width*62,height*4,3));
		itemVector.addElement(new EatableItem(mainSprite,width*63,height*4,3));
		itemVector.addElement(new EatableItem(mainSprite,width*64,height*4,1));	//Apple
		
		// The SpecialItem is appended among the eatables and is not grouped with the traps.
		itemVector.addElement(new SpecialItem(mainSprite,width*77,height*7,5));	//Parachut
		
		//Trap Item
		itemVector.addElement(new TrapItem(mainSprite,width*5,height*7,1));	//Big Hole
		itemVector.addElement(new TrapItem(mainSprite,width*7,height*7,1));	//Big Hole
		itemVector.addElement(new TrapItem(mainSprite,width*9,height*7,1));	//Big Hole
		// Hole type 3 is used only here in the three stages.
		itemVector.addElement(new TrapItem(mainSprite,width*31,height*7,3));	//Medium Hole
		itemVector.addElement(new TrapItem(mainSprite,width*65,height*7,2));	//Thick Hole
		itemVector.addElement(new TrapItem(mainSprite,width*67,height*7,2));	//Thick Hole
		
		
		//Enemy
		enemyVector.addElement(new RunEnemy(mainSprite,width*17,height*5));
		enemyVector.addElement(new RunEnemy(mainSprite,width*25,height*3));
		
		enemyVector.addElement(new FlyEnemy(mainSprite,width*59,height*3));
		enemyVector.addElement(new RunEnemy(mainSprite,width*49,height*7));
	}
}
