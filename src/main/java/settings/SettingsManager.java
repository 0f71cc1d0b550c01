package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Reads the user's settings from the app's SharedPreferences.
 */
public class SettingsManager {

	/** The preferences file and key that hold the selected congress id. */
	public static final String PREFERENCES = "congress_settings";
	/**
	 * Tests select a congress by writing this key directly, so it must match what
	 * getCongressSettings reads.
	 */
	public static final String CONGRESS_ID = "congressId";

	private static final String UUID_KEY = "uuid";

	/**
	 * @return The selected congress; its id is 0 when none was selected yet.
	 */
	public static CongressSettings getCongressSettings(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		return new CongressSettings(preferences.getInt(CONGRESS_ID, 0));
	}

	/**
	 * @return This install's id, created and stored in the given preferences on the first call.
	 */
	public static String getUuid(SharedPreferences preferences) {
		String uuid = preferences.getString(UUID_KEY, null);
		if(uuid == null) {
			uuid = UUID.randomUUID().toString();
			// apply writes in the background, but later reads in this process already see the id.
			preferences.edit().putString(UUID_KEY, uuid).apply();
		}
		return uuid;
	}
}
