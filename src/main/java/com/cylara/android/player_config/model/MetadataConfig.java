package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where a channel's program metadata is read from.
 */
public class MetadataConfig {

    @SerializedName("url")
    public String url;
}
