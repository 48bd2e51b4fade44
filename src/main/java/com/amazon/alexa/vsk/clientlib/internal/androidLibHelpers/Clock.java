/*
 * Gives static access to the milliseconds since boot, including time spent in deep sleep.
 */
package com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers;

import android.os.SystemClock;

public class Clock {
    public static long elapsedRealtime(){
        return SystemClock.elapsedRealtime();
    }
}
