/*
 * A floating score label: each action call draws valueDraw in a fixed yellow, shifted by the
 * viewport and raised 7 pixels further than before, and marks itself destroyed on the seventh
 * call.
 */
package net.rennovel.doraemon.j2me;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.core.graphics.device.Graphics;

class ScoreDraw extends Effect {
	String valueDraw;
	int color;
	int dx;
	int dy;
	
	int timeDraw;
	
	public ScoreDraw(int dx, int dy, String valueDraw, int color) {
		this.valueDraw = valueDraw;
		this.color = color;
		this.dx = dx;
		this.dy = dy;
	}
	
	public void action(Graphics g, MainSprite mainSprite) {
		timeDraw++;
		g.setFont(DoreGhostActivity.gameFont);
		g.setColor(253, 238, 0);
		g.drawString(valueDraw, dx - mainSprite.viewPortX, dy - 10 - timeDraw*7 - mainSprite.viewPortY);
		if (timeDraw>=7) {
			isDestroy = true;
		}
			
	}

}
