/*
 * Defines the kind-2 ground enemy, which is built like the kind-1 one but uses a 60 by 34 sprite,
 * a speed of 8 and a layer two below the top. Every turn at a ledge, a wall result of 1, 3 or 4,
 * or the distance limit starts a pause by setting timeWait to 1 when it is 0. action plays that
 * pause before the inherited status, collision and movement steps run.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.Sprite;

class RunEnemy extends GroundEnemy
{
	public RunEnemy(MainSprite MS, int dx, int dy)
	{
		kindOfEnemy = 2;
		gameDesign = MS.gameDesign;
		tiledLayer = MS.tiledLayer;
		mapMatrix = MS.mapMatrix;
		cellWidth = MS.cellWidth;
		cellHeight = MS.cellHeight;
		skillVector = MS.skillVector;
		state1 = gameDesign.SAURUS1seq005;
		state2 = gameDesign.SAURUS1seq006;
		state3 = gameDesign.SAURUS1seq007;
		state4 = gameDesign.SAURUS1seq008;
		sprite = new Sprite(gameDesign.getSaurus1(), 60, 34);
		speedMove = 8;
	
		maxHitPoint = 1;
		maxTimeReborn = 70;
		sprite.setPosition(dx, dy - sprite.getHeight());
		hitPoint = maxHitPoint;
		sprite.setFrameSequence(state1);
		sprite.setTransform(Sprite.TRANS_MIRROR);
		MS.layerManager.insert(sprite, MS.layerManager.getSize() - 2);
		direct = 3;
		foward = false;
		sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
		this.dy = sprite.getY();
		this.dx = sprite.getX();
		sleepSprite = new Sprite(gameDesign.getSleep(), 25, 15);
		sleepSprite.defineReferencePixel(sleepSprite.getWidth() / 2, sleepSprite.getHeight() / 2);
		MS.layerManager.insert(sleepSprite, MS.layerManager.getSize() - 2);
		sleepSprite.setVisible(false);
	}
	protected void foward()
	{
		int result;
		// Probes at the exact right edge under the feet; a result of 0 counts as a turning point.
		result = hitWall(sprite.getX() + sprite.getWidth(), sprite.getY() + sprite.getHeight());
		if (result == 0)
		{
			// A turn during a running pause does not restart it, because the count is only started
			// from 0.
			if (timeWait == 0)
			{
				timeWait++;
			}
			foward = false;
		}
		else
		{
			result = hitWall(sprite.getX() + sprite.getWidth(), sprite.getRefPixelY());
			if (result == 1 || result == 3 || result == 4)
			{

				if (timeWait == 0)
				{
					timeWait++;
				}
				foward = false;
			}
			else if (sprite.getRefPixelX() - dx - sprite.getWidth() / 2 > 96)
			{
				if (timeWait == 0)
				{
					timeWait++;
				}
				foward = false;
			}
			else
			{
				foward(state1);
			}
		}
	}
	protected void backward()
	{
		int result;
		result = hitWall(sprite.getX() - speedMove, sprite.getY() + sprite.getHeight());
		if (result == 0)
		{
			if (timeWait == 0)
			{
				timeWait++;
			}
			foward = true;
		}
		else
		{
			result = hitWall(sprite.getX(), sprite.getRefPixelY());
			if (result == 1 || result == 3 || result == 4)
			{
				if (timeWait == 0)
				{
					timeWait++;
				}
				foward = true;
			}
			else if (dx - sprite.getRefPixelX() > 96)
			{
				if (timeWait == 0)
				{
					timeWait++;
				}
				foward = true;
			}
			else
			{
				backward(state1);
			}
		}
	}
	public void action(MainSprite MS)
	{
		if (timeWait > 0)
		{
			// timeWait 1 switches to state2. The pause ends once timeWait passes 15, after 15
			// calls.
			if (timeWait == 1)
			{
				sprite.setFrameSequence(state2);
			}
			timeWait++;
			sprite.nextFrame();
			if (timeWait > 15)
			{
				timeWait = 0;
			}
		}
		statusOfEnemy(MS);
		collides(MS);
		moving();
	}
}
