/*
 * Gson fills these fields from their JSON keys; enable defaults to false and the strings to null,
 * and app_id is the only one that can be changed afterwards.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Nielsen OCR block of the player config (global, or per channel to override it).
 */
public class NielsenOCR {
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("app_id")
    private String app_id;
    @SerializedName("device_group")
    private String device_group;
    /**
     * A separate key from device_group; this class returns both as parsed and does not choose
     * between them.
     */
    @SerializedName("device_group_tab")
    private String device_group_tab;
    @SerializedName("platform")
    private String platform;

    public boolean isEnable() {
        return enable;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getDevice_group() {
        return device_group;
    }

    public String getDevice_group_tab() {
        return device_group_tab;
    }

    public String getPlatform() {
        return platform;
    }
}
