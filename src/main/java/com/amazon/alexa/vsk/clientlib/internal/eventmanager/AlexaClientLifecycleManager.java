/*
 * Reports the app's visibility to the shared event manager using three inputs: activity lifecycle
 * callbacks, a background poll that reschedules itself, and screen saver and screen on/off
 * broadcasts. Each input ends in checkVisibilityChange or generateVisibilityChangedEvent, which
 * compare the newly computed visibility with the last reported value and call onVisibilityChanged
 * only when it differs. All visibility, mode and delay state is static, so every instance shares
 * it. While the screen saver or sleep flag is set, the app counts as hidden. The constructor must
 * run before startBackgroundChecking, which posts the checker and registers the receiver that the
 * constructor creates.
 */
package com.amazon.alexa.vsk.clientlib.internal.eventmanager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;
import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.AlexaClientStringUtils;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import java.util.List;

/**
 * Tracks the activity lifecycle, screen saver and screen on/off state to report
 * visibility changes of the application.
 */
public final class AlexaClientLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = AlexaClientLifecycleManager.class.getSimpleName();
    private static ActivityChecker sActivityChecker;
    /**
     * Poll interval for ActivityChecker. It starts at 1000 ms and grows by 500 ms after each check
     * that finds no change, up to 10000 ms. A reported change resets it to 1000. For example,
     * three unchanged checks in a row bring it to 2500 ms.
     */
    private static long sCheckDelayedTime = AlexaClientLifecycleManager.DEFAULT_CHECK_DELAY_TIME;
    private static String sMainActivityName;
    private static Activity sMainActivity;

    /**
     * Latest computed visibility; sPrevAppVisible holds the last reported one. Both start false,
     * so the first check that finds the app in the foreground reports true.
     */
    private static boolean sCurAppVisible = false;
    private static boolean sPrevAppVisible = false;

    private static final long DELAY_INCREASED_TIME = 500;
    private static final long DEFAULT_CHECK_DELAY_TIME = 1000;
    private static final long MAX_CHECK_DELAY_TIME = 10000;
    private static boolean isScreenSaveMode = false;
    private static boolean isSleepMode = false;
    private static LifecycleBroadcastReceiver sBroadcastReceiver;
    private static final long SCREEN_SAVE_OFF_DELAYED_TIME = 3000;  // in milliseconds

    private AlexaClientEventManager alexaClientEventManager;

    public AlexaClientLifecycleManager(final AlexaClientEventManager alexaClientEventManager) {
        // Overwrites the static checker and receiver, so a later instance replaces the objects
        // that an earlier one posted or registered.
        sActivityChecker = new ActivityChecker();
        sBroadcastReceiver = new LifecycleBroadcastReceiver();
        this.alexaClientEventManager = alexaClientEventManager;
    }

    private static synchronized void checkVisibilityChange(Context context) {
        // In screen saver or sleep mode, visibility is forced to false without querying
        // ActivityManager.
        if (!isScreenSaveMode && !isSleepMode) {
            sCurAppVisible = isAppInForeground(context);
        } else {
            sCurAppVisible = false;
        }
        generateVisibilityChangedEvent();
    }

    private static void generateVisibilityChangedEvent() {
        // Only a real change is reported and resets the poll delay; an unchanged result lengthens
        // the delay instead.
        if (sCurAppVisible != sPrevAppVisible) {
            AlexaClientManager.getSharedInstance().getEventManager().onVisibilityChanged(sCurAppVisible);
            sPrevAppVisible = sCurAppVisible;
            sCheckDelayedTime = DEFAULT_CHECK_DELAY_TIME;
        } else {
            sCheckDelayedTime = Math.min(MAX_CHECK_DELAY_TIME, sCheckDelayedTime + DELAY_INCREASED_TIME);
        }
    }

    static Activity getMainActivity() {
        return sMainActivity;
    }

    /**
     * The app counts as foreground when any running process with IMPORTANCE_FOREGROUND lists this
     * package in its pkgList. A null process list counts as not visible.
     */
    private static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE );
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if(appProcesses == null) return false;

        for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for(String pkg : process.pkgList) {
                    if(pkg.equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Inner class because it posts through this instance's alexaClientEventManager. It reposts
     * itself on every run, so polling continues indefinitely. In screen saver or sleep mode it
     * skips the check, so the delay neither grows nor resets until the mode ends.
     */
    class ActivityChecker implements Runnable {
        public void run() {
            if(!isScreenSaveMode && !isSleepMode) {
                checkVisibilityChange(AlexaClientManager.getSharedInstance().getApplicationContext());
            }
            alexaClientEventManager.postDelayedJob(sActivityChecker, sCheckDelayedTime);
        }

    }

    /**
     * Runs 3000 ms after the screen saver stops. If the screen went off in the meantime, sleep
     * mode stays in charge and no recheck happens.
     */
    static class ScreenSaverOffRunner implements Runnable {
        public void run() {
            if(isSleepMode) {
                Log.i(TAG, ": SLEEP MODE ... ignores SCREEN SAVER OFF event");
            } else {
                checkVisibilityChange(AlexaClientManager.getSharedInstance().getApplicationContext());
            }
        }
    }

    /**
     * Receives screen saver and screen on/off broadcasts.
     */
    class LifecycleBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if(AlexaClientStringUtils.isEmpty(action)) return;

            if (action.equalsIgnoreCase("android.intent.action.DREAMING_STARTED")) {
                // screen-saver is ON
                Log.i(TAG, "SCREEN SAVER STARTED");
                isScreenSaveMode = true;
                isSleepMode = false;

                // Starting the screen saver reports hidden immediately instead of waiting for the
                // next poll. If the app was already hidden, nothing is sent.
                if(sCurAppVisible) {
                    sCurAppVisible = false;
                    generateVisibilityChangedEvent();
                }
            } else if (action.equalsIgnoreCase("android.intent.action.DREAMING_STOPPED")) {
                // screen-saver is OFF
                Log.i(TAG, "SCREEN SAVER STOPPED");
                isScreenSaveMode = false;
                isSleepMode = false;

                // The recheck after the screen saver ends is delayed 3000 ms; when it runs, it
                // rechecks unless sleep mode was entered meanwhile.
                alexaClientEventManager.postDelayedJob(new ScreenSaverOffRunner(), SCREEN_SAVE_OFF_DELAYED_TIME);
            } else if (action.equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
                // screen is turned off
                Log.i(TAG, "SLEEP MODE ON");
                // Sleep mode clears the screen saver flag, so only one of the two modes is set at
                // a time.
                isSleepMode = true;
                isScreenSaveMode = false;

                if(sCurAppVisible) {
                    sCurAppVisible = false;
                    generateVisibilityChangedEvent();
                }
            } else if(action.equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                // screen is turned on
                Log.i(TAG, "SLEEP MODE OFF");
                isSleepMode = false;
                isScreenSaveMode = false;

                // Unlike the end of the screen saver, turning the screen on rechecks at once with
                // no delay.
                checkVisibilityChange(context);
            }
        }
    }

    /**
     * Records the given activity as the main activity, keeping its class name.
     */
    private void setMainActivity(Activity activity) {
        // The simple class name is what onActivityDestroyed matches against. Any instance of the
        // same class clears the main activity, not only this one.
        sMainActivityName = activity.getClass().getSimpleName();
        sMainActivity = activity;
        Log.i(TAG, "###Main activity is detected:" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.i(TAG, "Activity created:" + activity.getClass().getSimpleName());
        AlexaClientManager.getSharedInstance().getAuthManager().onCreate(activity);
        checkVisibilityChange(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i(TAG, "Activity destroyed:" + activity.getClass().getSimpleName());

        // The main activity is forgotten only when the destroyed activity's simple class name
        // matches the stored one. Destroying any other activity leaves it set.
        if(!AlexaClientStringUtils.isEmpty(sMainActivityName) &&
           activity.getClass().getSimpleName().equals(sMainActivityName)) {
            // forget the main activity
            Log.i(TAG, "Main activity is about to destroyed:" + sMainActivityName);
            sMainActivity = null;
            sMainActivityName = null;
        }

        checkVisibilityChange(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i(TAG, "Activity paused:" + activity.getClass().getSimpleName());
        checkVisibilityChange(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i(TAG, "Activity resumed:" + activity.getClass().getSimpleName());

        // Every resume makes the resumed activity the main one, so it tracks the most recently
        // resumed activity.
        setMainActivity(activity);
        // The auth manager is told about the resume before visibility is rechecked.
        AlexaClientManager.getSharedInstance().getAuthManager().onResume(activity);
        checkVisibilityChange(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.i(TAG, "Activity saveInstanceState:" + activity.getClass().getSimpleName());
        checkVisibilityChange(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(TAG, "Activity started:" + activity.getClass().getSimpleName());
        AlexaClientManager.getSharedInstance().getAuthManager().onStart(activity);
        checkVisibilityChange(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i(TAG, "Activity stopped:" + activity.getClass().getSimpleName());
        checkVisibilityChange(activity);
    }

    public void startBackgroundChecking() {
        // The first poll uses the default 1000 ms delay; later polls use sCheckDelayedTime.
        alexaClientEventManager.postDelayedJob(sActivityChecker, DEFAULT_CHECK_DELAY_TIME);

        Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DREAMING_STARTED");
        intentFilter.addAction("android.intent.action.DREAMING_STOPPED");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        // The receiver is registered on the application context, so its lifetime is tied to the
        // application rather than to any single activity.
        context.registerReceiver(sBroadcastReceiver, intentFilter);
    }
}
