package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Moat viewability block of the player config: whether the plugin runs and logs.
 */
public class Moat {
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("allowDebug")
    private boolean allowDebug;
    @SerializedName("partnerCode")
    private String partnerCode;

    public boolean isEnable() {
        return enable;
    }

    public boolean getAllowDebug() {
        return allowDebug;
    }

    public String getPartnerCode() {
        return partnerCode;
    }
}
