// Stand-in for the network check of Amazon's video skill client library (not served by any registry): whether
// the client's context has a connected network.
package com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkConnected() {
        Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
