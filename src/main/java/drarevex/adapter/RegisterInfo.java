/*
 * Handles a purchase with no GoldItem: buyItem opens the SMS composer and sends a server request
 * tagged with the Android ID, throwing when no connection can be made. The inner IncommingMessage
 * is put on the connection's thread pool, which runs it again after each step, so each run is one
 * poll. handleResult ends a transaction by freeing the connection, dropping the poller and closing
 * the progress dialog. It returns the message it was given, but a result read by the poller is
 * only logged and never passed back to the caller.
 */
package drarevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import drarevex.connector.ContentPackage;
import drarevex.connector.DataPackage;
import drarevex.connector.DataTransfer;

import java.util.Vector;

import net.tordavel.android.game.GameAndroid2DActivity;

public final class RegisterInfo {
	private GameAndroid2DActivity mContext;
	public static final int KH = 1;
	public static final int BUY_ITEM = 2;

	int state;
	private final String GAME_ID = "DORAEMON";
	private final String GAME_NUMBER = "8733";

	private IncommingMessage incommingMessage;
	public RegisterInfo(GameAndroid2DActivity pContext) {
		mContext = pContext;

	}


	private static String getPhoneAndroidIDInfo(Context pContext) {
		String android_id = Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		return android_id;
	}

	/**
	 * thực hiện mua item
	 * 
	 * @throws Exception
	 */
	public void buyItem() throws Exception {
		// The dialog opened here is closed by handleResult, either at once on failure or when the
		// poller finishes.
		mContext.showAndroidProgress("", "Đang giao dịch...");

		// Success only means a connection exists and a poller is registered; buyItem returns
		// before any reply arrives.
		if (connect()) {// connect sucessfully.
			showBuildInSMS(mContext);
			makeRequestConnect();

		} else {
			mContext.dismissAndroidProgress();
			// handleResult returns its argument unchanged, so this path always throws an Exception
			// whose message is "network".
			String mess = handleResult("network");
			if (!mess.equals("1"))
				throw new Exception(mess);
		}

	}

	/**
	 * thực hiện kết nối tới server để check dữ liệu.
	 */
	private void makeRequestConnect() {
		String android_id = getPhoneAndroidIDInfo(mContext);
		DataTransfer.getInstance().requestData("01RQ##" + GAME_ID + android_id, true);
	}

	/**
	 * xử lý dữ liệu trả về từ server
	 * 
	 * @param message
	 */
	private String handleResult(String message) {
		System.out.println("RegisterInfo : Handling message : " + message);
		// Freeing the connection stops the thread pool loop, which ends the polling of this task.
		DataTransfer.freeInstance();
		incommingMessage = null;
		mContext.dismissAndroidProgress();
		return message;
	}

	/**
	 * open sms giúp thanh toán
	 * 
	 * @param mActivity
	 */
	private void showBuildInSMS(Activity mActivity) {
		Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", GAME_NUMBER, null));
		String android_id = getPhoneAndroidIDInfo(mContext);
		sendIntent.putExtra("sms_body", "AG " + GAME_ID + android_id);
		mActivity.startActivity(sendIntent);
	}

	/**
	 * thực hiện kết nối tới server
	 */
	private boolean connect() {
		if (DataTransfer.getInstance() == null) {
			incommingMessage = null;
			return false;
		}
		// One poller per connection; it is nulled in handleResult so the next connect registers a
		// fresh one.
		if (incommingMessage == null) {
			incommingMessage = new IncommingMessage(DataTransfer.getInstance()
					.getOutQueue());
			DataTransfer.getInstance().putTask(incommingMessage);
		}

		return true;
	}


	/**
	 * class xử lý dữ liệu trả về từ server.
	 */
	private class IncommingMessage implements Runnable {
		private final Vector _inQueue;
		private DataPackage lotoP = null;
		StringBuffer mMessage = new StringBuffer();
		int timeCounter = 0;

		public IncommingMessage(Vector inQueue) {
			super();
			_inQueue = inQueue;
		}

		public void run() {
			try {
				Thread.sleep(10);
				// 4000 steps with a 10 ms sleep each give a timeout of at least about 40 s,
				// reported through handleResult as "0".
				if (timeCounter < 4000) {
					timeCounter++;
					if (_inQueue.size() > 0) {
						lotoP = (DataPackage) _inQueue.elementAt(0);
						_inQueue.removeElementAt(0);
						switch (lotoP.type) {
						case 2: {
							ContentPackage cp = (ContentPackage) lotoP;
							System.out.println("RegisterInfo : data server: " + cp.appID + "__"
									+ cp.data + "__" + cp.segment);
							switch (cp.appID) {
							case 1://nội dung
								mMessage.append(cp.data);
								// A content part ending with segment -1 clears the shared buffer,
								// dropping any result text gathered so far.
								if (cp.segment == -1) {
									mMessage.delete(0, mMessage.length());
								}
								break;
							case 2://cú pháp
								mMessage.append(cp.data);
								if (cp.segment == -1) {//result
									String message = mMessage.toString();
									// The returned message is ignored here, so the server's result
									// only appears in the log.
									handleResult(message);
									mMessage.delete(0, mMessage.length());
								}
								break;
							}
						}
							break;
						default:
							break;
						}
					}
				} else {
					timeCounter = 0;
					handleResult("0");
				}

			} catch (InterruptedException e) {
			} catch (NullPointerException e) {

			}
		}
	}
}
