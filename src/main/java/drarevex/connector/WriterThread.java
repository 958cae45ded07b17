/*
 * Writes queued requests on its own thread, in the order send() added them, each as a UTF string
 * then a boolean. send() and shutdown() wake the waiting loop, and requests still queued at
 * shutdown are dropped.
 */
package drarevex.connector;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Sends the queued requests to the server, each as a UTF string and its flag.
 */
public class WriterThread extends Thread {
	private final DataOutputStream out;
	private final Vector<Object[]> requests = new Vector<Object[]>();
	private volatile boolean running = true;

	WriterThread(DataOutputStream out) {
		this.out = out;
	}

	synchronized void send(String request, boolean sentIme) {
		requests.addElement(new Object[] { request, sentIme });
		notify();
	}

	synchronized void shutdown() {
		running = false;
		notify();
	}

	@Override
	public void run() {
		try {
			while (running) {
				Object[] request;
				synchronized (this) {
					while (running && requests.isEmpty()) {
						wait();
					}
					if (!running) {
						return;
					}
					request = requests.remove(0);
				}
				// Written outside the lock, so send() never waits on the stream.
				out.writeUTF((String) request[0]);
				out.writeBoolean((Boolean) request[1]);
				out.flush();
			}
		} catch (InterruptedException e) {
		} catch (IOException e) {
		}
	}
}
