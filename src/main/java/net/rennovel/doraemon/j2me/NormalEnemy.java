/*
 * Defines the kind-1 ground enemy, which borrows the player's map, tile size and skill list, faces
 * left (direct 3) and sits one layer below the top. Each frame action runs the inherited status
 * update, then collides, then moving. foward and backward turn it round at a ledge, at a wall
 * result of 1, 3 or 4, or past a distance limit from the spawn x. When the player comes close,
 * collides plays the attack sequence once, hurts the player on its last frame if the pixels touch,
 * and then starts a short cooldown in timeWait.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.Sprite;

class NormalEnemy extends GroundEnemy
{
	public NormalEnemy(MainSprite MS, int dx, int dy)
	{
		kindOfEnemy = 1;
		gameDesign = MS.gameDesign;
		tiledLayer = MS.tiledLayer;
		mapMatrix = MS.mapMatrix;
		cellWidth = MS.cellWidth;
		cellHeight = MS.cellHeight;
		skillVector = MS.skillVector;
		state1 = gameDesign.SAURUS2seq001;
		state2 = gameDesign.SAURUS2seq002;
		state3 = gameDesign.SAURUS2seq003;
		state4 = gameDesign.SAURUS2seq004;
		sprite = new Sprite(gameDesign.getSaurus2(), 60, 45);
		speedMove = 6;
		maxHitPoint = 1;
		maxTimeReborn = 70;
		// The dy argument is the ground line, so the sprite is raised by its 45 px height.
		sprite.setPosition(dx, dy - sprite.getHeight());
		hitPoint = maxHitPoint;
		sprite.setFrameSequence(state1);
		sprite.setTransform(Sprite.TRANS_MIRROR);
		MS.layerManager.insert(sprite, MS.layerManager.getSize() - 1);
		direct = 3;
		foward = false;
		// A centered reference pixel is what collidesMS compares with the player's center.
		sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
		this.dy = sprite.getY();
		this.dx = sprite.getX();
		sleepSprite = new Sprite(gameDesign.getSleep(), 25, 15);
		sleepSprite.defineReferencePixel(sleepSprite.getWidth() / 2, sleepSprite.getHeight() / 2);
		MS.layerManager.insert(sleepSprite, MS.layerManager.getSize() - 1);
		sleepSprite.setVisible(false);
	}
	protected void foward()
	{
		int result;
		// Probes the cell under the feet 7 px in from the right edge; a result of 0 there turns
		// the enemy back.
		result = hitWall(sprite.getX() + sprite.getWidth() - 7, sprite.getY() + sprite.getHeight());
		if (result == 0)
		{
			foward = false;
		}
		else
		{
			result = hitWall(sprite.getX() + sprite.getWidth() - 7, sprite.getRefPixelY());
			if (result == 1 || result == 3 || result == 4)
			{
				foward = false;
			}
			else if (sprite.getRefPixelX() - dx - sprite.getWidth() / 2 > 96)
			{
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
			foward = true;
		}
		else
		{
			result = hitWall(sprite.getX(), sprite.getRefPixelY());
			if (result == 1 || result == 3 || result == 4)
			{
				foward = true;
			}
			else if (dx - sprite.getRefPixelX() > 96)
			{
				foward = true;
			}
			else
			{
				backward(state1);
			}
		}
	}
	private void collidesMS(MainSprite MS)
	{
		// The attack starts only when both centers are within 20 px on each axis, the enemy is not
		// already attacking and the player's timeHurt is 0.
		if (!attackStatus && status <= 0 && Math.abs(sprite.getRefPixelX() - MS.sprite.getRefPixelX()) <= 20
				&& Math.abs(sprite.getRefPixelY() - MS.sprite.getRefPixelY()) <= 20 && MS.timeHurt == 0)
		{
			sprite.setFrameSequence(state2);
			attackStatus = true;
		}
	}
	protected void collides(MainSprite MS)
	{
		// Once nonzero, the cooldown counts up each call and wraps to 0 at 10, so after an attack
		// the sequence is held for nine calls.
		if (this.timeWait > 0)
		{
			timeWait++;
			if (this.timeWait == 10)
			{
				timeWait = 0;
			}
		}
		if (status == 4)
		{
			attackMs(MS);
		}
		else
		{
			if (attackStatus && this.timeWait == 0)
			{
				sprite.nextFrame();
				// Damage is checked only on the final frame and with pixel-level collision, so a
				// player who leaves mid-swing is not hit.
				if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1)
				{
					if (sprite.collidesWith(MS.sprite, true))
					{
						attackMs(MS);
					}
					sprite.setFrameSequence(state1);
					attackStatus = false;
					this.timeWait++;
				}
			}
			if (status <= 0)
			{
				// While the enemy's own timeHurt is positive, the cooldown is cleared and neither
				// the proximity check nor bullet hits are tested.
				if (timeHurt > 0)
				{
					this.timeWait = 0;
				}
				else
				{
					collidesMS(MS);
					getBullet(MS);
				}
			}
		}
	}
	public void action(MainSprite MS)
	{
		statusOfEnemy(MS);
		collides(MS);
		moving();
	}
}
