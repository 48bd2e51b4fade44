/*
 * Holds the module-specific part of a ModuleModel as Gson reads it. It carries service URLs, keys,
 * ttl and reAuthorization numbers, an untyped map, the nested ModuleConfig under "config", and
 * playback options.
 */
package com.cylara.android.player_config.model;

import android.media.Rating;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class SpecificConfig {

    @SerializedName("feedName")
    private String feedName;

    @SerializedName("baseURL")
    private String baseUrl;

    @SerializedName("anvack")
    private String anvack;

    @SerializedName("reTransURL")
    private String reTransUrl;

    @SerializedName("accessUrl")
    private String accessUrl;

    @SerializedName("reAuthorization")
    private int reAuthorization;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("secretKey")
    private String secretKey;

    @SerializedName("appKeyChromecast")
    private String appKeyChromecast;

    @SerializedName("secretKeyChromecast")
    private String secretKeyChromecast;

    @SerializedName("metadataUrl")
    private String metadataUrl;

    @SerializedName("ttl")
    private int ttl;

    @SerializedName("authenticatedMVPD")
    private String authenticatedMvpd;

    /**
     * A raw HashMap, so Gson picks the value types from the JSON itself and callers must cast the
     * entries.
     */
    @SerializedName("playerLoadControl")
    private HashMap playerLoadControl;

    @SerializedName("serverKey")
    private String serverKey;

    @SerializedName("mpxAccountId")
    private String mpxAccountId;

    @SerializedName("config")
    private ModuleConfig config;

    @SerializedName("ratings")
    private Rating ratings;

    /**
     * Default instance, so getPlaybackOptions still returns an object when the JSON has no
     * "playbackOptions" key.
     */
    @SerializedName("playbackOptions")
    private PlaybackOptions playbackOptions = new PlaybackOptions();

    public PlaybackOptions getPlaybackOptions() {
        return playbackOptions;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The getter name differs from the JSON key: this returns the object read from "config".
     */
    public ModuleConfig getModuleConfig() {
        return config;
    }

    public String getMetadataUrl() {
        return metadataUrl;
    }

    public String getServerKey() {
        return serverKey;
    }
}
