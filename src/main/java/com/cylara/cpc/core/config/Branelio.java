/*
 * Gson fills these fields from the matching JSON keys and no setter exists, so values stay as
 * parsed; a missing key leaves enable false and each URL null.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Branelio (ad companion) block of the player config.
 */
public class Branelio {
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("frameworkURL")
    private String frameworkURL;
    @SerializedName("trackingURL")
    private String trackingURL;

    public boolean isEnable() {
        return enable;
    }

    public String getFrameworkURL() {
        return frameworkURL;
    }

    public String getTrackingURL() {
        return trackingURL;
    }
}
