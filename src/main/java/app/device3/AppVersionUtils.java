package app.device3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import analytics3.AppPrefs;
import app.config5.PerformanceTimer;
import app.config5.TimeUtils;
import app.logging.Log2;

/**
 * Utility class to determine and save app started state
 */
public class AppVersionUtils {

	/**
	 * Compares the install's lastUpdateTime with the stored value to decide between first launch,
	 * upgrade and same version. It then updates the related prefs.
	 */
	public static void checkAndSaveInstallInfo(Context context) {
		Log2.debug("AppVersionUtils", "[checkAndSaveInstallInfo]");

		// start timer
		PerformanceTimer.Companion.start("AppVersionUtils checkAndSaveInstallInfo ");
		// Check if app information changed and save data
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// package info unavailable; handled below
		}
		// Without package info nothing is written, and the timer started above is never stopped.
		if (packageInfo == null) {
			return;
		}

		SharedPreferences prefs = AppPrefs.getPreferences();
		SharedPreferences.Editor editor = prefs.edit();

		if (prefs.contains("last_update_time")) {

			Log2.debug("AppVersionUtils", "[checkAndSaveInstallInfo] LAST_UPDATE_TIME");

			// App is upgraded
			if (packageInfo.lastUpdateTime > prefs
					.getLong("last_update_time", packageInfo.lastUpdateTime)) {
				editor.putLong("last_update_time", packageInfo.lastUpdateTime);

				// reset rate dialog preference
				editor.putBoolean("rateUsNegativeFeedback", true);

				// reset video counter for rate us feature
				editor.putInt("videoStartCounter", 0);
				// An upgrade resets the rate-us state, the video counter and the open count, and
				// clears first launch.
				editor.putBoolean("is_app_upgraded", true);
				editor.putBoolean("is_app_first_launch", false);

				// Reset app usage number
				editor.putInt("total_apps_open", 0);

				// resume Rate Us if has 'maybe later'
				if (prefs.contains("maybe_later")) {
					editor.remove("maybe_later");
				}

			} else { // same app version
				editor.putBoolean("is_app_first_launch", false);
				editor.putBoolean("is_app_upgraded", false);
			}

		} else { // first app launch

			Log2.debug("AppVersionUtils", "[checkAndSaveInstallInfo] FIRST_APP_LAUNCH");

			// First launch stores the baseline time and also marks the app as upgraded.
			editor.putLong("last_update_time", packageInfo.lastUpdateTime);
			editor.putBoolean("rateUsNegativeFeedback", true);
			editor.putBoolean("is_app_first_launch", true);

			// log app first launch date
			editor.putString("first_app_launch_date", TimeUtils.getIsoTimestampMillis());

			editor.putBoolean("is_app_upgraded", true);
		}

		// apply() writes asynchronously. Reads right after still see the in-memory values.
		editor.apply();
		// stop timer
		PerformanceTimer.Companion.stop("AppVersionUtils checkAndSaveInstallInfo ");
	}

	public static boolean isAppUpgraded() {
		SharedPreferences prefs = AppPrefs.getPreferences();
		return prefs.getBoolean("is_app_upgraded", false);
	}

}
