package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Ad metadata block of the player config: whether ad metadata is fetched, and from where.
 */
public class AdMetaData {
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("url")
    private String url;

    public boolean isEnable() {
        return enable;
    }

    public String getUrl() {
        return url;
    }
}
