/*
 * Holds the Conviva settings Gson parses from the config: the customer key and gateway, player and
 * brand names, and per-mode strings where live and VOD have separate fields (vendor, stream URL,
 * player type). Both booleans default to false when absent and the strings to null. brandName is
 * the only field with a setter, so it alone can change after parsing.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Conviva block of the player config (global, or per channel to override it).
 */
public class ConvivaConfig {
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("customerKey")
    private String customerKey;
    @SerializedName("gatewayURL")
    private String gatewayURL;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("product")
    private String product;
    @SerializedName("brandName")
    private String brandName;
    /**
     * Live and VOD vendors are separate keys, and this class does not pick between them; the
     * caller reads the one for its playback mode.
     */
    @SerializedName("playerVendorLive")
    private String playerVendorLive;
    @SerializedName("playerVendorVOD")
    private String playerVendorVOD;
    @SerializedName("stitchType")
    private String stitchType;
    @SerializedName("streamProtocol")
    private String streamProtocol;
    @SerializedName("streamUrlVOD")
    private String streamUrlVOD;
    @SerializedName("streamUrlLive")
    private String streamUrlLive;
    @SerializedName("playerTypeLive")
    private String playerTypeLive;
    @SerializedName("playerTypeVOD")
    private String playerTypeVOD;
    /**
     * False unless the JSON sets it, and independent of enable, which this class never checks.
     */
    @SerializedName("enableAdInsights")
    private boolean enableAdInsights;

    public boolean isEnable() {
        return enable;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public String getGatewayURL() {
        return gatewayURL;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getProduct() {
        return product;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Replaces the parsed brand name on this instance; any later getBrandName call sees the new
     * value.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPlayerVendorLive() {
        return playerVendorLive;
    }

    public String getPlayerVendorVOD() {
        return playerVendorVOD;
    }

    public String getStitchType() {
        return stitchType;
    }

    public String getStreamProtocol() {
        return streamProtocol;
    }

    public String getStreamUrlVOD() {
        return streamUrlVOD;
    }

    public String getStreamUrlLive() {
        return streamUrlLive;
    }

    public String getPlayerTypeLive() {
        return playerTypeLive;
    }

    public String getPlayerTypeVOD() {
        return playerTypeVOD;
    }

    public boolean isEnableAdInsights() {
        return enableAdInsights;
    }
}
