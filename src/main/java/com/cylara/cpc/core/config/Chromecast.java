package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * The player config's Chromecast settings: whether casting is on, the receiver app id and the
 * module a cast session plays through.
 */
public class Chromecast {

    @SerializedName("enable")
    private boolean enable;

    @SerializedName("appId")
    private String appId;

    @SerializedName("dummyModule")
    private String dummyModule;

    public boolean isEnable() {
        return enable;
    }

    public String getAppId() {
        return appId;
    }

    public String getDummyModule() {
        return dummyModule;
    }
}
