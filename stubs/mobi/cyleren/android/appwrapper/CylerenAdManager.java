/*
 * Stand-in for the ad SDK's activity, which this build does not have: it shows no ad, only the
 * SDK's config error prompt, since there is no ad server to ask.
 */
package mobi.cyleren.android.appwrapper;

import android.app.Activity;
import android.os.Bundle;

public class CylerenAdManager extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new CylerenAdController(this, getIntent().getExtras()).fetchConfig();
	}
}
