/*
 * Holds the descriptive metadata of one externally hosted video as plain mutable fields with
 * getters and setters. The only behaviour beyond storage is copy, which CPMediaItem calls when it
 * duplicates itself so that each item gets its own video object, and toString, which gives a
 * one-line text dump. Nothing here validates or converts a value; dates stay strings exactly as
 * they were set.
 */
package com.cylara.cpc.core.entitledmetadata;

import java.util.HashMap;

//
// ExternalURLVideo
// Get metadata information of custom ExternalURLVideo.
//
public class ExternalURLVideoObject {

    /**
     * Every String field is null and every int field 0 until a setter or copy assigns it, so a 0
     * length, season or episode cannot be told apart from one that was never set.
     */
    private String externalAdId;
    private String videoId;
    private String videoTitle;
    private String programTitle;
    private int videoLength;
    private String entitlement;
    private String tvAirDate;
    private String digitalAirDate;
    private int season;
    private int epiodeNumber;

    public String getOriginatorKey() {
        return originatorKey;
    }

    public void setOriginatorKey(String originatorKey) {
        this.originatorKey = originatorKey;
    }

    public String getDayPart() {
        return dayPart;
    }

    public void setDayPart(String dayPart) {
        this.dayPart = dayPart;
    }

    public String getVideoairdate() {
        return videoairdate;
    }

    public void setVideoairdate(String videoairdate) {
        this.videoairdate = videoairdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * These four fields sit below their accessors, but copy and toString treat them like the
     * fields above.
     */
    private String originatorKey;
    private String dayPart;
    private String videoairdate;
    private String description;

    private String contentType;
    private String videoScreen;

    /**
     * Two levels of string keys: each outer key maps to its own inner map of string pairs. Stays
     * null until setCustomMetadata is called.
     */
    private HashMap<String, HashMap<String, String>> customMetadata;

    /**
     * Builds a new instance and assigns all seventeen fields one by one. Strings and ints are
     * immutable, so sharing them is harmless and only customMetadata needs a new container. A
     * field added to the class must also be assigned here, or copies will silently come back
     * without it.
     */
    public ExternalURLVideoObject copy() {
        ExternalURLVideoObject video = new ExternalURLVideoObject();
        video.externalAdId = this.externalAdId;
        video.videoId = this.videoId;
        video.videoTitle = this.videoTitle;
        video.programTitle= this.programTitle;
        video.videoLength = this.videoLength;
        video.entitlement = this.entitlement;
        video.tvAirDate = this.tvAirDate;
        video.digitalAirDate = this.digitalAirDate;
        video.season = this.season;
        video.epiodeNumber = this.epiodeNumber;
        video.originatorKey = this.originatorKey;
        video.dayPart = this.dayPart;
        video.videoairdate = this.videoairdate;
        video.description = this.description;
        video.contentType = this.contentType;
        video.videoScreen = this.videoScreen;

        // The HashMap copy constructor copies only the outer mappings. The copy can add or remove
        // outer keys without touching this object, but both still point at the same inner maps, so
        // editing an inner map through one is seen through the other. A null map stays null.
        video.customMetadata = customMetadata == null ? null : new HashMap<>(customMetadata);

        return video;
    }

    public String getExternalAdId() {

        return externalAdId;
    }

    public void setExternalAdId(String externalAdId) {
        this.externalAdId = externalAdId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public void setTvAirDate(String tvAirDate) {
        this.tvAirDate = tvAirDate;
    }

    public String getTvAirDate() {
        return tvAirDate;
    }

    public void setDigitalAirDate(String digitalAirDate) {
        this.digitalAirDate = digitalAirDate;
    }

    public String getDigitalAirDate() {
        return digitalAirDate;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getEpiodeNumber() {
        return epiodeNumber;
    }

    public void setEpiodeNumber(int epiodeNumber) {
        this.epiodeNumber = epiodeNumber;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getVideoScreen() {
        return videoScreen;
    }

    public void setVideoScreen(String videoScreen) {
        this.videoScreen = videoScreen;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by the caller change this object.
     */
    public HashMap<String, HashMap<String, String>> getCustomMetadata() {
        return customMetadata;
    }

    /**
     * Keeps the caller's reference, so later edits the caller makes to that map are seen here.
     */
    public void setCustomMetadata(HashMap<String, HashMap<String, String>> customMetadata) {
        this.customMetadata = customMetadata;
    }

    /**
     * Lists fourteen fields, each printed as "null" when unset. contentType, videoScreen and
     * customMetadata are left out.
     */
    @Override
    public String toString() {
        return "{" +
                "externalAdId='" + externalAdId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoTitle=" + videoTitle +
                ", programTitle='" + programTitle + '\'' +
                ", videoLength='" + videoLength + '\'' +
                ", entitlement='" + entitlement + '\'' +
                ", tvAirDate='" + tvAirDate + '\'' +
                ", digitalAirDate='" + digitalAirDate + '\'' +
                ", season='" + season + '\'' +
                ", epiodeNumber=" + epiodeNumber + '\'' +
                ", originatorKey=" + originatorKey + '\'' +
                ", dayPart=" + dayPart + '\'' +
                ", videoairdate=" + videoairdate + '\'' +
                ", description=" + description + '\'' +

                '}';
    }
}
