/*
 * A projectile fired into the level. The constructor builds a sprite from kindOfSkill, inserts it
 * at layer index 1 and centres its reference pixel on the start point. action then moves it one
 * step per call and sets isDestroy when its range, a wall, the map bottom or its animation end is
 * reached.
 */
package net.rennovel.doraemon.j2me;

import java.io.IOException;

import net.tordavel.android.game.action.sprite.j2me.LayerManager;
import net.tordavel.android.game.action.sprite.j2me.Sprite;

class Skill {
	GameDesign gameDesign;

	Sprite sprite;
	LayerManager layerManager;

	boolean isDestroy;

	int bombDestroy;

	int kindOfSkill;
	int direct;
	int skillDx;
	int skillDy;
	int timeAction;

	public Skill(MainSprite mainSprite, int skillDx, int skillDy, int kindOfSkill, int direct) throws IOException {
		gameDesign = mainSprite.gameDesign;
		layerManager = mainSprite.layerManager;

		this.kindOfSkill = kindOfSkill;
		this.direct = direct;
		this.skillDx = skillDx;
		this.skillDy = skillDy;

		initSkill();

		layerManager.insert(sprite, 1);
		sprite.defineReferencePixel(sprite.getWidth() / 2 + 1, sprite.getHeight() / 2);
		sprite.setRefPixelPosition(this.skillDx, this.skillDy);
	}

	private void initSkill() throws IOException {
		if (kindOfSkill == 1) {
			sprite = new Sprite(gameDesign.getBullet(), 20, 20);
			sprite.setFrameSequence(gameDesign.BULLETseq001);
		} else if (kindOfSkill == 2) {
			sprite = new Sprite(gameDesign.getWater(), 15, 15);
		} else if (kindOfSkill == 3) {
			sprite = new Sprite(gameDesign.getBullet(), 20, 20);
			sprite.setFrameSequence(gameDesign.BULLETseq002);
		} else if (kindOfSkill == 4) {
			sprite = new Sprite(gameDesign.getBullet(), 20, 20);
			sprite.setFrameSequence(gameDesign.BULLETseq003);
		} else if (kindOfSkill == 5) {
			sprite = new Sprite(gameDesign.getBulletBeam(), 20, 32);
		} else if (kindOfSkill == 6) {
			sprite = new Sprite(gameDesign.getBulletSpecial2(), 40, 40);
		}

		// direct 1 gives transform 0 and direct -1 gives 2.
		sprite.setTransform(-direct + 1);
	}

	private void bullet1Action() {
		sprite.nextFrame();
		sprite.move(15 * direct, 0);
		// At 15 pixels a step this passes 96 after 7 steps (105).
		if (Math.abs(sprite.getRefPixelX() - skillDx) > 96) {
			isDestroy = true;
		}
	}

	private void bullet2Action(MainSprite mainSprite) {
		sprite.nextFrame();
		sprite.move(15 * direct, 0);
		// Gone after 5 steps (75 pixels) or on wall code 1 or 3.
		if (Math.abs(sprite.getRefPixelX() - skillDx) > 64) {
			isDestroy = true;
		}
		int wallCode = mainSprite.hitWall(sprite.getRefPixelX(), sprite.getRefPixelY());
		if (wallCode == 1 || wallCode == 3) {
			isDestroy = true;
		}
	}

	private void bullet3Action() {
		sprite.nextFrame();
		sprite.move(4 * direct, -9);
		// Rising 9 pixels a step, it passes 96 after 11 steps (99).
		if (Math.abs(sprite.getRefPixelY() - skillDy) > 96) {
			isDestroy = true;
		}
	}

	private void bullet4Action() {
		if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
			isDestroy = true;
		} else {
			sprite.move(8 * direct, 0);
			sprite.nextFrame();
		}
	}

	private void bullet5Action(MainSprite mainSprite) {
		timeAction++;
		// The vertical step is (timeAction - 7) * 2: -12 on the first call, 0 on the seventh, then
		// falling faster, an arc that ends once y reaches the map layer's height.
		sprite.move(13 * direct, (timeAction - 7) * 2);
		if (sprite.getY() >= mainSprite.tiledLayer.getHeight()) {
			isDestroy = true;
		}
	}

	/**
	 * Kinds do not map to same-numbered methods: 2 and 5 use bullet4Action, 3 uses bullet2Action
	 * and 4 uses bullet3Action.
	 */
	public void action(MainSprite mainSprite) {
		if (kindOfSkill == 1) {
			bullet1Action();
		} else if (kindOfSkill == 2 || kindOfSkill == 5) {
			bullet4Action();
		} else if (kindOfSkill == 3) {
			bullet2Action(mainSprite);
		} else if (kindOfSkill == 4) {
			bullet3Action();
		} else if (kindOfSkill == 6) {
			bullet5Action(mainSprite);
		}
	}
}
