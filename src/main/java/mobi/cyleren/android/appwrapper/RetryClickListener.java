/*
 * Handles a dialog button click by showing the controller's waiting screen and then calling
 * fetchConfig again.
 */
package mobi.cyleren.android.appwrapper;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {

	private ConfigErrorPrompt owner;

	RetryClickListener(final ConfigErrorPrompt owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.controller.showWaitingScreen();
		owner.controller.fetchConfig();
	}
}
