/*
 * Singleton that holds fixed integer key codes and passes incoming codes through unchanged. The
 * name getters return constant placeholder strings, and the left softkey getter returns
 * SOFT_KEY_LEFT. The single instance is built eagerly in a static field and fetched with
 * getInstance.
 */
package net.tordavel.android.game.action.sprite.j2me;

/**
 * KeyCode Adapter.
 * 
 * Holds the key codes used by the game; key codes are passed through unchanged.
 */
public final class KeyCodeAdapter {
	
	public int getPlatformSoftkeyLeftCode() {
		return SOFT_KEY_LEFT;
	}

	public String getPlatformName() {
		return "NO NEED";
	}

	/**
	 * Identity mapping with no checks: for example, 19 (UP_KEY) comes back as 19, and any unknown
	 * code also comes back as given.
	 */
	public int adoptKeyCode(int code) {
		return code;
	}
	
	public static KeyCodeAdapter getInstance()
	{
		return instance;
	}
	
	private String getModelName() {
		return "NO NDEED";
	}
	
	public String getMobileName() {
		return "NO NEED";
	}
	
	/**
	 * Two Softkeys: left and right.
	 */
	public static final int SOFT_KEY_LEFT = 55;
	public static final int SOFT_KEY_RIGHT = 56;
	
	public static final int KEY_1 = 8;
	public static final int KEY_2 = 9;
	public static final int KEY_3 = 10;
	
	public static final int KEY_4 = 11;
	public static final int KEY_5 = 12;
	public static final int KEY_6 = 13;
	
	public static final int KEY_7 = 14;
	public static final int KEY_8 = 15;
	public static final int KEY_9 = 16;
	
	public static final int KEY_0 = 7;
	
	public static final int NOT_DEFINED_KEY = 254;

	/**
	 * Built once during class initialization; the constructor reads no other static field, so its
	 * position among them does not matter.
	 */
	private static final KeyCodeAdapter instance = new KeyCodeAdapter();
	
	public static final int KEY__STAR = 17;
	public static final int KEY__POUND= 18;
	
	public static final int UP_KEY = 19;
	public static final int DOWN_KEY = 20;
	public static final int LEFT_KEY = 21;
	public static final int RIGHT_KEY = 22;
	public static final int CENTER_KEY = 66;
	
	public static final int BACK_KEY = 4;
	public static final int DELETE_KEY = 67;   // Backspace
	private static final String SOFT_WORD = "SOFT";
	
	private KeyCodeAdapter()
	{
		
	}
}
