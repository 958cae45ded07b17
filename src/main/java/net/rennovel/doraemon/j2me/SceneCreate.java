/*
 * Places one background piece, an image, a tiled layer or both, and draws it each frame through
 * action. The constructor turns the given bottom edge into a top-left position. Kind 0 draws the
 * piece with drawScene, and kind 1 animates a one-cell tiled layer with drawAnime.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;
import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

class SceneCreate {
	int kindLayer;
	int subLayer;
	int maxFrame;

	Image image;
	TiledLayer tiledLayer;

	GameDesign gameDesign;

	int differ;

	int dx;
	int dy;

	int timeAction = 0;

	boolean tileRising;

	public SceneCreate(MainSprite mainSprite, Image image,
			TiledLayer tiledLayer, int dx, int dy, int kindLayer,
			int subLayer, int maxFrame) {
		this.kindLayer = kindLayer;
		this.subLayer = subLayer;
		this.maxFrame = maxFrame;
		gameDesign = mainSprite.gameDesign;
		differ = mainSprite.differ;

		// dy arrives as the bottom edge and is stored as the top, so a 40-pixel-high image given
		// dy 200 sits at 160; when both image and tiledLayer are given, the tiled layer's height
		// wins.
		if (kindLayer == 0) {
			this.dx = dx;
			if (image != null) {
				this.dy = dy - image.getHeight();
			}
			if (tiledLayer != null) {
				this.dy = dy - tiledLayer.getHeight();
			}
		} else if (kindLayer == 1) {
			this.dx = dx;
			this.dy = dy - tiledLayer.getHeight();
		}

		if (image != null) {
			this.image = image;
		}

		if (tiledLayer != null) {
			this.tiledLayer = tiledLayer;
			tiledLayer.setPosition(this.dx, this.dy);
		}
	}

	public void drawScene(Graphics g, int dx, int dy) {
		if (image != null) {
			g.drawImage(image, dx, dy, 20);
		}

		if (tiledLayer != null) {
			tiledLayer.setPosition(dx, dy);
			tiledLayer.paint(g);
		}
	}

	/**
	 * Cell (0,0) ping-pongs between 1 and maxFrame, stepping on every second call, and each end
	 * spends one step flipping tileRising: with maxFrame 3 the cell runs 1, 1, 2, 3, 3, 2, 1, 1.
	 */
	public void drawAnime(Graphics g, int dx, int dy, int maxFrame) {
		tiledLayer.setPosition(dx, dy);
		tiledLayer.paint(g);

		int tile = tiledLayer.getCell(0, 0);

		timeAction++;
		if (timeAction == 2) {
			timeAction = 0;
			if (tileRising) {
				if (tile < maxFrame) {
					tiledLayer.setCell(0, 0, tile + 1);
				} else {
					tileRising = false;
				}
			} else {
				if (tile > 1) {
					tiledLayer.setCell(0, 0, tile - 1);
				} else {
					tileRising = true;
				}
			}

		}
	}

	public void action(Graphics g, MainSprite mainSprite) {
		switch (kindLayer) {
		// subLayer 0 shifts vertically by differ, 1 follows the vertical viewport, 2 follows both
		// axes, and 3 follows only the horizontal one.
		case 0:
			if (subLayer == 0) {
				drawScene(g, dx, dy - differ);
			} else if (subLayer == 1) {
				drawScene(g, dx, dy - mainSprite.viewPortY);
			} else if (subLayer == 2) {
				drawScene(g, dx - mainSprite.viewPortX, dy - mainSprite.viewPortY);
			} else if (subLayer == 3) {
				drawScene(g, dx - mainSprite.viewPortX, dy);
			}
			
			// A negative subLayer moves left 2 pixels per unit each call (-2 moves 4), jumping to
			// mainSprite.getWidth once dx reaches minus two image widths; it reads image, so such
			// a scene needs one.
			if (subLayer < 0) {
				if (dx > (image.getWidth() * -2)) {
					dx+=subLayer*2;					
				} else {
					dx = mainSprite.getWidth;
				}
				drawScene(g, dx, dy);
			}
			break;
		case 1:
			if (subLayer == 0) {
				drawAnime(g, dx, dy - differ, maxFrame);
			} else if (subLayer == 1) {
				drawAnime(g, dx, dy - mainSprite.viewPortY, maxFrame);
			} else if (subLayer == 2) {
				drawAnime(g, dx - mainSprite.viewPortX, dy - mainSprite.viewPortY, maxFrame);
			}
			break;
		default:
			break;
		}
	}

}
