package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * VOD grace period block of the player config: seconds after a watched ad break during which the next is skipped.
 */
public class GracePeriodVOD {
    @SerializedName("adSkipGracePeriod")
    private int adSkipGracePeriod;

    public int getAdSkipGracePeriod() {
        return adSkipGracePeriod;
    }
}
