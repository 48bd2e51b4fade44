/*
 * Holds Nielsen measurement settings that Gson fills from JSON, with each field bound to the key
 * in its @SerializedName annotation rather than to its own name. Callers read the values through
 * plain getters and setters. Nothing is validated or derived, so empty or missing values pass
 * straight through.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

public class Nielsen {
    /**
     * If a key is missing from the JSON, Gson leaves the field at its constructor default: false
     * for a boolean and null for a String.
     */
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("debugMode")
    private boolean debugMode;
    @SerializedName("appId")
    private String appId;
    /**
     * Unlike debugMode, this flag is kept as a String, so its JSON value is not turned into a
     * boolean here.
     */
    @SerializedName("nol_devDebug")
    private String nol_devDebug;
    @SerializedName("channel")
    private String channel;
    @SerializedName("sfCode")
    private String sfCode;
    /**
     * The JSON key vcId is stored in subBrand, so getSubBrand and setSubBrand carry the vcId
     * value. Renaming the field keeps this binding, but editing the annotation breaks it.
     */
    @SerializedName("vcId")
    private String subBrand;
    @SerializedName("clientId")
    private String clientId;
    @SerializedName("segB")
    private String segB;
    /** On for a channel measured by Nielsen DTVR (ID3 tags in the stream) rather than DCR. */
    @SerializedName("isDTVR")
    private boolean isDTVR;

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientId() {
        return clientId;
    }

    public String getNol_devDebug() {
        return nol_devDebug;
    }

    public String getSegB() {
        return segB;
    }

    public String getSfCode() {
        return sfCode;
    }

    public String getSubBrand() {
        return subBrand;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isDTVR() {
        return isDTVR;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setNol_devDebug(String nol_devDebug) {
        this.nol_devDebug = nol_devDebug;
    }

    public void setSegB(String segB) {
        this.segB = segB;
    }

    public void setSfCode(String sfCode) {
        this.sfCode = sfCode;
    }

    public void setSubBrand(String subBrand) {
        this.subBrand = subBrand;
    }
}
