/*
 * Holds the VOD sub-block of a channel. Its player module is what Channel.getModule falls back to
 * for unmatched types. It also holds a metadata URL, an account id and branelioID, each null when
 * its key is absent.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class VOD {
    @SerializedName("playerModule")
    private String playerModule;

    @SerializedName("branelioID")
    private String branelioId;

    @SerializedName("metadataUrl")
    private String metadataUrl;

    @SerializedName("mpxAccountId")
    private String mpxAccountId;

    public String getMetadataUrl() {
        return metadataUrl;
    }

    public String getPlayerModule() {
        return playerModule;
    }

    public String getMpxAccountId() {
        return mpxAccountId;
    }

    public String getBranelioID() {
        return branelioId;
    }
}
