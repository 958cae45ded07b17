/*
 * Controls the player character of a tile-based platformer: each call to mainAction first advances
 * and prunes the fired skills, then runs one of four control modes picked from curStage (walking
 * with jumps and gravity, free propeller flight, riding, or a fixed-screen cannon stage). All
 * movement is checked against the tile matrix through hitWall, which turns the tile under one
 * pixel into a collision class that the walk, jump, fall and fly routines use to block sideways
 * motion, to land, or to stop a rise. Input arrives as boolean key flags written from outside, and
 * the status array carries the lives, health, hint flags, owned weapons and ammo counts that
 * firing, dying and hints read and change. The camera lives in viewPortX and viewPortY and is
 * pushed to the layer manager after moves, while hurt, dying, firing and flying are tick counters
 * or millisecond timestamps advanced once per call.
 */
package net.rennovel.doraemon.j2me;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.action.sprite.j2me.LayerManager;
import net.tordavel.android.game.action.sprite.j2me.Sprite;
import net.tordavel.android.game.action.sprite.j2me.TiledLayer;
import net.tordavel.android.game.core.graphics.Image;

public class MainSprite {
    /**
     * Purchase being offered in the current dialog: 1 to 4 when the weapon numbered askBuy + 1 has
     * no ammo left (also 2 to 4 from setWarning), and 6 when the last life is lost on the
     * non-foreign build.
     */
    public int askBuy;
    boolean canMove;
    /**
     * stillJump counts the rising ticks left in a jump and stillFall the ticks already spent
     * falling; dieState is nonzero while the death and recovery sequence runs; timeHurt,
     * timeStand, timeFire and timeWait are per-tick counters; nextStage is set to 1 when lives run
     * out on the foreign build.
     */
    int curTimeFly, dieState,
            differ,
            indexItem,
            viewPortY,
            stillJump,
            stillFall,
            stopOnAir,
            timeWait,
            timeFire, preTimeFire,
            timeHurt, timeStand,
            nextStage;
    /**
     * Millisecond timestamp taken by setFly when timed flight starts, and 0 when no timed flight
     * is running; curTimeFly holds the last whole second already announced by normalFly.
     */
    long timeFly;
    long score;
    DoreCanvas pDoreCanvas;
    final String URL_MOVE_PIC = "net/rennovel/doraemon/j2me/Character/doreMoving.png",
             URL_RIDE_PIC = "net/rennovel/doraemon/j2me/Character/doreRiding.png",
            URL_WEAPON = "net/rennovel/doraemon/j2me/Item/weapon.png",
            URL_PROPEL = "net/rennovel/doraemon/j2me/Item/propeller.png";
    /**
     * Key flags are written outside this class; firePress always fires weapon 1, key0Press fires
     * the selected subWeapon, and key7Press and key9Press are cleared here after cycling the
     * weapon once.
     */
    boolean onGround, isFalling, isFire, key0Press, leftPress, rightPress,
            key7Press, key9Press, firePress, upPress, downPress, talking,
            softRightPress;
    /**
     * The value is also turned into a transform with direct - 1 (0 for 1, 2 for 3) and into a shot
     * direction with 2 - direct (+1 for 1, -1 for 3), so only 1 and 3 are meaningful; stopFalling
     * briefly sets 0 to force a turn.
     */
    byte direct; //1-qua phai, 3-qua trai
    Sprite propelSprite, weaponSprite;
    /**
     * Pixels moved per tick while walking; airborne steering moves one pixel more.
     */
    private int speedMove = 6;
    /**
     * Left edge of the camera in map pixels; changed gradually by viewCameraGround, in 32 px steps
     * by viewCameraShoot, and clamped between 0 and the map width minus the screen width.
     */
    int viewPortX;
    /**
     * cellHeight and cellWidth hold the size of one tile cell, in pixels.
     */
    int getHeight, getWidth, cellHeight, cellWidth;
    Sprite sprite;
    GameDesign gameDesign;
    Vector effectVector, //Vector Hieu ung
            itemVector, //Vector item
            foregroundVector, //Vector foreground
            backgroundVector, //Vector background
            enemyVector, //Vector enemy
            skillVector = new Vector();
    LayerManager layerManager;
    TiledLayer tiledLayer;
    /**
     * Created lazily on the first shootSaurus call and reused after that.
     */
    CannonItem cannonItem;
    /**
     * Tile numbers indexed [row][column], read by hitWall to classify collisions.
     */
    byte[][] mapMatrix;
    DialogForm dialogForm;
    //0-mapId, 1-so mang, 2-mau, 4-trang thai cac map (tich cac so nguyen to),
    //5-vu khi da co (tich cac weaponCode), 6..9-luot dung cua tung vu khi
    public int[] status;
    /**
     * bornX and bornY record the sprite's top-left corner at creation.
     */
    int bornX, bornY, curStage;

    /**
     * Plain index access; an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public int getStatus(int pos) {
        return status[pos];
    }

    public void setStatus(int idx, int status) {
        this.status[idx] = status;
    }
    /**
     * Each frame number is repeated twice, so the run cycle advances one picture every two ticks
     * when nextFrame is called once per tick.
     */
    public int[] DOREMONseqRUN = {0, 0, 1, 1, 2, 2, 3, 3};
    public int[] DOREMONseqJUMP = {4};
    public int[] DOREMONseqDOWN = {5};
    public int[] DOREMONseqFIRE1 = {6};
    public int[] DOREMONseqFIRE2 = {8};
    public int[] DOREMONseqHURT = {10, 11};
    public int[] DOREMONseqSTAND = {0};
    public int[] DOREMONseqFLY = {9};
    /**
     * Ride-stage sequences: RIDEseq003 is the gallop and RIDEseq004 the single jump frame set when
     * a ride jump starts.
     */
    public int[] RIDEseq003 = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4};
    public int[] RIDEseq004 = {5};
    public int[] DOREMONseqSLEEP = {15, 15, 16, 16, 17, 17};
    public int[] DOREMONseqBALANCE = {12, 12, 13, 13, 14, 14};
    public int[] DOREMONseqSIT = {7};

    /**
     * posX and posY give where the sprite's feet should stand: the sprite is positioned with its
     * bottom edge at posY. The constructor takes its map, layers, vectors, dialog and status from
     * the canvas, so the canvas must have built those first.
     */
    public MainSprite(DoreCanvas pDoreCanvas, int posX, int posY) {
        layerManager = pDoreCanvas.layerManager;
        gameDesign = pDoreCanvas.gameDesign;
        tiledLayer = pDoreCanvas.tiledLayer;
        mapMatrix = pDoreCanvas.matrixMap;
        effectVector = pDoreCanvas.effectVector;
        itemVector = pDoreCanvas.itemVector;
        foregroundVector = pDoreCanvas.foregroundVector;
        backgroundVector = pDoreCanvas.backgroundVector;
        enemyVector = pDoreCanvas.enemyVector;
        dialogForm = pDoreCanvas.dialogForm;
        differ = pDoreCanvas.differ;
        this.status = pDoreCanvas.getStatus();
        this.score = pDoreCanvas.score;
        this.curStage = pDoreCanvas.curStage;
        getWidth = pDoreCanvas.getWidth;
        getHeight = pDoreCanvas.getHeight;
        cellHeight = tiledLayer.getCellHeight();
        cellWidth = tiledLayer.getCellWidth();

        this.pDoreCanvas = pDoreCanvas;
        // The propeller is placed at index 0 of the layer manager, while the weapon, the character
        // and then the tile layer are appended, which puts the tile layer last in the manager's
        // order.
        Image image = Image.createImage(URL_PROPEL);
        propelSprite = new Sprite(image, 15, 10);
        layerManager.insert(propelSprite, 0);
        propelSprite.setVisible(false);

        // This stage test is the same one mainAction uses to pick fly(), so the flight stages get
        // the weapon sprite, the flight frame and a visible propeller from the start.
        if (curStage == 6 || curStage == 21 || curStage == 22) {
            image = Image.createImage(URL_WEAPON);
            weaponSprite = new Sprite(image, 20, 20);
            weaponSprite.setVisible(false);
            weaponSprite.defineReferencePixel(weaponSprite.getWidth() / 2, weaponSprite.getHeight() / 2);
            layerManager.append(weaponSprite);

            image = Image.createImage(URL_MOVE_PIC);
            sprite = new Sprite(image, 34, 34);
            sprite.setFrameSequence(DOREMONseqFLY);
            propelSprite.setVisible(true);
            // Starts the selection on weapon 2; firing resets curWeapon from the key pressed
            // anyway.
            curWeapon = 2;
        } else if (curStage == 13) {
            // The cannon stage gets no weapon sprite, since shootSaurus never uses it.
            image = Image.createImage(URL_MOVE_PIC);
            sprite = new Sprite(image, 34, 34);
        } else if (curStage == 8 || curStage == 15) {
            // Riding stages use a larger 80 by 62 frame and no weapon sprite, because riding() has
            // no firing code.
            image = Image.createImage(URL_RIDE_PIC);
            sprite = new Sprite(image, 80, 62);
            sprite.setFrameSequence(RIDEseq003);
            // The hurt sequence is replaced by the gallop on this instance, so any code that shows
            // DOREMONseqHURT during a ride keeps the riding frames.
            DOREMONseqHURT = RIDEseq003;
        } else {
            image = Image.createImage(URL_WEAPON);
            weaponSprite = new Sprite(image, 20, 20);
            weaponSprite.setVisible(false);
            weaponSprite.defineReferencePixel(weaponSprite.getWidth() / 2, weaponSprite.getHeight() / 2);
            layerManager.append(weaponSprite);

            image = Image.createImage(URL_MOVE_PIC);
            sprite = new Sprite(image, 34, 34);
            sprite.setFrameSequence(DOREMONseqRUN);
        }

        // Centring the reference pixel lets getRefPixelX and getRefPixelY serve as the body centre
        // in every collision probe below.
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        layerManager.append(sprite);
        layerManager.append(tiledLayer);
        sprite.setPosition(posX, posY - sprite.getHeight());
        direct = 1;
        bornX = sprite.getX();
        bornY = sprite.getY();
        onGround = true;
        // Places the camera so its top starts at the sprite's centre row, clamped at the bottom of
        // the map by adjustViewportY.
        adjustViewportY(sprite.getRefPixelY());
    }
    /**
     * Weapon i (2 to 5) is owned when status[5] is divisible by weaponCode[i - 2]; the values are
     * primes, so ownership of several weapons is stored in one product, for example 2 * 19 = 38
     * means weapons 2 and 4.
     */
    public final int[] weaponCode = {2, 11, 19, 37};
    /**
     * curWeapon is the weapon of the shot in progress (1 to 5); subWeapon is the weapon fired by
     * key 0, kept between 2 and 5 by setSubWeapon, nextWeapon and preWeapon.
     */
    int curWeapon = 1;
    int subWeapon = 2;

    /**
     * set kieu dan
     */
    private void setWeapon(int weapon) {
        // Offsets are measured from the sprite's top-left corner, with separate values for each
        // facing so the weapon appears on the side the character faces; any other weapon number
        // keeps the old position but still makes the sprite visible.
        if (weapon == 1) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 11, sprite.getY() + 10);
            } else {
                weaponSprite.setPosition(sprite.getX() + 3, sprite.getY() + 10);
            }
        } else if (weapon == 2) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 14, sprite.getY() + 9);
            } else {
                weaponSprite.setPosition(sprite.getX(), sprite.getY() + 9);
            }
        } else if (weapon == 3) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 11, sprite.getY() + 13);
            } else {
                weaponSprite.setPosition(sprite.getX() + 3, sprite.getY() + 13);
            }
        } else if (weapon == 4) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 16, sprite.getY() + 15);
            } else {
                weaponSprite.setPosition(sprite.getX() - 3, sprite.getY() + 15);
            }
        } else if (weapon == 5) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 14, sprite.getY() + 13);
            } else {
                weaponSprite.setPosition(sprite.getX(), sprite.getY() + 13);
            }
        }
        weaponSprite.setVisible(true);
    }

    /**
     * chuyen hoa do khi di bo
     */
    private void viewCameraGround() {
        // Facing right, the camera slides 10 px per tick until the sprite sits one third of the
        // way across the screen; facing left, until the sprite's right edge is two thirds across.
        // For a 240 px screen and a sprite at x = 500 facing right, the target is 500 - 80 = 420.
        int spriteX = sprite.getX();

        if (direct == 1) {
            if (viewPortX <= spriteX - getWidth / 3) {
                viewPortX += 10;
                if (viewPortX >= spriteX - getWidth / 3) {
                    viewPortX = spriteX - getWidth / 3;
                }
                // Clamp so the view never passes the right end of the tile layer.
                if (viewPortX > tiledLayer.getWidth() + tiledLayer.getX() - getWidth) {
                    viewPortX = tiledLayer.getWidth() + tiledLayer.getX() - getWidth;
                }
            }
        }
        if (direct == 3) {
            if (viewPortX >= sprite.getWidth() + spriteX - getWidth * 2 / 3) {
                viewPortX -= 10;
                if (viewPortX <= sprite.getWidth() + spriteX - getWidth * 2 / 3) {
                    viewPortX = spriteX - getWidth * 2 / 3 + sprite.getWidth();
                }
                if (viewPortX < 0) {
                    viewPortX = 0;
                }
            }
        }
        layerManager.setViewWindow(viewPortX, viewPortY, getWidth, getHeight);
    }

    /**
     * y is the wanted top of the view. minY and maxY are the top quarter line and the middle line
     * of the visible play area, with the height less differ rounded down to a multiple of 16; for
     * a height of 320 and differ 0 they lie 80 and 160 px below viewPortY.
     */
    final void adjustViewportY(int y) {
        int spriteY = sprite.getY();
        int minY = viewPortY + (getHeight - differ) / 16 * 16 / 4;
        int maxY = viewPortY + (getHeight - differ) / 16 * 16 / 2;
        // The camera follows only when no jump is rising or the sprite has climbed above the
        // quarter line, and no fall is running or the sprite's feet are below the middle line;
        // otherwise the view stays put and the sprite moves inside it.
        if (stillJump <= 0 || spriteY < minY) {
            if (stillFall <= 0 || sprite.getHeight() + spriteY > maxY) {
                // Clamp so the view never shows below the bottom of the map, allowing for differ.
                if (y > tiledLayer.getHeight() - getHeight + differ) {
                    viewPortY = tiledLayer.getHeight() - getHeight + differ;
                } else {
                    viewPortY = y;
                }
                layerManager.setViewWindow(viewPortX, viewPortY, getWidth, getHeight);
            }
        }
    }

    /**
     * Collision class at one pixel: 1 for solid tiles 1 to 12, 2 for tiles 13 to 27, 53 and 54, 3
     * for tiles 28 to 33, 4 for negative tile values and 0 for anything else. Callers land on
     * classes 1, 2 and 4, are pushed back sideways by 1, 3 and 4, and stop a rise on 4.
     */
    protected int hitWall(int toX, int toY) {
        int result = 1;
        // Anything left or right of the map counts as solid, so the map edges act as walls.
        if (toX < 0 || toX >= tiledLayer.getWidth() + tiledLayer.getX()) {
            return 1;
        }
        // Above the map or below it counts as empty, so a sprite can leave the bottom and fall
        // until walk() detects the drop.
        if (toY < 0) {
            return 0;
        }
        if (toY >= tiledLayer.getY() + tiledLayer.getHeight()) {
            return 0;
        }
        // Pixel to cell by integer division: with 16 px cells, (70, 100) reads mapMatrix[6][4].
        int cellY = toY / cellHeight;
        int cellX = toX / cellWidth;
        int tile = mapMatrix[cellY][cellX];
        if (tile >= 1 && tile <= 12) {
            result = 1;
        } else if (tile >= 13 && tile <= 27 || tile == 53 || tile == 54) {
            result = 2;
        } else if (tile >= 28 && tile <= 33) {
            result = 3;
        } else if (tile < 0) {
            result = 4;
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * The first press after a turn, or after canMove was set by landing, standing or firing, only
     * turns the sprite and restarts the run sequence; movement starts on the next tick. This keeps
     * the run frames from continuing a stand, fall or fire sequence.
     */
    private void foward() {
        if (direct != 1 || direct == 1 && canMove) {
            canMove = false;
            direct = 1;
            sprite.setFrameSequence(DOREMONseqRUN);
            sprite.setTransform(Sprite.TRANS_NONE);
        } else {
            sprite.nextFrame();
            // Stops one step short of the right edge so the next step cannot cross it.
            if (sprite.getX() < tiledLayer.getX() + tiledLayer.getWidth() - speedMove) {
                sprite.move(speedMove, 0);
            }
        }
    }

    /**
     * Mirror image of foward(): turn or reset on the first press, then step speedMove pixels left
     * while x is not negative.
     */
    private void backward() {
        if (direct != 3 || direct == 3 && canMove) {
            canMove = false;
            direct = 3;
            sprite.setFrameSequence(DOREMONseqRUN);
            sprite.setTransform(Sprite.TRANS_MIRROR);
        } else {
            sprite.nextFrame();
            if (sprite.getX() >= 0) {
                sprite.move(-speedMove, 0);
            }
        }
    }

    /**
     * Air steering: turning swaps to the jump or fall frame and flips the sprite without moving;
     * facing the same way moves 7 px, one more than walking.
     */
    private void jumpFoward() {
        if (direct != 1) {
            if (!isFalling) {
                sprite.setFrameSequence(DOREMONseqJUMP);
            } else {
                sprite.setFrameSequence(DOREMONseqDOWN);
            }
            sprite.setTransform(Sprite.TRANS_NONE);
            direct = 1;
        } else {
            if (sprite.getX() < tiledLayer.getX() + tiledLayer.getWidth() - speedMove) {
                sprite.move(speedMove + 1, 0);
            }
        }
    }

    private void jumpBackward() {
        if (direct != 3) {
            if (!isFalling) {
                sprite.setFrameSequence(DOREMONseqJUMP);
            } else {
                sprite.setFrameSequence(DOREMONseqDOWN);
            }
            sprite.setTransform(Sprite.TRANS_MIRROR);
            direct = 3;
        } else {
            if (sprite.getX() >= 0) {
                sprite.move(-speedMove - 1, 0);
            }
        }
    }

    /**
     * Landing: the feet are raised to the top of the cell they sank into. tiledLayer.getHeight()
     * is added first to keep the value non-negative so the remainder stays within one cell; with
     * 16 px cells and feet at y 100 the remainder is 4 and the sprite moves up 4 px to 96.
     */
    protected void stopFalling() {
        int shiftedFeetY = (sprite.getY() + sprite.getHeight() + tiledLayer.getHeight());
        int depthInCell = shiftedFeetY - shiftedFeetY / cellHeight * cellHeight;
        sprite.move(0, -depthInCell);
        // Outside the ride stages, landing while not firing resumes walking at once when a side
        // key is held; direct is set to 0 so foward() or backward() takes its turn branch and
        // restarts the run sequence.
        if (curStage != 8 && curStage != 15 && !onGround && !isFire) {
            if (rightPress || leftPress) {
                if (rightPress) {
                    direct = 0;
                    foward();
                } else if (leftPress) {
                    direct = 0;
                    backward();
                }
            }

            timeWait = 0;
        }
        // Clearing all four flags hands the next tick to onGround().
        stillFall = 0;
        onGround = true;
        isFalling = false;
        stillJump = 0;
    }

    /**
     * Ends any jump or fall in place without snapping to a cell edge, for a surface that is not
     * part of the tile map.
     */
    public void stopOnAir() {
        stillFall = 0;
        onGround = true;
        isFalling = false;
        stillJump = 0;
    }

    /**
     * The sound and the switch to jump frames happen only from the ground, but stillJump is reset
     * to 8 in every case.
     */
    private void startJumping() {
        if (onGround) {
            pDoreCanvas.jump.play();
            onGround = false;
            sprite.setFrameSequence(DOREMONseqJUMP);
            sprite.setTransform(direct - 1);
        }
        stillJump = 8;
    }

    /**
     * Starts a rise of the given strength even when the sprite is in the air, cancelling any fall;
     * a larger value gives a higher jump because jumping() rises while stillJump counts down.
     */
    public void nextJumping(int stillJump) {
        sprite.setFrameSequence(DOREMONseqJUMP);
        sprite.setTransform(direct - 1);
        this.stillJump = stillJump;
        stillFall = 0;
        isFalling = false;
        onGround = false;
    }

    /**
     * One rising tick. From stillJump 8 the rise is 16, 14, 12, 10, 8, 6, 4 and 2 px, 72 px in
     * all, after which isFalling is set and gravity takes over.
     */
    protected void jumping() {
        // A class-4 tile at the top-centre of the sprite ends the rise at once.
        if (hitWall(sprite.getRefPixelX(), sprite.getY()) == 4) {
            stillJump = 0;
            isFalling = true;
            return;
        }
        // Values of 8 or more are capped at 16 px per tick, so nextJumping with a larger value
        // keeps rising at 16 px until it counts down below 8.
        if (stillJump >= 8) {
            sprite.move(0, -16);
            adjustViewportY(viewPortY - 16);
        } else {
            sprite.move(0, stillJump * -2);
            adjustViewportY(viewPortY - stillJump * 2);
        }

        // Steering is applied only while rise ticks remain after the decrement.
        stillJump--;
        if (rightPress && stillJump > 0) {
            jumpFoward();
        } else if (leftPress && stillJump > 0) {
            jumpBackward();
        }

        if (stillJump <= 0) {
            stillJump = 0;
            isFalling = true;
        }
    }

    /**
     * Fall speed grows by 2 px per tick, 2, 4, up to 16 at tick 8, then stays at 16 px, never more
     * than one 16 px cell per tick, so the landing test in moving() can catch the feet inside the
     * floor cell.
     */
    private void falling() {
        stillFall++;
        if (rightPress && !onGround) {
            jumpFoward();
        } else if (leftPress && !onGround) {
            jumpBackward();
        }

        if (stillFall <= 8) {
            sprite.move(0, stillFall * 2);
            adjustViewportY(viewPortY + stillFall * 2);
        } else {
            sprite.move(0, 16);
            adjustViewportY(viewPortY + 16);
        }
    }

    /**
     * Ground control, skipped while a shot is in progress: side keys walk, down shows the sitting
     * frame, and up starts a jump only when no fall is counted, with a dust effect at the feet.
     */
    private void onGround() {
        if (!isFire) {
            if (rightPress) {
                foward();
            } else if (leftPress) {
                backward();
            } else if (downPress) {
                sprite.setFrameSequence(DOREMONseqSIT);
            }

            if (upPress && stillFall == 0) {
                try {
                    effectVector.addElement(new HitEffect(this, sprite.getRefPixelX(), sprite.getY() + sprite.getHeight(), 1));
                } catch (IOException ex) {
                }
                startJumping();
            }
        }
    }

    /**
     * Falls one step unless the feet are on a class 1, 2 or 4 cell within 16 px of its top, which
     * leaves the landing to moving().
     */
    private void gravity() {
        if (isFalling) {
            int hit = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
            if (hit == 1 || hit == 2 || hit == 4) {
                int feetY = sprite.getY() + sprite.getHeight();
                int depthInCell = feetY - feetY / cellHeight * cellHeight;
                if (depthInCell >= 0 && depthInCell <= 16) {
                    return;
                }
            }
            falling();
        }
    }

    /**
     * Shows a shop hint for the weapon the player lacks and sets askBuy to 2, 3 or 4 for gun codes
     * 1, 2 and 3; any other code leaves the dialog and askBuy unchanged. The dialog is a 240 by
     * 100 box centred on the screen.
     */
    public void setWarning(int gunCode) {
        if (DoreGhostActivity.isForeign) {
            if (gunCode == 1) {
                askBuy = 2;
                dialogForm.setStr("\\ 0000 HELP: sometimes, there are many items hidden behind the rocks" + "\\" + " 0000 Only powerful magic wand like Big Baby cannon can blow them away." + "\\" + " 0000 Choose Big Baby cannon in the century 25 shop!", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
            } else if (gunCode == 2) {
                askBuy = 3;
                dialogForm.setStr("\\ 0000 HELP: Many rocks are on ugged and inaccessible terrain." + "\\" + " 0000 Use the Big paper fan to blow them away!" + "\\" + " 0000 Choose the Big paper fan in the century 25 shop!", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
            } else if (gunCode == 3) {
                askBuy = 4;
                dialogForm.setStr("\\ 0000 HELP: use freezing flash-light to freeze the cloud and jump on it." + "\\" + " 0000 Choose big baby cannon in the century 25 shop?", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
            }
        } else {
            if (gunCode == 1) {
                askBuy = 2;
                dialogForm.setStr("\\ 0000 HELP: Đôi khi những món đồ cần thiết lại nấp sau tảng đá." + "\\" + " 0000 Chỉ những bảo bối mạnh mẽ như súng bé bự mới bắn vỡ đá được." + "\\" + " 0000 Hãy chọn súng bé bự trong cửa hàng thế kỷ 25!", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
            } else if (gunCode == 2) {
                askBuy = 3;
                dialogForm.setStr("\\ 0000 HELP: Nhiều tảng đá ở vị trí khá hiểm hóc." + "\\" + " 0000 Hãy dùng quạt ba tiêu để thổi bay chúng!" + "\\" + " 0000 Hãy chọn quạt ba tiêu trong cửa hàng thế kỷ 25!", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
            } else if (gunCode == 3) {
                askBuy = 4;
                dialogForm.setStr("\\ 0000 HELP: Sử dụng đèn pin đông lạnh để làm đông cứng đám mây, sử dúng chúng để làm bàn nhảy." + "\\" + " 0000 Hãy chọn súng bé bự trong cửa hàng thế kỷ 25?", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
            }
        }

    }

    /**
     * One-time hints per map: status[0] selects the map and status[4] records shown hints as a
     * product of primes. A hint shows only while status[4] is not divisible by its prime, and
     * multiplying by that prime marks it shown, so it never repeats; for example status[4] = 2
     * means map 4's first hint has been shown.
     */
    private void setNote() {
        if (DoreGhostActivity.isForeign) {
            // On this map the first hint shows on entry (factor 2), the second once the sprite
            // passes x 2528 (factor 11).
            if (status[0] == 4) {
                if (status[4] % 2 != 0) {
                    status[4] *= 2;
                    dialogForm.setStr("\\ 0000 HELP: Use anesthetic gun." + "\\" + " 0000 Make the dinosaurs sleep well then jump on it to higher place",
                            getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                }
                if (status[4] % 11 != 0 && sprite.getX() >= 2528) {
                    status[4] *= 11;
                    // With weapon 3 owned (factor 11 in status[5]) the hint explains its use;
                    // otherwise setWarning offers it for sale.
                    if (status[5] % weaponCode[1] == 0) {
                        dialogForm.setStr("\\ 0000 HELP: sometimes, there are many items hidden behind the rocks" + "\\" + " 0000 Only powerful magic wand like Big Baby cannon can blow them away." + "\\" + " 0000 Choose Big Baby cannon in the century 25 shop!", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        setWarning(1);
                    }
                }
            }
            // Factor 43 on this map marks the hint shown at x 2688 or beyond; it concerns weapon
            // 4.
            if (status[0] == 5) {
                if (status[4] % 43 != 0 && sprite.getX() >= 2688) {
                    status[4] *= 43;

                    if (status[5] % weaponCode[2] == 0) {
                        dialogForm.setStr("\\ 0000 HELP: Many rocks are on ugged and inaccessible terrain." + "\\" + " 0000 Use the Big paper fan to blow them away!" + "\\" + " 0000 Choose the Big paper fan in the century 25 shop!", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        setWarning(2);
                    }
                }

            }
            // Factor 47 on this map marks the hint shown at x 608 or beyond; it concerns weapon 5.
            if (status[0] == 10) {
                if (status[4] % 47 != 0 && sprite.getX() >= 608) {
                    status[4] *= 47;

                    if (status[5] % weaponCode[3] == 0) {
                        dialogForm.setStr("\\ 0000 HELP: use freezing flash-light to freeze the cloud and jump on it." + "\\" + " 0000 Choose big baby cannon in the century 25 shop?", getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        setWarning(3);
                    }
                }

            }
        } else {
            // Same thresholds and prime flags as the branch above, with the alternate text.
            if (status[0] == 4) {
                if (status[4] % 2 != 0) {
                    status[4] *= 2;
                    dialogForm.setStr("\\ 0000 HELP: Dùng súng gây buồn ngủ." + "\\" + " 0000 Khiến đám khủng long ngủ mê mệt rồi nhảy lên người chúng để bật lên thật cao.",
                            getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                }
                if (status[4] % 11 != 0 && sprite.getX() >= 2528) {
                    status[4] *= 11;
                    if (status[5] % weaponCode[1] == 0) {
                        dialogForm.setStr("\\ 0000 HELP: Đôi khi những món đồ cần thiết lại nấp sau tảng đá." + "\\" + " 0000 Thử dùng súng bé bự bắn vỡ chúng xem sao!.",
                                getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        setWarning(1);
                    }
                }
            }
            if (status[0] == 5) {
                if (status[4] % 43 != 0 && sprite.getX() >= 2688) {
                    status[4] *= 43;

                    if (status[5] % weaponCode[2] == 0) {
                        dialogForm.setStr("\\ 0000 HELP: Nhiều tảng đá ở vị trí khá hiểm hóc." + "\\" + " 0000 Hãy dùng quạt ba tiêu để thổi bay chúng!",
                                getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        setWarning(2);
                    }
                }


            }
            if (status[0] == 10) {
                if (status[4] % 47 != 0 && sprite.getX() >= 608) {
                    status[4] *= 47;
                    if (status[5] % weaponCode[3] == 0) {
                        dialogForm.setStr("\\ 0000 HELP: Sử dụng đèn pin đông lạnh để làm đông cứng đám mây.",
                                getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        setWarning(3);
                    }
                }
            }
        }
    }
    /**
     * Counts in every call of moving(); other values of it are read outside this class.
     */
    int keyCount;

    /**
     * One tick of ground movement: timed propeller flight takes over while timeFly is set,
     * otherwise it walks or rises, pushes the sprite out of walls, applies gravity, lands, and
     * starts a fall when nothing is underfoot.
     */
    private void moving() {
        //check di chuyen bay
        if (timeFly > 0) {
            // Flight lasts 5000 ms from setFly; it then ends with a fall from rest and the
            // propeller hidden.
            if (System.currentTimeMillis() - timeFly >= 5000) {
                timeFly = 0;
                isFalling = true;
                onGround = false;
                stillJump = 0;
                stillFall = 0;
                propelSprite.setVisible(false);
            } else {
                normalFly();
            }
        } else {
            if (onGround) {
                onGround();
            } else if (!isFalling) {
                jumping();
            }
            //va cham vat can
            int hit = 0;
            // Sideways wall test at the leading edge 6 px inside the sprite and level with its
            // centre: classes 1, 3 and 4 push it back 6 px at a time until it is clear. Class 2
            // does not block, so those tiles can be walked through sideways and still landed on.
            if (direct == 1) {
                hit = hitWall(sprite.getX() + sprite.getWidth() - 6, sprite.getRefPixelY());
                while (hit == 3 || hit == 1 || hit == 4) {
                    sprite.move(-6, 0);
                    hit = hitWall(sprite.getX() + sprite.getWidth() - 6, sprite.getRefPixelY());
                }
            } else {
                hit = hitWall(sprite.getX() + 6, sprite.getRefPixelY());
                while (hit == 3 || hit == 1 || hit == 4) {
                    sprite.move(6, 0);
                    hit = hitWall(sprite.getX() + 6, sprite.getRefPixelY());
                }
            }

            // gravity() must run before this landing check, so a fall step that ends with the feet
            // inside a floor cell is snapped up by stopFalling on the same tick.
            gravity();
            if (isFalling) {
                hit = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
                if (hit == 1 || hit == 2 || hit == 4) {
                    int feetY = sprite.getY() + sprite.getHeight();
                    int depthInCell = feetY - feetY / cellHeight * cellHeight;
                    if (depthInCell >= 0 && depthInCell <= 16) {
                        stopFalling();
                        return;
                    }
                }
            }

            //neu duoi chan khong co dat thi bat dau roi
            if (stopOnAir <= 0 && stillJump == 0 && hitWall(sprite.getRefPixelX(),
                    sprite.getY() + sprite.getHeight()) == 0 && !isFire) {
                // Walking off a ledge: only when no rise is running, stopOnAir does not hold the
                // sprite, no shot is active and the cell under the feet centre is empty.
                onGround = false;
                isFalling = true;
                timeWait++;
                canMove = true;
                // The falling frame is shown only on the second tick in a row, and canMove makes
                // the next walk key restart the run sequence.
                if (timeWait >= 2) {
                    timeWait = 0;
                    sprite.setFrameSequence(DOREMONseqDOWN);
                }
            }
        }
    }

    /**
     * Down is not a move key here, so sitting still lets the idle timer run.
     */
    private boolean isMoveKeyPressed() {
        if (upPress || leftPress || rightPress) {
            return true;
        }
        return false;
    }

    /**
     * Idle animation timer: any air time, move key or shot resets it. After one idle tick the
     * stand or edge-balance frames are chosen, at tick 39 the sleep sequence starts, and the
     * counter stops at 40.
     */
    private void stand() {
        if (!onGround) {
            timeStand = 0;
        } else if (isMoveKeyPressed()) {
            timeStand = 0;
        } else if (isFire) {
            timeStand = 0;
        } else if (timeStand < 1) {
            timeStand++;
        } else {
            if (timeStand == 1) {
                if (direct == 1) {
                    // The balance frames show when the cell under the leading foot corner is
                    // empty, meaning the sprite stands on a ledge with only its back foot on
                    // ground.
                    if (hitWall(sprite.getX() + sprite.getWidth() - 6, sprite.getY() + sprite.getHeight()) == 0) {
                        sprite.setFrameSequence(DOREMONseqBALANCE);
                    } else {
                        sprite.setFrameSequence(DOREMONseqSTAND);
                    }
                }
                if (direct == 3) {
                    if (hitWall(sprite.getX(), sprite.getY() + sprite.getHeight()) == 0) {
                        sprite.setFrameSequence(DOREMONseqBALANCE);
                    } else {
                        sprite.setFrameSequence(DOREMONseqSTAND);
                    }
                }
                // canMove lets the next walk key restart the run sequence instead of animating the
                // stand frames.
                canMove = true;
            } else if (timeStand == 39) {
                sprite.setFrameSequence(DOREMONseqSLEEP);
                canMove = true;
            }
            if (timeStand < 40) {
                timeStand++;
            }
            sprite.nextFrame();
        }
    }

    /**
     * Accepts only weapons 2 to 5; other values leave subWeapon unchanged.
     */
    public void setSubWeapon(int weapon) {
        if (subWeapon == weapon) {
            return;
        }
        if (weapon > 1 && weapon < 6) {
            subWeapon = weapon;
        }
    }

    /**
     * Cycles forward to the next owned weapon in 2 to 5, wrapping 5 to 2. With subWeapon 2 and
     * status[5] = 38: 3 is skipped because 38 % 11 is not 0, and 4 is taken because 38 % 19 is 0.
     * The loop ends when it finds an owned weapon or returns to the start.
     */
    private void nextWeapon() {
        int i = subWeapon;
        // After a wrap i is at most 5, so this condition stays true and only the break ends the
        // loop.
        while (i <= weaponCode.length + 1) {
            i++;
            if (i > weaponCode.length + 1) {
                i = 2;
            }
            if (status[5] % weaponCode[i - 2] == 0 || i == subWeapon) {
                break;
            }
        }
        subWeapon = i;
    }

    /**
     * Same cycle downward, wrapping below 2 to 5; the loop ends only through the break, at an
     * owned weapon or back at subWeapon.
     */
    private void preWeapon() {
        int i = subWeapon;
        while (i >= 2) {
            i--;
            if (i < 2) {
                i = weaponCode.length + 1;
            }
            if (status[5] % weaponCode[i - 2] == 0 || i == subWeapon) {
                break;
            }
        }
        subWeapon = i;
    }

    /**
     * Per-tick logic for walking stages: hints and camera first, then death detection, hurt and
     * death sequences, idle animation, weapon cycling, movement and firing, in that order.
     */
    public void walk() {
        setNote();
        viewCameraGround();
        if (dieState == 0) {
            // Death comes from zero health or from falling off the bottom of the map, because
            // hitWall reports empty below it.
            if (status[2] <= 0 || sprite.getY() >= tiledLayer.getHeight()) {
                timeHurt = 1;
                dieState = 1;
                sprite.setFrameSequence(DOREMONseqHURT);
                status[1]--;
                // With no lives left, the non-foreign build offers to buy lives, and the foreign
                // build sets nextStage for code outside this class.
                if (status[1] <= 0) {
                    if (!DoreGhostActivity.isForeign) {
                        askBuy = 6;
                        dialogForm.setStr("\\ 0000 Số mạng của nhân vật đã dùng hết.Bạn có muốn mua 6 mạng không?",
                                getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        nextStage = 1;
                    }
                    return;
                }
            }
        }
        // While dying, dieState() replaces all control.
        if (dieState > 0) {
            dieState();
            return;

        } else if (timeHurt > 0) {
            // Hurt without dying: ticks 2 to 9 only animate, at 10 any shot is cancelled and
            // control returns, and at 25 the counter resets.
            timeHurt++;
            if (timeHurt < 10) {
                sprite.nextFrame();
                return;
            } else if (timeHurt == 10) {
                timeFire = 0;
                isFire = false;
                canMove = true;
            } else if (timeHurt == 25) {
                timeHurt = 0;
                timeStand = 0;
            }
        }

        stand();
        // Only one weapon change per tick; the key flag is cleared so holding it does not cycle
        // again.
        if (key7Press) {
            key7Press = false;
            preWeapon();
        } else if (key9Press) {
            key9Press = false;
            nextWeapon();
        }

        moving();

        // A new shot needs isFire clear. The firing frame depends on whether the sprite is on the
        // ground, and the weapon sprite is turned, framed and placed before the skill is created
        // from its reference pixel.
        if (!isFire) {
            if (key0Press || firePress) {
                weaponSprite.setTransform(direct - 1);
                if (onGround) {
                    sprite.setFrameSequence(DOREMONseqFIRE1);
                } else {
                    sprite.setFrameSequence(DOREMONseqFIRE2);
                }
                if (firePress) {
                    curWeapon = 1;
                } else {
                    curWeapon = subWeapon;
                }
                // Weapon frames are zero-based: weapon n uses frame n - 1.
                weaponSprite.setFrame(curWeapon - 1);
                setWeapon(curWeapon);

                if (curWeapon > 1) {
                    // Ammo for weapons 2 to 5 is kept in status[6] to status[9]; each has its own
                    // sound.
                    if (status[curWeapon + 4] > 0) {
                        switch (curWeapon + 4) {
                            case 6:
                                pDoreCanvas.tuoinuoc.play();
                                break;
                            case 7:
                                pDoreCanvas.sungthancong.play();
                                break;
                            case 8:
                                pDoreCanvas.quat.play();
                                break;
                            case 9:
                                pDoreCanvas.dendongcung.play();

                        }
                        try {
                            // The skill starts 15 px ahead of the weapon centre on the side faced,
                            // and 2 - direct gives it +1 facing right or -1 facing left.
                            skillVector.addElement(new Skill(this, weaponSprite.getRefPixelX() + 15 * (2 - direct), weaponSprite.getRefPixelY(), curWeapon, 2 - direct));
                        } catch (IOException ex) {
                        }
                    } else {
                        // Out of ammo: askBuy becomes 1 to 4 for weapons 2 to 5 and a purchase
                        // dialog is shown; isFire is still set below, so the cooldown runs without
                        // a shot.
                        askBuy = curWeapon - 1;
                        if (DoreGhostActivity.isForeign) {
                            if (askBuy == 1) {
                                dialogForm.setStr("\\ 0000 The sprayer has run out of water. Would you like to fill the sprayer?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            }
                            if (askBuy == 2) {
                                dialogForm.setStr("\\ 0000 The Big Baby cannon has run out of bullets. Do you want to buy 15 more bullets?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            } else if (askBuy == 3) {
                                dialogForm.setStr("\\ 0000 The big paper fan has broken. would you like to buy a new one?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            } else if (askBuy == 4) {
                                dialogForm.setStr("\\ 0000 The flash-light is out of order. Do you want to buy a new one?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            }

                        } else {
                            if (askBuy == 1) {
                                dialogForm.setStr("\\ 0000 Bình xịt đã hết nước. Bạn có muốn đổ đầy bình nước không?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            }
                            if (askBuy == 2) {
                                dialogForm.setStr("\\ 0000 Súng bé bự đã hết đạn. Bạn có muốn mua tiếp 15 viên đạn không?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            } else if (askBuy == 3) {
                                dialogForm.setStr("\\ 0000 Quạt ba tiêu đã bị gãy.Bạn có muốn mua quạt mới không?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            } else if (askBuy == 4) {
                                dialogForm.setStr("\\ 0000 Đèn pin bị hỏng.Bạn có muốn mua chiếc đèn mới không?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            }
                        }
                    }
                } else {
                    // Weapon 1 has no ammo check and always fires.
                    pDoreCanvas.bongbong.play();
                    try {
                        skillVector.addElement(new Skill(this, weaponSprite.getRefPixelX() + 15 * (2 - direct), weaponSprite.getRefPixelY(), curWeapon, 2 - direct));
                    } catch (IOException ex) {
                    }
                }
                // Clearing both keys needs a new press for the next shot.
                key0Press = false;
                firePress = false;
                isFire = true;
            }
        } else {
            // Cooldown: the weapon follows the sprite for 5 ticks, then hides and a new shot is
            // allowed, so at most one shot every six ticks.
            timeFire++;
            setWeapon(curWeapon);
            if (timeFire == 5) { //ban dan ko nhanh qua
                timeFire = 0;
                weaponSprite.setVisible(false);
                isFire = false;
                canMove = true;
            }
        }
    }

    /**
     * Free flight: 8 px sideways steps and 4 px vertical steps, with vertical motion blocked by
     * class 1, 2 or 4 at the centre (up) or at the feet (down), followed by the same sideways
     * push-back with an 8 px probe.
     */
    private void specialFly() {
        if (rightPress) {
            if (direct != 1) {
                direct = 1;
                sprite.setTransform(Sprite.TRANS_NONE);
            }
            // Stops 8 px from the right map edge; leftward moves need x of at least 8.
            if (sprite.getX() < tiledLayer.getX() + tiledLayer.getWidth() - 8) {
                sprite.move(8, 0);
            }
        }
        if (leftPress) {
            if (direct != 3) {
                sprite.setTransform(Sprite.TRANS_MIRROR);
                direct = 3;
            }
            if (sprite.getX() >= 8) {
                sprite.move(-8, 0);
            }
        }
        if (upPress) {
            if (sprite.getRefPixelY() > 4) {
                int hit = hitWall(sprite.getRefPixelX(), sprite.getRefPixelY());
                if (hit != 1 && hit != 4 && hit != 2) {
                    sprite.move(0, -4);
                    // The camera is asked to place its top 64 px above the sprite, within the
                    // limits of adjustViewportY.
                    adjustViewportY(sprite.getY() - 64);
                }
            }
        } else if (downPress) {
            if (sprite.getRefPixelY() < tiledLayer.getHeight() - 4) {
                int hit = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
                if (hit != 1 && hit != 4 && hit != 2) {
                    sprite.move(0, 4);
                    adjustViewportY(sprite.getY() - 64);
                }
            }
        }

        if (direct == 1) {
            int hit = hitWall(sprite.getX() + sprite.getWidth() - 8, sprite.getRefPixelY());
            while (hit == 3 || hit == 1 || hit == 4) {
                sprite.move(-8, 0);
                hit = hitWall(sprite.getX() + sprite.getWidth() - 8, sprite.getRefPixelY());
            }

        } else {
            int hit = hitWall(sprite.getX() + 8, sprite.getRefPixelY());
            while (hit == 3 || hit == 1 || hit == 4) {
                sprite.move(8, 0);
                hit = hitWall(sprite.getX() + 8, sprite.getRefPixelY());
            }
        }

        // The propeller is kept 10 px right of and 9 px above the sprite's top-left corner.
        propelSprite.nextFrame();
        propelSprite.setPosition(sprite.getX() + 10, sprite.getY() - 9);

        layerManager.setViewWindow(viewPortX, viewPortY, getWidth, getHeight);

    }

    /**
     * Per-tick logic for flight stages: like walk() but with free flight, no fall-off death, the
     * propeller moving with the hurt animation, and the flight frame forced back during shot
     * cooldown.
     */
    private void fly() {
        viewCameraGround();
        if (dieState == 0) {
            // Only health triggers death here; flight never drops below the map.
            if (status[2] <= 0) {
                timeHurt = 1;
                dieState = 1;
                sprite.setFrameSequence(DOREMONseqHURT);
                status[1]--;
                if (status[1] <= 0) {
                    if (!DoreGhostActivity.isForeign) {
                        askBuy = 6;
                        dialogForm.setStr("\\ 0000 Số mạng của nhân vật đã dùng hết.Bạn có muốn mua 6 mạng không?",
                                getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        nextStage = 1;
                    }
                    return;
                }
            }
        }
        if (dieState > 0) {
            dieState();
            return;

        } else if (timeHurt > 0) {
            timeHurt++;
            if (timeHurt < 10) {
                sprite.nextFrame();
                propelSprite.nextFrame();
                propelSprite.setPosition(sprite.getX() + 10, sprite.getY() - 10);
                return;
            } else if (timeHurt == 10) {
                timeFire = 0;
                isFire = false;
                sprite.setFrameSequence(DOREMONseqFLY);
            } else if (timeHurt == 25) {
                timeHurt = 0;
                timeStand = 0;
            }
        }

        // Firing below matches walk(): same weapon selection, ammo slots, sounds, skill placement
        // and purchase dialogs.
        specialFly();
        if (!isFire) {
            if (key0Press || firePress) {
                weaponSprite.setTransform(direct - 1);
                if (onGround) {
                    sprite.setFrameSequence(DOREMONseqFIRE1);
                } else {
                    sprite.setFrameSequence(DOREMONseqFIRE2);
                }

                if (firePress) {
                    curWeapon = 1;
                } else {
                    curWeapon = subWeapon;
                }
                weaponSprite.setFrame(curWeapon - 1);
                setWeapon(curWeapon);

                if (curWeapon > 1) {
                    if (status[curWeapon + 4] > 0) {
                        switch (curWeapon + 4) {
                            case 6:
                                pDoreCanvas.tuoinuoc.play();
                                break;
                            case 7:
                                pDoreCanvas.sungthancong.play();
                                break;
                            case 8:
                                pDoreCanvas.quat.play();
                                break;
                            case 9:
                                pDoreCanvas.dendongcung.play();

                        }

                        try {
                            skillVector.addElement(new Skill(this, weaponSprite.getRefPixelX() + 15 * (2 - direct), weaponSprite.getRefPixelY(), curWeapon, 2 - direct));
                        } catch (IOException ex) {
                        }
                    } else {
                        askBuy = curWeapon - 1;
                        if (DoreGhostActivity.isForeign) {
                            if (askBuy == 1) {
                                dialogForm.setStr("\\ 0000 The sprayer has run out of water. Would you like to fill the sprayer?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            }
                            if (askBuy == 2) {
                                dialogForm.setStr("\\ 0000 The Big Baby cannon has run out of bullets. Do you want to buy 15 more bullets?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            } else if (askBuy == 3) {
                                dialogForm.setStr("\\ 0000 The big paper fan has broken. would you like to buy a new one?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            } else if (askBuy == 4) {
                                dialogForm.setStr("\\ 0000 The flash-light is out of order. Do you want to buy a new one?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            }

                        } else {
                            if (askBuy == 1) {
                                dialogForm.setStr("\\ 0000 Bình xịt đã hết nước. Bạn có muốn đổ đầy bình nước không?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            }
                            if (askBuy == 2) {
                                dialogForm.setStr("\\ 0000 Súng bé bự đã hết đạn. Bạn có muốn mua tiếp 15 viên đạn không?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            } else if (askBuy == 3) {
                                dialogForm.setStr("\\ 0000 Quạt ba tiêu đã bị gãy.Bạn có muốn mua quạt mới không?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            } else if (askBuy == 4) {
                                dialogForm.setStr("\\ 0000 Đèn pin bị hỏng.Bạn có muốn mua chiếc đèn mới không?",
                                        getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                            }
                        }
                    }
                } else {
                    pDoreCanvas.bongbong.play();
                    try {
                        skillVector.addElement(new Skill(this, weaponSprite.getRefPixelX() + 15 * (2 - direct), weaponSprite.getRefPixelY(), curWeapon, 2 - direct));
                    } catch (IOException ex) {
                    }
                }
                key0Press = false;
                firePress = false;
                isFire = true;
            }
        } else {
            // Puts the flight frame back after the firing frame chosen when the shot started.
            sprite.setFrameSequence(DOREMONseqFLY);
            timeFire++;
            setWeapon(curWeapon);
            if (timeFire == 5) { //ban dan ko nhanh qua
                timeFire = 0;
                weaponSprite.setVisible(false);
                isFire = false;
                canMove = true;
            }
        }

    }

    /**
     * Ride-stage control with three states: recovering after death (dieState set), dying (health
     * at zero), and normal riding with hurt blinking, 10 px sideways moves, jumps and gravity.
     */
    private void riding() {
        // Recovery blinks the sprite on every tick and, after 10 ticks, restores one health point
        // per tick up to 6 with a marker effect, then clears the death state.
        if (dieState > 0) {
            timeHurt++;
            if (timeHurt % 2 == 0) {
                sprite.setVisible(false);
            } else {
                sprite.setVisible(true);
            }

            if (timeHurt > 10) {
                // Each marker is placed 50 px from the left and 50 px from the bottom of the view,
                // shifted by (status[2] / 2 % 3) * 15 px.
                if (status[2] < 6) {
                    try {
                        effectVector.addElement(new HitEffect(this, 50 + viewPortX + (status[2] / 2
                                % 3) * 15, getHeight - 50 + viewPortY,
                                3));
                        status[2]++;
                    } catch (IOException ex) {
                    }
                } else {
                    dieState = 0;
                    timeHurt = 0;
                    sprite.setVisible(true);
                }
            }
        } else if (status[2] <= 0) {
            // Dying from timeHurt 0: for ticks 1 to 7 the sprite moves up 26, 24 down to 14 px; at
            // tick 8 a life is lost and recovery starts, with timeHurt kept at 8 so the refills
            // begin three ticks later.
            timeHurt++;
            if (timeHurt < 8) {
                stillJump = 1;
                // stillJump = 1 lets adjustViewportY follow this rise, as during a jump.
                sprite.move(0, (timeHurt - 14) * 2);
                adjustViewportY(viewPortY + (timeHurt - 14) * 2);
            } else {
                stillJump = 0;
                dieState = 1;
                status[1]--;
                if (status[1] <= 0) {
                    if (!DoreGhostActivity.isForeign) {
                        askBuy = 6;
                        dialogForm.setStr("\\ 0000 Số mạng của nhân vật đã dùng hết.Bạn có muốn mua 6 mạng không?",
                                getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        nextStage = 1;
                    }
                }
            }

        } else {
            // Hurt blinking lasts 15 ticks, switching visibility on each one.
            if (timeHurt > 0) {
                timeHurt++;
                if (timeHurt % 2 == 0) {
                    sprite.setVisible(false);
                } else {
                    sprite.setVisible(true);
                }
                if (timeHurt == 15) {
                    timeHurt = 0;
                }
            }
            if (rightPress) {
                if (direct != 1) {
                    direct = 1;
                    sprite.setTransform(Sprite.TRANS_NONE);
                }
                sprite.move(10, 0);
                // The move is made first and then undone in 10 px steps while the leading-edge
                // probe is in class 1, 3 or 4.
                int hit = hitWall(sprite.getX() + sprite.getWidth() - 10, sprite.getRefPixelY());
                while (hit == 3 || hit == 1 || hit == 4) {
                    sprite.move(-10, 0);

                    hit = hitWall(sprite.getX() + sprite.getWidth() - 10, sprite.getRefPixelY());
                }

            }
            if (leftPress) {
                if (direct != 3) {
                    direct = 3;
                    sprite.setTransform(Sprite.TRANS_MIRROR);
                }
                sprite.move(-10, 0);
                int hit = hitWall(sprite.getX() + 10, sprite.getRefPixelY());
                while (hit == 3 || hit == 1 || hit == 4) {
                    sprite.move(10, 0);

                    hit = hitWall(sprite.getX() + 10, sprite.getRefPixelY());
                }
            }

            if (onGround) {
                sprite.nextFrame();
                // A ride jump starts from stillJump 10 and clears upPress, so holding the key
                // gives one jump per press.
                if (upPress) {
                    sprite.setFrameSequence(RIDEseq004);
                    upPress = false;
                    onGround = false;

                    stillJump = 10;
                }
            } else {
                rideJump();
            }
            // Gravity and landing work as in moving(), and landing also restores the gallop
            // sequence.
            gravityTaurus();
            if (isFalling) {
                int hit = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
                if (hit == 1 || hit == 2 || hit == 4) {
                    int feetY = sprite.getY() + sprite.getHeight();
                    int depthInCell = feetY - feetY / cellHeight * cellHeight;
                    if (depthInCell >= 0 && depthInCell <= 16) {
                        sprite.setFrameSequence(RIDEseq003);
                        stopFalling();
                        return;
                    }
                }
            }

            //neu duoi chan khong co dat thi bat dau roi
            if (stillJump == 0 && hitWall(sprite.getRefPixelX(),
                    sprite.getY() + sprite.getHeight()) == 0) {
                // No stopOnAir or firing check here, unlike moving(); timeWait only cycles between
                // 0 and 1.
                onGround = false;
                isFalling = true;
                timeWait++;
                if (timeWait >= 2) {
                    timeWait = 0;
                }
            }
        }


    }

    /**
     * Like jumping() without air steering: from stillJump 10 the rise is 16, 16, 16, 14, 12 down
     * to 2 px, 104 px in all, and the camera target moves 2 px per remaining tick.
     */
    private void rideJump() {
        if (hitWall(sprite.getRefPixelX(), sprite.getY()) == 4) {
            stillJump = 0;
            isFalling = true;
            return;
        }

        if (stillJump >= 8) {
            sprite.move(0, -16);
        } else {
            sprite.move(0, stillJump * -2);
        }

        adjustViewportY(viewPortY - stillJump * 2);
        stillJump--;

        if (stillJump <= 0) {
            stillJump = 0;
            isFalling = true;
        }
    }

    /**
     * Same speed ramp as falling(): 2 px more per tick up to 16 px, without air steering.
     */
    private void rideFall() {
        stillFall++;

        if (stillFall <= 8) {
            sprite.move(0, stillFall * 2);
            adjustViewportY(viewPortY + stillFall * 2);
        } else {
            sprite.move(0, 16);
            adjustViewportY(viewPortY + 16);
        }
    }

    /**
     * Same landing tolerance as gravity(), driving rideFall instead.
     */
    private void gravityTaurus() {
        if (isFalling) {
            int hit = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
            if (hit == 1 || hit == 2 || hit == 4) {
                int feetY = sprite.getY() + sprite.getHeight();
                int depthInCell = feetY - feetY / cellHeight * cellHeight;
                if (depthInCell >= 0 && depthInCell <= 16) {
                    return;
                }
            }
            rideFall();
        }
    }

    /**
     * Camera first, so it follows the position of the previous tick.
     */
    private void rideTaurus() {
        viewCameraGround();
        riding();
    }

    /**
     * Cannon-stage camera: left and right pan the view 32 px per tick instead of moving the
     * sprite, clamped to the map width.
     */
    private void viewCameraShoot() {
        if (rightPress) {
            viewPortX += 32;
            if (viewPortX > tiledLayer.getWidth() + tiledLayer.getX() - getWidth) {
                viewPortX = tiledLayer.getWidth() + tiledLayer.getX() - getWidth;
            }
        } else if (leftPress) {
            viewPortX -= 32;
            if (viewPortX < 0) {
                viewPortX = 0;
            }
        }
        layerManager.setViewWindow(viewPortX, viewPortY, getWidth, getHeight);
    }

    /**
     * Restores full health of 6 and puts the sprite at (0, 190) with its firing frame, adding a
     * text effect 160 px below the top of the view.
     */
    public void respawn() {
        effectVector.addElement(new ScoreDraw(viewPortX, viewPortY + 160, "Mất Mạng", 3));
        sprite.setFrameSequence(DOREMONseqFIRE1);
        status[2] = 6;
        sprite.setPosition(0, 190);
    }

    /**
     * Cannon stage: the camera pans, enemies spawn on a timer, and holding fire charges the cannon
     * shot.
     */
    private void shootSaurus() {
        viewCameraShoot();
        // The cannon item is added once and kept, so later calls reuse it.
        if (cannonItem == null) {
            cannonItem = new CannonItem(this, 20, 4 * 56);
            itemVector.addElement(cannonItem);
        }

        // At zero health the sprite sinks as timeHurt climbs. At 25 a life is lost. If any remain,
        // respawn restores health and puts the sprite back at (0, 190).
        if (status[2] <= 0) {
            if (timeHurt >= 25) {
                timeHurt = 0;

                status[1]--;
                if (status[1] <= 0) {
                    if (!DoreGhostActivity.isForeign) {
                        askBuy = 6;
                        dialogForm.setStr("\\ 0000 Số mạng của nhân vật đã dùng hết.Bạn có muốn mua 6 mạng không?",
                                getWidth / 2 - 120, (getHeight - 100) / 2, 0xff0000ff, 0xff3c94ff, 0xffffffff, true, 240, 100);
                    } else {
                        nextStage = 1;
                    }

                    return;
                } else {
                    respawn();
                }
                return;
            }
            sprite.nextFrame();

            timeHurt++;
            sprite.move(0, (timeHurt - 10) * 2);
        }

        // After a hit, ticks below 10 only animate, 10 restores the running frames and 25 ends the
        // hurt state.
        if (timeHurt > 0) {
            timeHurt++;
            if (timeHurt < 10) {
                sprite.nextFrame();
                return;
            } else if (timeHurt == 10) {
                sprite.setFrameSequence(DOREMONseqRUN);
            } else if (timeHurt == 25) {
                timeHurt = 0;
            }
        }
        // timeStand is used here as the spawn timer: every 51st tick spawns one enemy of random
        // type 0 to 2, 64 px past the right end of the map at y 224.
        timeStand++;
        if (timeStand > 50) {
            Random random = new Random();
            timeStand = 0;
            int type = random.nextInt(3);
            enemyVector.addElement(new BossEnemy1(this,
                    tiledLayer.getWidth() + 64, 4 * 56, type));
        }
        // Charging is possible only while the cannon is idle (timeAction 0).
        if (cannonItem.timeAction == 0) {
            // Each tick with fire held adds one to the charge, up to 25; preTimeFire keeps the
            // latest value.
            if (firePress) {
                sprite.setFrameSequence(DOREMONseqFIRE1);
                if (timeFire < 25) {
                    timeFire++;
                }
                preTimeFire = timeFire;
            } else if (timeFire > 0) {
                // Releasing hands the charge to the cannon as speedWidth and starts its action; a
                // 10-tick hold gives speedWidth 10.
                sprite.setFrameSequence(DOREMONseqRUN);
                cannonItem.speedWidth = timeFire;
                cannonItem.timeAction++;
                timeFire = 0;
            }
        }

    }

    /**
     * Per-tick entry point. Nothing moves while a dialog is open, so purchase and hint dialogs
     * pause the game.
     */
    public void mainAction() {
        if (dialogForm.isDialog) {
            return;
        }
        // Every skill acts once; finished ones are hidden, removed from the layer manager and from
        // the vector, and i is stepped back so the element that moves into slot i is not skipped.
        for (int i = 0; i < skillVector.size(); i++) {
            Skill pSkill = (Skill) skillVector.elementAt(i);
            pSkill.action(this);
            if (pSkill.isDestroy) {
                pSkill.sprite.setVisible(false);
                layerManager.remove(pSkill.sprite);
                skillVector.removeElementAt(i);
                i--;
            }
        }

        // Same stage test as the constructor, so each mode finds the sprites it was set up with.
        if (curStage == 6 || curStage == 21 || curStage == 22) {
            fly();
        } else if (curStage == 13) {
            shootSaurus();
        } else if (curStage == 8 || curStage == 15) {
            rideTaurus();
        } else {
            walk();
        }
    }

    /**
     * Death sequence in two phases. While timeHurt counts from 1 to 24 the sprite plays its hurt
     * frames, is knocked for the first ticks and gets health back; at 25 setFly starts a timed
     * phase in which the sprite blinks and can still move.
     */
    private void dieState() {
        if (timeHurt > 0) {
            if (timeHurt < 25) {
                sprite.nextFrame();
                timeHurt++;
                // Knockback for ticks 2 to 10: in flight stages (timeHurt - 6) * 3 px, 12 up at
                // tick 2 and 12 down at tick 10; elsewhere (timeHurt - 10) * 2 px, 16 up at tick 2
                // and still at tick 10.
                if (timeHurt < 11) {
                    if (curStage == 6 || curStage == 21 || curStage == 22) {
                        sprite.move(0, (timeHurt - 6) * 3);
                        adjustViewportY(sprite.getY() - 64);
                    } else {
                        stillJump = 1;
                        sprite.move(0, (timeHurt - 10) * 2);
                        adjustViewportY(viewPortY + (timeHurt - 10) * 2);

                    }
                } else if (timeHurt % 2 == 0) {
                    // From tick 11 health returns one point on each even tick, up to 6, with a
                    // marker effect per point.
                    if (status[2] < 6) {
                        try {
                            effectVector.addElement(new HitEffect(this, 50 + viewPortX + (status[2] / 2
                                    % 3) * 15, getHeight - 50 + viewPortY,
                                    3));
                            status[2]++;
                        } catch (IOException ex) {
                        }
                    }
                }
            } else {
                // setFly stores the start time that the timed branches below measure against.
                effectVector.addElement(new ScoreDraw(sprite.getRefPixelX(), sprite.getY(), "Mất Mạng", 3));
                timeHurt = 0;
                setFly();
            }
        } else if (curStage == 6 || curStage == 21 || curStage == 22) {
            // Flight stages: 2000 ms of blinking while free flight goes on, then normal control.
            if (System.currentTimeMillis() - timeFly >= 2000) {
                dieState = 0;
                timeFly = 0;
                sprite.setVisible(true);
            } else {
                if (sprite.isVisible()) {
                    sprite.setVisible(false);
                } else {
                    sprite.setVisible(true);
                }

                specialFly();
            }
        } else {
            // Other stages: 3000 ms of blinking with propeller flight, then the propeller is
            // hidden and the sprite falls from rest.
            if (System.currentTimeMillis() - timeFly >= 3000) {
                dieState = 0;
                timeFly = 0;
                propelSprite.setVisible(false);
                sprite.setVisible(true);
                stillFall = 0;
                stillJump = 0;
                onGround = false;
                isFalling = true;
            } else {
                if (sprite.isVisible()) {
                    sprite.setVisible(false);
                } else {
                    sprite.setVisible(true);
                }
                normalFly();
            }
        }

    }

    /**
     * Starts timed propeller flight: the current time is stored and moving() or dieState() end it
     * after 5000 or 3000 ms.
     */
    public void setFly() {
        timeFly = System.currentTimeMillis();
        curTimeFly = 0;
        sprite.setFrameSequence(DOREMONseqFLY);
        propelSprite.setPosition(sprite.getX() + 10, sprite.getY() - 9);
        propelSprite.setVisible(true);
    }

    private void normalFly() {
        // Whole seconds since setFly. When a new second begins, a countdown number appears above
        // the sprite: 5 minus the seconds in normal flight, 3 minus them during recovery, so 2300
        // ms shows 3 or 1.
        int elapsedSeconds = (int) (System.currentTimeMillis() - timeFly);
        elapsedSeconds /= 1000;
        if (curTimeFly < elapsedSeconds) {
            curTimeFly = elapsedSeconds;
            if (dieState == 0) {
                effectVector.addElement(new ScoreDraw(sprite.getRefPixelX(), sprite.getY() - 10, "" + (5 - elapsedSeconds), 3));
            } else {
                effectVector.addElement(new ScoreDraw(sprite.getRefPixelX(), sprite.getY() - 10, "" + (3 - elapsedSeconds), 3));
            }
        }
        hitWall(sprite.getRefPixelX(), sprite.getY());

        if (rightPress) {
            if (direct != 1) {
                direct = 1;
                sprite.setTransform(Sprite.TRANS_NONE);
            }
            if (sprite.getX() < tiledLayer.getX() + tiledLayer.getWidth() - speedMove) {
                sprite.move(6, 0);
            }
        }
        if (leftPress) {
            if (direct != 3) {
                direct = 3;
                sprite.setTransform(Sprite.TRANS_MIRROR);
            }
            if (sprite.getX() >= 0) {
                sprite.move(-6, 0);
            }
        }
        // Up rises 6 px per tick, with stillJump = 1 so adjustViewportY can follow the climb.
        if (upPress) {
            hitWall(sprite.getRefPixelX(), sprite.getRefPixelY());
            stillFall = 0;
            stillJump = 1;
            sprite.move(0, -6);
            adjustViewportY(viewPortY - 6);
        }
        // Down sinks 6 px only while the feet cell is not class 1, 2 or 4 and the centre is more
        // than 4 px above the map bottom.
        if (downPress) {
            if (sprite.getRefPixelY() < tiledLayer.getHeight() - 4) {
                stillFall = 1;
                stillJump = 0;
                int hit = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
                if (hit != 1 && hit != 4 && hit != 2) {
                    sprite.move(0, 6);
                    adjustViewportY(viewPortY + 6);
                }
            }
        }
        // Same sideways push-back as moving(), with a 6 px probe.
        if (direct == 1) {
            int hit = hitWall(sprite.getX() + sprite.getWidth() - 6, sprite.getRefPixelY());

            while (hit == 3 || hit == 1 || hit == 4) {
                sprite.move(-6, 0);
                hit = hitWall(sprite.getX() + sprite.getWidth() - 6, sprite.getRefPixelY());
            }

        } else {
            int hit = hitWall(sprite.getX() + 6, sprite.getRefPixelY());

            while (hit == 3 || hit == 1 || hit == 4) {
                sprite.move(6, 0);
                hit = hitWall(sprite.getX() + 6, sprite.getRefPixelY());
            }
        }

        // The propeller follows after all moves so it is drawn at the final position.
        propelSprite.setPosition(sprite.getX() + 10, sprite.getY() - 9);
        propelSprite.nextFrame();
    }
}
