package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * The player config's episode trial setting: whether episodes may be watched before sign-in.
 */
public class EpisodeTrial {

    @SerializedName("enable")
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
