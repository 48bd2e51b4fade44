package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * The playback options of a module's specific config: the video formats and external URLs an
 * external VOD module may play, whether the geo metadata is exposed, and the MVPD (TKX) URL.
 */
public class PlaybackOptions {

    @SerializedName("videoFormats")
    public String[] videoFormats;

    @SerializedName("externalURLs")
    public String[] externalUrls;

    @SerializedName("exposeMetadata")
    public boolean exposeMetadata;

    @SerializedName("mvpd")
    public String mvpd;
}
