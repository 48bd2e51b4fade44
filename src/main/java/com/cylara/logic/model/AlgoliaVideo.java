package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for the video record of a search hit; the SerializedName keys must match the incoming
 * JSON field names.
 */
public class AlgoliaVideo {
    @SerializedName("mpxGuid")
    private String mpxGuid;
    @SerializedName("brand")
    private AlgoliaBrand brand;
    @SerializedName("mpxTveEntitlementWindows")
    private List<EntitlementWindow> mpxTveEntitlementWindows;
    @SerializedName("fullEpisode")
    private boolean fullEpisode;
    @SerializedName("keyFrames")
    private AlgoliaImageObject keyFrames;

    public String getMpxGuid() {
        return mpxGuid;
    }

    public String getMpxGuidNullSafe() {
        return mpxGuid != null ? mpxGuid : "";
    }

    /**
     * True for a full episode, false for a clip.
     */
    public boolean isFullEpisode() {
        return fullEpisode;
    }

    /**
     * The video's key frame image (the search tile's picture); null when the record has none.
     */
    public AlgoliaImageObject getKeyFrames() {
        return keyFrames;
    }

    public AlgoliaBrand getBrand() {
        return brand;
    }

    public AlgoliaBrand getBrandNullSafe() {
        return brand != null ? brand : new AlgoliaBrand();
    }

    /**
     * A record without windows gives an empty list.
     */
    public List<EntitlementWindow> getMpxTveEntitlementWindows() {
        return mpxTveEntitlementWindows != null ? mpxTveEntitlementWindows : new ArrayList<EntitlementWindow>();
    }

    /**
     * One availability window; times are in seconds since the epoch.
     */
    public static class EntitlementWindow {
        @SerializedName("availStartDateTime")
        private long availStartDateTime;
        @SerializedName("availEndDateTime")
        private long availEndDateTime;
        @SerializedName("entitlement")
        private String entitlement;

        public long getAvailStartDateTime() {
            return availStartDateTime;
        }

        public long getAvailEndDateTime() {
            return availEndDateTime;
        }

        public String getEntitlement() {
            return entitlement;
        }
    }
}
