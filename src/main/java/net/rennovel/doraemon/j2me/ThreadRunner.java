/*
 * ThreadRunner builds the screen chosen by canvasIndex and hands it to the loading canvas through
 * setScreenToLoad. Index 1 builds a MenuCanvas. Index 2 builds and starts a DoreCanvas from the
 * loading canvas's score and pStatus. Any other index does nothing.
 */
package net.rennovel.doraemon.j2me;

import net.rennovel.doraemon.DoreGhostActivity;
import net.tordavel.android.game.core.graphics.CanvasScreen;

class ThreadRunner implements Runnable {
	int canvasIndex;
	CanvasScreen canvasToLoad;

	LoadingCanvas loadingCanvas;
	DoreGhostActivity doreMidlet;

	public ThreadRunner(int canvasIndex, LoadingCanvas loadingCanvas,
			DoreGhostActivity doreMidlet) {
		super();
		this.canvasIndex = canvasIndex;
		this.loadingCanvas = loadingCanvas;
		this.doreMidlet = doreMidlet;
	}

	@Override
	public void run() {
		if (canvasIndex == 1) {
			canvasToLoad = new MenuCanvas(doreMidlet);
			loadingCanvas.setScreenToLoad(canvasToLoad);
		} else if (canvasIndex == 2) {
			// The first pStatus entry is passed separately, and the whole array is passed too.
			// start() runs before the handoff, so the game canvas is already running when the
			// loading canvas receives it.
			canvasToLoad = new DoreCanvas(doreMidlet, loadingCanvas.pStatus[0],
					loadingCanvas.score, true, loadingCanvas.pStatus);
			((DoreCanvas) canvasToLoad).start();
			loadingCanvas.setScreenToLoad(canvasToLoad);
		}
	}

}
