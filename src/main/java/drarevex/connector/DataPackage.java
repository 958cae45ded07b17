package drarevex.connector;

/**
 * A package from the server; type tells its kind (2 for a ContentPackage).
 */
public class DataPackage {
	public int type;
}
