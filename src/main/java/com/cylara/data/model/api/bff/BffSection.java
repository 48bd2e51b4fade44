/*
 * Models one page section as Gson reads it. The component tag says which kind of section it is,
 * and meta and the analytics block come with every kind. Subclasses add their own payload and
 * reuse equals and hashCode here. canEqual lets a subclass refuse to be equal to a plain
 * BffSection.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of every page section. Gson fills the component, meta and analytics keys; the concrete
 * subclass (picked by BffSectionTypeAdapterFactory from the component value) adds its "data".
 * analyticsData is not sent by the server: the screens fill it with the section's position.
 */
public class BffSection implements Serializable {

    /**
     * Starts as a fresh instance, so callers can store a position in it without a null check. It
     * is left out of equals and hashCode, so filling it never changes how sections compare.
     */
    private AnalyticsData analyticsData = new AnalyticsData();

    /**
     * Null when the key is absent or names a value the enum does not list, since Gson gives null
     * for an unknown enum name.
     */
    @SerializedName("component")
    private SectionComponent component;

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("analytics")
    private ShelfAnalytics shelfAnalytics;

    public AnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    public void setAnalyticsData(AnalyticsData analyticsData) {
        this.analyticsData = analyticsData;
    }

    public SectionComponent getComponent() {
        return component;
    }

    public Meta getMeta() {
        return meta;
    }

    public ShelfAnalytics getShelfAnalytics() {
        return shelfAnalytics;
    }

    /**
     * Compares by reference, which is exact for enum constants; passing null returns true when the
     * section has no component.
     */
    public boolean equalsComponent(SectionComponent other) {
        return component == other;
    }

    /**
     * The list title the analytics block gives, or null when the section has none.
     */
    public String title() {
        return shelfAnalytics != null ? shelfAnalytics.getListTitle() : null;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BffSection;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BffSection)) return false;
        BffSection other = (BffSection) o;
        // Asks the other object whether it accepts this one, so base.equals(sub) is false whenever
        // the subclass's canEqual accepts only its own type.
        if (!other.canEqual(this)) return false;
        if (component != other.component) return false;
        if (meta == null ? other.meta != null : !meta.equals(other.meta)) return false;
        return shelfAnalytics == null ? other.shelfAnalytics == null : shelfAnalytics.equals(other.shelfAnalytics);
    }

    @Override
    public int hashCode() {
        // Folds the same three fields that equals compares, using the usual 31 multiplier; a
        // missing field counts as 0, so a section with all three null hashes to 0.
        int result = component == null ? 0 : component.hashCode();
        result = result * 31 + (meta == null ? 0 : meta.hashCode());
        result = result * 31 + (shelfAnalytics == null ? 0 : shelfAnalytics.hashCode());
        return result;
    }

    /**
     * The component names the server gives; toString returns that name, which is the key the
     * type adapter factory looks up.
     */
    public enum SectionComponent {
        /**
         * Each serialized name equals the text passed to the constructor, so Gson reading and
         * toString agree. The constant names differ from them in places: CORE_VIDEO_PLAYER is
         * "CoreSDKPlayer" and PLACEHOLDER_SECTION is "Placeholder", so name() cannot stand in for
         * toString().
         */
        @SerializedName("Shelf") SHELF("Shelf"),
        @SerializedName("Slideshow") SLIDESHOW("Slideshow"),
        @SerializedName("Hero") HERO("Hero"),
        @SerializedName("DescriptionSection") DESCRIPTION_SECTION("DescriptionSection"),
        @SerializedName("LinksSelectableGroup") LINKS_SELECTABLE_GROUP("LinksSelectableGroup"),
        @SerializedName("ShelfGroup") SHELF_GROUP("ShelfGroup"),
        @SerializedName("PotentialShelf") POTENTIAL_SHELF("PotentialShelf"),
        @SerializedName("Grid") GRID("Grid"),
        @SerializedName("TabsSelectableGroup") TABS_SELECTABLE_GROUP("TabsSelectableGroup"),
        @SerializedName("SmartTile") SMART_TILE("SmartTile"),
        @SerializedName("Message") MESSAGE("Message"),
        @SerializedName("BrandSelectableGroup") BRAND_SELECTABLE_GROUP("BrandSelectableGroup"),
        @SerializedName("LazyLinksSelectableGroup") LAZY_LINKS_SELECTABLE_GROUP("LazyLinksSelectableGroup"),
        @SerializedName("Guide") GUIDE("Guide"),
        @SerializedName("EventSchedule") EVENT_SCHEDULE("EventSchedule"),
        @SerializedName("LazyShelf") LAZY_SHELF("LazyShelf"),
        @SerializedName("OnAirNowShelf") ON_AIR_NOW_SHELF("OnAirNowShelf"),
        @SerializedName("Stack") STACK("Stack"),
        @SerializedName("LazyGrid") LAZY_GRID("LazyGrid"),
        @SerializedName("MarketingModule") MARKETING_MODULE("MarketingModule"),
        @SerializedName("VideoPlayer") VIDEO_PLAYER("VideoPlayer"),
        @SerializedName("CoreSDKPlayer") CORE_VIDEO_PLAYER("CoreSDKPlayer"),
        @SerializedName("PremiumShelf") PREMIUM_SHELF("PremiumShelf"),
        @SerializedName("CTAHero") CTA_HERO("CTAHero"),
        @SerializedName("ContinuousScroll") CONTINUOUS_SCROLL("ContinuousScroll"),
        @SerializedName("GroupedContinuousScroll") GROUPED_CONTINUOUS_SCROLL("GroupedContinuousScroll"),
        @SerializedName("Placeholder") PLACEHOLDER_SECTION("Placeholder");

        private final String title;

        SectionComponent(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
