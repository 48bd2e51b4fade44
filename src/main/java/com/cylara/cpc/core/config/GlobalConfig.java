/*
 * Holds app-wide settings parsed from one JSON object: endpoint URLs, on/off flags, and nested
 * blocks for analytics, ads, casting, playback and access rules, each block being its own
 * Gson-mapped type. Nothing here validates or combines values, and every getter returns the stored
 * field as it is. Most fields have a matching setter, so code can build or patch an instance by
 * hand. Callers get null for any block the JSON left out and need to check before use.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import ui.badge.BadgeStyle;

/**
 * Settings under the "globalConfig" key of CPCConfig. Several JSON keys differ from the Java
 * names: snake_case URLs, "nielsen", "telnotra" and "gracePeriodVOD" map to accessors with other
 * names. Renaming a field or accessor is harmless as long as the SerializedName value stays the
 * same. Boolean flags missing from the JSON come out false, and object blocks and arrays come out
 * null, not empty.
 */
public class GlobalConfig {
    /**
     * Endpoint strings are kept exactly as parsed, with no trimming, scheme check or
     * trailing-slash handling, so code that joins paths onto them has to handle that itself.
     */
    @SerializedName("vam_url")
    private String vamUrl;
    @SerializedName("media_tailor_url")
    private String mediaTailorUrl;
    @SerializedName("lemonade_url")
    private String lemonadeUrl;
    @SerializedName("drm_url")
    private String drmUrl;
    @SerializedName("branelio")
    private Branelio branelio;
    @SerializedName("audienceManager")
    private AudienceManager audienceManager;
    @SerializedName("nielsen")
    private Nielsen nielsen;
    /**
     * This flag sits beside the nielsen block and is read through isNielsenOptOut; the class does
     * not reflect either one in the other.
     */
    @SerializedName("nielsenOptOut")
    private boolean nielsenOptOut;
    @SerializedName("moat")
    private Moat moat;
    @SerializedName("conviva")
    private ConvivaConfig conviva;
    /**
     * allowOverrideGeolocation and forceGeolocation are independent booleans, and both may be true
     * at once. This class leaves it to readers to decide which one wins.
     */
    @SerializedName("allowOverrideGeolocation")
    private boolean allowOverrideGeolocation;
    @SerializedName("forceGeolocation")
    private boolean forceGeolocation;
    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    @SerializedName("geolocationType")
    private String geolocationType;
    @SerializedName("enableLaunchDarkly")
    private boolean enableLaunchDarkly;
    @SerializedName("heartbeat")
    private Heartbeat heartbeat;
    @SerializedName("chromecast")
    private Chromecast chromecast;
    @SerializedName("trickplay")
    private Trickplay trickplay;
    @SerializedName("episodeTrial")
    private EpisodeTrial episodeTrial;
    @SerializedName("adMetaData")
    private AdMetaData adMetaData;
    /**
     * Being a raw HashMap, Gson fills it with generic values: JSON numbers come back as Double by
     * default and nested objects as nested maps, so readers must cast each entry. The getter
     * returns this same map, so changes made through it show up in the config.
     */
    @SerializedName("playerLoadControl")
    private HashMap playerLoadControl;
    @SerializedName("nielsenOCR")
    private NielsenOCR nielsenOCR;
    @SerializedName("concurrency")
    private Concurrency concurrency;
    /**
     * Typed with BadgeStyle from the ui.badge package, so parsing the ratings block ties this
     * config class to that UI type.
     */
    @SerializedName("ratings")
    private BadgeStyle ratings;
    /**
     * forceServiceZip and bypassServiceZip are stored independently, with no rule here against
     * both being true.
     */
    @SerializedName("forceServiceZip")
    private boolean forceServiceZip;
    /**
     * The getters return both String arrays by reference, so writing into a returned array changes
     * the config. An absent key gives null, not an empty array.
     */
    @SerializedName("cableStreamsOnly")
    private String[] cableStreamsOnly;
    @SerializedName("defaultRequestorMVPD")
    private String[] defaultRequestorMVPD;
    /**
     * channelType and playerModule are plain strings with no enum or check, so an unknown value
     * parses without error.
     */
    @SerializedName("channelType")
    private String channelType;
    @SerializedName("liveTempPass")
    private LiveTempPass liveTempPass;
    @SerializedName("autoPlay")
    private boolean autoPlay;
    @SerializedName("muteOnStart")
    private boolean muteOnStart;
    /**
     * The JSON key is "telnotra" while the field and accessors use telnotraConfig.
     */
    @SerializedName("telnotra")
    private TelnotraConfig telnotraConfig;
    /**
     * amazonBidding and telnotraConfig have no setter in this class. Their values come from Gson,
     * which writes fields directly rather than through setters.
     */
    @SerializedName("amazonBidding")
    private AmazonBiddingModel amazonBidding;
    @SerializedName("enableAuthKillSwitch")
    private boolean enableAuthKillSwitch;
    @SerializedName("openMeasurement")
    private OpenMeasurement openMeasurement;
    @SerializedName("playerModule")
    private String playerModule;
    @SerializedName("bypassServiceZip")
    private boolean bypassServiceZip;
    @SerializedName("allowOverrideSetting")
    private boolean allowOverrideSetting;
    @SerializedName("gracePeriodVOD")
    private GracePeriodVOD gracePeriodVOD;
    @SerializedName("comscore")
    private Comscore comscore;

    public AdMetaData getAdMetaData() {
        return adMetaData;
    }

    public AmazonBiddingModel getAmazonBidding() {
        return amazonBidding;
    }

    public AudienceManager getAudienceManager() {
        return audienceManager;
    }

    public Branelio getBranelio() {
        return branelio;
    }

    public String[] getCableStreamsOnly() {
        return cableStreamsOnly;
    }

    public String getChannelType() {
        return channelType;
    }

    public Chromecast getChromecast() {
        return chromecast;
    }

    public Comscore getComscore() {
        return comscore;
    }

    /**
     * Returns the block parsed from the "concurrency" key, or null when that key is absent, so
     * callers check for null before calling isEnableConcurrency.
     */
    public Concurrency getConcurrency() {
        return concurrency;
    }

    public ConvivaConfig getConviva() {
        return conviva;
    }

    public String[] getDefaultRequestorMVPD() {
        return defaultRequestorMVPD;
    }

    public String getDrmUrl() {
        return drmUrl;
    }

    public EpisodeTrial getEpisodeTrial() {
        return episodeTrial;
    }

    public String getGeolocationType() {
        return geolocationType;
    }

    public GracePeriodVOD getGracePeriod() {
        return gracePeriodVOD;
    }

    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    public String getLemonadeUrl() {
        return lemonadeUrl;
    }

    public LiveTempPass getLiveTempPass() {
        return liveTempPass;
    }

    public String getMediaTailorUrl() {
        return mediaTailorUrl;
    }

    public Moat getMoat() {
        return moat;
    }

    /**
     * The getter is named getNielsenDCR but the setter is setNielsen; both act on the single
     * nielsen field, so a search for one name misses the other.
     */
    public Nielsen getNielsenDCR() {
        return nielsen;
    }

    public NielsenOCR getNielsenOCR() {
        return nielsenOCR;
    }

    public TelnotraConfig getTelnotraConfig() {
        return telnotraConfig;
    }

    public OpenMeasurement getOpenMeasurement() {
        return openMeasurement;
    }

    public HashMap getPlayerLoadControl() {
        return playerLoadControl;
    }

    public String getPlayerModule() {
        return playerModule;
    }

    public BadgeStyle getRatings() {
        return ratings;
    }

    public Trickplay getTrickplay() {
        return trickplay;
    }

    public String getVamUrl() {
        return vamUrl;
    }

    /**
     * Boolean getters report false both for an explicit false and for a key missing from the JSON,
     * and the two cases can't be told apart afterwards.
     */
    public boolean isAllowOverrideGeolocation() {
        return allowOverrideGeolocation;
    }

    public boolean isAllowOverrideSetting() {
        return allowOverrideSetting;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isBypassServiceZip() {
        return bypassServiceZip;
    }

    public boolean isEnableAuthKillSwitch() {
        return enableAuthKillSwitch;
    }

    public boolean isEnableLaunchDarkly() {
        return enableLaunchDarkly;
    }

    public boolean isForceGeolocation() {
        return forceGeolocation;
    }

    public boolean isForceServiceZip() {
        return forceServiceZip;
    }

    public boolean isMuteOnStart() {
        return muteOnStart;
    }

    public boolean isNielsenOptOut() {
        return nielsenOptOut;
    }

    /**
     * Setters only assign the field, with no null check, copy or validation, and nothing is
     * notified, so a change is seen only by code that reads the getter afterwards.
     */
    public void setAdMetaData(AdMetaData adMetaData) {
        this.adMetaData = adMetaData;
    }

    public void setAllowOverrideGeolocation(boolean allowOverrideGeolocation) {
        this.allowOverrideGeolocation = allowOverrideGeolocation;
    }

    public void setAllowOverrideSetting(boolean allowOverrideSetting) {
        this.allowOverrideSetting = allowOverrideSetting;
    }

    public void setAudienceManager(AudienceManager audienceManager) {
        this.audienceManager = audienceManager;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setBranelio(Branelio branelio) {
        this.branelio = branelio;
    }

    public void setBypassServiceZip(boolean bypassServiceZip) {
        this.bypassServiceZip = bypassServiceZip;
    }

    public void setCableStreamsOnly(String[] cableStreamsOnly) {
        this.cableStreamsOnly = cableStreamsOnly;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setChromecast(Chromecast chromecast) {
        this.chromecast = chromecast;
    }

    public void setComscore(Comscore comscore) {
        this.comscore = comscore;
    }

    public void setConcurrency(Concurrency concurrency) {
        this.concurrency = concurrency;
    }

    public void setConviva(ConvivaConfig conviva) {
        this.conviva = conviva;
    }

    public void setDefaultRequestorMVPD(String[] defaultRequestorMVPD) {
        this.defaultRequestorMVPD = defaultRequestorMVPD;
    }

    public void setDrmUrl(String drmUrl) {
        this.drmUrl = drmUrl;
    }

    public void setEnableAuthKillSwitch(boolean enableAuthKillSwitch) {
        this.enableAuthKillSwitch = enableAuthKillSwitch;
    }

    public void setEnableLaunchDarkly(boolean enableLaunchDarkly) {
        this.enableLaunchDarkly = enableLaunchDarkly;
    }

    public void setEpisodeTrial(EpisodeTrial episodeTrial) {
        this.episodeTrial = episodeTrial;
    }

    public void setForceGeolocation(boolean forceGeolocation) {
        this.forceGeolocation = forceGeolocation;
    }

    public void setForceServiceZip(boolean forceServiceZip) {
        this.forceServiceZip = forceServiceZip;
    }

    public void setGeolocationType(String geolocationType) {
        this.geolocationType = geolocationType;
    }

    public void setGracePeriod(GracePeriodVOD gracePeriod) {
        this.gracePeriodVOD = gracePeriod;
    }

    public void setHeartbeat(Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }

    public void setLemonadeUrl(String lemonadeUrl) {
        this.lemonadeUrl = lemonadeUrl;
    }

    public void setLiveTempPass(LiveTempPass liveTempPass) {
        this.liveTempPass = liveTempPass;
    }

    public void setMediaTailorUrl(String mediaTailorUrl) {
        this.mediaTailorUrl = mediaTailorUrl;
    }

    public void setMoat(Moat moat) {
        this.moat = moat;
    }

    public void setMuteOnStart(boolean muteOnStart) {
        this.muteOnStart = muteOnStart;
    }

    public void setNielsen(Nielsen nielsenDCR) {
        this.nielsen = nielsenDCR;
    }

    public void setNielsenOCR(NielsenOCR nielsenOCR) {
        this.nielsenOCR = nielsenOCR;
    }

    public void setNielsenOptOut(boolean nielsenOptOut) {
        this.nielsenOptOut = nielsenOptOut;
    }

    public void setOpenMeasurement(OpenMeasurement openMeasurement) {
        this.openMeasurement = openMeasurement;
    }

    /**
     * Stores the given map itself, not a copy, so later changes made by the caller show through
     * getPlayerLoadControl.
     */
    public void setPlayerLoadControl(HashMap playerLoadControl) {
        this.playerLoadControl = playerLoadControl;
    }

    public void setPlayerModule(String playerModule) {
        this.playerModule = playerModule;
    }

    public void setRatings(BadgeStyle ratings) {
        this.ratings = ratings;
    }

    public void setTrickplay(Trickplay trickplay) {
        this.trickplay = trickplay;
    }

    public void setVamUrl(String vamUrl) {
        this.vamUrl = vamUrl;
    }

}
