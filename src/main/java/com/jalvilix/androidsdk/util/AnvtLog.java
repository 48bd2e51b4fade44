/*
 * Wraps Android logging with a level gate from JalvilixConfig.logLevel and an [ANVT] prefix, and
 * splits long debug and error messages into 2000-character chunks. A level prints only when its
 * LogLevel ordinal is at least logLevel, so raising the setting silences the lower ordinals. Info
 * messages also go to the registered PlayerLogListener before being logged at debug.
 */
package com.jalvilix.androidsdk.util;

import android.util.Log;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.PlayerLogListener;

public class AnvtLog
{
    private static PlayerLogListener playerListener = null;
    private static int maxChunkLength = 2000;

    public static void d(final String tag, final String message)
    {
        if (JalvilixConfig.LogLevel.debug.ordinal() < JalvilixConfig.logLevel) return;

        // The loop runs length/2000 + 1 times. A 4500-character message prints 0-2000, 2000-4000
        // and 4000-4500. A message of exactly 4000 characters ends with an empty chunk, and an
        // empty message prints one empty line.
        for(int i=0; i <= message.length()/maxChunkLength; i++) {
            int start = i * maxChunkLength;
            int end = (i + 1) * maxChunkLength;
            end = end > message.length() ? message.length() : end;
            Log.d(tag, "[ANVT] " + message.substring(start, end));
        }
    }

    public static void e(final String tag, final String message)
    {
        if (JalvilixConfig.LogLevel.error.ordinal() < JalvilixConfig.logLevel) return;

        StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        // Frame 3 is taken as the code that called e, so this lookup must stay directly inside e;
        // a wrapper method in between would shift the reported caller.
        Log.e(tag, "[ANVT] DEBUG at " + callStack[3].getClassName() + "(" + callStack[3].getFileName() + ":" + callStack[3].getLineNumber() + ") \n");

        for(int i=0; i <= message.length()/maxChunkLength; i++) {
            int start = i * maxChunkLength;
            int end = (i + 1) * maxChunkLength;
            end = end > message.length() ? message.length() : end;
            Log.e(tag, "[ANVT] " + message.substring(start, end));
        }

    }

    public static void i(final String tag, final String message)
    {
        if (JalvilixConfig.LogLevel.info.ordinal() < JalvilixConfig.logLevel) return;
        // The listener is copied to a local so that a setPlayer call between the null check and
        // onLog cannot swap it out mid-use.
        PlayerLogListener pl = playerListener;
        if (pl != null) pl.onLog(message);
        d(tag, message);
    }

    /**
     * Setting a listener logs the SDK version at info at once, so the new listener gets it as its
     * first message when info is enabled.
     */
    public static void setPlayer(PlayerLogListener pl) {
        playerListener = pl;
        i("Jalvilix SDK", JalvilixSDK.getSDKVersionLong());
    }

    public static void w(final String tag, final String message)
    {
        if (JalvilixConfig.LogLevel.warning.ordinal() < JalvilixConfig.logLevel) return;
        Log.w(tag, "[ANVT] " + message);
    }

}
