/*
 * Stores two flags, kh and isForeign, as one two-boolean record (record 1) in a record store
 * handled by BaseRMS2. setRegion and activateGame each change one flag in memory, then write both
 * flags with updateData and read them back with loadData, so the fields end up matching what was
 * stored. createDefaultData adds a record holding false, false. Every read and write keeps the
 * byte order kh then isForeign.
 */
package net.rennovel.doraemon.j2me;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ActivateGameRMS extends BaseRMS2 {


    /**
     * Both are false until loadData reads the stored record.
     */
    public boolean
            kh,
            isForeign;


    public ActivateGameRMS(String fileName) {
        super(fileName);
    }

    public void setRegion(boolean isForeign) {
        this.isForeign = isForeign;
        // Writing before reading makes the stored record take the new flag value. In the reverse
        // order, loadData would replace the field with the old stored value, and updateData would
        // then save that old value.
        try {
            updateData();
            loadData();
            System.out.println("KICH HOAT RMS "+kh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void activateGame(){
        kh=true;
        try {
            updateData();
            loadData();
            System.out.println("KICH HOAT RMS "+kh);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadData() throws Exception {
        try {
            // Any exception here, including a missing record, is caught and printed, and the
            // fields keep their current values.
            byte[] data = getRecordStore().getRecord(1);
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data, 0, data.length));
            // The read order must match the write order in updateData and createDefaultData.
            kh = dis.readBoolean();
            isForeign = dis.readBoolean();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void createDefaultData() throws Exception {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(18);
            DataOutputStream dos = new DataOutputStream(baos);

            dos.writeBoolean(false);
            dos.writeBoolean(false);
            dos.flush();
            dos.close();
            byte[] data = baos.toByteArray();
            getRecordStore().addRecord(data, 0, data.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateData() throws Exception {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(8);
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeBoolean(kh);
            dos.writeBoolean(isForeign);
            byte[] data = baos.toByteArray();
            // setRecord replaces record 1 in place, so that record must already exist from
            // createDefaultData; a failure is caught and printed below.
            getRecordStore().setRecord(1, data, 0, data.length);
            dos.flush();
            dos.close();
            if (getRecordStore() != null) {
                close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
