package net.rennovel.doraemon.j2me;

/**
 * Keeps data in the record store of a given name: open() fills a new store with
 * createDefaultData(), and the subclass reads and writes its records between open() and close().
 */
abstract class BaseRMS {

	private final String rmsName;
	private RecordStore recordStore;

	public BaseRMS(String rmsName) {
		this.rmsName = rmsName;
	}

	public String getRMSName() {
		return rmsName;
	}

	/**
	 * The store last opened, or null before open().
	 */
	public RecordStore getRecordStore() throws Exception {
		return recordStore;
	}

	public void open() throws Exception {
		recordStore = new RecordStore(rmsName);
		if (recordStore.getNumRecords() == 0) {
			createDefaultData();
		}
	}

	public void close() {
		if (recordStore != null) {
			recordStore.close();
		}
	}

	protected abstract void loadData() throws Exception;

	protected abstract void createDefaultData() throws Exception;

	protected abstract void updateData() throws Exception;
}
