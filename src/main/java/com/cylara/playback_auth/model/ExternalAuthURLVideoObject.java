/*
 * Read-only view of a video's metadata as delivered in JSON: ids, titles, length, entitlement, air
 * dates, season and episode numbers, day part, description, content type, screen and a two-level
 * custom metadata map. The fields are private and have no setters, so values arrive only through
 * reflective deserialization such as Gson's, guided by the @SerializedName keys.
 */
package com.cylara.playback_auth.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ExternalAuthURLVideoObject {

    @SerializedName("externalAdId")
    private String externalAdId;
    @SerializedName("videoId")
    private String videoId;
    @SerializedName("videoTitle")
    private String videoTitle;
    @SerializedName("programTitle")
    private String programTitle;
    /**
     * Like season and episodeNumber, this is a primitive, so an absent key reads as 0, which
     * callers cannot tell apart from an explicit 0.
     */
    @SerializedName("videoLength")
    private int videoLength;
    @SerializedName("entitlement")
    private String entitlement;
    @SerializedName("tvAirDate")
    private String tvAirDate;
    @SerializedName("digitalAirDate")
    private String digitalAirDate;
    @SerializedName("season")
    private int season;
    /**
     * The key "epiodeNumber" is matched literally, so the payload must use that spelling for
     * episodeNumber to be set.
     */
    @SerializedName("epiodeNumber")
    private int episodeNumber;
    @SerializedName("originatorKey")
    private String originatorKey;
    @SerializedName("dayPart")
    private String dayPart;
    /**
     * The key is the all-lowercase "videoairdate", kept separate from tvAirDate and
     * digitalAirDate.
     */
    @SerializedName("videoairdate")
    private String videoAirDate;
    @SerializedName("description")
    private String description;
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("videoScreen")
    private String videoScreen;
    /**
     * Two-level map in which each outer key maps to its own map of string pairs. Gson builds
     * HashMap instances for the declared type, and the field stays null when the key is absent.
     */
    @SerializedName("customMetadata")
    private HashMap<String, HashMap<String, String>> customMetadata;


    public String getContentType() {
        return contentType;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes alter this object.
     */
    public HashMap<String, HashMap<String, String>> getCustomMetadata() {
        return customMetadata;
    }

    public String getDayPart() {
        return dayPart;
    }

    public String getDescription() {
        return description;
    }

    public String getDigitalAirDate() {
        return digitalAirDate;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getExternalAdId() {
        return externalAdId;
    }


    public String getOriginatorKey() {
        return originatorKey;
    }

    public String getProgramTitle() {
        return programTitle;
    }


    public int getSeason() {
        return season;
    }

    public String getTvAirDate() {
        return tvAirDate;
    }
    public String getVideoId() {
        return videoId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getVideoScreen() {
        return videoScreen;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoAirDate() {
        return videoAirDate;
    }

    /**
     * Covers the fields from externalAdId through description; contentType, videoScreen and
     * customMetadata are not printed, and int fields show 0 when their key was absent.
     */
    @Override
    public String toString() {
        return "{" +
                "externalAdId='" + externalAdId +
                '\'' +
                ", videoId='" + videoId +
                '\'' +
                ", videoTitle=" + videoTitle +
                ", programTitle='" + programTitle +
                '\'' +
                ", videoLength='" + videoLength +
                '\'' +
                ", entitlement='" + entitlement +
                '\'' +
                ", tvAirDate='" + tvAirDate +
                '\'' +
                ", digitalAirDate='" + digitalAirDate +
                '\'' +
                ", season='" + season +
                '\'' +
                ", epiodeNumber=" + episodeNumber +
                '\'' +
                ", originatorKey=" + originatorKey +
                '\'' +
                ", dayPart=" + dayPart +
                '\'' +
                ", videoairdate=" + videoAirDate +
                '\'' +
                ", description=" + description +
                '\'' +
                '}';
    }
}
