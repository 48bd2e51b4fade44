/*
 * Holds the global block of the player configuration as read by Gson. It carries player module and
 * channel type names, boolean switches for service zip handling, geolocation, autoplay and
 * overrides, string arrays, and nested config objects. Absent keys leave booleans false and object
 * fields null. The getters return some of these fields directly.
 */
package com.cylara.android.player_config.model;

import android.media.Rating;

import com.cylara.cpc.core.config.Chromecast;
import com.cylara.cpc.core.config.EpisodeTrial;
import com.cylara.cpc.core.config.LiveTempPass;
import com.google.gson.annotations.SerializedName;

/**
 * Global Configuration block for the media player
 */

public class GlobalConfig {

    @SerializedName("playerModule")
    private String playerModule;

    @SerializedName("channelType")
    private String channelType;

    @SerializedName("forceServiceZip")
    private boolean forceServiceZip;

    @SerializedName("muteOnStart")
    private boolean muteOnStart;

    @SerializedName("enableAuthKillSwitch")
    private boolean enableAuthKillSwitch;

    @SerializedName("geolocationType")
    private String geolocationType;

    @SerializedName("bypassServiceZip")
    private boolean bypassServiceZip;

    @SerializedName("enableLaunchDarkly")
    private boolean enableLaunchDarkly;

    @SerializedName("autoPlay")
    private boolean autoPlay;

    @SerializedName("forceGeolocation")
    private boolean forceGeolocation;

    @SerializedName("nielsenOptOut")
    private boolean nielsenOptOut;

    @SerializedName("allowOverrideSetting")
    private boolean allowOverrideSetting;

    @SerializedName("allowOverrideGeolocation")
    private boolean allowOverrideGeolocation;

    @SerializedName("defaultRequestorMVPD")
    private String[] defaultRequestorMvpd;

    @SerializedName("cableStreamsOnly")
    private String[] cableStreamsOnly;

    @SerializedName("ratings")
    private Rating ratings;

    @SerializedName("chromecast")
    private Chromecast chromecast;

    @SerializedName("episodeTrial")
    private EpisodeTrial episodeTrial;

    @SerializedName("liveTempPass")
    private LiveTempPass liveTempPass;

    /**
     * Returns the parsed array itself, so changes a caller makes are seen by every other holder of
     * this config; it is null when the JSON has no "cableStreamsOnly" key.
     */
    public String[] getCableStreamsOnly() {
        return cableStreamsOnly;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getGeolocationType() {
        return geolocationType;
    }

    public boolean isAllowOverrideGeolocation() {
        return allowOverrideGeolocation;
    }

    /**
     * bypassServiceZip and forceServiceZip are read independently and nothing here stops both from
     * being true, so callers decide which one wins.
     */
    public boolean isBypassServiceZip() {
        return bypassServiceZip;
    }

    public boolean isEnableAuthKillSwitch() {
        return enableAuthKillSwitch;
    }

    public boolean isForceServiceZip() {
        return forceServiceZip;
    }

}
