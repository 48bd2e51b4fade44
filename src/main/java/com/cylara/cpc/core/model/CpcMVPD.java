/*
 * Holds the fields of one MVPD record as read from JSON through Gson: identifiers, display name,
 * URL, user ids, rating limit, status, image URLs in two sizes, an advertising key, a tier and a
 * concurrency flag. Gson fills the fields reflectively, or the setters fill them one at a time.
 * copy clones every field into a new object, which CPMediaItem relies on when it copies itself.
 * isConcurrencyFlowEnable turns the integer flag into a yes or no and logs every check.
 */
package com.cylara.cpc.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.logging.Log2;

/**
 * Every instance field is a String or an int, so Java serialization can write the whole object
 * without any custom handling.
 */
public class CpcMVPD implements Serializable {

    private static final String TAG = "Cpc-MVPD";

    /**
     * The JSON key "mvpd" fills id, and "mvpd_display_name" fills name, so the payload names
     * differ from the field names here.
     */
    @SerializedName("mvpd")
    private String id;

    @SerializedName("mvpd_display_name")
    private String name;

    @SerializedName("mvpd_url")
    private String mvpd_url;

    /**
     * Kept as a string; nothing in this class parses it as a number or a duration.
     */
    @SerializedName("ttl")
    private String ttl;

    @SerializedName("userId")
    private String userId;

    @SerializedName("upStreamUserId")
    private String upStreamUserId;

    @SerializedName("maxRating")
    private String maxRating;

    @SerializedName("hba_status")
    private String hba_status;

    /**
     * Eight image strings follow, each with a _2x counterpart; none of them is checked or
     * transformed here.
     */
    @SerializedName("activationpickerImage")
    private String activationpickerImage;

    @SerializedName("activationpickerImage_2x")
    private String activationpickerImage_2x;

    @SerializedName("activationloggedInImage")
    private String activationloggedInImage;

    @SerializedName("activationloggedInImage_2x")
    private String activationloggedInImage_2x;

    @SerializedName("apppickerImage")
    private String apppickerImage;

    @SerializedName("apppickerImage_2x")
    private String apppickerImage_2x;

    @SerializedName("apploggedInImage")
    private String apploggedInImage;

    @SerializedName("apploggedInImage_2x")
    private String apploggedInImage_2x;

    @SerializedName("advertisingKey")
    private String advertisingKey;

    /**
     * Both int fields default to 0 when the JSON omits them.
     */
    @SerializedName("tier")
    private int tier;

    @SerializedName("concurrencyFlow")
    private int concurrencyFlow;

    /**
     * copy starts from this constructor, and Gson can use it when deserializing.
     */
    public CpcMVPD() {
    }

    /**
     * Sets only id and name; every other field stays null or 0.
     */
    public CpcMVPD(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Copies all nineteen instance fields. They are strings and ints, so the copy shares nothing
     * mutable with this object. A new field needs its own line here, or copies will lose it.
     */
    public CpcMVPD copy() {
        CpcMVPD mvpd = new CpcMVPD();
        mvpd.id  = this.id;
        mvpd.name = this.name;
        mvpd.mvpd_url = this.mvpd_url;
        mvpd.userId = this.userId;
        mvpd.maxRating = this.maxRating;
        mvpd.hba_status= this.hba_status;
        mvpd.activationpickerImage = this.activationpickerImage;
        mvpd.activationpickerImage_2x = this.activationpickerImage_2x;
        mvpd.activationloggedInImage = this.activationloggedInImage;
        mvpd.activationloggedInImage_2x = this.activationloggedInImage_2x;
        mvpd.apppickerImage = this.apppickerImage;
        mvpd.apppickerImage_2x = this.apppickerImage_2x;
        mvpd.apploggedInImage = this.apploggedInImage;
        mvpd.apploggedInImage_2x = this.apploggedInImage_2x;
        mvpd.ttl = this.ttl;
        mvpd.tier = this.tier;
        mvpd.advertisingKey = this.advertisingKey;
        mvpd.upStreamUserId = this.upStreamUserId;
        mvpd.concurrencyFlow = this.concurrencyFlow;
        return mvpd;
    }

    public String getActivationloggedInImage() {
        return activationloggedInImage;
    }

    public String getActivationloggedInImage_2x() {
        return activationloggedInImage_2x;
    }

    public String getActivationpickerImage() {
        return activationpickerImage;
    }

    public String getActivationpickerImage_2x() {
        return activationpickerImage_2x;
    }

    public String getAdvertisingKey() {
        return advertisingKey;
    }

    public String getApploggedInImage() {
        return apploggedInImage;
    }

    public String getApploggedInImage_2x() {
        return apploggedInImage_2x;
    }

    public String getApppickerImage() {
        return apppickerImage;
    }

    public String getApppickerImage_2x() {
        return apppickerImage_2x;
    }

    public String getHba_status() {
        return hba_status;
    }

    public String getId() {
        return id;
    }

    public String getMaxRating() {
        return maxRating;
    }

    public String getMvpd_url() {
        return mvpd_url;
    }

    public String getName() {
        return name;
    }

    public int getTier() {
        return tier;
    }

    public String getTtl() {
        return ttl;
    }

    public String getUpStreamUserId() {
        return upStreamUserId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Only exactly 1 counts as enabled: 0 (the default), 2 and -1 all return false. The raw value
     * is logged at verbose level on every call.
     */
    public boolean isConcurrencyFlowEnable() {
        Log2.verbose(TAG, "[isConcurrencyFlowEnable] #ccr; concurrencyFlow: %s", concurrencyFlow);
        return concurrencyFlow == 1;
    }

    public void setActivationloggedInImage(String activationloggedInImage) {
        this.activationloggedInImage = activationloggedInImage;
    }

    public void setActivationloggedInImage_2x(String activationloggedInImage_2x) {
        this.activationloggedInImage_2x = activationloggedInImage_2x;
    }

    public void setActivationpickerImage(String activationpickerImage) {
        this.activationpickerImage = activationpickerImage;
    }

    public void setActivationpickerImage_2x(String activationpickerImage_2x) {
        this.activationpickerImage_2x = activationpickerImage_2x;
    }

    public void setAdvertisingKey(String advertisingKey) {
        this.advertisingKey = advertisingKey;
    }

    public void setApploggedInImage(String apploggedInImage) {
        this.apploggedInImage = apploggedInImage;
    }

    public void setApploggedInImage_2x(String apploggedInImage_2x) {
        this.apploggedInImage_2x = apploggedInImage_2x;
    }

    public void setApppickerImage(String apppickerImage) {
        this.apppickerImage = apppickerImage;
    }

    public void setApppickerImage_2x(String apppickerImage_2x) {
        this.apppickerImage_2x = apppickerImage_2x;
    }

    /**
     * Logs at warn level on each call. Gson sets fields reflectively and does not call this
     * setter, so values read from JSON are not logged here.
     */
    public void setConcurrencyFlow(int concurrencyFlow) {
        Log2.warn(TAG, "[setConcurrencyFlow] #ccr; concurrencyFlow: %s", concurrencyFlow);
        this.concurrencyFlow = concurrencyFlow;
    }

    public void setHba_status(String hba_status) {
        this.hba_status = hba_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxRating(String maxRating) {
        this.maxRating = maxRating;
    }

    public void setMvpd_url(String mvpd_url) {
        this.mvpd_url = mvpd_url;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    /**
     * Builds multi-line text from eight fields; the images, advertisingKey, tier and
     * concurrencyFlow are left out.
     */
    @Override
    public String toString() {
        return "\nMVPD id = \'" + id + "\',\n" +
                "MVPD name='" + name + '\'' + ",\n" +
                "MVPD Url ='" + mvpd_url + '\'' + ",\n" +
                "AuthN ttl=" + ttl + "\',\n" +
                "User ID=" + userId + "\',\n" +
                "Upstream User ID=" + upStreamUserId + "\',\n" +
                "Max Rating=" + maxRating + "\',\n" +
                "Hba Status=" + hba_status + "\'\n";
    }
}
