package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * The external VOD part of a channel's player config: the module that plays it.
 */
public class ExternalVOD {

    @SerializedName("module")
    private String module;

    public String getModule() {
        return module;
    }
}
