package app.resources3;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.config2.EnvConfig;
import app.config5.TimeUtils;
import app.device3.AppLaunchPrefs;
import com.cylara.commonui.utils.InitManager;
import app.logging.Log2;
import auth.repository.AuthService;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;

/**
 * Implementation of Lifecycle callbacks to detect the app going to the background and
 * coming back to the foreground.
 *
 * {@link #onActivityStarted} keeps a count of started activities. When the count reaches
 * {@code 1} outside a configuration change, and this is not the first start, the app has
 * returned to the foreground.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

	/**
	 * Tag shared by every log line from this handler, so one filter picks up the whole lifecycle
	 * trace.
	 */
	private static final String LOG_TAG = "NBCLifecycleHandler";
	// two hours, in seconds
	private static final int HOURS_2 = 7200;

	/**
	 * Stops the cold launch from being reported as a return to the foreground. It is cleared on
	 * the first start and never set again.
	 */
	private boolean firstStart = true;
	/**
	 * Goes up in onActivityStarted and down in onActivityStopped. A value of 1 right after the
	 * increment means no other activity was still started.
	 */
	private int startedActivityCount = 0;
	/**
	 * Taken from the last stopped activity. On a rotation the activity stops and starts again, so
	 * the count returns to 1 and this flag keeps that from looking like a foreground return.
	 */
	private boolean changingConfigurations = false;

	//carries indication that the app is sent to background
	private static boolean inBackground = false;
	/**
	 * Unix time in seconds. Set only when the app enters the background through onTrimMemory.
	 */
	private static long bgStartTime;
	/**
	 * Only ever set to true here, and read only for the resume log line.
	 */
	private static boolean lowMemory = false;


	/**
	 * Completely restarts the app via ProcessPhoenix after clearing the session data.
	 *
	 * @param activity currently opened activity
	 */
	private void restartApp(Activity activity) {
		Log2.debug(LOG_TAG, "[restartApp] activity: %s", activity);
		// Session singletons are cleared before the rebirth call, because ProcessPhoenix ends the
		// current process.
		clearSessionData();
		ProcessPhoenix.triggerRebirth(activity);
	}

	private void clearSessionData() {
		EnvConfig.getInstance().destroy();
		CloudPathManager.getInstance().destroy();
		NBCAuthManager.getInstance().clearSession();
		InitManager.destroyInstance();
	}

	/**
	 * Track return-to-foreground event here
	 *
	 * @param activity currently opened activity
	 */
	private void resumeApp(Activity activity) {

		// The launch is logged only once CloudPathManager reports ready. Otherwise the foreground
		// return is not tracked.
		if (CloudPathManager.getInstance().isReady2()) {
			Log2.debug(LOG_TAG, "[resumeApp] #APP_WENT_TO_FOREGROUND; activity: %s", activity);

			Log2.debug(LOG_TAG, "[resumeApp] #deepLink; Main Activity - Open");
			AnalyticsTracker.setOpenAppType(AppLaunchPrefs.OPEN_LABEL);
			AnalyticsTracker.logLaunch(activity.getApplicationContext());
		}

	}

	private boolean isBackgroundTrimLevel(int level) {
		// These trim levels are the only signal used to mark the app as gone to the background.
		return (level == 20 || level == TRIM_MEMORY_COMPLETE);
	}

	private void startTimingInBackground() {
		// Stored in seconds, matching the 7200-second limit checked on resume.
		bgStartTime = TimeUtils.getUnixTimeSeconds();
		Log2.warn(LOG_TAG, "[startTimingInBg] bgTimeChecker: %s", bgStartTime);
	}


	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		Log2.debug(LOG_TAG, "[onActivityCreated] #APP_CREATED; activity: %s", activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		Log2.debug(LOG_TAG, "[onActivityDestroyed] #APP_DESTROYED; activity: %s", activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Log2.debug(LOG_TAG, "[onActivityPaused] #APP_PAUSED; activity: %s", activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		Log2.debug(LOG_TAG, "[onActivityResumed] #APP_RESUMED; activity: %s, isInBackground: %s", activity, inBackground);

		/**
		 * This action handles 3 cases:
		 * 1) extended time in background use-case:
		 * 	post-bg resume; app session expired due to exceeded bgTimeout value -> KILL (clean up) APP
		 * 2) Token validation use-case
		 * 	post-bg resume session token is still valid -> nothing more to do
		 * 3) post token expiry -> force logout
		 */
		if (inBackground && TimeUtils.isOlderThan(bgStartTime, HOURS_2)) {
			// Backgrounded for longer than HOURS_2, the app is restarted instead of resumed. For
			// example, bgStartTime 1000 and a resume at 8300 is 7300 seconds, which is more than
			// 7200.
			Log2.verbose(LOG_TAG, "[onActivityResumed] currentTimeInSeconds: %s, isLowOnMemory: %s", TimeUtils.getUnixTimeSeconds(), lowMemory);
			restartApp(activity);
		} else {
			// The auth manager may need initialising again after a stay in the background.
			if (inBackground && !CloudPathManager.getInstance().getAuthManager().isInitialized()) {
				CloudPathManager.getInstance().getAuthManager().initialize();
			}
			// The device name is refreshed after any background stay, or whenever none has been
			// set yet.
			if (!inBackground && EnvConfig.getInstance().getDeviceName() != null) {
				//do nothing
			} else {
				EnvConfig.getInstance().setDeviceName(AuthConfigManager.getInstance().getDeviceName());
			}
			// A signed-in session is checked with the server only after a background stay. On
			// error the auth state is copied into CloudPathManager and a sign-out is logged.
			if (inBackground && NBCAuthManager.getInstance().isSignedIn()) {
				NBCAuthManager.getInstance().validateSession(new NBCAuthManager.ValidationCallback() {
					@Override
					public void onResult(boolean success) {
						if (success) {
							onSuccess(null);
						} else {
							onError(null);
						}
					}

					public void onError(AuthError error) {
						Log2.trace(LOG_TAG, "[onActivityResumed.onError] error: %s", error);
						CloudPathManager.getInstance().setAuthState(NBCAuthManager.getInstance().getAuthState());
						AnalyticsTracker.logSignOut(activity.getBaseContext(), false);
					}

					public void onSuccess(UserInfo response) {
						Log2.verbose(LOG_TAG, "[onActivityResumed.onSuccess] IDM session token still valid; response: %s", response);
					}

				});
			}
		}
		// Cleared on every resume, including the restart path, so the next background trim starts
		// a fresh timer.
		inBackground = false;
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		Log2.debug(LOG_TAG, "[onActivitySaveInstanceState] #APP_SAVEDSTATE; activity: %s", activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		Log2.debug(LOG_TAG, "[onActivityStarted] #APP_STARTED; activity: %s", activity);
		// Pre-increment, so the count already includes this activity when compared with 1.
		if (++startedActivityCount == 1 && !changingConfigurations) {
			if (firstStart) {
				firstStart = false;
			} else {
				resumeApp(activity);
			}
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Log2.debug(LOG_TAG, "[onActivityStopped] #APP_STOPPED; activity: %s", activity);

		// Read before the decrement. The value carries over to the next onActivityStarted call.
		changingConfigurations = activity.isChangingConfigurations();

		startedActivityCount--;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {}

	@Override
	public void onLowMemory() {
		Log2.debug(LOG_TAG, "[onLowMemory] #APP_LOW_MEMORY;");
	}

	@Override
	public void onTrimMemory(int level) {
		Log2.debug(LOG_TAG, "[onTrimMemory] level: %s, isInBackground: %s", level, inBackground);
		// The !inBackground check keeps repeated trim calls from resetting the background start
		// time.
		if (isBackgroundTrimLevel(level) && !inBackground) {
			Log2.debug(LOG_TAG, "[onTrimMemory] #APP_WENT_TO_BACKGROUND;");
			inBackground = true;
			startTimingInBackground();
		}

		// Memory-pressure levels only raise the lowMemory flag. They do not mark the app as
		// backgrounded.
		if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_CRITICAL) {
			lowMemory = true;
		}
		
	}

}
