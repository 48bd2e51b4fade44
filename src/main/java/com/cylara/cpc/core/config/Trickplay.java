/*
 * Holds the trick play flag and six strings Gson parses from the lowercase JSON keys named in each
 * annotation. There are no setters, so values stay as parsed, and a missing key leaves false or
 * null.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Trick play (seek thumbnails) block of the player config, with the service and keys its URL request
 * is signed for.
 */
public class Trickplay {
    @SerializedName("enable")
    private boolean enable;

    /**
     * Returned through a plain getter with no checks, so a missing key passes null to whatever
     * reads it.
     */
    @SerializedName("secretKey")
    private String secretKey;

    @SerializedName("mpxaccountid")
    private String mpxaccountid;

    @SerializedName("authorizationkey")
    private String authorizationkey;

    @SerializedName("version")
    private String version;

    @SerializedName("type")
    private String type;

    @SerializedName("trickplayurl")
    private String trickplayurl;

    public boolean isEnable() {
        return enable;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getMpxaccountid() {
        return mpxaccountid;
    }

    public String getAuthorizationkey() {
        return authorizationkey;
    }

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public String getTrickplayurl() {
        return trickplayurl;
    }
}
