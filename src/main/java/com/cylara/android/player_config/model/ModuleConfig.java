/*
 * Holds the per-module player settings that Gson reads from the "config" object of a
 * SpecificConfig. It covers control and caption styles, ad and service zip options, timeouts and a
 * long list of feature switches. Missing keys leave booleans false, ints 0, and strings and arrays
 * null, and only a few fields have getters.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class ModuleConfig {

    @SerializedName("controlStyle")
    private String controlStyle;

    @SerializedName("closedCaptionType")
    private String closedCaptionType;

    @SerializedName("authenticatedMVPD")
    private String authenticatedMvpd;

    /**
     * The JSON key spells "to" in lowercase while the field uses "To"; only the annotated key has
     * to match the JSON, exactly as written.
     */
    @SerializedName("gracePeriodtoNaturalPlayback")
    private boolean gracePeriodToNaturalPlayback;

    @SerializedName("plainServiceZip")
    private boolean plainServiceZip;

    @SerializedName("adOption")
    private String adOption;

    @SerializedName("disableProgressIcon")
    private boolean disableProgressIcon;

    @SerializedName("skipPrerollForLive")
    private boolean skipPrerollForLive;

    @SerializedName("enableJalvilixControl")
    private boolean enableJalvilixControl;

    @SerializedName("serviceZipOption")
    private String serviceZipOption;

    @SerializedName("enableTrickplay")
    private boolean enableTrickplay;

    @SerializedName("omnitureOverwrite")
    private boolean omnitureOverwrite;

    @SerializedName("enableHeartbeat")
    private boolean enableHeartbeat;

    @SerializedName("enableBranelio")
    private boolean enableBranelio;

    /**
     * Like waitStateErrorTimeout below, this int stays 0 when the key is absent, which callers
     * cannot tell apart from an explicit 0.
     */
    @SerializedName("adSkipGracePeriod")
    private int adSkipGracePeriod;

    @SerializedName("defaultAdvertiserPrompt")
    private boolean defaultAdvertiserPrompt;

    @SerializedName("enableWaitStateError")
    private boolean enableWaitStateError;

    @SerializedName("whitelistedUrl")
    private String[] whitelistedUrl;

    @SerializedName("resetMidrollGracePeriod")
    private boolean resetMidrollGracePeriod;

    @SerializedName("waitStateErrorTimeout")
    private int waitStateErrorTimeout;

    @SerializedName("enableFreewheel")
    private boolean enableFreewheel;

    @SerializedName("fullscreenMode")
    private String fullscreenMode;

    @SerializedName("enableMOAT")
    private boolean enableMoat;

    /**
     * Held as a String, though its name reads like a switch, so callers get text and must
     * interpret it themselves.
     */
    @SerializedName("enableDoubleTapContentScaleModeChange")
    private String enableDoubleTapContentScaleModeChange;

    @SerializedName("disableErrorImage")
    private boolean disableErrorImage;

    @SerializedName("allowOverrideSetting")
    private boolean allowOverrideSetting;

    @SerializedName("enableVODRetransCheck")
    private boolean enableVodRetransCheck;

    @SerializedName("enableAkamaiQoS")
    private boolean enableAkamaiQoS;

    @SerializedName("videoFormats")
    private String[] videoFormats;

    @SerializedName("enableNielsenOCR")
    private boolean enableNielsenOcr;

    @SerializedName("enableComscoreVCE")
    private boolean enableComscoreVce;

    @SerializedName("streamProtocol")
    private String streamProtocol;

    @SerializedName("enableAudienceManager")
    private boolean enableAudienceManager;

    @SerializedName("enableConviva")
    private boolean enableConviva;

    @SerializedName("enableNielson")
    private boolean enableNielson;

    @SerializedName("exposeMetadata")
    private boolean exposeMetadata;

    /**
     * The JSON key "getAdMetadata" is bound to the field adMetadata, and no getter here reads it.
     */
    @SerializedName("getAdMetadata")
    private boolean adMetadata;

    @SerializedName("enableOpenMeasurement")
    private boolean enableOpenMeasurement;

    @SerializedName("enableComscore")
    private boolean enableComscore;

    @SerializedName("contentRulesPostErrorLookup")
    private boolean contentRulesPostErrorLookup;

    @SerializedName("enableOpenPixel")
    private boolean enableOpenPixel;

    @SerializedName("adLoadType")
    private String adLoadType;

    @SerializedName("adModel")
    private String adModel;

    public String getAuthenticatedMvpd() {
        return authenticatedMvpd;
    }

    /**
     * Returns the stored array by reference, or null when "videoFormats" is absent.
     */
    public String[] getVideoFormats() {
        return videoFormats;
    }

    /**
     * Returns the array stored under "whitelistedUrl" by reference, so changes a caller makes are
     * seen by every other holder of this config; it is null if the key is absent.
     */
    public String[] getWhitelistedUrls() {
        return whitelistedUrl;
    }

    public boolean isExposeMetadata() {
        return exposeMetadata;
    }

    public boolean isAllowOverrideSetting() {
        return allowOverrideSetting;
    }

    public boolean isEnableAudienceManager() {
        return enableAudienceManager;
    }

    /**
     * The Nielsen ad load type and ad model the player reports for this module's content.
     */
    public String getAdLoadType() {
        return adLoadType;
    }

    public String getAdModel() {
        return adModel;
    }
}
