/*
 * Describes one ad: its index, URLs, unit id, length, name and start and end times. It derives how
 * much of the ad was watched, and extracts a creative rendition id from its URLs. endTime is zero
 * after either constructor until setEndTime fills it in.
 */
package com.cylara.logic.model;

import org.parceler.Parcel;

import app.config5.StringUtils;
import app.logging.Log2;

@Parcel
public class AdBreakInstance {

    private static final String TAG = "Vod-AdBreakInstance";

    public static final String CREATIVE_RENDITION_ID_KEY = "reid";
    int duration;
    String adName;
    long startTime;
    long endTime;
    int adIndexKey;
    String adUrl;
    private String CPCAdTrackingURL;
    private boolean isAdTypeBranelio;
    private String adUnitID;

    public AdBreakInstance() {
    }

    public int getAdDurationWatched() {
        // The cast applies to the time difference before dividing by 1000, and one is added before
        // capping at duration. For example, startTime 0, endTime 15500 and duration 15 give 15 + 1
        // = 16, capped to 15.
        int watchedDuration = (int) (endTime - startTime) / 1000 + 1;
        return duration <= watchedDuration ? duration : watchedDuration;
    }

    public int getAdDurationWatchedPercentage() {
        // Gives an integer percentage of duration, capped at 100: 10 watched out of 15 gives 1000
        // / 15 = 66. duration must be non-zero, or the division throws ArithmeticException.
        int percentage = ((getAdDurationWatched() * 100) / duration);
        return percentage < 100 ? percentage : 100;
    }

    public int getAdIndexKey() {
        return adIndexKey;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdUnitID() {
        return adUnitID;
    }

    public String getAdUrl() {
        return adUrl;
    }

    /**
     * Returns an empty string instead of null, so contains checks such as those in
     * getCreativeRenditionId can run on it.
     */
    public String getAdUrlNullSafe() {
        return adUrl == null ? "" : adUrl;
    }

    public String getCPCAdTrackingURL() {
        return CPCAdTrackingURL;
    }

    public String getCPCAdTrackingUrlNullSafe() {
        return CPCAdTrackingURL == null ? "" : CPCAdTrackingURL;
    }

    /**
     * Checks adUrl first and falls back to the tracking URL only when adUrl lacks the key.
     * contains is a plain substring test, so the key may appear anywhere, not only as a parameter
     * name. Returns null when neither URL contains it.
     */
    public String getCreativeRenditionId() {
        String reid = null;
        if (getAdUrlNullSafe().contains(CREATIVE_RENDITION_ID_KEY)) {
            reid = StringUtils.getQueryParam(CREATIVE_RENDITION_ID_KEY, getAdUrlNullSafe());
        } else if (getCPCAdTrackingUrlNullSafe().contains(CREATIVE_RENDITION_ID_KEY)) {
            reid = StringUtils.getQueryParam(CREATIVE_RENDITION_ID_KEY, getCPCAdTrackingUrlNullSafe());
        }
        return reid;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAdTypeBranelio() {
        return isAdTypeBranelio;
    }

    public void setAdTypeBranelio(boolean adTypeBranelio) {
        isAdTypeBranelio = adTypeBranelio;
    }

    public void setDuration(int duration) {
        Log2.verbose(TAG, "[setDuration] duration: %d", duration);
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        Log2.verbose(TAG, "[setEndTime] endTime: %d", endTime);
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "AdBreakInstance{" +
                "duration=" + duration +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", adIndexKey=" + adIndexKey +
                ", adUrl='" + adUrl + '\'' +
                ", adName='" + adName + '\'' +
                ", adUnitID='" + adUnitID + '\'' +
                ", CPCAdTrackingURL='" + CPCAdTrackingURL + '\'' +
                ", isAdTypeBranelio=" + isAdTypeBranelio +
                '}';
    }

    public AdBreakInstance(int adIndexKey, String adUrl, String adUnitID, int duration, long startTime,
                           String CPCAdTrackingURL, boolean isAdTypeBranelio, String adName) {
        this.adIndexKey = adIndexKey;
        this.adUrl = adUrl;
        this.adUnitID = adUnitID;
        this.duration = duration;
        this.startTime = startTime;
        this.CPCAdTrackingURL = CPCAdTrackingURL;
        this.isAdTypeBranelio = isAdTypeBranelio;
        this.adName = adName;
        Log2.verbose(TAG, "<init> startTime: %d", startTime);
    }
}
