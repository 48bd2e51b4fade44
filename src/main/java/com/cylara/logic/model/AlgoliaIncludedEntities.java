/*
 * Gson-mapped entry nested in a search hit, holding a season, video and episegment. It compares
 * entries by video GUID and decides lock-badge visibility by turning the video's entitlement
 * windows into AuthWindow objects and asking a temporary Video whether it is locked.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlgoliaIncludedEntities {
    @SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
    @SerializedName("season")
    AlgoliaSeason algoliaSeason;

    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("video")
    AlgoliaVideo algoliaVideo;
    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("episegment")
    AlgoliaEpisegment episegment;

    /**
     * Takes an AlgoliaIncludedEntities, so it overloads rather than overrides equals(Object);
     * getIncludedEntityPosition calls it directly. The argument must not be null, and the
     * null-safe getters make entries without a video compare by the empty video's null-safe GUID.
     */
    public boolean equals(AlgoliaIncludedEntities includedEntities) {
        return includedEntities.getAlgoliaVideoNullSafe().getMpxGuidNullSafe().equals(getAlgoliaVideoNullSafe().getMpxGuidNullSafe());
    }

    public AlgoliaSeason getAlgoliaSeason() {
        return algoliaSeason;
    }

    public AlgoliaVideo getAlgoliaVideo() {
        return algoliaVideo;
    }

    public AlgoliaVideo getAlgoliaVideoNullSafe() {
        return getAlgoliaVideo() != null ? getAlgoliaVideo() : new AlgoliaVideo();
    }

    public AlgoliaEpisegment getEpisegment() {
        return episegment;
    }

    public AlgoliaEpisegment getEpisegmentNullSafe() {
        return getEpisegment() != null ? getEpisegment() : new AlgoliaEpisegment();
    }

    /**
     * The Video is only a vehicle for isLocked; it is built on each call and discarded.
     */
    public boolean lockBadgeVisible() {
        Video localVideo = new Video();
        localVideo.setAuthWindow(getAuthWindow());
        return localVideo.isLocked();
    }

    private List<AuthWindow> getAuthWindow() {
        List<AuthWindow> windows = new ArrayList<>();
        // Uses the null-safe form of getAlgoliaVideo(), so an entry with no video falls back to
        // an empty video.
        for(AlgoliaVideo.EntitlementWindow entitlementWindow : getAlgoliaVideoNullSafe().getMpxTveEntitlementWindows()){
            AuthWindow newAuthWindow = new AuthWindow();
            Date start = new Date();
            // The window values are multiplied by 1000 to give the milliseconds Date.setTime
            // expects; the long literal makes the product a long, so 1,700,000,000 becomes
            // 1,700,000,000,000 without int overflow.
            start.setTime(entitlementWindow.getAvailStartDateTime() * 1000L);
            Date end = new Date();
            end.setTime(entitlementWindow.getAvailEndDateTime() * 1000L);
            newAuthWindow.setStart(start);
            newAuthWindow.setEnd(end);
            newAuthWindow.setType(entitlementWindow.getEntitlement());
            windows.add(newAuthWindow);
        }
        //Enter some default values if the auth window array ends up being empty
        if(windows.isEmpty()){
            // The fallback window starts and ends at the current moment with an empty type, so the
            // Video always receives at least one window.
            AuthWindow newAuthWindow = new AuthWindow();
            newAuthWindow.setStart(new Date());
            newAuthWindow.setEnd(new Date());
            newAuthWindow.setType("");
            windows.add(newAuthWindow);
        }
        return windows;
    }


}
