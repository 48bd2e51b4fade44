package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Trick play (seek thumbnails) block of the player config.
 */
public class Trickplay {
    @SerializedName("enable")
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
