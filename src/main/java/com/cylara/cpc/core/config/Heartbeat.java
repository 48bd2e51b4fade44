/*
 * Pairs a nested HeartbeatDefault object with four video strings, each left null when its key is
 * missing; only videoNetwork has a setter.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Adobe heartbeat block of the player config (global, or per channel to override it); its defaults are in "default".
 */
public class Heartbeat {
    /**
     * Named zDefault because default is a Java keyword; getzDefault returns null if the key is
     * absent.
     */
    @SerializedName("default")
    private HeartbeatDefault zDefault;
    @SerializedName("videoApp")
    private String videoApp;
    @SerializedName("videoNetwork")
    private String videoNetwork;
    @SerializedName("videoPlayerTech")
    private String videoPlayerTech;
    @SerializedName("videoPlatform")
    private String videoPlatform;

    public HeartbeatDefault getzDefault() {
        return zDefault;
    }

    public String getVideoApp() {
        return videoApp;
    }

    public String getVideoNetwork() {
        return videoNetwork;
    }

    /**
     * Lets a caller overwrite the parsed network on this instance, so later getVideoNetwork calls
     * return the replacement.
     */
    public void setVideoNetwork(String videoNetwork) {
        this.videoNetwork = videoNetwork;
    }

    public String getVideoPlayerTech() {
        return videoPlayerTech;
    }

    public String getVideoPlatform() {
        return videoPlatform;
    }
}
