package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Telnotra telemetry block of the player config.
 */
public class TelnotraConfig {
    @SerializedName("enable")
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
