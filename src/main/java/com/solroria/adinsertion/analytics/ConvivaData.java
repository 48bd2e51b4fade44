/*
 * Holds playback analytics metadata as a mutable Serializable bean whose fields are filled through
 * setters and read back through getters. Most accessors just store or return one field. The
 * exception is setSourceTypeAndDuration, the only writer of isLive and duration, which sets both
 * in one call. Until that method runs, getIsLive and getDuration both return null.
 */
package com.solroria.adinsertion.analytics;

import com.solroria.common.time.ReTime;
import com.solroria.common.time.ReTimeKt;

import java.io.Serializable;

public class ConvivaData implements Serializable {
    private String applicationName;
    private String playerName;
    private String playerVersion;
    /**
     * Set only by setSourceTypeAndDuration: for live sources it comes from the timestamp,
     * otherwise from the passed duration.
     */
    private ReTime duration;
    private String sourceName;
    private String sport;
    private String league;
    private String viewerId;
    /**
     * Boxed, so it stays null rather than false until setSourceTypeAndDuration is called.
     */
    private Boolean isLive;
    /**
     * Primitive, so it reads false until setOlympics is called.
     */
    private boolean isOlympics;
    private String prodId;
    private String prodUrl;
    private String sourceTitle;
    private String assetId;
    private String testId;
    private String appVersion;
    private String touchstoneUrl;
    private String trackName;
    private String provider;
    private String pid;
    private String sourceUrl;
    private String sourceChannel;

    /**
     * Compared with equals, so matching is exact and case-sensitive: "Live" does not count as
     * live.
     */
    private static final String LIVE = "live";

    public String getAppVersion() {
        return appVersion;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getAssetId() {
        return assetId;
    }

    public ReTime getDuration() {
        return duration;
    }

    /**
     * A caller that unboxes this to boolean gets a NullPointerException while it is still null.
     */
    public Boolean getIsLive() {
        return isLive;
    }

    public String getLeague() {
        return league;
    }

    public String getPid() {
        return pid;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerVersion() {
        return playerVersion;
    }

    public String getProdId() {
        return prodId;
    }

    public String getProdUrl() {
        return prodUrl;
    }

    public String getProvider() {
        return provider;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSport() {
        return sport;
    }

    public String getTestId() {
        return testId;
    }

    public String getTouchstoneUrl() {
        return touchstoneUrl;
    }

    public String getTrackName() {
        return trackName;
    }

    public String getViewerId() {
        return viewerId;
    }

    public boolean isOlympics() {
        return isOlympics;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setOlympics(boolean olympics) {
        isOlympics = olympics;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setProdUrl(String prodUrl) {
        this.prodUrl = prodUrl;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    /**
     * Derives isLive from sourceType and picks one of two duration sources. For example, ("live",
     * d, ts) sets isLive true and a duration parsed from ts, ignoring d. ("vod", d, ts) sets
     * isLive false and duration d, ignoring ts. A null sourceType throws NullPointerException
     * before any field changes.
     */
    public void setSourceTypeAndDuration(String sourceType, ReTime duration, String timeStamp) {
        this.isLive = sourceType.equals(LIVE);

        // Unboxing here cannot fail, because isLive was just assigned a primitive comparison
        // result.
        if (isLive) {
            this.duration = ReTimeKt.splitDateTimeToReTime(timeStamp);
        } else {
            this.duration = duration;
        }
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTouchstoneUrl(String touchstoneUrl) {
        this.touchstoneUrl = touchstoneUrl;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }
}
