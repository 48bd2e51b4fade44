/*
 * Static logging facade with the same overloads as android.util.Log. Each call passes its tag,
 * message and throwable unchanged to the platform logger, so library code logs through this one
 * class.
 */
package com.amazon.alexa.vsk.clientlib.internal.util;

public final class Log {

    public static void d(String tag, String msg){
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg){
        android.util.Log.e(tag, msg);
    }

    public static void i(String tag, String msg){
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg){
        android.util.Log.w(tag, msg);
    }

    public static void wtf(String tag, String msg){
        android.util.Log.wtf(tag, msg);
    }

    /**
     * The Throwable overloads from here on also log the throwable's stack trace with the message.
     */
    public static void d(String tag, String msg, Throwable tr){
        android.util.Log.d(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr){
        android.util.Log.e(tag, msg, tr);
    }

    public static void i(String tag, String msg, Throwable tr){
        android.util.Log.i(tag, msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr){
        android.util.Log.w(tag, msg, tr);
    }

    public static void wtf(String tag, String msg, Throwable tr){
        android.util.Log.wtf(tag, msg, tr);
    }

    /**
     * Logs only the throwable at warning level, with no message text.
     */
    public static void w(String tag, Throwable tr){
        android.util.Log.w(tag, tr);
    }

    /**
     * Reports only the throwable at the wtf level, with no message text.
     */
    public static void wtf(String tag, Throwable tr){
        android.util.Log.wtf(tag, tr);
    }
}
