package net.rennovel.doraemon.j2me;

/**
 * A BaseRMS whose store opens itself whenever it is asked for while closed, for a subclass that
 * reads and writes without calling open().
 */
abstract class BaseRMS2 extends BaseRMS {

	public BaseRMS2(String rmsName) {
		super(rmsName);
	}

	@Override
	public RecordStore getRecordStore() throws Exception {
		if (super.getRecordStore() == null || !super.getRecordStore().isOpen()) {
			open();
		}
		return super.getRecordStore();
	}
}
