/*
 * Stand-in for the ad SDK's config error prompt, which this build does not have: a dialog whose
 * Retry and Close buttons are the SDK's RetryClickListener and CloseClickListener.
 */
package mobi.cyleren.android.appwrapper;

import android.app.AlertDialog;

class ConfigErrorPrompt {

	final CylerenAdController controller;

	ConfigErrorPrompt(CylerenAdController controller) {
		this.controller = controller;
	}

	void show() {
		new AlertDialog.Builder(controller.activity)
				.setMessage("The ad could not be loaded.")
				.setCancelable(false)
				.setPositiveButton("Retry", new RetryClickListener(this))
				.setNegativeButton("Close", new CloseClickListener(this))
				.show();
	}
}
