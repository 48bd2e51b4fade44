/*
 * Measures wall-clock time between paired start and stop calls keyed by a name, and logs the
 * elapsed milliseconds at debug.
 */
package com.jalvilix.androidsdk.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AnvtProfiler {
    private static final String logTag = AnvtProfiler.class.getSimpleName();
    static private Map<String, Long> methodStartTimes = new HashMap<>();

    @SuppressWarnings("unused")
    public static  void startMethodTracking(String methodName){
        // Starting a name twice keeps only the later time.
        methodStartTimes.put(methodName, System.currentTimeMillis());
    }

    @SuppressWarnings("unused")
    public static void stopMethodTracking(String methodName){
        // The entry is removed, so a second stop, or a stop with no start, logs nothing.
        Long startTime = methodStartTimes.remove(methodName);
        if(startTime == null){
            return;
        }
        long runTime = System.currentTimeMillis() - startTime;
        Log.d(logTag, "[ANVT] " + methodName +" is tracked for " + runTime+ " ms." );
    }


}
