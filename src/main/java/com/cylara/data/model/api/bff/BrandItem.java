/*
 * Item subtype whose JSON "data" object is read into a brand tile, and which supplies video
 * preview analytics from that tile. With a tile present, only the tile's V4 ID is carried; with no
 * tile, a no-argument analytics object is returned.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;

import lombok.Getter;
import lombok.Setter;
import videopreview.VideoPreviewProvider;

public class BrandItem extends Item implements VideoPreviewProvider {
    @Getter
    @Setter
    @SerializedName("data")
    private BrandTile brandTile;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof BrandItem;
    }

    @Override
    public VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        VideoPreviewAnalyticsData videoPreviewAnalyticsData = null;
        if (brandTile != null) {
            // Every argument except the V4 ID is an empty string, except the sixth, which is null.
            videoPreviewAnalyticsData = new VideoPreviewAnalyticsData("", "", "", "", brandTile.getV4ID(), null, "", "");
        } else {
            videoPreviewAnalyticsData = new VideoPreviewAnalyticsData();
        }
        return videoPreviewAnalyticsData;
    }
}
