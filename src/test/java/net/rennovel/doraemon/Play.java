package net.rennovel.doraemon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drarevex.server.RegistrationServer;
import net.tordavel.android.game.core.graphics.CanvasScreen;

/**
 * Starts the game as a player would, with the registration server stand-in on this machine, and
 * replays the steps of -Dsteps, separated by ";": wait MS, tap X Y, press X Y, release X Y, key
 * BACK or MENU, dialog yes or no, pause and resume (the player leaves the game and comes back),
 * shot NAME (saved as target/screens/NAME.png). -Dsim sets the SIM country (vn by default). Between
 * steps it does the host's part (Game.host). It is left out of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		RegistrationServer server = new RegistrationServer(0);
		System.setProperty("drarevex.host", "127.0.0.1");
		System.setProperty("drarevex.port", String.valueOf(server.getPort()));
		Game game = Game.start(System.getProperty("sim", "vn"));
		try {
			game.host();
			for (String step : System.getProperty("steps", "").split(";")) {
				String[] words = step.trim().split("\\s+");
				switch (words[0]) {
				case "wait":
					game.waitMs(Long.parseLong(words[1]));
					break;
				case "tap":
					game.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
					break;
				case "press":
					game.press(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
					break;
				case "release":
					game.release(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
					break;
				case "key":
					game.key(KeyEvent.keyCodeFromString("KEYCODE_" + words[1]));
					break;
				case "pause":
					game.controller.pause().stop();
					break;
				case "resume":
					game.controller.restart().resume();
					break;
				case "dialog":
					game.answer(words[1].equals("yes"));
					break;
				case "shot":
					File file = new File("target/screens/" + words[1] + ".png");
					file.getParentFile().mkdirs();
					try (FileOutputStream out = new FileOutputStream(file)) {
						game.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
					}
					break;
				case "":
					break;
				default:
					throw new IllegalArgumentException("Unknown step: " + step);
				}
				Intent outside = game.host();
				System.out.println(step.trim() + " -> " + describe(game, outside));
			}
		} finally {
			game.stop();
			server.close();
		}
	}

	private static String describe(Game game, Intent outside) {
		CanvasScreen screen = game.screen();
		String shown = game.activity.isDestroyed() ? "game closed"
				: screen == null ? "no screen" : screen.getClass().getSimpleName();
		if (screen != null && screen.getClass().getSimpleName().equals("DoreCanvas")) {
			shown += " stage " + Game.field(screen, "curStage");
			Object form = Game.field(screen, "dialogForm");
			if (form != null && (Boolean) Game.field(form, "isDialog") && Game.field(form, "subStr") != null) {
				String[] pages = (String[]) Game.field(form, "subStr");
				shown += ", text: " + pages[(Integer) Game.field(form, "curStrId")];
			}
		}
		shown += AudioClip.isPaused ? ", sounds muted" : ", sounds on";
		if (outside != null) {
			shown += ", opens: " + outside.getAction() + " " + outside.getData() + " body "
					+ outside.getStringExtra("sms_body");
		}
		String message = game.dialogMessage();
		return message == null ? shown : shown + ", dialog: " + message;
	}
}
