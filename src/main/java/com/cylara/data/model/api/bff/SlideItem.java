/*
 * Story item whose JSON "data" object is read into a slide tile, and which builds video preview
 * analytics from that tile plus the item's analytics. A non-null movie value marks the item as a
 * movie, and the movie then fills both the series and title arguments.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;

import lombok.Getter;
import org.parceler.Parcel;
import videopreview.VideoPreviewProvider;

@Parcel
public class SlideItem extends AbstractStoryItem implements VideoPreviewProvider {

    @SerializedName("data")
    @Getter
    private SlideTile slideTile;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SlideItem;
    }

    @Override
    public VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        VideoPreviewAnalyticsData videoPreviewAnalyticsData = null;
        // itemAnalytics must be non-null whenever slideTile is, or these calls throw
        // NullPointerException. The brand title falls back to an empty string when no brand is
        // set.
        if (slideTile != null) {
            videoPreviewAnalyticsData = new VideoPreviewAnalyticsData(isMovie() ? getItemAnalytics().getMovie() : getItemAnalytics().getSeries(),
                    getItemAnalytics().getSeasonNumber(),
                    isMovie() ? getItemAnalytics().getMovie() : getItemAnalytics().getTitle(),
                    getItemAnalytics().getEpisodeNumber(),
                    slideTile.getVideoV4ID(),
                    null,
                    getItemAnalytics().getProgrammingType(),
                    getItemAnalytics().getBrand() != null ? getItemAnalytics().getBrand().getTitle() : "");
        } else {
            videoPreviewAnalyticsData = new VideoPreviewAnalyticsData();
        }

        return videoPreviewAnalyticsData;
    }

    /**
     * Calls getMovie on itemAnalytics, so a null itemAnalytics throws NullPointerException.
     */
    public boolean isMovie() {
        return getItemAnalytics().getMovie() != null;
    }

    /**
     * Only slideTile is printed; the inherited Item fields are left out.
     */
    @Override
    public String toString() {
        return "SlideItem{slideTile=" + slideTile + "}";
    }
}
