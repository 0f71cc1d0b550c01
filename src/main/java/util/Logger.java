package util;

import android.util.Log;

/**
 * Writes the app's messages to the Android log.
 */
public class Logger {

	/**
	 * Robolectric's ShadowLog collects these calls in tests.
	 */
	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}
}
