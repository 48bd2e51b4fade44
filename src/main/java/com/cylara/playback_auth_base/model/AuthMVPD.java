/*
 * Holds one MVPD record that Gson fills from JSON, with each field bound to the key named in its
 * @SerializedName annotation. Every field has a plain getter and setter, and none of them checks
 * or converts values. Only setConcurrencyFlow does more than assign, because it also logs. The
 * class is Serializable, so every field's type must stay serializable, which holds today since all
 * are String or int.
 */
package com.cylara.playback_auth_base.model;

import com.google.gson.annotations.SerializedName;
import app.logging.Log2;

import java.io.Serializable;

public class AuthMVPD implements Serializable {

    /**
     * Gson uses a no-argument constructor when one exists, so any key missing from the JSON leaves
     * its field at the Java default: null for the strings and 0 for concurrencyFlow and tier.
     */
    public AuthMVPD() {}

    public void setAppLoggedInImage(String appLoggedInImage) {
        this.appLoggedInImage = appLoggedInImage;
    }

    public void setAppLoggedInImage2x(String appLoggedInImage2x) {
        this.appLoggedInImage2x = appLoggedInImage2x;
    }

    public void setAppPickerImage(String appPickerImage) {
        this.appPickerImage = appPickerImage;
    }

    public void setAppPickerImage2x(String appPickerImage2x) {
        this.appPickerImage2x = appPickerImage2x;
    }

    /**
     * The value is logged through Log2 under the tag "Auth-MVPD" before it is stored. Gson writes
     * fields directly by reflection rather than through setters, so a value that arrives from JSON
     * is not logged here; only explicit calls are.
     */
    public void setConcurrencyFlow(int concurrencyFlow) {
        Log2.info("Auth-MVPD", "[setConcurrencyFlow] #ccr; concurrencyFlow: %s", concurrencyFlow);
        this.concurrencyFlow = concurrencyFlow;
    }

    public void setHbaStatus(String hbaStatus) {
        this.hbaStatus = hbaStatus;
    }

    public void setMvpd(String mvpd) {
        this.mvpd = mvpd;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMaxRating(String maxRating) {
        this.maxRating = maxRating;
    }

    public void setMvpdUrl(String mvpdUrl) {
        this.mvpdUrl = mvpdUrl;
    }

    public void setMvpdDisplayName(String mvpdDisplayName) {
        this.mvpdDisplayName = mvpdDisplayName;
    }

    /**
     * The MVPD ID.
     */
    @SerializedName("mvpd")
    private String mvpd;

    /**
     *  The MVPD name displayed to the customer.
     */
    @SerializedName("mvpd_display_name")
    private String mvpdDisplayName;

    @SerializedName("upStreamUserId")
    private String upStreamUserId;
    
    @SerializedName("advertisingKey")
    private String advertisingKey;

    @SerializedName("maxRating")
    private String maxRating;

    @SerializedName("language")
    private String language;

    /**
     * This is an int rather than a String, so an absent key reads as 0 and not null; callers
     * cannot tell "missing" from an explicit 0.
     */
    @SerializedName("concurrencyFlow")
    private int concurrencyFlow;

    @SerializedName("mvpd_url")
    private String mvpdUrl;

    /**
     * The JSON key is spelled "apppickerImage", which is not the field name, so binding depends on
     * the annotation alone. Renaming the Java field is harmless, but editing the annotation
     * changes which key fills it. The same holds for the other image fields below.
     */
    @SerializedName("apppickerImage")
    private String appPickerImage;

    @SerializedName("apppickerImage_2x")
    private String appPickerImage2x;

    @SerializedName("apploggedInImage")
    private String appLoggedInImage;

    @SerializedName("apploggedInImage_2x")
    private String appLoggedInImage2x;

    @SerializedName("activationpickerImage")
    private String activationPickerImage;

    @SerializedName("activationpickerImage_2x")
    private String activationPickerImage2x;

    @SerializedName("activationloggedInImage")
    private String activationLoggedInImage;

    @SerializedName("activationloggedInImage_2x")
    private String activationLoggedInImage2x;

    @SerializedName("userId")
    private String userId;

    @SerializedName("hba_status")
    private String hbaStatus;

    /**
     * The ttl is kept as the raw string from the JSON, and nothing in this class parses it, so any
     * numeric use needs its own conversion.
     */
    @SerializedName("ttl")
    private String ttl;

    /**
     * Like concurrencyFlow, tier is an int that defaults to 0 when the key is absent, unlike ttl,
     * which stays null.
     */
    @SerializedName("tier")
    private int tier;

    public void setTier(int tier) {
        this.tier = tier;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void setUpStreamUserId(String upStreamUserId) {
        this.upStreamUserId = upStreamUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActivationLoggedInImage() {
        return activationLoggedInImage;
    }

    public String getActivationLoggedInImage2x() {
        return activationLoggedInImage2x;
    }

    public String getActivationPickerImage() {
        return activationPickerImage;
    }

    public String getActivationPickerImage2x() {
        return activationPickerImage2x;
    }

    public String getAdvertisingKey() {
        return advertisingKey;
    }

    public String getAppLoggedInImage() {
        return appLoggedInImage;
    }

    public String getAppLoggedInImage2x() {
        return appLoggedInImage2x;
    }

    public String getAppPickerImage() {
        return appPickerImage;
    }

    public String getAppPickerImage2x() {
        return appPickerImage2x;
    }

    public int getConcurrencyFlow() {
        return concurrencyFlow;
    }

    public String getHbaStatus() {
        return hbaStatus;
    }

    /**
     * Gets the MVPD ID.
     */
    public String getMvpd() {
        return this.mvpd;
    }

    public String getLanguage() {
        return this.language;
    }
    public String getMaxRating() {
        return this.maxRating;
    }

    public String getMvpdUrl() {
        return mvpdUrl;
    }

    public String getMvpdDisplayName() {
        return mvpdDisplayName;
    }

    public int getTier() {
        return tier;
    }

    public String getTtl() {
        return ttl;
    }

    public String getUpStreamUserId() {
        return this.upStreamUserId;
    }


    /**
     * Only the identity, status and URL fields are printed. The image URLs, advertisingKey,
     * language and tier are left out, so logs built from this string will not show them.
     */
    @Override
    public String toString() {
        // The labels "id" and "name" print mvpd and mvpdDisplayName, not the JSON key names.
        return "AuthMVPD{" +
                "id='" + mvpd + '\'' +
                ", name='" + mvpdDisplayName + '\'' +
                ", concurrencyFlow=" + concurrencyFlow +
                ", hba_status='" + hbaStatus + '\'' +
                ", maxRating='" + maxRating + '\'' +
                ", ttl='" + ttl + '\'' +
                ", userId='" + userId + '\'' +
                ", upStreamUserId='" + upStreamUserId + '\'' +
                ", mvpd_url='" + mvpdUrl + '\'' +
                '}';
    }

    /**
     * Gets Mvpd userId.
     */
    public String getUserId() {
        return userId;
    }

    public void setActivationLoggedInImage(String activationLoggedInImage) {
        this.activationLoggedInImage = activationLoggedInImage;
    }

    public void setActivationLoggedInImage2x(String activationLoggedInImage2x) {
        this.activationLoggedInImage2x = activationLoggedInImage2x;
    }

    public void setActivationPickerImage(String activationPickerImage) {
        this.activationPickerImage = activationPickerImage;
    }

    public void setActivationPickerImage2x(String activationPickerImage2x) {
        this.activationPickerImage2x = activationPickerImage2x;
    }

    public void setAdvertisingKey(String advertisingKey) {
        this.advertisingKey = advertisingKey;
    }

    /**
     * Only the ID and display name are set here; every other field keeps its default, null or 0.
     */
    public AuthMVPD(String id, String name) {
        this.mvpd = id;
        this.mvpdDisplayName = name;
    }
}
