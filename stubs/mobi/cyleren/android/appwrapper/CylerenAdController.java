/*
 * Stand-in for the ad SDK's controller, which this build does not have. It keeps the zone's
 * config in the static cache; fetching the config from the ad server always fails here, so it
 * shows the ConfigErrorPrompt.
 */
package mobi.cyleren.android.appwrapper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import java.util.Hashtable;

class CylerenAdController {

	static final Hashtable<String, Bundle> cache = new Hashtable<String, Bundle>();

	final Activity activity;
	final Bundle cylerenConfigBundle;
	private ProgressDialog waitingScreen;

	CylerenAdController(Activity activity, Bundle cylerenConfigBundle) {
		this.activity = activity;
		this.cylerenConfigBundle = cylerenConfigBundle == null ? new Bundle() : cylerenConfigBundle;
		if (this.cylerenConfigBundle.containsKey("zoneId")) {
			cache.put(this.cylerenConfigBundle.get("zoneId").toString(), this.cylerenConfigBundle);
		}
	}

	void showWaitingScreen() {
		waitingScreen = ProgressDialog.show(activity, "", "Loading...");
	}

	/**
	 * With no ad server to ask, the fetch fails at once and the error prompt comes up.
	 */
	void fetchConfig() {
		if (waitingScreen != null) {
			waitingScreen.dismiss();
			waitingScreen = null;
		}
		new ConfigErrorPrompt(this).show();
	}
}
