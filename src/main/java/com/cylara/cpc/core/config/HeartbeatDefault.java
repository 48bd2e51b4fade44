/*
 * Flat set of heartbeat tracking defaults read from JSON: a tracking server and job id, SSL, debug
 * and UTC switches, and descriptive video, publisher and SDK strings. Each field has a plain
 * getter and setter and nothing is derived or checked, so values reach callers exactly as parsed.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

public class HeartbeatDefault {
    /**
     * This debugMode is separate from CPCConfig's runInDebugMode, and neither class sets one from
     * the other.
     */
    @SerializedName("debugMode")
    private boolean debugMode;
    /**
     * tracking_server and job_id keep the JSON's snake_case in their field and accessor names
     * (getJob_id, setTracking_server), unlike the camelCase fields around them. Renaming the Java
     * side is harmless only if the SerializedName value stays the same.
     */
    @SerializedName("tracking_server")
    private String tracking_server;
    @SerializedName("job_id")
    private String job_id;
    /**
     * Kept apart from tracking_server; the class does not add or change a scheme on the server
     * string based on this flag.
     */
    @SerializedName("enableSSL")
    private boolean enableSSL;
    @SerializedName("ovp")
    private String ovp;
    @SerializedName("channel")
    private String channel;
    /**
     * The only numeric field. A missing key leaves 0, and a quoted number such as "2" still parses
     * through Gson's int reading. A non-integer value such as 1.5 or "abc" makes parsing fail.
     */
    @SerializedName("videoType")
    private int videoType;
    @SerializedName("publisher")
    private String publisher;
    @SerializedName("videoApp")
    private String videoApp;
    @SerializedName("videoNetwork")
    private String videoNetwork;
    @SerializedName("videoPlatform")
    private String videoPlatform;
    @SerializedName("videoPlayerTech")
    private String videoPlayerTech;
    @SerializedName("usingUTC")
    private boolean usingUTC;
    @SerializedName("sdk")
    private String sdk;

    public HeartbeatDefault() {
    }

    public String getChannel() {
        return channel;
    }

    public String getJob_id() {
        return job_id;
    }

    public String getOvp() {
        return ovp;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSdk() {
        return sdk;
    }

    public String getTracking_server() {
        return tracking_server;
    }

    public String getVideoApp() {
        return videoApp;
    }

    public String getVideoNetwork() {
        return videoNetwork;
    }

    public String getVideoPlatform() {
        return videoPlatform;
    }

    public String getVideoPlayerTech() {
        return videoPlayerTech;
    }

    public int getVideoType() {
        return videoType;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isEnableSSL() {
        return enableSSL;
    }

    public boolean isUsingUTC() {
        return usingUTC;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setEnableSSL(boolean enableSSL) {
        this.enableSSL = enableSSL;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setOvp(String ovp) {
        this.ovp = ovp;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setTracking_server(String tracking_server) {
        this.tracking_server = tracking_server;
    }

    public void setUsingUTC(boolean usingUTC) {
        this.usingUTC = usingUTC;
    }

    public void setVideoApp(String videoApp) {
        this.videoApp = videoApp;
    }

    public void setVideoNetwork(String videoNetwork) {
        this.videoNetwork = videoNetwork;
    }

    public void setVideoPlatform(String videoPlatform) {
        this.videoPlatform = videoPlatform;
    }

    public void setVideoPlayerTech(String videoPlayerTech) {
        this.videoPlayerTech = videoPlayerTech;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
