package drarevex.connector.adapter;

import drarevex.adapter.RegisterInfo;

import net.tordavel.android.game.GameAndroid2DActivity;

public class MessageConnection extends Connector {
    /**
     * Dau so Tin nhan
     */
    private String dau_so;
    public static final String TEXT_MESSAGE = "";

    public MessageConnection(String connectionname) {
        this.dau_so = connectionname;
    }

    public TextMessage newMessage(String connectionname) {
        return new TextMessage(connectionname);
    }

    /**
     * Starts the in-app purchase from the current activity; the message itself is not sent.
     */
    public void send(TextMessage txtmessage) throws Exception {
        // The activity is read at call time, so each send targets whichever activity is current
        // then.
        RegisterInfo regInfo = new RegisterInfo(GameAndroid2DActivity.currentActivity);
        // Exceptions from the purchase reach the caller.
        regInfo.buyItem();
    }

    public void close() {

    }
}
