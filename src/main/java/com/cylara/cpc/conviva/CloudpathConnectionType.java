package com.cylara.cpc.conviva;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

/**
 * The device's active connection: its ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE, ...) and
 * its network class as the player reports it ("WIFI", "ETHERNET", "2G", "3G", "4G"), which sizes
 * the video and caps the bitrate.
 */
public final class CloudpathConnectionType {

    private CloudpathConnectionType() {
    }

    /**
     * The active network's ConnectivityManager type, or -1 without a connection.
     */
    @SuppressWarnings("deprecation")
    public static int getType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /**
     * The active network's class, or null without a connection.
     */
    @Nullable
    @SuppressWarnings("deprecation")
    public static String getNetworkClass(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return null;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            case ConnectivityManager.TYPE_MOBILE:
                return getMobileClass(info.getSubtype());
            default:
                return "UNKNOWN";
        }
    }

    private static String getMobileClass(int subtype) {
        String generation = MobileNetworkGeneration.of(subtype);
        return generation != null ? generation : "UNKNOWN";
    }

    @Nullable
    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
