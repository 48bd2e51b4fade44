/*
 * Gson-mapped record of video and program metadata, with each field bound to a JSON key by
 * @SerializedName and a toString for logging.
 */
package com.cylara.playback_auth_base.model;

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
     * Bound to the key "epiodeNumber" exactly as spelled, not "episodeNumber"; editing the
     * annotation changes which JSON key is read and written.
     */
    @SerializedName("epiodeNumber")
    private int episodeNumber;
    @SerializedName("originatorKey")
    private String originatorKey;
    @SerializedName("dayPart")
    private String dayPart;
    /**
     * The JSON key is all lowercase, "videoairdate", unlike its camel-case neighbours.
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
     * Two-level map: each outer key maps to its own string-to-string map, for example
     * {"group":{"k":"v"}}.
     */
    @SerializedName("customMetadata")
    private HashMap<String, HashMap<String, String>> customMetadata;

    @Override
    public String toString() {
        // Leaves out contentType, videoScreen and customMetadata, so those never appear in logged
        // output.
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
                ", epiodeNumber=" + episodeNumber + '\'' +
                ", originatorKey=" + originatorKey + '\'' +
                ", dayPart=" + dayPart + '\'' +
                ", videoairdate=" + videoAirDate + '\'' +
                ", description=" + description + '\'' +
                '}';
    }


}
