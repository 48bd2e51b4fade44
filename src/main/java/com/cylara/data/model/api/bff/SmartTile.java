/*
 * An Item subtype that holds a SmartTileData payload and supplies video preview analytics by
 * delegating to the payload's video item. Only canEqual is declared here; equality itself comes
 * from Item.
 */
package com.cylara.data.model.api.bff;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;

import videopreview.VideoPreviewProvider;

public class SmartTile extends Item implements VideoPreviewProvider {

    @SerializedName("data")
    private SmartTileData data;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof SmartTile;
    }

    /**
     * Hand-written instead of a Lombok getter, so that the nullable annotation marks this
     * accessor.
     */
    @Nullable
    public SmartTileData getData() {
        return data;
    }

    @Override
    public VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        // Returns empty analytics data if data or its tile is null, since getData is marked
        // nullable.
        SmartTileData tileData = getData();
        if (tileData == null || tileData.getVideoItem() == null) {
            // A fresh empty object rather than null means callers of the preview provider need no
            // null check.
            return new VideoPreviewAnalyticsData();
        }
        return tileData.getVideoItem().getVideoPreviewAnalyticsData();
    }
}
