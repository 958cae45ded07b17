/*
 * Stand-in for the registration and billing server, which this build does not have. It listens
 * on a loopback port and answers each request with the result RegisterInfo reads (appID 2,
 * segment -1): "0", unpaid. Only a test's own call to setPaid makes it answer "1".
 */
package drarevex.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import drarevex.connector.ContentPackage;

public final class RegistrationServer implements Runnable {
	private final ServerSocket serverSocket;
	private volatile boolean paid;

	/**
	 * Listens on the loopback port given (0 for any free one).
	 */
	public RegistrationServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this, "RegistrationServer");
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	public void run() {
		try {
			while (true) {
				final Socket client = serverSocket.accept();
				Thread thread = new Thread(new Runnable() {
					public void run() {
						answer(client);
					}
				}, "RegistrationServer client");
				thread.setDaemon(true);
				thread.start();
			}
		} catch (IOException e) {
			// Closed.
		}
	}

	private void answer(Socket client) {
		try {
			DataInputStream in = new DataInputStream(client.getInputStream());
			DataOutputStream out = new DataOutputStream(client.getOutputStream());
			while (true) {
				String request = in.readUTF();
				in.readBoolean();
				System.out.println("RegistrationServer: " + request);
				new ContentPackage(2, paid ? "1" : "0", -1).write(out);
			}
		} catch (IOException e) {
			// The client went away.
		} finally {
			try {
				client.close();
			} catch (IOException e) {
			}
		}
	}
}
