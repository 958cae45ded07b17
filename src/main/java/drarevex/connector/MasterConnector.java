package drarevex.connector;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

/**
 * Opens the TCP connection to the server, over which a ClientConnector talks.
 */
public class MasterConnector {
	private static final int CONNECT_TIMEOUT = 5000;

	private final Socket socket = new Socket();
	private final Vector outQueue;

	public MasterConnector(String host, int port, DataTransfer owner, Vector outQueue) throws IOException {
		this.outQueue = outQueue;
		socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
	}

	/**
	 * A ClientConnector on this connection, in place of the one given, which is shut down.
	 */
	public ClientConnector startConn2Slave(ClientConnector current) throws IOException {
		if (current != null) {
			current._connectionHandler.shutdown(false);
		}
		return new ClientConnector(socket, outQueue);
	}

	public void stopConn2Master() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
