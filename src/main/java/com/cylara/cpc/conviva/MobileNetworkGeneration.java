package com.cylara.cpc.conviva;

import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

/**
 * The generation of a mobile network subtype (TelephonyManager.NETWORK_TYPE_*): "2G", "3G" or "4G",
 * null for a subtype not in the table (5G and later among them). The player's connection class
 * (CloudpathConnectionType) and the app's connection type (NetworkManager) both read it and keep their
 * own labels for the rest.
 */
public final class MobileNetworkGeneration {

    private MobileNetworkGeneration() {
    }

    @Nullable
    public static String of(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return null;
        }
    }
}
