/*
 * Tracks whether the app is visible to the user and reports each change to the event manager's
 * onVisibilityChanged. Visibility is recomputed on every activity lifecycle callback, on screen
 * saver and screen on/off broadcasts, and by a background checker that reposts itself after
 * startBackgroundChecking starts it. All state is static and shared: the last reported and current
 * visibility, the screen-saver and sleep flags that force visibility to false, and the polling
 * delay. That delay resets to one second after a change and grows by half a second per unchanged
 * check, up to ten seconds. The most recently resumed activity is kept as the main activity.
 */
package com.amazon.alexa.vsk.clientlib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

/**
 * Listens to activity lifecycle events and user state changes such as
 * SCREEN SAVER and SLEEP MODE, and detects changes of the application's
 * visibility, which are reported to the event manager.
 */

final class AlexaClientLifecycleManager implements Application.ActivityLifecycleCallbacks {

  private static final long DELAY_INCREASED_TIME = 500L;
  private static final long DEFAULT_CHECK_DELAY_TIME = 1000L; // 1 second
  private static final long MAX_CHECK_DELAY_TIME = 10000L; // 10 seconds
  private static final long SCREEN_SAVE_OFF_DELAYED_TIME = 3000L; // 3 seconds
  private static final String TAG = AlexaClientLifecycleManager.class.getSimpleName();
  /**
   * Last value sent to the event manager; an event is sent only when sCurAppVisible differs from
   * it.
   */
  private static boolean sPrevAppVisible = false;
  private static boolean sCurAppVisible = false;
  /**
   * Delay before the next background check; with no change it goes 1000, 1500, 2000 and so on up
   * to 10000 ms, and returns to 1000 after a change.
   */
  private static long sCheckDelayedTime = DEFAULT_CHECK_DELAY_TIME;
  private static final ActivityChecker sActivityChecker = new ActivityChecker();
  private static String sMainActivityName = null;
  private static Activity sMainActivity = null;
  private static final LifecycleBroadcastReceiver sBroadcastReceiver = new LifecycleBroadcastReceiver();
  /**
   * While either flag is true, checkVisibilityChange treats the app as hidden and ActivityChecker
   * skips the check entirely.
   */
  private static boolean isScreenSaveMode = false;
  private static boolean isSleepMode = false;

  /**
   * Posted SCREEN_SAVE_OFF_DELAYED_TIME after the screen saver stops, so visibility is rechecked
   * only once the dream is gone; it does nothing if the screen turned off in between.
   */
  static class ScreenSaverOffRunner implements Runnable {

    @Override
    public void run() {
      if (isSleepMode) {
        Log.i(TAG, ": SLEEP MODE ... ignores SCREEN SAVER OFF event");
        return;
      }
      AlexaClientLifecycleManager.checkVisibilityChange(
              AlexaClientManager.getSharedInstance().getApplicationContext());
    }
  }

  static class LifecycleBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();

      // Intents without an action are ignored.
      if (TextUtils.isEmpty(action)) {
        return;
      }

      if (action.equalsIgnoreCase(Intent.ACTION_DREAMING_STARTED)) {
        Log.i(TAG, "SCREEN SAVER STARTED");
        isScreenSaveMode = true;
        isSleepMode = false;

        // Screen saver start hides the app at once, without asking the activity manager; an event
        // goes out only if the app was visible.
        if (sCurAppVisible) {
          sCurAppVisible = false;
          generateVisibilityChangedEvent();
        }
      } else if (action.equalsIgnoreCase(Intent.ACTION_DREAMING_STOPPED)) {
        Log.i(TAG, "SCREEN SAVER STOPPED");
        isScreenSaveMode = false;
        isSleepMode = false;

        // The recheck is delayed rather than run immediately.
        AlexaClientEventManager.postDelayedJob(new ScreenSaverOffRunner(),
                SCREEN_SAVE_OFF_DELAYED_TIME);
      } else if (action.equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
        Log.i(TAG, "SLEEP MODE ON");
        isSleepMode = true;
        isScreenSaveMode = false;

        if (sCurAppVisible) {
          sCurAppVisible = false;
          generateVisibilityChangedEvent();
        }
      } else if (action.equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
        Log.i(TAG, "SLEEP MODE OFF");
        isSleepMode = false;
        isScreenSaveMode = false;
        // Screen on rechecks visibility at once, with both mode flags already cleared.
        AlexaClientLifecycleManager.checkVisibilityChange(context);
      }
    }
  }

  private static class ActivityChecker implements Runnable {

    @Override
    public void run() {
      // The checker reposts itself on every run, even in screen saver or sleep mode, so polling
      // never stops; the next delay is the one the check just updated.
      if (!isScreenSaveMode && !isSleepMode) {
        AlexaClientLifecycleManager.checkVisibilityChange(
                AlexaClientManager.getSharedInstance().getApplicationContext());
      }

      AlexaClientEventManager.postDelayedJob(AlexaClientLifecycleManager.sActivityChecker,
              AlexaClientLifecycleManager.sCheckDelayedTime);
    }
  }

  /**
   * Recomputes current visibility: false in screen saver or sleep mode, otherwise the foreground
   * query, then reports it if it changed.
   */
  private static synchronized void checkVisibilityChange(Context context) {
    if (isScreenSaveMode || isSleepMode) {
      sCurAppVisible = false;
    } else {
      sCurAppVisible = isAppInForeground(context);
    }

    generateVisibilityChangedEvent();
  }

  private static void generateVisibilityChangedEvent() {
    if (sCurAppVisible != sPrevAppVisible) {
      AlexaClientEventManager eventManager = AlexaClientManager.getSharedInstance().getEventManager();
      eventManager.onVisibilityChanged(sCurAppVisible);
      sPrevAppVisible = sCurAppVisible;
      sCheckDelayedTime = DEFAULT_CHECK_DELAY_TIME;
    } else {
      sCheckDelayedTime = Math.min(MAX_CHECK_DELAY_TIME,
              (sCheckDelayedTime + DELAY_INCREASED_TIME));
    }
  }

  static Activity getMainActivity() {
    return sMainActivity;
  }

  private static boolean isAppInForeground(Context context) {
    // Above KITKAT_WATCH the app counts as visible when any process with foreground importance
    // lists this package; older versions compare the package of the top task's top activity.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
      ActivityManager activityManager = (ActivityManager) context.getSystemService(
              Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> appProcesses =
              activityManager.getRunningAppProcesses();
      // A null process list leaves the result false.
      if (appProcesses != null) {
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
          if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            for (String activeProcess : appProcess.pkgList) {
              if (activeProcess.equals(context.getPackageName())) {
                return true;
              }
            }
          }
        }
      }
    } else {
      List<ActivityManager.RunningTaskInfo> taskInfo = ((ActivityManager) context.getSystemService(
              Context.ACTIVITY_SERVICE)).getRunningTasks(1);
      if (taskInfo != null && !taskInfo.isEmpty() && taskInfo.get(0).topActivity.getPackageName().equals(
              context.getPackageName())) {
        return true;
      }
    }

    return false;
  }

  /**
   * The simple class name is kept so onActivityDestroyed can tell when the main activity goes
   * away.
   */
  private void setMainActivity(Activity mainActivity) {
    sMainActivityName = mainActivity.getClass().getSimpleName();
    sMainActivity = mainActivity;
    Log.i(TAG, "###Main activity is detected:" + mainActivity.getClass().getSimpleName());
  }

  static void startBackgroundChecking() {
    // The first check runs after one second; the receiver then covers the four screen saver and
    // screen power actions.
    AlexaClientEventManager.postDelayedJob(sActivityChecker, DEFAULT_CHECK_DELAY_TIME);

    Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_DREAMING_STARTED);
    filter.addAction(Intent.ACTION_DREAMING_STOPPED);
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    filter.addAction(Intent.ACTION_SCREEN_ON);
    context.registerReceiver(sBroadcastReceiver, filter);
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

    // Matching is by simple class name, so destroying any instance of the stored activity's class
    // clears the main activity.
    if (!TextUtils.isEmpty(sMainActivityName) && activity.getClass().getSimpleName().equals(
            sMainActivityName)) {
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
    // Every resumed activity becomes the main activity, replacing the previous one.
    setMainActivity(activity);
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
}
