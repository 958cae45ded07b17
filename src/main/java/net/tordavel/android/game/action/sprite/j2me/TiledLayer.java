/*
 * Paints a grid of tile numbers from one tile image. setCell and getCell take the column first,
 * but cells are stored as [row][column]. paint draws each non-empty cell at the layer's position
 * plus its grid offset.
 */
package net.tordavel.android.game.action.sprite.j2me;

import net.tordavel.android.game.core.graphics.Image;
import net.tordavel.android.game.core.graphics.device.Graphics;

/**
 * A grid of cells, each 0 for empty or n for the n-th tile of the image, counted row by row from 1.
 */
public class TiledLayer extends Layer {

	private final Image image;
	private final int cellWidth;
	private final int cellHeight;
	private final int tilesPerRow;
	private final int[][] cells;

	public TiledLayer(int columns, int rows, Image image, int tileWidth, int tileHeight) {
		this.image = image;
		this.cellWidth = tileWidth;
		this.cellHeight = tileHeight;
		// Integer division, so a partial tile at the image's right edge is never used. A 320-pixel
		// image with 32-pixel tiles gives 10 per row.
		this.tilesPerRow = image.getWidth() / tileWidth;
		this.cells = new int[rows][columns];
		width = columns * tileWidth;
		height = rows * tileHeight;
	}

	public void setCell(int column, int row, int tileIndex) {
		cells[row][column] = tileIndex;
	}

	public int getCell(int column, int row) {
		return cells[row][column];
	}

	public int getColumns() {
		return cells[0].length;
	}

	public int getRows() {
		return cells.length;
	}

	public int getCellWidth() {
		return cellWidth;
	}

	public int getCellHeight() {
		return cellHeight;
	}

	@Override
	public void paint(Graphics g) {
		if (!visible) {
			return;
		}
		for (int row = 0; row < cells.length; row++) {
			for (int column = 0; column < cells[row].length; column++) {
				// Tile numbers start at 1, so 0 becomes -1 and is skipped. With 10 tiles per row
				// and 32-pixel tiles, tile 13 becomes 12 and is cut from (64, 32).
				int tile = cells[row][column] - 1;
				if (tile >= 0) {
					g.drawRegion(image, (tile % tilesPerRow) * cellWidth, (tile / tilesPerRow) * cellHeight,
							cellWidth, cellHeight, Sprite.TRANS_NONE, x + column * cellWidth, y + row * cellHeight, 0);
				}
			}
		}
	}
}
