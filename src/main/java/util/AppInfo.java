package util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {

	/**
	 * @return The app's versionName from the manifest, or an empty string when it can't be read.
	 */
	public static String getVersionName(Context context) {
		// Flags 0: versionName needs no extra package details.
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch(PackageManager.NameNotFoundException e) {
			// Callers get an empty string, not an exception.
			return "";
		}
	}
}
