/*
 * Holds the settings Gson parses for Open Measurement. With only getters, each value stays as
 * parsed, and the two booleans are false and the four strings null when their keys are missing.
 */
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
    /**
     * Parsed independently of enable; this class never combines the two flags.
     */
    @SerializedName("qaOverwrite")
    private boolean qaOverwrite;
    @SerializedName("vendorKey")
    private String vendorKey;
    @SerializedName("javaScriptResourceUrl")
    private String javaScriptResourceUrl;
    @SerializedName("verificationParam")
    private String verificationParam;

    public boolean isEnable() {
        return enable;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public boolean isQaOverwrite() {
        return qaOverwrite;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public String getJavaScriptResourceUrl() {
        return javaScriptResourceUrl;
    }

    public String getVerificationParam() {
        return verificationParam;
    }
}
