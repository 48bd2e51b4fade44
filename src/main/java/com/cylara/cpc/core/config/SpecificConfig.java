/*
 * Holds one block of player configuration that Gson fills from JSON. Each field carries a
 * @SerializedName with the key it reads, and the class itself does no parsing or checking. Callers
 * read values through the getters and may overwrite them through the setters; no field depends on
 * another, and no call order is required. A key absent from the JSON leaves its field at the Java
 * default, so strings and nested sections come back null and the two int fields come back 0.
 */
package com.cylara.cpc.core.config;

import com.cylara.android.player_config.model.ModuleConfig;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import ui.badge.BadgeStyle;

@SuppressWarnings("unused")
public class SpecificConfig {

    /**
     * Credential-like strings are copied verbatim from the JSON; a missing key leaves null here,
     * so callers must handle null rather than an empty string.
     */
    @SerializedName("serverKey")
    private String serverKey;

    @SerializedName("secretKey")
    private String secretKey;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("anvack")
    private String anvack;

    @SerializedName("mpxAccountId")
    private String mpxAccountId;

    @SerializedName("feedName")
    private String feedName;

    @SerializedName("metadataUrl")
    private String metadataUrl;

    @SerializedName("baseURL")
    private String baseURL;

    /**
     * The Chromecast variants are separate keys, not fallbacks: if secretKeyChromecast is absent
     * it stays null even when secretKey is set.
     */
    @SerializedName("secretKeyChromecast")
    private String secretKeyChromecast;

    @SerializedName("appKeyChromecast")
    private String appKeyChromecast;

    @SerializedName("accessUrl")
    private String accessUrl;

    /**
     * Read from a JSON number into an int; if the key is missing the value is 0, which cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("reAuthorization")
    private int reAuthorization;

    /**
     * Raw HashMap, so Gson fills it with untyped values: under default Gson settings JSON numbers
     * arrive as Double and nested objects as maps, and readers must cast each value.
     */
    @SerializedName("playerLoadControl")
    private HashMap playerLoadControl;

    @SerializedName("reTransURL")
    private String reTransURL;

    /**
     * Nested sections map whole JSON objects onto their own types; a section absent from the JSON
     * leaves the field null, so each matching getter below may return null.
     */
    @SerializedName("nielsen_ocr")
    private NielsenOCR nielsen_ocr;

    @SerializedName("moat")
    private Moat moat;

    @SerializedName("omniture")
    private Omniture omniture;

    @SerializedName("comscore_vce")
    private ComscoreVCE comscore_vce;

    @SerializedName("audienceManager")
    private AudienceManager audienceManager;

    @SerializedName("trickplay")
    private Trickplay trickplay;

    @SerializedName("akamaiQoS")
    private AkamaiQoS akamaiQoS;

    /**
     * The JSON key is ratings but the value is deserialized as a BadgeStyle, so that type's fields
     * decide which keys inside ratings are read.
     */
    @SerializedName("ratings")
    private BadgeStyle ratings;

    @SerializedName("freewheel")
    private FreeWheel freewheel;

    @SerializedName("adMetaData")
    private AdMetaData adMetaData;

    /**
     * Like reAuthorization, a missing ttl reads as 0.
     */
    @SerializedName("ttl")
    private int ttl;

    @SerializedName("heartbeat")
    private Heartbeat heartbeat;

    @SerializedName("authenticatedMVPD")
    private String authenticatedMVPD;

    /**
     * Holds a ModuleConfig built by Gson from the nested config object; null if the key is absent.
     */
    @SerializedName("config")
    private ModuleConfig config;

    @SerializedName("open_pixel")
    private OpenPixel open_pixel;

    @SerializedName("branelio")
    private Branelio branelio;

    @SerializedName("openMeasurement")
    private OpenMeasurement openMeasurement;

    public String getAccessUrl() {
        return accessUrl;
    }

    public AdMetaData getAdMetaData() {
        return adMetaData;
    }

    public AkamaiQoS getAkamaiQoS() {
        return akamaiQoS;
    }

    public String getAnvack() {
        return anvack;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppKeyChromecast() {
        return appKeyChromecast;
    }

    public AudienceManager getAudienceManager() {
        return audienceManager;
    }

    public String getAuthenticatedMVPD() {
        return authenticatedMVPD;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public Branelio getBranelio() {
        return branelio;
    }

    public ComscoreVCE getComscore_vce() {
        return comscore_vce;
    }

    public ModuleConfig getConfig() {
        return config;
    }

    public String getFeedName() {
        return feedName;
    }

    public FreeWheel getFreewheel() {
        return freewheel;
    }

    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    public String getMetadataUrl() {
        return metadataUrl;
    }

    public Moat getMoat() {
        return moat;
    }

    public String getMpxAccountId() {
        return mpxAccountId;
    }

    public NielsenOCR getNielsen_ocr() {
        return nielsen_ocr;
    }

    public Omniture getOmniture() {
        return omniture;
    }

    public OpenMeasurement getOpenMeasurement() {
        return openMeasurement;
    }

    public OpenPixel getOpen_pixel() {
        return open_pixel;
    }

    /**
     * Returns the stored map itself, so changes made through the result are seen by every later
     * reader of this config.
     */
    public HashMap getPlayerLoadControl() {
        return playerLoadControl;
    }

    public BadgeStyle getRatings() {
        return ratings;
    }

    public int getReAuthorization() {
        return reAuthorization;
    }

    public String getReTransURL() {
        return reTransURL;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSecretKeyChromecast() {
        return secretKeyChromecast;
    }

    public String getServerKey() {
        return serverKey;
    }

    public Trickplay getTrickplay() {
        return trickplay;
    }

    public int getTtl() {
        return ttl;
    }

    /**
     * Setters store the argument as given, null included, with no checks or copying.
     */
    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public void setAdMetaData(AdMetaData adMetaData) {
        this.adMetaData = adMetaData;
    }

    public void setAkamaiQoS(AkamaiQoS akamaiQoS) {
        this.akamaiQoS = akamaiQoS;
    }

    public void setAnvack(String anvack) {
        this.anvack = anvack;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppKeyChromecast(String appKeyChromecast) {
        this.appKeyChromecast = appKeyChromecast;
    }

    public void setAudienceManager(AudienceManager audienceManager) {
        this.audienceManager = audienceManager;
    }

    public void setAuthenticatedMVPD(String authenticatedMVPD) {
        this.authenticatedMVPD = authenticatedMVPD;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setBranelio(Branelio branelio) {
        this.branelio = branelio;
    }

    public void setComscore_vce(ComscoreVCE comscore_vce) {
        this.comscore_vce = comscore_vce;
    }

    public void setConfig(ModuleConfig config) {
        this.config = config;
    }

    public void setFeedName(String feedName) {
        this.feedName = feedName;
    }

    public void setFreewheel(FreeWheel freewheel) {
        this.freewheel = freewheel;
    }

    public void setHeartbeat(Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }

    public void setMetadataUrl(String metadataUrl) {
        this.metadataUrl = metadataUrl;
    }

    public void setMoat(Moat moat) {
        this.moat = moat;
    }

    public void setMpxAccountId(String mpxAccountId) {
        this.mpxAccountId = mpxAccountId;
    }

    public void setNielsen_ocr(NielsenOCR nielsen_ocr) {
        this.nielsen_ocr = nielsen_ocr;
    }

    public void setOmniture(Omniture omniture) {
        this.omniture = omniture;
    }

    public void setOpenMeasurement(OpenMeasurement openMeasurement) {
        this.openMeasurement = openMeasurement;
    }

    public void setOpen_pixel(OpenPixel open_pixel) {
        this.open_pixel = open_pixel;
    }

    /**
     * Keeps the caller's map reference, so the caller and this config share one map.
     */
    public void setPlayerLoadControl(HashMap playerLoadControl) {
        this.playerLoadControl = playerLoadControl;
    }

    public void setRatings(BadgeStyle ratings) {
        this.ratings = ratings;
    }

    public void setReAuthorization(int reAuthorization) {
        this.reAuthorization = reAuthorization;
    }

    public void setReTransURL(String reTransURL) {
        this.reTransURL = reTransURL;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSecretKeyChromecast(String secretKeyChromecast) {
        this.secretKeyChromecast = secretKeyChromecast;
    }

    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public void setTrickplay(Trickplay trickplay) {
        this.trickplay = trickplay;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
