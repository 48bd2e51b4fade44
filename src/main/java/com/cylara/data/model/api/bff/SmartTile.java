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

    @Nullable
    public SmartTileData getData() {
        return data;
    }

    @Override
    public VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        // Throws NullPointerException if data or its tile is null, even though getData is marked
        // nullable.
        return getData().getVideoItem().getVideoPreviewAnalyticsData();
    }
}
