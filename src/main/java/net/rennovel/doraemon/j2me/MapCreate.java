/*
 * Loads the stage-one tile image on first request and caches it, and returns the stageMap tiled
 * layer.
 */
package net.rennovel.doraemon.j2me;

import net.tordavel.android.game.action.sprite.j2me.TiledLayer;
import net.tordavel.android.game.core.graphics.Image;

class MapCreate {

	private Image map;

	TiledLayer stageMap;

	public Image getS1Map() {
		if (map == null) {
			map = Image.createImage("net/rennovel/doraemon/j2me/MapTile/s1Map.png");
		}
		return map;
	}
	public TiledLayer getMap() {
		return stageMap;
	}
}
