package com.cylara.nbctvapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.Log2;

/**
 * Answers the Fire TV launcher's capability request with the app's capabilities and the current
 * sign-in state; the splash also sends them once before the main screen opens.
 */
public class CapabilityRequestReceiver extends BroadcastReceiver {
    private static final String TAG = "CapabilityRequestReceiver";
    private static final String ACTION_CAPABILITIES = "com.amazon.device.CAPABILITIES";
    private static final String EXTRA_SIGNED_IN = "signed_in";
    private static final String PREFS = "capability_prefs";

    /**
     * Broadcasts the capabilities with the given sign-in state and keeps that state for later
     * requests.
     */
    public static void sendCapabilities(Context context, boolean isSignedIn) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(EXTRA_SIGNED_IN, isSignedIn).apply();
        Intent intent = new Intent(ACTION_CAPABILITIES);
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra(EXTRA_SIGNED_IN, isSignedIn);
        Log2.debug(TAG, "[sendCapabilities] isSignedIn: %s", isSignedIn);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isSignedIn = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(EXTRA_SIGNED_IN, false);
        sendCapabilities(context, isSignedIn);
    }
}
