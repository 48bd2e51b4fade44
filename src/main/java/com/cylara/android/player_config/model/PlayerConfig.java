/*
 * Top-level model of the player configuration JSON. It holds metadata fields, a GlobalConfig, and
 * arrays of modules and channels, and can look channels up by id.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Main configuration model of the JSON player config.
 */

public class PlayerConfig {

    @SerializedName("mvpdId")
    private String mvpdId;

    @SerializedName("timestamp")
    private long timestamp = 0;

    @SerializedName("environment")
    private String environment;

    /**
     * It has no annotation, so Gson uses the field name as the key under its default naming
     * policy; it is false when absent.
     */
    private boolean runInDebugMode;

    @SerializedName("globalConfig")
    private GlobalConfig globalConfig;

    @SerializedName("modules")
    private ModuleModel[] modules;

    @SerializedName("channelsConfig")
    private Channel[] channelsConfig;

    /**
     * Linear scan that returns the first channel whose id equals channelId. A null channelsConfig,
     * or a channel with a null id reached before a match, throws a NullPointerException. A miss
     * returns a fresh Channel instead of null, and its module getters all return null.
     */
    public Channel findChannelById(String channelId) {
        for (Channel channel : channelsConfig) {
            if (channel.channelId.equals(channelId)) {
                return channel;
            }
        }
        return new Channel();
    }

    public Channel[] getChannels() {
        return channelsConfig;
    }

    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public ModuleModel[] getModules() {
        return modules;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "PlayerConfig{" +
                "mvpdId='" + mvpdId + '\'' +
                ", environment='" + environment + '\'' +
                ", timestamp=" + timestamp +
                ", runInDebugMode=" + runInDebugMode +
                ", globalConfig=" + globalConfig +
                ", modules=" + Arrays.toString(modules) +
                ", channelsConfig=" + Arrays.toString(channelsConfig) +
                '}';
    }
}
