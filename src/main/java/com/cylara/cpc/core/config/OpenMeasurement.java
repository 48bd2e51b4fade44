package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Open Measurement (ad verification) block of the player config.
 */
public class OpenMeasurement {
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("partnerName")
    private String partnerName;

    public boolean isEnable() {
        return enable;
    }

    public String getPartnerName() {
        return partnerName;
    }
}
