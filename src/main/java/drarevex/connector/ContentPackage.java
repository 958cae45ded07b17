package drarevex.connector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A piece of the server's answer to an application: appID 2 carries the result, and segment -1
 * marks the last piece.
 */
public class ContentPackage extends DataPackage {
	public static final int TYPE = 2;

	public int appID;
	public String data;
	public int segment;

	public ContentPackage(int appID, String data, int segment) {
		this.type = TYPE;
		this.appID = appID;
		this.data = data;
		this.segment = segment;
	}

	/**
	 * Reads one package as write() sends it: type, appID, data, segment.
	 */
	public static ContentPackage read(DataInputStream in) throws IOException {
		int type = in.readByte();
		if (type != TYPE) {
			throw new IOException("unknown package type " + type);
		}
		return new ContentPackage(in.readInt(), in.readUTF(), in.readInt());
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeByte(type);
		out.writeInt(appID);
		out.writeUTF(data);
		out.writeInt(segment);
		out.flush();
	}
}
