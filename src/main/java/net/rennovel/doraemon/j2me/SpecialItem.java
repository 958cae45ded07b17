/*
 * Interactive level objects chosen by kind: 0 and 1 are lamps tied to a hidden bridge, 2 and 3
 * cannons, 4 a plant, 5 a gate, and -4 and 6 bounce the player like springs. The constructor
 * builds the sprite, bottom-aligns it at dy and inserts it into the layer manager, then action
 * dispatches each frame. Lamps, cannons and the plant react to skills in the shared
 * mainSprite.skillVector. timeAction serves as a start time in milliseconds or as a small state
 * flag, depending on kind.
 */
package net.rennovel.doraemon.j2me;

import java.io.IOException;
import java.util.Vector;

import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

class SpecialItem extends Item {
	boolean talking;

	Vector skillVector;

	BridgeItem bridgeItem;

	public SpecialItem(MainSprite mainSprite, int dx, int dy, int kind) {
		gameDesign = mainSprite.gameDesign;
		this.kind = kind;
		skillVector = mainSprite.skillVector;
		if (kind == 0) {
			sprite = new Sprite(gameDesign.getSpecial1());

			// The bridge sits 26 pixels right of the item and 7 above its top, hidden until a
			// skill lights the lamp.
			bridgeItem = new BridgeItem(mainSprite, dx + 26, dy - 7 - sprite.getHeight(),
					1, 0);
			bridgeItem.sprite.setVisible(false);
		} else if (kind == 1) {
			sprite = new Sprite(gameDesign.getSpecial1());
			sprite.setTransform(Sprite.TRANS_MIRROR);
			bridgeItem = new BridgeItem(mainSprite, dx + 10, dy - 7 - sprite.getHeight(),
					1, 0);
			bridgeItem.sprite.setTransform(Sprite.TRANS_MIRROR);
			bridgeItem.sprite.setVisible(false);
		} else if (kind == 2) {
			sprite = new Sprite(gameDesign.getSpecial2(), 50, 50);
			sprite.setFrameSequence(gameDesign.CANNONseq001);
		} else if (kind == 3) {
			sprite = new Sprite(gameDesign.getSpecial2(), 50, 50);
			sprite.setTransform(Sprite.TRANS_MIRROR);
			sprite.setFrameSequence(gameDesign.CANNONseq001);
		} else if (kind == 4 || kind == -4) {
			sprite = new Sprite(gameDesign.getPlant(), 57, 27);
			if (kind == -4) {
				sprite.setFrameSequence(gameDesign.PLANTseq002);
			} else {
				sprite.setFrameSequence(gameDesign.PLANTseq001);
			}
		} else if (kind == 5) {
			Image image = Image.createImage("net/rennovel/doraemon/j2me/Item/gate.png");
			sprite = new Sprite(image);
		} else if (kind == 6) {
			sprite = new Sprite(gameDesign.getSpring(), 32, 25);
			sprite.setFrameSequence(gameDesign.SPRINGseq001);
		}
		this.dx = dx;
		this.dy = dy - sprite.getHeight();
		// Index size - 1 inserts the item before the last layer in the manager's order.
		mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize() - 1);
		sprite.setPosition(this.dx, this.dy);
	}

	private void lampAction(Graphics g, MainSprite mainSprite) {
		// A skill hitting the lamp stores the current time and shows the bridge; after 6000 ms the
		// bridge hides and mainSprite.stopOnAir is cleared.
		if (timeAction == 0) {
			Skill skill;
			for (int i = 0; i < skillVector.size(); i++) {
				skill = ((Skill) skillVector.elementAt(i));
				if (skill.sprite.collidesWith(sprite, true)) {
					timeAction = System.currentTimeMillis();
					bridgeItem.sprite.setVisible(true);
					break;
				}
			}
		} else {
			if (System.currentTimeMillis() - timeAction >= 6000L) {
				timeAction = 0;
				bridgeItem.sprite.setVisible(false);
				mainSprite.stopOnAir = 0;
			}
		}
		// The bridge runs on every call, shown or not.
		bridgeItem.action(g, mainSprite);
	}

	private void cannonAction(MainSprite mainSprite) {
		if (timeAction == 0) {
			Skill skill;
			for (int i = 0; i < skillVector.size(); i++) {
				skill = ((Skill) skillVector.elementAt(i));
				if (skill.sprite.collidesWith(sprite, true)) {
					timeAction = 1;
					break;
				}
			}
		} else {
			// The last frame ends the cycle so the next hit can start it again; frame 5 fires one
			// kind 6 skill, rightward from dx + 48 for kind 2 or leftward from dx + 3 for kind 3.
			if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
				timeAction = 0;
				sprite.nextFrame();
			} else {
				if (sprite.getFrame() == 5) {
					if (kind == 2) {
						try {
							skillVector.addElement(new Skill(mainSprite, dx + 48, dy + 10, 6, 1));
						} catch (IOException e) {
						}
					} else {
						try {
							skillVector.addElement(new Skill(mainSprite, dx + 3, dy + 10, 6, -1));
						} catch (IOException e) {
						}
					}
				}
				sprite.nextFrame();
			}
		}
	}

	private void plantAction(MainSprite mainSprite, Graphics g) {
		if (!mainSprite.sprite.collidesWith(sprite, false)) {
			mainSprite.talking = true;
			this.talking = false;
		}

		if (timeAction == 0) {
			Skill skill;
			for (int i = 0; i < skillVector.size(); i++) {
				skill = ((Skill) skillVector.elementAt(i));
				// Only kind 2 skills count, so the player touching the plant triggers it only
				// while such a skill is in the vector.
				if ((skill.sprite.collidesWith(sprite, true) || mainSprite.sprite.collidesWith(
						sprite, false))
						&& skill.kindOfSkill == 2) {
					mainSprite.status[6]--;
					timeAction = System.currentTimeMillis();
					sprite.nextFrame();
					break;
				}
			}
		} else {
			if (System.currentTimeMillis() - timeAction >= 5000L) {
				timeAction = 0;
				sprite.setFrame(0);
			} else {
				// The plant holds on frame 1; only a bounce pushes it to frame 2, after which it
				// runs to the last frame and returns to 1, until 5000 ms pass and it resets to
				// frame 0.
				if (sprite.getFrame() < sprite.getFrameSequenceLength() - 1
						&& sprite.getFrame() != 1) {
					sprite.nextFrame();
				} else {
					sprite.setFrame(1);
				}
				// A bounce needs a living, falling player touching the sprite with feet within 32
				// pixels of its top (dy).
				if (mainSprite.dieState == 0
						&& mainSprite.isFalling
						&& sprite.collidesWith(mainSprite.sprite, true)
						&& Math.abs(mainSprite.sprite.getY() + mainSprite.sprite.getHeight()
								- dy) <= 32) {
					sprite.nextFrame();
					mainSprite.nextJumping(16);
				}
			}
		}
	}

	private void gateAction(MainSprite mainSprite) {
		if (sprite.collidesWith(mainSprite.sprite, true)) {
			// Three keys end the stage through nextStage 2. Otherwise the dialog appears once per
			// gate, since timeAction is never cleared, and only if no dialog is open. The 240 by
			// 100 box is centred: on a 480 by 320 screen it starts at (120, 110).
			if (mainSprite.keyCount == 3) {
				mainSprite.nextStage = 2;
			} else {
				if (timeAction == 0 && !mainSprite.dialogForm.isDialog) {
					timeAction += 1;

					mainSprite.dialogForm.setStr("\\ 0000 HELP: Đôrêmon chưa có đủ 3 chìa khóa" +
							" để mở cánh cửa thần kỳ!.", mainSprite.getWidth/2 - 120, (mainSprite.getHeight - 100)/2,  0xFF0000FF, 0xFF3C94FF, 0xFFFFFFFF, true, 240, 100);
				}
			}
		}
	}

	private void springAction(MainSprite mainSprite) {
		// timeAction 1 means the spring is animating back to frame 0; the landing check matches
		// the plant's bounce.
		if (timeAction == 1) {
			if (sprite.getFrame() == 0) {
				timeAction = 0;
			} else {
				sprite.nextFrame();
			}
		} else {
			if (mainSprite.isFalling
					&& mainSprite.dieState == 0
					&& sprite.collidesWith(mainSprite.sprite, true)
					&& Math.abs(mainSprite.sprite.getY() + mainSprite.sprite.getHeight()
							- dy) <= 32) {
				timeAction = 1;
				sprite.nextFrame();
				mainSprite.nextJumping(16);
			}
		}
	}

	public void action(Graphics g, MainSprite mainSprite) {
		if (kind == 4) {
			plantAction(mainSprite, g);
		} else if (kind == 5) {
			gateAction(mainSprite);
		} else if (kind == 0 || kind == 1) {
			lampAction(g, mainSprite);
		} else if (kind == -4 || kind == 6) {
			springAction(mainSprite);
		} else {
			cannonAction(mainSprite);
		}
	}
}
