/*
 * Decides whether the app's own package is not the one in the foreground. After Lollipop it scans
 * running processes and reads their processState field by reflection; on older releases it checks
 * the top activity of the most recent task. A true result means the app counts as backgrounded.
 */
package com.cylara.cpc.cloudpathshared;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

public class CloudpathAppBackground {

    private static boolean isApplicationSentToBackground(final Context context){
        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ) {
            ActivityManager.RunningAppProcessInfo currentInfo = null;
            Field field = null;
            try {
                // The field is read by reflection; if the lookup fails, field stays null.
                field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
            } catch (Exception ignored) {
            }
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo app : appList) {
                if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        app.importanceReasonCode == ActivityManager.RunningAppProcessInfo.REASON_UNKNOWN) {
                    Integer state = null;
                    try {
                        // With a null field this call throws and the exception is swallowed,
                        // leaving state null so the process is skipped.
                        state = field.getInt(app);
                    } catch (Exception ignored) {
                    }
                    // process state 2: the process hosts the top activity
                    if (state != null && state == 2) {
                        currentInfo = app;
                        break;
                    }
                }
            }
            final boolean isApplicationSentToBackground;
            // No process passed both the importance check and the state check, so the app is
            // treated as backgrounded.
            if (currentInfo == null) {
                isApplicationSentToBackground = true;
            } else {
                // A top process whose name differs from the package name means another app is in
                // front.
                isApplicationSentToBackground = !currentInfo.processName.equals(context.getPackageName());
            }
            return isApplicationSentToBackground;
        }
        else {
            String packageToCheck = context.getPackageName();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the most recent task is requested, since only its top activity is compared.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
            if (runningTaskInfo != null) {
                return(!runningTaskInfo.get(0).topActivity.getPackageName().equals(packageToCheck));
            }
            else {
                return true;
            }
        }
    }
}
