/*
 * Holds payload text, which is set only through setPayloadText; the constructor leaves it null.
 */
package drarevex.connector.adapter;

public class TextMessage {
    private String textMess;

    public TextMessage(String textMess) {

    }

    public void setPayloadText(String txtregister) {
        textMess = txtregister;
    }
}
