package net.rennovel.doraemon.j2me;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import android.content.Context;

import net.tordavel.android.game.GameAndroid2DActivity;

/**
 * A J2ME-style record store: numbered records, from 1, kept in a file of the app's own storage and
 * written out on every change.
 */
class RecordStore {

	private final String fileName;
	private final Vector<byte[]> records = new Vector<byte[]>();
	private boolean open = true;

	/**
	 * Opens the store of that name, empty if it was never written.
	 */
	RecordStore(String name) throws IOException {
		fileName = name + ".rms";
		try {
			DataInputStream in = new DataInputStream(context().openFileInput(fileName));
			try {
				for (int i = in.readInt(); i > 0; i--) {
					byte[] record = new byte[in.readInt()];
					in.readFully(record);
					records.addElement(record);
				}
			} finally {
				in.close();
			}
		} catch (FileNotFoundException e) {
			// A new store.
		}
	}

	private static Context context() {
		return GameAndroid2DActivity.currentActivity;
	}

	/**
	 * Marks the store closed. Its records stay readable, as the store's last state.
	 */
	void close() {
		open = false;
	}

	boolean isOpen() {
		return open;
	}

	int getNumRecords() {
		return records.size();
	}

	byte[] getRecord(int recordId) {
		return records.elementAt(recordId - 1).clone();
	}

	int addRecord(byte[] data, int offset, int numBytes) throws IOException {
		records.addElement(copy(data, offset, numBytes));
		save();
		return records.size();
	}

	void setRecord(int recordId, byte[] data, int offset, int numBytes) throws IOException {
		records.setElementAt(copy(data, offset, numBytes), recordId - 1);
		save();
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] record = new byte[numBytes];
		System.arraycopy(data, offset, record, 0, numBytes);
		return record;
	}

	private void save() throws IOException {
		DataOutputStream out = new DataOutputStream(context().openFileOutput(fileName, Context.MODE_PRIVATE));
		try {
			out.writeInt(records.size());
			for (byte[] record : records) {
				out.writeInt(record.length);
				out.write(record);
			}
		} finally {
			out.close();
		}
	}
}
