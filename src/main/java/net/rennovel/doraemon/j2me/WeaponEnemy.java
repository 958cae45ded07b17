/*
 * WeaponEnemy is a stationary enemy that animates and fires a bullet when Doraemon comes near its
 * centre. Live bullets are inner Skill objects kept in skillEnemyVector. Each frame they are
 * updated and dropped once hidden. timeAttack is shared between the enemy and its bullets: the
 * enemy sets it when it fires, and a bullet clears it on timeout or when the enemy's status goes
 * above 0. So there is at most one bullet firing cycle at a time.
 */
package net.rennovel.doraemon.j2me;

import java.util.Vector;

import net.tordavel.android.game.action.sprite.j2me.LayerManager;
import net.tordavel.android.game.action.sprite.j2me.Sprite;

class WeaponEnemy extends Enemy {
	/**
	 * Nonzero while a shot is in flight, and it blocks new shots. Skill.action resets it to 0.
	 */
	private int timeAttack;
	int timeDelaySkill;
	Vector skillEnemyVector = new Vector();
	LayerManager layerManager;
	int kind;

	public WeaponEnemy(MainSprite mainSprite, int dx, int dy, int kind) {
		gameDesign = mainSprite.gameDesign;
		layerManager = mainSprite.layerManager;
		tiledLayer = mainSprite.tiledLayer;
		mapMatrix = mainSprite.mapMatrix;
		cellWidth = mainSprite.cellWidth;
		cellHeight = mainSprite.cellHeight;
		skillVector = mainSprite.skillVector;
		this.kind = kind;
		state1 = gameDesign.BLACKseq001;

		state2 = state1;
		state3 = state1;
		state4 = state1;
		sprite = new Sprite(gameDesign.getBlack(), 63, 30);
		maxHitPoint = 1;
		maxTimeReborn = 70;
		hitPoint = maxHitPoint;
		sprite.setFrameSequence(state1);
		// Both the body and the sleep sprite go two slots before the end of the layer manager.
		layerManager.insert(sprite, layerManager.getSize() - 2);
		sprite.defineReferencePixel(sprite.getWidth() / 2,
				sprite.getHeight() / 2);

		this.dy = dy - sprite.getHeight();
		this.dx = dx;
		// Kind 1 faces the other way and is shifted left by its own width. Its right edge then
		// lands on the given dx.
		if (kind == 1) {
			sprite.setTransform(Sprite.TRANS_MIRROR);
			this.dx = dx - sprite.getWidth();
		}
		sprite.setPosition(this.dx, this.dy);
		sleepSprite = new Sprite(gameDesign.getSleep(), 25, 15);
		sleepSprite.defineReferencePixel(sleepSprite.getWidth() / 2,
				sleepSprite.getHeight() / 2);
		layerManager.insert(sleepSprite, layerManager.getSize() - 2);
		sleepSprite.setVisible(false);

	}

	class Skill {
		Sprite skillSprite;

		long skillAction;

		public Skill() {
			super();
			skillSprite = new Sprite(gameDesign.getBulletBlack(), 40, 10);
			layerManager.insert(skillSprite, 0);
			// The bullet starts 40 pixels left of the enemy, its own width, and 11 pixels below
			// the enemy's top. For kind 1 it starts at the enemy's right edge instead.
			skillSprite.setPosition(dx - 40, dy + 11);
			// This is the birth time used for the 2000 ms lifetime check.
			skillAction = System.currentTimeMillis();
			if (kind == 1) {
				skillSprite.setTransform(Sprite.TRANS_MIRROR);
				skillSprite.setPosition(dx + sprite.getWidth(), dy + 11);
			}
		}

		public void action(MainSprite mainSprite) {

			// While the enemy's status is above 0, the bullet is hidden, the owner removes it and
			// the enemy may fire again once it recovers.
			if (status > 0) {
				skillSprite.setVisible(false);
				timeAttack = 0;

			} else {
				skillSprite.nextFrame();
				// A bullet lives 2000 ms. This timeout, or the enemy being hit, clears timeAttack
				// and allows the next shot.
				if (System.currentTimeMillis() - skillAction >= 2000) {
					skillSprite.setVisible(false);
					timeAttack = 0;
				} else if (skillSprite.collidesWith(mainSprite.sprite, true)
						&& mainSprite.timeHurt == 0
						&& mainSprite.dieState == 0) {
					// As in TrapItem, a hit sets timeHurt, shows the hurt animation, hides the
					// weapon and lowers the third status entry by one.
					mainSprite.timeHurt++;
					mainSprite.sprite
							.setFrameSequence(mainSprite.DOREMONseqHURT);
					if (mainSprite.weaponSprite != null)
						mainSprite.weaponSprite.setVisible(false);
					mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
				}
			}

		}

	}

	@Override
	public void action(MainSprite mainSprite) {

		// Hidden bullets are removed inside the loop. i-- stops the element that slides into the
		// removed slot from being skipped.
		for (int i = 0; i < skillEnemyVector.size(); i++) {

			Skill skill = (Skill) skillEnemyVector.elementAt(i);
			skill.action(mainSprite);
			if (!skill.skillSprite.isVisible()) {
				skillEnemyVector.removeElementAt(i);
				i--;
			}
		}

		statusOfEnemy(mainSprite);
		collides(mainSprite);

		// While a shot is out or the enemy is disabled, it neither animates nor fires.
		if (timeAttack > 0 || status > 0) {

		} else {
			sprite.nextFrame();

			// Example: at x 100 with width 63 the centre is 131. A Doraemon reference x of 160 is
			// 29 away, within 32, so a bullet is fired.
			if (Math.abs((sprite.getX() + sprite.getWidth() / 2) - (mainSprite.sprite.getRefPixelX())) <= 32) {
				if (timeAttack == 0) {
					timeAttack++;

					skillEnemyVector.addElement(new Skill());
				}
			}

		}

	}
}
