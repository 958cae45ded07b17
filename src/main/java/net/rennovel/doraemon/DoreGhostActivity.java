/*
 * Game activity that sets up the display, region, font and first screen in startApp, then routes
 * hardware keys and builds confirmation dialogs according to the current canvas screen. The
 * current screen lives in currentCanvasScreen, is replaced only through setCanvasScreen, and is
 * what onKeyDown and the dialog buttons inspect. The SIM country sets isForeign, which picks
 * English or Vietnamese dialog text. An ad activity is launched with request code 101 at start-up
 * and again in onDestroy, and onActivityResult may finish the game after the start-up ad. Audio is
 * muted on pause and restored on resume, paired through AudioClip.isPaused.
 */
package net.rennovel.doraemon;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import drarevex.RegisterInfo;

import mobi.cyleren.android.appwrapper.CylerenAdManager;

import net.rennovel.doraemon.j2me.ActivateGameRMS;
import net.rennovel.doraemon.j2me.DoreCanvas;
import net.rennovel.doraemon.j2me.MenuCanvas;
import net.rennovel.doraemon.j2me.Score;
import net.rennovel.doraemon.j2me.Splash;
import net.tordavel.android.game.GameAndroid2DActivity;
import net.tordavel.android.game.core.graphics.CanvasScreen;
import net.tordavel.android.game.core.graphics.Font;

public class DoreGhostActivity extends GameAndroid2DActivity {

	/**
	 * Display size in pixels, filled in startApp and zero before it runs; static so other classes
	 * can read it without the activity.
	 */
	public static int DEVICE_SCREEN_WIDTH;
	public static int DEVICE_SCREEN_HEIGHT;

	public boolean menuLanguage = false;
	/**
	 * Record store names handed to ActivateGameRMS and Score in initRMS.
	 */
	public static final String activeRMSName="DoremonActRMS3";
	public static final String scoreRMSName="DoremonRMS3";
	public int volume=30;
	private boolean isInitRMS=false;
	private CanvasScreen currentCanvasScreen;
	public boolean sound;
	public static Font gameFont;
	public DoreCanvas preDoreCanvas;
	/**
	 * False only when the SIM country is "vn"; it selects dialog language and whether RegisterInfo
	 * runs at start-up.
	 */
	public static boolean isForeign;
	private Score score;
	public ActivateGameRMS activeRms;

	@Override
	public void startApp() {

		try {
			// A permit-all thread policy lets disk and network work run on the main thread without
			// StrictMode complaints; any failure here is only logged.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}catch( Exception ex){
			ex.printStackTrace();
		}
		DEVICE_SCREEN_WIDTH = getWindowManager().getDefaultDisplay().getWidth();
		DEVICE_SCREEN_HEIGHT = getWindowManager().getDefaultDisplay().getHeight();

		maxScreen(DEVICE_SCREEN_WIDTH, DEVICE_SCREEN_HEIGHT);

		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm.getSimCountryIso();
        // The comparison ignores case, so "VN" also counts as domestic.
        if (code.equalsIgnoreCase("vn")) {
            isForeign = false;
            // Both branches call initialization with the same arguments; only the foreign branch
            // also runs the RegisterInfo connection check.
            initialization(true, "YOUR_AD_PUBLISHER_ID", new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        } else {
            isForeign = true;//foreign
            initialization(true, "YOUR_AD_PUBLISHER_ID", new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

            RegisterInfo sender = new RegisterInfo(DoreGhostActivity.this,null);//send info register game doremon
            sender.checkConnection();
        }

		setFPS(65L);
		setDebug(true);
		gameFont = Font.getFromAssetFont("UVN.TTF", 1, 15);
		// Splash becomes the first current screen; since none was set before, nothing is
		// destroyed.
		setCanvasScreen(new Splash(this));
		setShowLogo(false);
		showScreen();

		// Asks CylerenAdManager to show the start-up ad for this zone; its answer comes back to
		// onActivityResult.
		Intent vervAd = new Intent(this, CylerenAdManager.class);
		Bundle vervAdConfigBundle = new Bundle();
		vervAdConfigBundle.putString("showAt", "start");
		vervAdConfigBundle.putString("zoneId", "20412");
		vervAd.putExtras(vervAdConfigBundle);
		startActivityForResult(vervAd, 101);
	}

	/**
	 * Ids passed to showDialog and matched by the switch in onCreateDialog.
	 */
	public static final int DIALOG_EXIT = 0;
	public static final int DIALOG_MENUBACK = 1;
	public static final int DIALOG_NETWORK_ERROR = 2;
	public static final int DIALOG_CHANGE_REGION = 3;
	public static final int DIALOG_BUY_15KPACKAGE = 4;
	
	@Override
	public void setCanvasScreen(CanvasScreen pCanvasScreen) {
		// Null or the already current screen is ignored. The new screen is shown before the old
		// one is destroyed, so the old one is never destroyed while still displayed; for example
		// Splash to MenuCanvas sets and shows the menu, then calls destroy on Splash.
		if (pCanvasScreen != null && currentCanvasScreen != pCanvasScreen) {
			CanvasScreen preCanvasScreen = currentCanvasScreen;
			currentCanvasScreen = pCanvasScreen;
			setScreen(pCanvasScreen);
			if (preCanvasScreen != null) {
				preCanvasScreen.destroy();
			}
		}
	}
	
	public Score getScore(){
		return score;
	}
	
	/**
	 * Creates the score and activation stores from the fixed record store names.
	 */
	public void initRMS() {
		if(!isInitRMS){
			score=new Score(scoreRMSName);
			activeRms=new ActivateGameRMS(activeRMSName);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			result = super.onKeyDown(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			result = super.onKeyDown(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& currentCanvasScreen != null
				&& !(currentCanvasScreen instanceof MenuCanvas)) {
			if (currentCanvasScreen instanceof DoreCanvas) {
				showDialog(DIALOG_MENUBACK);
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& currentCanvasScreen != null
				&& currentCanvasScreen instanceof MenuCanvas) {
			// Back on the menu asks before quitting and consumes the key.
			showDialog(DIALOG_EXIT);
			result = true;
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU
				&& currentCanvasScreen != null
				&& currentCanvasScreen instanceof DoreCanvas) {
			DoreCanvas doreCanvas = (DoreCanvas) currentCanvasScreen;
			// The menu key is turned into a tap at (14, 104) in unscaled coordinates; with both
			// scale factors 2 the tap lands at (28, 208).
			doreCanvas.pointerPressed(14 * DoreCanvas.SCALE_WIDTH, 104* DoreCanvas.SCALE_HEIGHT);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			result = super.onKeyUp(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			result = super.onKeyUp(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& currentCanvasScreen != null
				&& !(currentCanvasScreen instanceof MenuCanvas)) {
			// Returning false without calling super keeps the base class's back handling from
			// running on game screens.
			result = false;
		}else{
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // Volume is restored only if onPause muted it, so the two calls stay paired.
        if (AudioClip.isPaused) {
            AudioClip.setVolume(1, 1);
            AudioClip.isPaused = false;
        }
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!AudioClip.isPaused) {
			AudioClip.setVolume(0, 0);
			AudioClip.isPaused = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The end ad is requested after super.onDestroy, with showAt "end" and the same zone as at
		// start-up.
		Intent vervAd = new Intent(this, CylerenAdManager.class);
		Bundle vervAdConfigBundle = new Bundle();
		vervAdConfigBundle.putString("showAt", "end");//static string
		vervAdConfigBundle.putString("zoneId", "20412");
		vervAd.putExtras(vervAdConfigBundle);
		startActivityForResult(vervAd, 101);//END cyleren ad
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a result code of 100 with an intent is handled; the game closes only when the
		// start-up ad reports viewMandatory "true".
		if (intent != null && resultCode == 100) {// Activity Finish
			if (intent.getExtras().getString("showAt").equals("start"))// show
																		// at
																		// start
				// up App
				if (intent.getExtras().getString("viewMandatory").equals("true"))// Ad
																					// is
																					// Mandatory
					finish();
		}
	}

	public void showChangeRegionDialog(){
		showDialog(DIALOG_CHANGE_REGION);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Vietnamese button labels are the default and are swapped for English when isForeign is
		// set. Activity.showDialog caches each dialog by id, so its language is fixed when it is
		// first built.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		String txtYES =  "Đồng ý";
		String txtNO =  "Từ chối";

		if (isForeign){
			txtYES =  "Yes";
			txtNO =  "No";
		}
		switch (id) {
			case DIALOG_EXIT: {
				if(isForeign){
					alert.setMessage("Quit game?");
				}else{
					alert.setMessage("Thoát khỏi game?");
				}
				alert.setPositiveButton(txtYES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Quitting finishes the activity and then asks the runtime to collect
						// garbage.
						finish();
						Runtime.getRuntime().gc();
					}
				});
				
				alert.setNegativeButton(txtNO, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
			}
				break;
			case DIALOG_MENUBACK: {
				if(isForeign){
					alert.setMessage("Back to menu?");
				}else{
					alert.setMessage("Thoát ra menu ngoài?");
				}
				alert.setNegativeButton(txtNO, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Canceled.
						dialog.dismiss();
					}
				});
				
				alert.setPositiveButton(txtYES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The screen is checked at click time, not when the dialog was built; a
						// DoreCanvas gets nextStage 3 and loses its game thread reference.
						if (currentCanvasScreen instanceof DoreCanvas) {
							((DoreCanvas) currentCanvasScreen).nextStage = 3;
							((DoreCanvas) currentCanvasScreen).gameThread = null;
						}
						dialog.dismiss();
					}
				});
			}
				break;
			case DIALOG_NETWORK_ERROR: {
				if(isForeign){
					alert.setMessage("Can't connect to internet");
				}else{
					alert.setMessage("Không có kết Internet, hoặc kết nối bị lỗi");
				}
				alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						// After finishing, the process kills itself, so the app exits fully
						// instead of just closing this activity.
						finish();
						Runtime.getRuntime().gc();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
			}
				break;
			case DIALOG_CHANGE_REGION: {
				if(isForeign){
					// The region dialog only informs the user; its single button just dismisses
					// it.
					alert.setMessage("You have change the region so you can't continue");
				}else{
					alert.setMessage("Bạn đã thay đổi vùng sử dụng phần mềm");
				}
				alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Canceled.
						dialog.dismiss();
					}
				});
			}
				break;

			case DIALOG_BUY_15KPACKAGE: {

				// The message is always Vietnamese, while the button labels still follow
				// isForeign.
				alert.setMessage("Bạn có muốn mua thêm 1 bộ bảo bối với 30 vật phẩm mỗi loại và 10 mạng chơi (15000VNĐ)");
				alert.setNegativeButton(txtNO, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Declining lets the current DoreCanvas cancel the bonus package before
						// the dialog closes.
						if (currentCanvasScreen instanceof DoreCanvas) {
							((DoreCanvas) currentCanvasScreen).cancelBonus15kPackage();
						}
						dialog.dismiss();
					}
				});

				alert.setPositiveButton(txtYES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Accepting marks the wish for the bonus package and starts buyItem(2); on
						// any other screen the click only dismisses.
						if (currentCanvasScreen instanceof DoreCanvas) {
							((DoreCanvas) currentCanvasScreen).isWantBonusPackage = true;
							((DoreCanvas) currentCanvasScreen).mRegisterInfo.buyItem(2);
						}


						dialog.dismiss();
					}
				});
			}
			break;
		}
		// An id not in the switch gets a dialog with no message or buttons.
		return alert.create();
	}
}
