package drarevex.connector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

/**
 * One link to the server: requests go out through a WriterThread, and the _connectionHandler puts
 * each package the server sends into the out queue.
 */
public class ClientConnector {
	ConnectionHandler _connectionHandler;
	private final WriterThread writer;
	private final Socket socket;

	ClientConnector(Socket socket, Vector outQueue) throws IOException {
		this.socket = socket;
		writer = new WriterThread(new DataOutputStream(socket.getOutputStream()));
		_connectionHandler = new ConnectionHandler(new DataInputStream(socket.getInputStream()), outQueue);
		writer.start();
		_connectionHandler.start();
	}

	public boolean isConnected() {
		return _connectionHandler.connected;
	}

	public void requestData(String request, boolean sentIme) {
		writer.send(request, sentIme);
	}

	class ConnectionHandler extends Thread {
		private final DataInputStream in;
		private final Vector outQueue;
		volatile boolean connected = true;

		ConnectionHandler(DataInputStream in, Vector outQueue) {
			this.in = in;
			this.outQueue = outQueue;
		}

		@Override
		public void run() {
			try {
				while (connected) {
					outQueue.addElement(ContentPackage.read(in));
				}
			} catch (IOException e) {
				connected = false;
			}
		}

		/**
		 * Stops reading and writing; with closeLink the socket is closed too.
		 */
		public void shutdown(boolean closeLink) {
			connected = false;
			writer.shutdown();
			if (closeLink) {
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
