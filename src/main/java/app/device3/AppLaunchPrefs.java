/*
 * Reads launch state that AppVersionUtils.checkAndSaveInstallInfo writes into the AppPrefs shared
 * preferences, and holds public label strings for launch sources.
 */
package app.device3;

import android.content.SharedPreferences;

import analytics3.AppPrefs;

public class AppLaunchPrefs {
	public static String LAUNCH_LABEL = "Launch";
	public static String OPEN_LABEL = "Open";
	public static String BRANCH_LINK_LABEL = "Branch Link";
	public static String DEEP_LINK_LABEL = "Deep Link";

	public static String getFirstLaunchDate() {
		SharedPreferences preferences = AppPrefs.getPreferences();
		// Returns an empty string when no first-launch date has been stored yet.
		return preferences.getString("first_app_launch_date", "");
	}

	public static boolean isFirstAppLaunch() {
		SharedPreferences preferences = AppPrefs.getPreferences();
		// Defaults to false when the flag has never been written.
		return preferences.getBoolean("is_app_first_launch", false);
	}
}
