/*
 * Handles a dialog button click by removing the cache entry keyed by the config bundle's zoneId,
 * when the bundle has that key and the cache holds it, and then finishing the controller's
 * activity.
 */
package mobi.cyleren.android.appwrapper;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {

	private ConfigErrorPrompt owner;

	CloseClickListener(final ConfigErrorPrompt owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (owner.controller.cylerenConfigBundle.containsKey("zoneId")
				&& CylerenAdController.cache.containsKey(owner.controller.cylerenConfigBundle.get("zoneId").toString()))
			CylerenAdController.cache.remove(owner.controller.cylerenConfigBundle.get("zoneId").toString());
		owner.controller.activity.finish();
	}
}
