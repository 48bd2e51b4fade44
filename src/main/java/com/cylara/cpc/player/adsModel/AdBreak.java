/*
 * Models one ad break on the content timeline: start and end times, the ads it holds, its tracking
 * URLs, and two flags a caller sets while the break plays and once it has been seen. Duration and
 * the pre-roll check are derived from the times on each call. The list fields stay null when only
 * the two-argument constructor is used.
 */
package com.cylara.cpc.player.adsModel;

import java.util.ArrayList;

import app.logging.Log2;

public class AdBreak {

    private static final String TAG = "Ad-Break";

    private float startTime, endTime;
    private ArrayList<AdBreakInstance> ads;
    private ArrayList<TrackingUrls> trackingUrls;
    private boolean isPlaying, isWatched;

    /**
     * Leaves ads and trackingUrls null, so getAds and getTrackingUrls return null until the
     * setters run.
     */
    public AdBreak(float startTime, float endTime) {
        Log2.warn(TAG, "<init> startTime: %s, endTime: %s", startTime, endTime);
        this.startTime = startTime;
        this.endTime = endTime;
    }
    public AdBreak(float startTime, float endTime, ArrayList<AdBreakInstance> ads, ArrayList<TrackingUrls> trackingUrls) {
        // A null list is logged as size -1 rather than dereferenced.
        Log2.warn(TAG, "<init> startTime: %s, endTime: %s, ads[%s], trackingUrls[%s]", startTime, endTime, ads != null ? ads.size() : -1, trackingUrls != null ? trackingUrls.size() : -1);
        this.startTime = startTime;
        this.endTime = endTime;
        this.ads = ads;
        this.trackingUrls = trackingUrls;
    }


    public ArrayList<AdBreakInstance> getAds() {
        return ads;
    }

    /**
     * Computed on each call, so setStartTime or setEndTime changes it; a break from 30.0 to 45.5
     * reports 15.5.
     */
    public Float getDuration() {
        return endTime-startTime;
    }

    public Float getEndTime() {
        return endTime;
    }

    public Float getStartTime() {
        return startTime;
    }

    public ArrayList<TrackingUrls> getTrackingUrls() {
        return trackingUrls;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPreRoll() {
        // Exact float comparison: only a start time of exactly 0 counts, so 0.01 is not a
        // pre-roll.
        return startTime == 0;
    }

    public boolean isWatched() {
        return isWatched;
    }


    public void setAds(ArrayList<AdBreakInstance> a) {
        ads = a;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void setTrackingUrls(ArrayList<TrackingUrls> trackingUrls) {
        this.trackingUrls = trackingUrls;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }

    @Override
    public String toString() {
        return "AdBreak{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", isPlaying=" + isPlaying +
                ", isWatched=" + isWatched +
                ", ads[" + (ads != null ? ads.size() : -1) + "], trackingUrls[" + (trackingUrls != null ? trackingUrls.size() : -1) + "]" +
                '}';
    }

}
