package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * The player config's live temporary pass setting: whether live channels offer a temp pass, and the service
 * and keys its start and stop events are signed for.
 */
public class LiveTempPass {

    @SerializedName("enable")
    private boolean enable;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("requestUrl")
    private String requestUrl;

    @SerializedName("secretKey")
    private String secretKey;

    public boolean isEnable() {
        return enable;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
