package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * The event player part of a channel's player config: the module that plays it.
 */
public class CPEventPlayer {

    @SerializedName("module")
    private String module;

    public String getModule() {
        return module;
    }
}
