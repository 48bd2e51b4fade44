/*
 * Holds one provider authentication record as plain fields that Gson fills from the JSON keys
 * named in each @SerializedName. Java serialization can write the whole object, since every field
 * is a String or an int. Callers either let Gson build it through the no-arg constructor, or build
 * it from an id and display name and fill the rest with setters. The getters return each field as
 * stored and do not parse values such as ttl or maxRating. toString gives a multi-line summary of
 * the identity, user and status fields.
 */
package com.cylara.playback_auth.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Turns off every IDE and lint warning for this class, so unused members and other inspections are
 * not reported here.
 */
@SuppressWarnings("ALL")
public class AuthMVPD implements Serializable {

    /**
     * JSON keys are matched exactly and case-sensitively, so the payload must carry
     * "activationloggedInImage" with the lowercase l. Renaming the Java field is harmless, but
     * editing the annotation value changes which key is read and written. Each image field has a
     * twin whose key adds the _2x suffix.
     */
    @SerializedName("activationloggedInImage")
    private String activationLoggedInImage;
    @SerializedName("activationloggedInImage_2x")
    private String activationLoggedInImage2x;
    @SerializedName("activationpickerImage")
    private String activationPickerImage;
    @SerializedName("activationpickerImage_2x")
    private String activationPickerImage2x;
    @SerializedName("advertisingKey")
    private String advertisingKey;
    @SerializedName("apploggedInImage")
    private String appLoggedInImage;
    @SerializedName("apploggedInImage_2x")
    private String appLoggedInImage2x;
    @SerializedName("apppickerImage")
    private String appPickerImage;
    @SerializedName("apppickerImage_2x")
    private String appPickerImage2x;
    @SerializedName("hba_status")
    private String hbaStatus;
    @SerializedName("mvpd")
    private String mvpd;
    @SerializedName("language")
    private String language;
    @SerializedName("maxRating")
    private String maxRating;
    @SerializedName("mvpd_url")
    private String mvpdUrl;
    @SerializedName("mvpd_display_name")
    private String mvpdDisplayName;
    @SerializedName("userId")
    private String userId;
    /**
     * Kept as the raw string from the payload; nothing in this class converts it to a number or a
     * time unit.
     */
    @SerializedName("ttl")
    private String ttl;
    /**
     * A primitive, so an absent "tier" key leaves 0 rather than null, and callers cannot tell a
     * missing tier from an explicit 0.
     */
    @SerializedName("tier")
    private int tier;

    @SerializedName("upStreamUserId")
    private String upStreamUserId;

    /**
     * Gives Gson a constructor to call, so every field starts at its Java default (null or 0) and
     * only keys present in the JSON overwrite it.
     */
    public AuthMVPD() {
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

    public String getHbaStatus() {
        return hbaStatus;
    }

    public String getMvpd() {
        return mvpd;
    }

    public String getLanguage() {
        return language;
    }

    public String getMaxRating() {
        return maxRating;
    }

    public String getMvpdUrl() {
        return mvpdUrl;
    }

    public String getMvpdDisplayName() {
        return mvpdDisplayName;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public String getTtl() {
        return ttl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Prints eight fields, each on its own line after a leading newline: id, display name, url,
     * ttl, user id, upstream user id, max rating and hba status. The image fields, language,
     * advertising key and tier are left out, and a null field prints as the word null. For
     * example, an object built with ("p1", "Name") shows MVPD id = 'p1', MVPD name='Name' and null
     * for the other six.
     */
    @Override
    public String toString() {
        return "\n" + "MVPD id = "
                + "'" + mvpd + '\'' +
                ",\n" + "MVPD name=" + "'" + mvpdDisplayName + '\'' +
                ",\n" + "MVPD Url" + " ='" + mvpdUrl + '\'' +
                ",\n" + "AuthN ttl=" + ttl + '\'' +
                ",\n" + "User ID=" + userId + '\'' +
                ",\n" + "Upstream User ID=" + upStreamUserId + '\'' +
                ",\n" + "Max Rating=" + maxRating + '\'' +
                ",\n" + "Hba Status=" + hbaStatus + '\'' +
                '\n';
    }

    /**
     * Sets only the id and the display name; the other strings stay null and tier stays 0 until
     * their setters are called.
     */
    public AuthMVPD(String mvpd, String mvpdDisplayName) {
        this.mvpd = mvpd;
        this.mvpdDisplayName = mvpdDisplayName;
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

    public int getTier() {
        return tier;
    }

    public void setUpStreamUserId(String upStreamUserId) {
        this.upStreamUserId = upStreamUserId;
    }

    public String getUpStreamUserId() {
        return upStreamUserId;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }
}
