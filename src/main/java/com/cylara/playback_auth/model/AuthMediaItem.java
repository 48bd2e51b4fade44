/*
 * Describes one playable item: identity and rating fields, ad and entitlement ids, episode
 * metadata and playback flags such as skip, endcard and mute. It also holds a nested AuthMVPD
 * provider record and an ExternalAuthURLVideoObject. Gson maps JSON keys onto the fields, and the
 * two constructors cover two ways of building it by hand: from catalog fields (guid, title,
 * ratings) or from an external URL with its format and video object. Setters exist for only some
 * fields, so the others stay as built or deserialized. Apart from toString, only isBlank and
 * getEntitlement have logic beyond reading or writing a field.
 */
package com.cylara.playback_auth.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;

public class AuthMediaItem {

    @SerializedName("trickPlayURL")
    private String trickPlayURL;
    @SerializedName("externalURL")
    private String externalURL;
    @SerializedName("videoFormat")
    private String videoFormat;
    /**
     * Gson matches the key "videoObejct" literally, so the payload must use that exact spelling
     * for videoObject to be filled.
     */
    @SerializedName("videoObejct")
    private ExternalAuthURLVideoObject videoObject;
    @SerializedName("guid")
    private String guid;
    @SerializedName("title")
    private String title;
    @SerializedName("rating")
    private String rating;
    @SerializedName("externalAdvertiseId")
    private String externalAdvertiseId;
    @SerializedName("entitlement")
    private String entitlement;
    @SerializedName("subrating")
    private String subrating;
    @SerializedName("fullEpisode")
    private boolean fullEpisode;
    @SerializedName("pubDate")
    private String pubDate;
    @SerializedName("clipType")
    private String clipType;
    @SerializedName("showName")
    private String showName;
    @SerializedName("episodeNumber")
    private String episodeNumber;
    @SerializedName("seasonNumber")
    private String seasonNumber;
    @SerializedName("dayPart")
    private String dayPart;
    @SerializedName("station")
    private String station;
    @SerializedName("resumeFrom")
    private int resumeFrom;
    @SerializedName("mvpd")
    private AuthMVPD mvpd;
    @SerializedName("videoInitialized")
    private String videoInitialized;
    @SerializedName("videoInitiate")
    private String videoInitiate;
    @SerializedName("videoScreen")
    private String videoScreen;
    @SerializedName("skipFlag")
    private boolean skipFlag = false;
    /**
     * This initializer, like skipFlag's, runs when either constructor below builds the object. The
     * class has no no-arg constructor, so Gson may create instances without running the
     * initializers, and an absent "endcardTime" key can then yield 0 instead of 999999999.
     */
    @SerializedName("endcardTime")
    private int endcardTime = 999999999;
    @SerializedName("ip")
    private String ip;
    @SerializedName("endcardFlag")
    private boolean endcardFlag = false;
    @SerializedName("genre")
    private String genre;
    @SerializedName("epl")
    private boolean epl;
    @SerializedName("nbcuId")
    private String nbcuId;
    @SerializedName("muteOnStart")
    private boolean muteOnStart;
    @SerializedName("mutedAutoPlay")
    private boolean mutedAutoPlay;
    @SerializedName("authenticated")
    private boolean authenticated;
    @SerializedName("provider")
    private String provider;
    /**
     * Held as an org.json array. The getter hands back this same instance, so changes a caller
     * makes to it are seen through this item.
     */
    @SerializedName("trickPlayImages")
    private JSONArray trickPlayImages;

    /**
     * Fills the catalog fields. The parameter order puts subrating before externalAdvertiseId,
     * which differs from the field order, so callers must follow the signature. Fields not passed
     * stay null or false, while skipFlag, endcardFlag and endcardTime take their initializers.
     */
    public AuthMediaItem(String guid, String title, String rating, String subrating, String externalAdvertiseId, String entitlement,
                         boolean fullEpisode, String trickPlayURL) {
        this.guid = guid;
        this.title = title;
        this.rating = rating;
        this.externalAdvertiseId = externalAdvertiseId;
        this.entitlement = entitlement;
        this.subrating = subrating;
        this.fullEpisode = fullEpisode;
        this.trickPlayURL = trickPlayURL;
    }

    public ExternalAuthURLVideoObject getVideoObject() {
        return videoObject;
    }

    public String getVideoScreen() {
        return videoScreen;
    }

    public boolean isEndcardFlag() {
        return endcardFlag;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * True only when guid, title and externalAdvertiseId are all null or empty; other fields are
     * not looked at. For example, guid "" with title and id null gives true, while a title of
     * "News" alone gives false.
     */
    public boolean isBlank() {
        return TextUtils.isEmpty(guid) && TextUtils.isEmpty(title) && TextUtils.isEmpty(externalAdvertiseId);
    }

    public boolean isEpl() {
        return epl;
    }

    public boolean isFullEpisode() {
        return fullEpisode;
    }

    public boolean isMuteOnStart() {
        return muteOnStart;
    }

    public boolean isMutedAutoPlay() {
        return mutedAutoPlay;
    }

    public boolean isSkipFlag() {
        return skipFlag;
    }


    public void setDayPart(String dayPart) {
        this.dayPart = dayPart;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public int getEndcardTime() {
        return endcardTime;
    }

    public String getEntitlement() {
        // Maps a null entitlement to "", so callers can call String methods on the result without
        // a null check; the other getters return null as stored.
        return entitlement == null ? "" : entitlement;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getExternalAdvertiseId() {
        return externalAdvertiseId;
    }

    public String getExternalURL() {
        return externalURL;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getGuid() {
        return guid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the nested record itself, so edits made through it change this item's provider data.
     */
    public AuthMVPD getMvpd() {
        return mvpd;
    }

    public void setVideoScreen(String videoScreen) {
        this.videoScreen = videoScreen;
    }

    public String getProvider() {
        return provider;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getRating() {
        return rating;
    }

    public int getResumeFrom() {
        return resumeFrom;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getShowName() {
        return showName;
    }

    public String getStation() {
        return station;
    }

    public String getSubrating() {
        return subrating;
    }

    /**
     * Labelled CPMediaItem and limited to nine scalar fields. mvpd, videoObject, the episode
     * metadata and every playback flag except fullEpisode do not appear.
     */
    @Override
    public String toString() {
        return "CPMediaItem{" +
                "trickPlayURL='" + trickPlayURL + '\'' +
                ", externalURL='" + externalURL + '\'' +
                ", fullEpisode=" + fullEpisode +
                ", entitlement='" + entitlement + '\'' +
                ", externalAdvertiseId='" + externalAdvertiseId + '\'' +
                ", subrating='" + subrating + '\'' +
                ", rating='" + rating + '\'' +
                ", guid='" + guid + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public JSONArray getTrickPlayImages() {
        return trickPlayImages;
    }

    public String getTrickPlayURL() {
        return trickPlayURL;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public String getVideoInitialized() {
        return videoInitialized;
    }

    public String getVideoInitiate() {
        return videoInitiate;
    }

    public void setMvpd(AuthMVPD mvpd) {
        this.mvpd = mvpd;
    }

    public String getDayPart() {
        return dayPart;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }


    public void setSkipFlag(boolean skipFlag) {
        this.skipFlag = skipFlag;
    }

    public void setNbcuId(String nbcuId) {
        this.nbcuId = nbcuId;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getGenre() {
        return genre;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }
    public void setEpl(boolean epl) {
        this.epl = epl;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setMutedAutoPlay(boolean mutedAutoPlay) {
        this.mutedAutoPlay = mutedAutoPlay;
    }

    public void setVideoInitiate(String videoInitiate) {
        this.videoInitiate = videoInitiate;
    }

    public String getNbcuId() {
        return nbcuId;
    }

    public String getClipType() {
        return clipType;
    }

    /**
     * Builds an item from an external URL, a video format and a video object only. guid, title and
     * externalAdvertiseId stay null, so isBlank returns true until one of them is set, and
     * setTitle is the only setter among those three.
     */
    public AuthMediaItem(String externalURL, String videoFormat, ExternalAuthURLVideoObject videoObject) {
        this.externalURL = externalURL;
        this.videoFormat = videoFormat;
        this.videoObject = videoObject;
    }
}
