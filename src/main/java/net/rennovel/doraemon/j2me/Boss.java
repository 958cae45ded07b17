/*
 * A level boss that walks toward the player, switches between a horizontal shot and a jump that
 * drops a shot downward, takes damage from the player's skills, and ends the stage a few seconds
 * after its hit points run out. action runs once per frame. It first advances and prunes the boss
 * shots, then either plays the death blinking or calls getBullet, moving and useSkill in that
 * order. moving chooses kindSkill (0 idle, 1 shot, 2 jump) and useSkill carries it out. The two
 * methods share timeAttack and timeDelaySkill as timers. Map, layer and skill data come from
 * MainSprite in the constructor.
 */
package net.rennovel.doraemon.j2me;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import net.tordavel.android.game.action.sprite.j2me.LayerManager;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.core.graphics.Image;

class Boss extends Enemy {

    /**
     * One boss projectile. Its constructor reads the enclosing boss's direct, sprite, gameDesign
     * and layerManager, so the shot starts from the boss's current position and facing.
     */
    class SkillBoss {
        public Sprite skillSprite;
        public int kind, skillDirect;
        long skillAction;
        /**
         * The first sequence is the flight animation and the second is the burst played after a
         * hit.
         */
        int[] BulletBOSSseq001, BulletBOSSseq002;

        //-------------------------------------------------------------------------------
        public SkillBoss(int kind) {
            BulletBOSSseq001 = new int[]{0, 1, 1, 2, 2};
            BulletBOSSseq002 = new int[]{3, 3, 4, 4};
            this.kind = kind;
            skillSprite = new Sprite(gameDesign.getBulletBoss(), 20, 17);
            skillSprite.setFrameSequence(BulletBOSSseq001);
            if (kind == 1) {
                if (direct == 1) {
                    skillSprite.setTransform(Sprite.TRANS_MIRROR);
                    skillSprite.setPosition(sprite.getRefPixelX() + 25, sprite.getY() + 12);
                } else {
                    skillSprite.setTransform(Sprite.TRANS_NONE);
                    skillSprite.setPosition(sprite.getRefPixelX() - 35, sprite.getY() + 12);
                }
                // direct is 1 when facing right and 3 when facing left, so this is +1 or -1. With
                // the factor 8 in action, the shot travels 8 pixels per frame the way the boss
                // faces.
                skillDirect = 2 - direct;
            } else {
                skillSprite.setTransform(5);
                // A downward shot starts 35 pixels below the boss's top. (direct - 2) * 5 puts it
                // 5 pixels left of the centre when facing right and 5 pixels right when facing
                // left.
                skillSprite.setPosition(sprite.getRefPixelX() + (direct - 2) * 5, sprite.getY() + 35);
            }
            layerManager.insert(skillSprite, 0);
        }

        //-----------------------------------------------------------------------------------
        public void action(MainSprite mainSprite) {
            // A nonzero skillAction means the shot has hit something. The burst runs to its last
            // frame, then the sprite is hidden, which lets Boss.action drop the shot from its
            // list.
            if (skillAction > 0) {
                if (skillSprite.getFrame() == (skillSprite.getFrameSequenceLength() - 1)) {
                    skillSprite.setVisible(false);
                } else {
                    skillSprite.nextFrame();
                }
            } else {
                if (kind == 1) {
                    skillSprite.move(skillDirect * 8, 0);
                } else {
                    skillSprite.move(0, 8);
                }
                skillSprite.nextFrame();
                // Damage applies only when the player is neither hurt nor dying. Otherwise the
                // shot keeps flying through, and the wall check is skipped for that frame.
                if (skillSprite.collidesWith(mainSprite.sprite, true)) {
                    if (mainSprite.timeHurt == 0 && mainSprite.dieState == 0) {
                        mainSprite.timeHurt++;
                        mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
                        if (mainSprite.weaponSprite != null) {
                            mainSprite.weaponSprite.setVisible(false);
                        }
                        mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
                        skillAction = 1;
                        skillSprite.setFrameSequence(BulletBOSSseq002);
                    }
                } else if (mainSprite.hitWall(skillSprite.getRefPixelX(), skillSprite.getY() + skillSprite.getHeight() / 2) != 0) {
                    skillAction = 1;
                    skillSprite.setFrameSequence(BulletBOSSseq002);
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------

    int kindSkill;
    /**
     * timeAttack is a millisecond timestamp during a shot but a frame counter during a jump.
     * timeDelaySkill is the timestamp that starts the cooldown after a shot.
     */
    long timeAttack, timeDelaySkill;
    Vector skillEnemyVector = new Vector();
    Random random = new Random();
    LayerManager layerManager;

    //-----------------------------------------------------------------------------------------
    public Boss(MainSprite mainSprite, int x, int y) {
        gameDesign = mainSprite.gameDesign;
        layerManager = mainSprite.layerManager;
        tiledLayer = mainSprite.tiledLayer;
        mapMatrix = mainSprite.mapMatrix;
        cellWidth = mainSprite.cellWidth;
        cellHeight = mainSprite.cellHeight;
        skillVector = mainSprite.skillVector;

        // state1 is the walk cycle, state2 the shot pose and state3 the jump pose, as moving and
        // useSkill use them.
        state1 = new int[]{0, 0, 1, 1, 2, 2, 3, 3};
        state2 = new int[]{4, 5};
        state3 = new int[]{6, 7};

        Image img = Image.createImage("net/rennovel/doraemon/j2me/Character/boss.png");
        sprite = new Sprite(img, 46, 46);

        hitPoint = 16;
        sprite.setFrameSequence(state1);
        // The reference pixel is the sprite centre, so the distance checks in moving compare the
        // boss's centre with the player's centre.
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        layerManager.append(sprite);
        // y is taken as the ground line, so the sprite's bottom edge rests on it.
        dy = y - sprite.getHeight();
        dx = x;
        sprite.setPosition(dx, dy);
        // direct 3 with no transform faces left; direct 1 with TRANS_MIRROR faces right.
        direct = 3;

        hitPoint = 20;
    }

    //-------------------------------------------------------------------------------------
    private void moving(MainSprite mainSprite) {
        // The boss does not walk while an attack runs. For a shot, the shot pose shows for 100 ms,
        // then frame 0 until 1000 ms, then the walk cycle and a 1500 ms cooldown begin. During a
        // jump, useSkill drives everything.
        if (timeAttack > 0) {
            if (kindSkill == 1) {
                if (System.currentTimeMillis() - timeAttack >= 1000) {
                    timeAttack = 0;
                    kindSkill = 0;
                    timeDelaySkill = System.currentTimeMillis();
                    sprite.setFrameSequence(state1);
                } else if (System.currentTimeMillis() - timeAttack >= 100) {
                    sprite.setFrame(0);
                }
            }
        } else {
            // The boss closes in at 4 pixels per frame until its centre is within 64 pixels of the
            // player's centre, then stands on frame 0.
            if (sprite.getRefPixelX() < (mainSprite.sprite.getRefPixelX() - 64)) {
                if (direct != 1) {
                    direct = 1;
                    sprite.setTransform(Sprite.TRANS_MIRROR);
                }
                sprite.move(4, 0);
                sprite.nextFrame();
            } else if (sprite.getRefPixelX() > (mainSprite.sprite.getRefPixelX() + 64)) {
                if (direct != 3) {
                    direct = 3;
                    sprite.setTransform(Sprite.TRANS_NONE);
                }
                sprite.move(-4, 0);
                sprite.nextFrame();
            } else {
                sprite.setFrame(0);
            }
            //----------------------------------
            if (timeDelaySkill > 0) {
                if (System.currentTimeMillis() - timeDelaySkill >= 1500) {
                    timeDelaySkill = 0;
                }
            } else {
                if (kindSkill == 0) {
                    // Within 64 pixels the boss always jumps. Farther away it fires when
                    // nextInt(100) is above 30 (values 31 to 99, about 69 in 100). Otherwise
                    // kindSkill stays 0 and the roll repeats next frame.
                    if (Math.abs(sprite.getRefPixelX() - mainSprite.sprite.getRefPixelX()) <= 64) {
                        sprite.setFrameSequence(state3);
                        kindSkill = 2;
                    } else {
                        kindSkill = random.nextInt(100);
                        if (kindSkill > 30) {
                            kindSkill = 1;
                            sprite.setFrameSequence(state2);
                        } else {
                            kindSkill = 0;
                        }
                    }
                }
            }
        }
    }

    //------------------------------------------------------------------------------------------------
    private void useSkill() {
        // The timeAttack == 0 check makes the shot spawn only once; moving later ends the attack
        // by time.
        if (kindSkill == 1 && timeAttack == 0) {
            sprite.nextFrame();
            skillEnemyVector.addElement(new SkillBoss(1));
            timeAttack = System.currentTimeMillis();
        } else if (kindSkill == 2) {
            // This is the jump's frame counter. The vertical step (timeAttack - 10) * 2 is -18 on
            // frame 1, 0 on frame 10 and +18 on frame 19. The steps over frames 1 to 19 add up to
            // zero, so the boss lands at its starting height.
            timeAttack++;
            int stepX = (2 - direct) * 4;
            boolean canMoving = true;
            // Horizontal travel stops past x -4 or 608 in the jump's direction, while the vertical
            // arc carries on.
            if (stepX < 0 && sprite.getX() < -4) {
                canMoving = false;
            }
            if (stepX > 0 && sprite.getX() > 608) {
                canMoving = false;
            }
            if (canMoving) {
                sprite.move((2 - direct) * 4, ((int) timeAttack - 10) * 2);
            } else {
                sprite.move(0, ((int) timeAttack - 10) * 2);
            }
            //---------

            if (timeAttack == 9) {
                sprite.nextFrame();
                skillEnemyVector.addElement(new SkillBoss(2));
            } else if (timeAttack < 12) {
                sprite.setFrame(0);
            } else if (timeAttack == 19) {
                timeAttack = 0;
                sprite.setFrameSequence(state1);
                kindSkill = 0;
            }
        }
    }

    //-----------------------------------------------------------------------------------------------
    public void getBullet(MainSprite mainSprite) {
        // While hurt, the boss blinks for 13 frames as timeHurt counts from 1 to 14. It ignores
        // new hits until timeHurt is reset to 0.
        if (timeHurt > 0) {
            timeHurt++;
            if (timeHurt % 2 == 0) {
                sprite.setVisible(true);
            } else {
                sprite.setVisible(false);
            }
            if (timeHurt == 14) {
                timeHurt = 0;
            }
            return;
        }

        Skill skill;
        for (int j = 0; j < skillVector.size(); j++) {
            skill = (Skill) skillVector.elementAt(j);
            // The loop does not stop at the first hit, so every skill touching the boss in this
            // frame deals damage and is flagged with isDestroy.
            if (skill.sprite.collidesWith(sprite, true)) {
                skill.isDestroy = true;
                try {
                    mainSprite.effectVector.addElement(new HitEffect(mainSprite, sprite.getRefPixelX(),
                            sprite.getRefPixelY(), 2));

                } catch (IOException ioex) {
                }
                // Skill kinds 2 and 3 take 2 points and every other kind takes 1, out of the 20
                // set in the constructor.
                if (skill.kindOfSkill == 2 || skill.kindOfSkill == 3) {
                    hitPoint -= 2;
                } else {
                    hitPoint--;
                }
                timeHurt++;
                if (hitPoint <= 0) {
                    // set time tai sinh
                    timeReborn = System.currentTimeMillis();
                }
            }
        }

    }

    //------------------------------------------------------------------------------------------------
    public void action(MainSprite mainSprite) {

        SkillBoss shot;
        // Stepping j back after a removal keeps the next shot from being skipped.
        for (int j = 0; j < skillEnemyVector.size(); j++) {
            shot = (SkillBoss) skillEnemyVector.elementAt(j);
            shot.action(mainSprite);
            if (!shot.skillSprite.isVisible()) {
                skillEnemyVector.removeElementAt(j);
                j--;
            }
        }

        //----
        if (timeReborn > 0) {
            if (System.currentTimeMillis() - timeReborn >= 5000) {
                mainSprite.nextStage = 2;
                return;
            } else if (System.currentTimeMillis() - timeReborn >= 3000) {
                sprite.setVisible(false);
                return;
            }
            if (sprite.isVisible()) {
                sprite.setVisible(false);
            } else {
                sprite.setVisible(true);
            }
            return;

        }
        getBullet(mainSprite);
        moving(mainSprite);
        useSkill();

    }

}
