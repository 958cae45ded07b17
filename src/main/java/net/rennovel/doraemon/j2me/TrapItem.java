/*
 * TrapItem is a stage hazard whose sprite and behaviour are picked by kind. The constructor places
 * the sprite so its bottom rests on the given y and inserts it into MainSprite's layer manager.
 * action runs once per frame and dispatches by kind. Every path hurts Doraemon on contact through
 * attackMs or an equivalent check. timeAction is a millisecond timestamp in trap1Action and
 * trap2Action, but a frame counter in trap4Action and trap5Action.
 */
package net.rennovel.doraemon.j2me;

import java.util.Random;
import java.util.Vector;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.device.Graphics;

class TrapItem extends Item {
	/**
	 * Counts how many times the trap animation reaches its last frame. On the fifth time the
	 * flower's bullet is shown.
	 */
	int bulletAction;

	Vector skillVector;
	/**
	 * For kind 4, maxSpeed is the jump height counter, from 12 to 16, and stillJump counts down
	 * from it to -maxSpeed. For kinds 5 and 6, maxSpeed is the horizontal step per frame; it is
	 * negative, so the sprite moves left.
	 */
	int maxSpeed, stillJump;
	Sprite bulletFlower;

	public TrapItem(MainSprite mainSprite, int dx, int dy, int kind) {
		gameDesign = mainSprite.gameDesign;
		this.kind = kind;
		skillVector = mainSprite.skillVector;

		if (kind == 1) { // mua
			sprite = new Sprite(gameDesign.getTrap1(), 35, 35);
			sprite.setFrameSequence(gameDesign.TRAPseq001);
		} else if (kind == 2) { // flower

			sprite = new Sprite(gameDesign.getTrap2(), 35, 35);
			bulletFlower = new Sprite(gameDesign.getBulletTrap2(), 60, 48);
			// Here dy is still the raw ground y, so the bullet starts 15 pixels left of the trap
			// and 40 pixels above its top. The reset in trap2Action reaches the same spot, using
			// the stored dy.
			bulletFlower.setPosition(dx - 15, dy - sprite.getHeight() - 40);
			bulletFlower.setFrameSequence(gameDesign.BulletFLOWERseq001);
			mainSprite.layerManager.insert(bulletFlower,
					mainSprite.layerManager.getSize() - 1);
			sprite.setFrameSequence(gameDesign.TRAPseq001);
		} else if (kind == 3) { // boss7
			sprite = new Sprite(gameDesign.getTrap3(), 53, 53);

			sprite.setFrameSequence(gameDesign.TRAPseq001);

		} else if (kind == 4) { // dragon
			sprite = new Sprite(gameDesign.getTrap4(), 20, 45);
			sprite.setFrameSequence(gameDesign.TRAPseq002);
			// nextInt(5) + 12 gives a value from 12 to 16.
			maxSpeed = new Random().nextInt(5) + 12;
			stillJump = maxSpeed;
			// The reference pixel sits at the centre of the 20×45 frame, so transform 3 flips the
			// sprite around its middle.
			sprite.defineReferencePixel(10, 22);
		} else if (kind == 5) { // saurus1
			sprite = new Sprite(gameDesign.getSaurus1(), 60, 34);
			sprite.setFrameSequence(gameDesign.SAURUS1seq005);
			maxSpeed = -8;
			sprite.setTransform(Sprite.TRANS_MIRROR);
		} else if (kind == 6) { // saurus2
			sprite = new Sprite(gameDesign.getSaurus2(), 60, 45);
			sprite.setFrameSequence(gameDesign.SAURUS2seq001);
			maxSpeed = -6;
			sprite.setTransform(Sprite.TRANS_MIRROR);
		}

		this.dx = dx;
		// Storing the top edge makes the sprite's bottom sit on dy. For example, dy = 80 with a
		// 35-pixel sprite gives 45.
		this.dy = dy - sprite.getHeight();
		mainSprite.layerManager.insert(sprite,
				mainSprite.layerManager.getSize() - 1);
		sprite.setPosition(this.dx, this.dy);
	}

	private void attackMs(MainSprite mainSprite) {

		if (sprite.collidesWith(mainSprite.sprite, true)
				&& mainSprite.timeHurt == 0 && mainSprite.dieState == 0) {
			// A nonzero timeHurt blocks further hits until it is reset to 0. The third status
			// entry drops by one per hit.
			mainSprite.timeHurt++;
			mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
			if (mainSprite.weaponSprite != null)
				mainSprite.weaponSprite.setVisible(false);
			mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
		}

	}

	private void trap1Action(MainSprite mainSprite) {
		// A timeAction of 0 means the trap is active. A kind 5 skill touching it lowers status[9]
		// and stamps the time, which freezes animation and damage.
		if (timeAction == 0) {
			for (int i = 0; i < skillVector.size(); i++) {
				Skill skill = (Skill) skillVector.elementAt(i);
				if (skill.kindOfSkill == 5
						&& skill.sprite.collidesWith(sprite, true)
						&& mainSprite.dieState == 0) {
					mainSprite.status[9]--;
					timeAction = System.currentTimeMillis();
					break;
				}
			}

			sprite.nextFrame();

			attackMs(mainSprite);
		} else { // ben eat
			// The frozen trap comes back after 6 seconds.
			if (System.currentTimeMillis() - timeAction >= 6 * 1000) {
				timeAction = 0;
			}
		}

	}

	private void trap2Action(MainSprite mainSprite) {
		// While the bullet is visible it rises 4 pixels per frame as it animates. On its last
		// frame it hides and returns to its start point, ready for the next shot.
		if (bulletFlower.isVisible()) {
			if (bulletFlower.collidesWith(mainSprite.sprite, true)
					&& mainSprite.dieState == 0 && mainSprite.timeHurt == 0) {
				mainSprite.timeHurt++;
				mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
				if (mainSprite.weaponSprite != null)
					mainSprite.weaponSprite.setVisible(false);
				mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
			}
			if (bulletFlower.getFrame() == bulletFlower
					.getFrameSequenceLength() - 1) {
				bulletFlower.setVisible(false);
				bulletFlower.setPosition(dx - 15, dy - 40);
				bulletFlower.nextFrame();
			} else {
				bulletFlower.nextFrame();
				bulletFlower.move(0, -4);
			}

		} else {

			// Bullets are only counted while the trap is active. A trap frozen by a skill cannot
			// fire.
			if (timeAction == 0) {
				if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
					bulletAction++;
					if (bulletAction == 5) {
						bulletAction = 0;

						bulletFlower.setVisible(true);
					}

				}
			}

		}

		// Flower traps also get the trap1 behaviour. That is where their frame advances and where
		// they can be frozen or hurt on contact.
		trap1Action(mainSprite);
	}

	private void trap4Action(MainSprite mainSprite) {

		// After a jump, timeAction goes from 1 up to 20, so the trap waits 19 frames before
		// jumping again.
		if (timeAction > 0) {
			timeAction++;
			if (timeAction >= 20)
				timeAction = 0;

		} else {
			// With maxSpeed 12, the first step moves up 22 pixels, steps shrink to zero at the
			// peak, and then the sprite falls. The steps sum to 24 pixels down, not zero, so
			// setPosition is needed to put the sprite back at its start.
			stillJump--;
			sprite.nextFrame();
			if (stillJump == 0)
				sprite.setTransform(3);

			sprite.move(0, stillJump * -2);
			if (stillJump == -maxSpeed) {
				stillJump = maxSpeed;
				sprite.setTransform(Sprite.TRANS_NONE);
				sprite.setPosition(dx, dy);
				timeAction++;
			}

			attackMs(mainSprite);
		}
	}

	private void trap5Action(MainSprite mainSprite) {
		if (timeAction > 0) {
			timeAction++;
			// Once knocked, the sprite moves right 2·t and vertically 4·(t − 5). At t = 2 that is
			// (4, −12), rising; at t = 7 it is (14, 8), falling. It is destroyed at t = 10.
			sprite.move((int) (2 * timeAction), (int) (timeAction - 5) * 4);
			if (timeAction == 10) {
				timeAction = 0;
				isDestroy = true;
			}

		} else {

			// The walker is destroyed once it is entirely past the left edge, meaning x plus width
			// is less than 0.
			if (sprite.getX() + sprite.getWidth() < 0) {
				isDestroy = true;
			} else {

				attackMs(mainSprite);

				sprite.move(maxSpeed, 0);
				sprite.nextFrame();
			}
		}

	}

	@Override
	public void action(Graphics g, MainSprite mainSprite) {

		// Kind 3 shares the kind 1 behaviour. Kinds 5, 6 and any unlisted kind go to trap5Action.
		if (kind == 1 || kind == 3)
			trap1Action(mainSprite);
		else if (kind == 2)
			trap2Action(mainSprite);
		else if (kind == 4)
			trap4Action(mainSprite);
		else {
			trap5Action(mainSprite);
		}
	}

}
