package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Branelio (ad companion) block of the player config.
 */
public class Branelio {
    @SerializedName("enable")
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
