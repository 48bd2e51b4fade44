package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Audience Manager block of the player config (global, or per channel to override it).
 */
public class AudienceManager {
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("videoNetwork")
    private String videoNetwork;

    public boolean isEnable() {
        return enable;
    }

    public String getVideoNetwork() {
        return videoNetwork;
    }

    public void setVideoNetwork(String videoNetwork) {
        this.videoNetwork = videoNetwork;
    }
}
