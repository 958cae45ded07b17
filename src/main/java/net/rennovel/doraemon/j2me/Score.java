/*
 * Keeps a two-entry high-score table and the saved stage progress in a record store through
 * BaseRMS. Records 1 and 2 each hold a name as UTF plus its score as a long, and record 3 holds
 * the current score followed by ten status ints. Public operations open the store, move data
 * between it and the arrays, then close it. While lockRMS is true, updateScores, saveStage,
 * updateData and saveStageData return without writing.
 */
package net.rennovel.doraemon.j2me;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.rennovel.doraemon.DoreGhostActivity;

public class Score extends BaseRMS {
	public long score;
	public int status[] = new int[10];
	public String names[] = new String[2];
	/**
	 * One score per name, kept in descending order by updateScores.
	 */
	public long preScores[] = new long[names.length];
	public boolean lockRMS;

	public Score(String name) {
		super(name);

		initValues();
		lockRMS = false;
	}

	private void initValues() {
		names[0] = "DORAEMON";
		names[1] = "DORAEMON";

		try {
			loadScores();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// These defaults replace the score and status that loadScores just read from record 3;
		// only names and preScores keep their loaded values.
		score = 0;
		status[0] = 0;
		status[1] = 3;

		if (DoreGhostActivity.isForeign) {
			status[1] = 5;
		}

		status[2] = 6;
		status[3] = 0;
		status[4] = 1;
		status[5] = 2;
		status[6] = 5;
		status[7] = 0;
		status[8] = 0;
		status[9] = 0;
	}

	public void loadScores() throws Exception {
		try {
			open();
			loadData();
			if (getRecordStore() != null) {
				close();
			}
		} catch (Exception e) {
			throw new Exception("Error loading Scores" + e);
		}
	}

	public String[] getNames() {
		return names;
	}

	/**
	 * Reloads names and scores, restores the default score and status, and writes all three
	 * records back.
	 */
	public void reset() throws Exception {
		open();
		initValues();
		updateData();
		if (getRecordStore() != null) {
			close();
		}
	}

	/**
	 * Inserts the score at the first slot it strictly beats, shifting lower slots down and
	 * dropping the last: with {500, 200}, 300 gives {500, 300} and 600 gives {600, 500}. A tie
	 * beats nothing, and the store is opened only when a slot changes.
	 */
	public void updateScores(long score, String name) throws Exception {
		if (!lockRMS) {
			try {
				for (int i = 0; i < names.length; i++) {
					if (score > preScores[i]) {
						open();
						for (int j = names.length - 1; j > i; j--) {
							names[j] = names[j - 1];
							preScores[j] = preScores[j - 1];
						}
						names[i] = name;
						preScores[i] = score;
						updateData();
						if (getRecordStore() != null) {
							close();
						}
						break;
					}
				}
			} catch (Exception e) {
				throw new Exception(getRMSName() + "::updateScores::" + e);
			}
		}

	}

	public void loadStage() throws Exception {
		try {
			open();
			loadStageData();
			if (getRecordStore() != null) {
				close();
			}
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::load stage::" + e);
		}
	}

	public void saveStage(long score, int status[]) throws Exception {
		if (!lockRMS) {
			try {
				open();
				this.score = score;
				// A status longer than this.status makes arraycopy throw. A shorter one leaves the
				// remaining status entries unchanged.
				System.arraycopy(status, 0, this.status, 0, status.length);
				saveStageData();
				if (getRecordStore() != null) {
					close();
				}
			} catch (Exception e) {
				throw new Exception(getRMSName() + "error save stage::" + e);
			}
		}

	}

	/**
	 * True when score is strictly above at least one slot: with {500, 200}, 201 qualifies and 200
	 * does not.
	 */
	public boolean isHighScore(long score) throws Exception {
		boolean isHighScore = false;
		try {
			for (int i = 0; i < names.length; i++) {
				if (score > preScores[i]) {
					isHighScore = true;
				}
			}
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::isHighScore::" + e);
		}
		return isHighScore;
	}

	/**
	 * Reads records 1 and 2 into names and preScores, then record 3 into score and the ten status
	 * values, in the field order createDefaultData writes.
	 */
	protected void loadData() throws Exception {
		try {
			byte[] record;
			DataInputStream istream;
			for (int i = 0; i < names.length; i++) {
				record = getRecordStore().getRecord(i + 1);
				istream = new DataInputStream(new ByteArrayInputStream(record,
						0, record.length));
				names[i] = istream.readUTF();
				preScores[i] = istream.readLong();
			}

			record = getRecordStore().getRecord(3);
			istream = new DataInputStream(new ByteArrayInputStream(record, 0,
					record.length));
			score = istream.readLong();
			for (int i = 0; i < status.length; i++) {
				status[i] = istream.readInt();
			}

		} catch (Exception e) {
			throw new Exception(getRMSName() + "::loadData::" + e);
		}
	}

	/**
	 * Adds the two name records and then the stage record, in the order loadData and updateData
	 * address them as ids 1, 2 and 3.
	 */
	protected void createDefaultData() throws Exception {
		try {
			ByteArrayOutputStream bstream;
			DataOutputStream ostream;
			byte[] record;
			for (int i = 0; i < names.length; i++) {
				// Only an initial capacity; the stream grows to fit a longer name.
				bstream = new ByteArrayOutputStream(names.length * 8 * 2);
				ostream = new DataOutputStream(bstream);
				ostream.writeUTF(names[i]);
				ostream.writeLong(preScores[i]);
				ostream.flush();
				ostream.close();
				record = bstream.toByteArray();
				getRecordStore().addRecord(record, 0, record.length);
			}

			// Exactly 48 bytes: 8 for the long score plus 4 for each of the ten status ints.
			bstream = new ByteArrayOutputStream(status.length * 4 + 8);
			ostream = new DataOutputStream(bstream);
			ostream.writeLong(score);
			for (int i = 0; i < status.length; i++) {
				ostream.writeInt(status[i]);
			}
			ostream.flush();
			ostream.close();
			record = bstream.toByteArray();
			getRecordStore().addRecord(record, 0, record.length);
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::createDefaultData::" + e);
		}
	}

	/**
	 * Overwrites all three records in place with setRecord, so they must already exist.
	 */
	protected void updateData() throws Exception {
		if (!lockRMS) {
			try {
				ByteArrayOutputStream bstream;
				DataOutputStream ostream;
				byte[] record;
				for (int i = 0; i < names.length; i++) {
					bstream = new ByteArrayOutputStream(names.length * 8 * 2);
					ostream = new DataOutputStream(bstream);
					ostream.writeUTF(names[i]);
					ostream.writeLong(preScores[i]);
					ostream.flush();
					ostream.close();
					record = bstream.toByteArray();
					getRecordStore().setRecord(i + 1, record, 0, record.length);
				}

				bstream = new ByteArrayOutputStream(status.length * 4 + 8);
				ostream = new DataOutputStream(bstream);
				ostream.writeLong(score);
				for (int i = 0; i < status.length; i++) {
					ostream.writeInt(status[i]);
				}
				ostream.flush();
				ostream.close();
				record = bstream.toByteArray();
				getRecordStore().setRecord(3, record, 0, record.length);
			} catch (Exception e) {
				throw new Exception(getRMSName() + "::updateData::" + e);
			}
		}

	}

	/**
	 * Rewrites only record 3, leaving the high-score records unchanged.
	 */
	protected void saveStageData() throws Exception {
		if (!lockRMS) {
			try {
				ByteArrayOutputStream bstream = new ByteArrayOutputStream(status.length
						* 4 + 8);
				DataOutputStream ostream = new DataOutputStream(bstream);
				ostream.writeLong(score);
				for (int i = 0; i < status.length; i++) {
					ostream.writeInt(status[i]);
				}
				ostream.flush();
				ostream.close();
				byte record[] = bstream.toByteArray();
				getRecordStore().setRecord(3, record, 0, record.length);
			} catch (Exception e) {
				throw new Exception(getRMSName() + "::save stage data::" + e);
			}
		}

	}

	/**
	 * Reads only record 3, the counterpart of saveStageData.
	 */
	protected void loadStageData() throws IOException {
		try {
			byte[] record = getRecordStore().getRecord(3);
			DataInputStream istream = new DataInputStream(new ByteArrayInputStream(
					record, 0, record.length));
			score = istream.readLong();
			for (int i = 0; i < status.length; i++) {
				status[i] = istream.readInt();
			}
		} catch (Exception e) {
		}
	}
}
