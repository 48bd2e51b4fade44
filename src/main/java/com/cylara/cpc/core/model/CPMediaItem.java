/*
 * Describes one item to be played together with its playback, ad and ratings settings. It is
 * filled either from JSON through Gson, whose SerializedName keys map wire names onto fields, or
 * through one of two public constructors. One constructor is for an item looked up by guid with a
 * live flag; the other is for a video at an external URL with its format and an
 * ExternalURLVideoObject. Every item carries a PlayerData that getPrineNix and isLocked read
 * through. copy builds a new item in which the PlayerData, video object, CpcMVPD and trick-play
 * array each go through their own copy routine, while the genre list is shared.
 */
package com.cylara.cpc.core.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.cylara.cpc.core.entitledmetadata.ExternalURLVideoObject;
import com.cylara.cpc.player.helper.JsonArrayHelperKt;

import java.util.List;

import org.json.JSONArray;

public class CPMediaItem {

    @SerializedName("guid")
    private String guid;

    @SerializedName("videoScreen")
    private String videoScreen;

    @SerializedName("externalAdvertiseId")
    private String externalAdvertiseId;

    @SerializedName("videoInitialized")
    private String videoInitialized;

    @SerializedName("externalURL")
    private String externalURL;

    /**
     * The JSON key is spelled "videoObejct" too, and it is the annotation, not the field name,
     * that must match the payload. Set only by the external-URL constructor or setVideoObejct;
     * otherwise it is null.
     */
    @SerializedName("videoObejct")
    private ExternalURLVideoObject videoObejct;

    @SerializedName("videoFormat")
    private String videoFormat;

    @SerializedName("authenticated")
    private boolean authenticated;

    @SerializedName("clipType")
    private String clipType;

    @SerializedName("resumeFrom")
    private int resumeFrom;

    @SerializedName("ip")
    private String ip;

    @SerializedName("mvpd")
    private CpcMVPD mvpd;

    @SerializedName("station")
    private String station;

    @SerializedName("provider")
    private String provider;

    /**
     * Fields without SerializedName, such as this one and the Nielsen and rating fields below, are
     * still read and written by Gson under their Java field names, so renaming one changes its
     * JSON key.
     */
    @Nullable
    private String programmingType;

    @Nullable
    private List<String> genre;

    @Nullable
    private String rating;

    /**
     * Only the guid constructor and setLive change this; the external-URL constructor leaves it
     * false.
     */
    private boolean isLive = false;

    @SerializedName("trickPlayURL")
    private String trickPlayURL;

    /**
     * An org.json array held by reference. copy passes it through JsonArrayHelperKt.copy rather
     * than handing the same reference to the new item.
     */
    @SerializedName("trickPlayImages")
    private JSONArray trickPlayImages;

    /**
     * An item built by a constructor holds 999999999 here until setEndcardTime replaces it, and
     * copy carries the current value across.
     */
    @SerializedName("endcardTime")
    private int endcardTime = 999999999;

    @SerializedName("epl")
    private boolean epl;

    @SerializedName("muteOnStart")
    private boolean muteOnStart;

    @SerializedName("mutedAutoPlay")
    private boolean mutedAutoPlay;

    /**
     * Not JSON-annotated. isLocked and getPrineNix call straight into it, so both need it to be
     * non-null.
     */
    private PlayerData playerData;

    private String nielsenDemographicId;

    private String nielsenOptOutStatus;

    private String ratingBaseUrl;

    @Nullable
    private String nielsenAdModel;

    @Nullable
    private String nielsenAdLoadType;

    /**
     * Read by both isInIDMTrial and getisInIDMTrial and written by both setInIDMTrial and
     * setisInIDMTrial; each pair acts on this one field.
     */
    @SerializedName("false")
    private boolean isInIDMTrial = false;

    private boolean isNBCProfile;

    @SerializedName("overrideSettings")
    private boolean overrideSettings = false;

    /**
     * Called only by copy. It leaves every field except playerData at its default so that copy can
     * fill them in one by one.
     */
    private CPMediaItem(PlayerData playerData) {
        this.playerData = playerData;
    }

    /**
     * For an item looked up by guid; externalURL, videoFormat and videoObejct stay null.
     */
    public CPMediaItem(PlayerData playerData, String guid, boolean isLive) {
        this.playerData = playerData;
        this.guid = guid;
        this.isLive = isLive;
    }

    /**
     * For an item played from an external URL; guid stays null and isLive stays false.
     */
    public CPMediaItem(PlayerData playerData, String externalURL, String videoFormat, ExternalURLVideoObject videoObject) {
        this.playerData = playerData;
        this.externalURL = externalURL;
        this.videoFormat = videoFormat;
        this.videoObejct = videoObject;
    }

    /**
     * Calls playerData.duplicate() first, so playerData must be non-null, or a
     * NullPointerException is thrown before any field is set. Every instance field is then
     * assigned, so a new field must be added here too or copies will lose it.
     */
    public CPMediaItem copy() {
        CPMediaItem mediaItem = new CPMediaItem(playerData.duplicate());
        mediaItem.guid = this.guid;
        mediaItem.externalURL = this.externalURL;
        mediaItem.videoFormat = this.videoFormat;
        // Nested objects go through their own copy methods, so changing the copy's video object or
        // MVPD leaves this item alone. A null stays null.
        mediaItem.videoObejct = this.videoObejct == null ? null : videoObejct.copy();
        mediaItem.trickPlayURL = this.trickPlayURL;
        mediaItem.provider = this.provider;
        mediaItem.overrideSettings = this.overrideSettings;
        mediaItem.station = this.station;
        mediaItem.mvpd = this.mvpd == null ? null : mvpd.copy();
        mediaItem.resumeFrom = this.resumeFrom;
        mediaItem.videoScreen = this.videoScreen;
        mediaItem.videoInitialized = this.videoInitialized;
        mediaItem.endcardTime = this.endcardTime;
        mediaItem.isInIDMTrial = this.isInIDMTrial;
        mediaItem.trickPlayImages = this.trickPlayImages == null ? null : JsonArrayHelperKt.copy(trickPlayImages);
        mediaItem.epl = this.epl;
        mediaItem.ip = this.ip;
        mediaItem.clipType = this.clipType;
        mediaItem.authenticated = this.authenticated;
        mediaItem.mutedAutoPlay = this.mutedAutoPlay;
        mediaItem.muteOnStart = this.muteOnStart;
        // The genre list is assigned by reference, so both items share one list, and a change to
        // its contents through either one is visible through the other.
        mediaItem.genre = this.genre;
        mediaItem.rating = this.rating;
        mediaItem.isLive = this.isLive;
        mediaItem.nielsenDemographicId = this.nielsenDemographicId;
        mediaItem.nielsenOptOutStatus = this.nielsenOptOutStatus;
        mediaItem.nielsenAdModel = this.nielsenAdModel;
        mediaItem.nielsenAdLoadType = this.nielsenAdLoadType;
        mediaItem.externalAdvertiseId = this.externalAdvertiseId;
        mediaItem.programmingType = this.programmingType;
        mediaItem.ratingBaseUrl = this.ratingBaseUrl;
        mediaItem.isNBCProfile = this.isNBCProfile;
        return mediaItem;
    }

    public String getClipType() {
        return clipType;
    }

    public int getEndcardTime() {
        return endcardTime;
    }

    public void setEndcardTime(int endcardTime) {
        this.endcardTime = endcardTime;
    }

    public String getExternalAdvertiseId() {
        return externalAdvertiseId;
    }

    public String getExternalURL() {
        return externalURL;
    }

    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }

    @Nullable
    public List<String> getGenre() {
        return genre;
    }

    public void setGenre(@Nullable List<String> genre) {
        this.genre = genre;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setInIDMTrial(boolean isInIDMTrial) {
        this.isInIDMTrial = isInIDMTrial;
    }

    public String getIp() {
        return ip;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isMutedAutoPlay() {
        return mutedAutoPlay;
    }

    public CpcMVPD getMvpd() {
        return mvpd;
    }

    public void setMvpd(CpcMVPD mvpd) {
        this.mvpd = mvpd;
    }

    public String getNielsenAdLoadType() {
        return nielsenAdLoadType;
    }

    public void setNielsenAdLoadType(String nielsenAdLoadType) {
        this.nielsenAdLoadType = nielsenAdLoadType;
    }

    public String getNielsenAdModel() {
        return nielsenAdModel;
    }

    public void setNielsenAdModel(String nielsenAdModel) {
        this.nielsenAdModel = nielsenAdModel;
    }

    public String getNielsenDemographicId() {
        return nielsenDemographicId;
    }

    public void setNielsenDemographicId(String nielsenDemographicId) {
        this.nielsenDemographicId = nielsenDemographicId;
    }

    public String getNielsenOptOutStatus() {
        return nielsenOptOutStatus;
    }

    public void setNielsenOptOutStatus(String nielsenOptOutStatus) {
        this.nielsenOptOutStatus = nielsenOptOutStatus;
    }

    /**
     * Reads straight from playerData, so it throws a NullPointerException when playerData is null.
     */
    public PrineNixData getPrineNix() {
        return playerData.getPrineNixData();
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    @Nullable
    public String getProgrammingType() {
        return programmingType;
    }

    public void setProgrammingType(@Nullable String programmingType) {
        this.programmingType = programmingType;
    }

    public String getProvider() {
        return provider;
    }

    @Nullable
    public String getRating() {
        return rating;
    }

    public void setRating(@Nullable String rating) {
        this.rating = rating;
    }

    public String getRatingBaseUrl() {
        return ratingBaseUrl;
    }

    public void setRatingBaseUrl(String ratingBaseUrl) {
        this.ratingBaseUrl = ratingBaseUrl;
    }

    public int getResumeFrom() {
        return resumeFrom;
    }

    public void setResumeFrom(int resumeFrom) {
        this.resumeFrom = resumeFrom;
    }

    public String getStation() {
        return station;
    }

    public String getTrickPlayURL() {
        return trickPlayURL;
    }

    public JSONArray getTrickPlayImages() {
        return trickPlayImages;
    }

    public void setTrickPlayImages(JSONArray trickPlayImages) {
        this.trickPlayImages = trickPlayImages;
    }

    public void setTrickPlayURL(String trickPlayURL) {
        this.trickPlayURL = trickPlayURL;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public String getVideoInitialized() {
        return videoInitialized;
    }

    public ExternalURLVideoObject getVideoObejct() {
        return videoObejct;
    }

    public String getVideoScreen() {
        return videoScreen;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. The result is true only when guid is null or
     * empty and playerData is null; externalURL is not checked. For example, guid "" with no
     * playerData gives true, while an external-URL item with a playerData gives false.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(guid) && TextUtils.isEmpty(this.guid) && playerData == null;
    }

    public boolean isEpl() {
        return this.epl;
    }

    /**
     * Returns the same field as isInIDMTrial, so either getter can be used.
     */
    public boolean getisInIDMTrial() {
        return isInIDMTrial;
    }

    public boolean isInIDMTrial() {
        return isInIDMTrial;
    }

    /**
     * Delegates to playerData, so it needs playerData to be non-null.
     */
    public boolean isLocked() {
        return playerData.isLocked();
    }

    public boolean isMuteOnStart() {
        return muteOnStart;
    }

    public boolean isNBCProfile() {
        return isNBCProfile;
    }

    public boolean isOverrideSettings() {
        return overrideSettings;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setClipType(String clipType) {
        this.clipType = clipType;
    }

    public void setEpl(boolean epl) {
        this.epl = epl;
    }

    public void setExternalAdvertiseId(String externalAdvertiseId) {
        this.externalAdvertiseId = externalAdvertiseId;
    }

    /**
     * Has the same effect as setInIDMTrial.
     */
    public void setisInIDMTrial(boolean inIDMTrial) {
        isInIDMTrial = inIDMTrial;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsNBCProfile(boolean isNBCProfile) {
        this.isNBCProfile = isNBCProfile;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setMuteOnStart(boolean muteOnStart) {
        this.muteOnStart = muteOnStart;
    }

    public void setMutedAutoPlay(boolean mutedAutoPlay) {
        this.mutedAutoPlay = mutedAutoPlay;
    }

    public void setOverrideSettings(boolean overrideSettings) {
        this.overrideSettings = overrideSettings;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public void setVideoInitialized(String videoInitialized) {
        this.videoInitialized = videoInitialized;
    }

    public void setVideoObejct(ExternalURLVideoObject videoObejct) {
        this.videoObejct = videoObejct;
    }

    public void setVideoScreen(String videoScreen) {
        this.videoScreen = videoScreen;
    }

    /**
     * Shows the MVPD by display name only, printing "null" when there is none, and relies on the
     * toString methods of PlayerData and ExternalURLVideoObject for those two parts. Most other
     * fields are left out.
     */
    @Override
    public String toString() {
        return "CPMediaItem{" +
                "guid='" + guid + '\'' +
                ", mvpd='" + (mvpd != null ? mvpd.getName() : null) + '\'' +
                ", authenticated=" + authenticated +
                ", externalAdId='" + externalAdvertiseId + '\'' +
                ", playerData='" + playerData + '\'' +
                ", externalURL='" + externalURL + '\'' +
                ", videoObejct=" + videoObejct +
                '}';
    }
}
