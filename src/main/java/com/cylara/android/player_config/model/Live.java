/*
 * Holds the live sub-block of a channel. Only its bionicModule value is exposed, and Channel uses
 * it for both live and record channels.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class Live {

    @SerializedName("playerModule")
    private String playerModule;

    @SerializedName("bionicModule")
    private String bionicModule;

    @SerializedName("contentRulesModule")
    private String contentRulesModule;

    public String getBionicModule() {
        return bionicModule;
    }
}
