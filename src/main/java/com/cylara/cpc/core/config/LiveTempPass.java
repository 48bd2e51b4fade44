package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * The player config's live temporary pass setting: whether live channels offer a temp pass.
 */
public class LiveTempPass {

    @SerializedName("enable")
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
