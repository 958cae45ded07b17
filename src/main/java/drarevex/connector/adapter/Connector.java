/*
 * Each open call wraps the given number in a new MessageConnection.
 */
package drarevex.connector.adapter;

public class Connector {
    public static MessageConnection open(String dauso) {
        return new MessageConnection(dauso);
    }
}
