package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Omniture block of a module's specific config: the app, network and video status values the
 * player sends as its "tve.*" tracking parameters.
 */
public class Omniture {
    @SerializedName("app")
    private String app;
    @SerializedName("network")
    private String network;
    @SerializedName("videoStatus")
    private String videoStatus;

    public String getApp() {
        return app;
    }

    public String getNetwork() {
        return network;
    }

    public String getVideoStatus() {
        return videoStatus;
    }
}
