/*
 * Breakable blocks whose image and drop depend on kind: kinds 0 to 3 and 7 use 32 px obstacle
 * frames, kinds 4 to 6 and 8 a 34 px rock animation. Kinds 1, 2, 3 and 7 write -1 into the shared
 * map matrix at their cell, which is restored from the tiled layer when they break. While
 * timeAction is not positive, action lets kind 0 bounce the falling player and lets skills of kind
 * 3, 4 or 6 break the block. Once timeAction is 1 the break frames play out, then the block is
 * marked destroyed and adds one item to the player's item list.
 */
package net.rennovel.doraemon.j2me;

import java.util.Random;
import java.util.Vector;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.device.Graphics;

class ObstackleItem extends Item
{
	private Vector skillVector;

	public ObstackleItem(MainSprite mainSprite, int dx, int dy, int kindOfItem)
	{
		kind = kindOfItem;
		skillVector = mainSprite.skillVector;
		if (kind == 0)
		{
			sprite = new Sprite(mainSprite.gameDesign.getObstackle(), 32, 32);
			sprite.setFrame(1);
		}
		else if (kind == 1 || kind == 2 || kind == 3 || kind == 7)
		{
			sprite = new Sprite(mainSprite.gameDesign.getObstackle(), 32, 32);
			// Row comes from y and column from x: dx 96 and dy 64 mark mapMatrix[2][3].
			mainSprite.mapMatrix[dy / 32][dx / 32] = -1;
		}
		else if (kind == 4 || kind == 5 || kind == 6 || kind == 8)
		{
			sprite = new Sprite(mainSprite.gameDesign.getObstackle2(), 34, 34);
			sprite.setFrameSequence(mainSprite.gameDesign.ROCKseq001);
		}
		mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize() - 1);
		this.dx = dx;
		this.dy = dy;
		sprite.setPosition(this.dx, this.dy);
	}
	public void action(Graphics g, MainSprite mainSprite)
	{
		if (timeAction <= 0)
		{
			if (kind == 0 && mainSprite.isFalling && mainSprite.dieState == 0
					&& sprite.collidesWith(mainSprite.sprite, true))
			{
				// Compares the player's feet with the block top: feet at y 230 on a block at 224
				// gives 6, inside the 24 px window, so it bounces.
				int dif = mainSprite.sprite.getY() + mainSprite.sprite.getHeight() - dy;
				if (dif >= -24 && dif <= 24)
				{
					// The first bounce only moves timeAction to -1; the second sets it to 1 and
					// starts breaking, so a kind 0 block takes two bounces.
					if (timeAction == 0)
					{
						timeAction = -1;
						mainSprite.nextJumping(8);
						sprite.nextFrame();
					}
					else
					{
						timeAction = 1;
						sprite.setImage(mainSprite.gameDesign.getObstackle2(), 34, 34);
						sprite.nextFrame();
						mainSprite.nextJumping(8);
					}
				}
			}
			Skill skill;
			for (int i = 0; i < skillVector.size(); i++)
			{
				skill = (Skill) skillVector.elementAt(i);
				if (skill.kindOfSkill == 3 || skill.kindOfSkill == 4 || skill.kindOfSkill == 6)
				{
					if (skill.sprite.collidesWith(sprite, false))
					{
						// Skill kinds 4 and 3 also take one from player status slots 8 and 7; kind
						// 6 does not.
						if (skill.kindOfSkill == 4)
						{
							mainSprite.status[8]--;
						}
						if (skill.kindOfSkill == 3)
						{
							mainSprite.status[7]--;
						}
						timeAction = 1;
						skill.isDestroy = true;
						// Only the 32 px kinds swap to the rock image and give their map cell
						// back; rock kinds already show the break animation.
						if (kind == 0 || kind == 1 || kind == 2 || kind == 3 || kind == 7)
						{
							sprite.setImage(mainSprite.gameDesign.getObstackle2(), 34, 34);
							mainSprite.mapMatrix[dy / 32][dx / 32] = (byte) mainSprite.tiledLayer.getCell(dx / 32,
									dy / 32);
							sprite.nextFrame();
						}
						// At most one skill is consumed per frame.
						break;
					}
				}
			}
		}
		else
		{
			// Frames advance once per call until the last one, when the drop is added, so it
			// happens on a single frame.
			if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1)
			{
				isDestroy = true;
				if (kind == 1 || kind == 4)
				{
					mainSprite.itemVector.addElement(new EatableItem(mainSprite, dx + sprite.getWidth() / 2, dy, 1));
				}
				else if (kind == 3 || kind == 6)
				{
					mainSprite.itemVector.addElement(new SpecialItem(mainSprite, dx, dy + sprite.getHeight(), -4));
				}
				else if (kind == 7 || kind == 8)
				{
					// nextInt(2) + 1 picks trap kind 1 or 2.
					mainSprite.itemVector.addElement(new TrapItem(mainSprite, dx, dy + sprite.getHeight(),
							new Random().nextInt(2) + 1));
				}
				else
				{
					// Kinds 0, 2 and 5 fall through to an EatableItem of kind -1.
					mainSprite.itemVector.addElement(new EatableItem(mainSprite, dx + sprite.getWidth() / 2, dy, -1));
				}
			}
			else
			{
				sprite.nextFrame();
			}
		}
	}
}
