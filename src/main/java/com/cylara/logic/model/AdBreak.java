/*
 * Holds one ad break's placement as a percentage of the video length, plus its duration, ad
 * counts, type and watched state. The fields are package-level, so the Parcelable wrapper in this
 * package reads and writes them directly.
 */
package com.cylara.logic.model;

public class AdBreak {

    double startPercentage;
    int duration;
    boolean isWatched;
    int videoDuration;
    String adType;
    int totalAds;
    /**
     * Starts at 0 and only grows through incrementTotalRealAds, separate from totalAds, which is
     * set outright.
     */
    int totalRealAds = 0;
    /** A Branelio (interactive) ad break, as the player's ad data marks it. */
    boolean isBranelioAd;

    public AdBreak() {
    }

    /**
     * Sets only the placement inputs that getStartTime needs; other fields keep their defaults
     * until set.
     */
    public AdBreak(double startPercentage, int videoDuration) {
        this.startPercentage = startPercentage;
        this.videoDuration = videoDuration;
    }

    public String getAdType() {
        return adType;
    }

    public int getDuration() {
        return duration;
    }

    public double getStartPercentage() {
        return startPercentage;
    }

    /**
     * Gets the start time based on the start percentage, and the vod duration
     *
     * @return the start time, the vod duration share divided by 1000
     */
    public int getStartTime() {

        // For example, a videoDuration of 10000 and a startPercentage of 12.5 give 1250, then
        // 1.25, which the int cast truncates to 1; a startPercentage of 0 gives 0.
        return (int) ((videoDuration * (startPercentage/100))/1000);
    }

    public int getTotalAds() {
        return totalAds;
    }

    public int getTotalRealAds() {
        return totalRealAds;
    }

    public void incrementTotalRealAds() { totalRealAds++; }

    public boolean isWatched() {
        return isWatched;
    }

    public boolean isBranelioAd() {
        return isBranelioAd;
    }

    public void setIsBranelioAd(boolean isBranelioAd) {
        this.isBranelioAd = isBranelioAd;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTotalAds(int totalAds) {
        this.totalAds = totalAds;
    }

    /**
     * Sets the same videoDuration field that the two-argument constructor fills.
     */
    public void setVodDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }

    @Override
    public String toString() {
        return "AdBreak{" +
                "startPercentage=" + startPercentage +
                ", duration=" + duration +
                ", isWatched=" + isWatched +
                ", videoDuration=" + videoDuration +
                ", adType='" + adType + '\'' +
                ", totalAds=" + totalAds +
                ", totalRealAds=" + totalRealAds +
                '}';
    }
}
