/*
 * Gson-mapped concurrency settings held under GlobalConfig: an enable switch, app id and name,
 * base URL, SDK name, a locationHeader string and a heartbeat interval. Each field has a plain
 * getter and setter, and toString prints all seven fields.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

public class Concurrency {
    /**
     * The JSON key is "enable", but the accessors are isEnableConcurrency and
     * setEnableConcurrency. A missing key reads as false.
     */
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("appId")
    private String appId;
    @SerializedName("baseUrl")
    private String baseUrl;
    /**
     * Stored as the whole number parsed; the class applies no unit or lower bound, and a missing
     * key leaves 0.
     */
    @SerializedName("heartbeatInterval")
    private int heartbeatInterval;
    @SerializedName("sdkName")
    private String sdkName;
    @SerializedName("appName")
    private String appName;
    @SerializedName("locationHeader")
    private String locationHeader;

    public Concurrency() {
    }

    public boolean isEnableConcurrency() {
        return enable;
    }

    public String getAppId() {
        return appId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getAppName() {
        return appName;
    }

    public String getLocationHeader() {
        return locationHeader;
    }

    public void setEnableConcurrency(boolean enableConcurrency) {
        this.enable = enableConcurrency;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setHeartbeatInterval(int hearbeatInterval) {
        this.heartbeatInterval = hearbeatInterval;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLocationHeader(String locationHeader) {
        this.locationHeader = locationHeader;
    }

    /**
     * String fields are wrapped in single quotes and nulls print as 'null'. For example,
     * enable=true and appId "a" with the rest unset gives Concurrency{enable=true, appId='a',
     * baseUrl='null', heartbeatInterval=0, ...}.
     */
    @Override
    public String toString() {
        return "Concurrency{" +
                "enable=" + enable +
                ", appId='" + appId + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", heartbeatInterval=" + heartbeatInterval +
                ", sdkName='" + sdkName + '\'' +
                ", appName='" + appName + '\'' +
                ", locationHeader='" + locationHeader + '\'' +
                '}';
    }
}
