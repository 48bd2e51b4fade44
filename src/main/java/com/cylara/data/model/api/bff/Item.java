/*
 * Base serializable model for a content item read from JSON: component kind, meta, analytics and a
 * list of treatment strings. It also holds an analytics data object and a playlist machine name
 * that have no @SerializedName key. The @Parcel annotation pairs it with Item$$Parcelable, which
 * copies these six fields by name into and out of an Android Parcel. hasTreatment is a
 * case-insensitive membership test on the treatments list.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import org.parceler.Parcel;

@Parcel
public class Item implements Serializable {

    /**
     * Non-null for instances made by the no-argument constructor. Reading from a parcel overwrites
     * it with whatever was stored, which may be null.
     */
    @Getter
    @Setter
    private AnalyticsData analyticsData = new AnalyticsData();

    @Getter
    @SerializedName("component")
    private Item.ComponentType component;

    @Getter
    @SerializedName("meta")
    private Meta meta;

    @Getter
    @SerializedName("analytics")
    private ItemAnalytics itemAnalytics;

    @Getter
    @SerializedName("treatments")
    private List<String> treatments;

    @Getter
    @Setter
    private String playlistMachineName;

    protected boolean canEqual(Object other) {
        return other instanceof Item;
    }

    /**
     * Matching ignores case, so "Foo" matches "foo". A null treatments list returns false.
     */
    public boolean hasTreatment(String treatment) {
        // A null argument never matches, since equalsIgnoreCase(null) is false. A null entry in
        // the list throws NullPointerException when it is reached. For ["Promo","New"],
        // hasTreatment("new") returns true on the second entry.
        boolean found = false;
        if (treatments == null) {
            return false;
        }
        for (String treatmentItem : treatments) {
            if (treatmentItem.equalsIgnoreCase(treatment)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public enum ComponentType {
        @SerializedName("Slide") SLIDE_TILE("Slide"),
        @SerializedName("SeriesTile") SERIES_TILE("SeriesTile"),
        @SerializedName("VideoTile") VIDEO_TILE("VideoTile"),
        @SerializedName("VideoStoryTile") VIDEO_STORY_TILE("VideoStoryTile"),
        @SerializedName("SmartTile") SMART_TILE("SmartTile"),
        @SerializedName("BrandTile") BRAND_TILE("BrandTile"),
        @SerializedName("BrandItemLabel") BRAND_ITEM_LABEL("BrandItemLabel"),
        @SerializedName("MovieTile") MOVIE_TILE("MovieTile"),
        @SerializedName("LinksSelectableGroup") LINKS_SELECTABLE_GROUP("LinksSelectableGroup"),
        @SerializedName("SlideTile") SLIDE("SlideTile"),
        @SerializedName("GuideSchedule") GUIDE_SCHEDULE("GuideSchedule"),
        @SerializedName("GuideProgram") GUIDE_PROGRAM("GuideProgram"),
        @SerializedName("GuideStream") GUIDE_STREAM("GuideStream"),
        @SerializedName("EndTiles") END_CARD("EndTiles"),
        @SerializedName("EndCardAlternate") END_CARD_ALTERNATE("EndCardAlternate"),
        @SerializedName("LazyEndCard") LAZY_END_CARD("LazyEndCard"),
        @SerializedName("OnAirNowTile") ON_AIR_NOW("OnAirNowTile"),
        @SerializedName("BrandCategoryTile") BRAND_CATEGORY_TILE("BrandCategoryTile"),
        @SerializedName("PlaylistTile") PLAYLIST_TILE("PlaylistTile"),
        @SerializedName("VideoPlayer") VIDEO_PLAYER("VideoPlayer"),
        @SerializedName("CoreSDKPlayer") CORE_VIDEO_PLAYER("CoreSDKPlayer"),
        @SerializedName("Notification") PEACOCK_NOTIFICATION("Notification"),
        @SerializedName("PremiumTile") PREMIUM_TILE("PremiumTile"),
        @SerializedName("UpcomingLiveTile") UPCOMING_LIVE_TILE("UpcomingLiveTile"),
        @SerializedName("ReplayTile") REPLAY_TILE("ReplayTile"),
        @SerializedName("CTASmartTile") CTA_SMART_TILE("CTASmartTile"),
        @SerializedName("Overlay") OVERLAY("Overlay"),
        @SerializedName("UpcomingLiveSlide") UPCOMING_LIVE_SLIDE("UpcomingLiveSlide"),
        @SerializedName("EventTile") EVENT_TILE("EventTile"),
        VIEW_ALL_BUTTON("ViewAll"),
        UNKNOWN("Unknown");

        private final String title;

        ComponentType(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
