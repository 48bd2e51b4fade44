/*
 * Holds one channel entry of the player configuration as Gson fills it from JSON, and picks a
 * player module name by channel type. getModule dispatches on the type string to the live,
 * external VOD, event player or VOD sub-block. Each of those getters returns null when its block
 * is absent, and a "Record" channel reuses the live block's module.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * A single channel of the player configuration.
 */

public class Channel {
    @SerializedName("id")
    public String channelId;
    /**
     * The JSON key is capitalised and Gson matches keys case-sensitively, so a lowercase "title"
     * key would leave this null.
     */
    @SerializedName("Title")
    public String title;
    @SerializedName("stationId")
    public String stationId;
    @SerializedName("description")
    public String description;
    @SerializedName("contentAuthorizationRequired")
    public boolean contentAuthorizationRequired;
    @SerializedName("contentSecurityLevel")
    public String contentSecurityLevel;
    @SerializedName("authorizationModule")
    public String authorizationModule;
    @SerializedName("channelType")
    private String channelType;
    @SerializedName("live")
    private Live live;
    @SerializedName("vod")
    private VOD vod;
    @SerializedName("externalVOD")
    private ExternalVOD externalVod;
    @SerializedName("eventPlayer")
    private CPEventPlayer eventPlayer;
    @SerializedName("resourceID")
    public String resourceId;
    @SerializedName("chromecastCaptionType")
    private String chromecastCaptionType;
    /**
     * This default instance stays when the key is absent, so readers get an object instead of null
     * in that case.
     */
    @SerializedName("metadataConfig")
    public MetadataConfig metadataConfig = new MetadataConfig();

    private String getRecordModule() {
        return getLiveModule();
    }

    public String getChannelType() {
        return channelType;
    }

    public String getEventPlayerModule() {
        return eventPlayer != null ? eventPlayer.getModule() : null;
    }

    public String getExternalVodModule() {
        return externalVod != null ? externalVod.getModule() : null;
    }

    public Live getLive() {
        return live;
    }

    public String getLiveModule() {
        return live != null ? live.getBionicModule() : null;
    }

    /**
     * Uses the argument, not the channelType field. A null argument throws a NullPointerException
     * at the first equals. Matching is case-sensitive, and any other string, such as "VOD" or
     * "live", falls through to getVodModule, which is null without a vod block.
     */
    public String getModule(String channelType) {
        if (channelType.equals("Live")) {
            return getLiveModule();
        } else if (channelType.equals("ExternalVOD")) {
            return getExternalVodModule();
        } else if (channelType.equals("CPEventPlayer")) {
            return getEventPlayerModule();
        } else if (channelType.equals("Record")) {
            return getRecordModule();
        }

        return getVodModule();
    }

    public String getVodModule() {
        return vod != null ? vod.getPlayerModule() : null;
    }

    public VOD getVod() {
        return vod;
    }
}
