package net.tordavel.android.game;

import org.robolectric.Robolectric;

/**
 * A game activity with no screen of its own, so that engine classes find their assets.
 */
public class EngineActivity extends GameAndroid2DActivity {

	@Override
	public void startApp() {
	}

	public static EngineActivity start() {
		return Robolectric.buildActivity(EngineActivity.class).create().get();
	}
}
