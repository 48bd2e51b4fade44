package com.cylara.commonui.analytics;

/**
 * Enum to differentiate pages for analytics tracking.
 */
public enum AnalyticsPageType {
    /**
     * Each constant carries the label sent as the page type in analytics.
     */
    BRAND_LANDING("Brand Landing"), LIVE("Live"),
    DYNAMIC_LEAD_PAGE_TYPE("Dynamic Lead"), HOMEPAGE("Homepage"),
    ALL_SHOWS("All Shows"), ALL_BRANDS("All Brands"), SHOW_HOME("Show Home"), SEARCH("Search");

    private final String title;

    AnalyticsPageType(String title) {
        this.title = title;
    }

    /**
     * Override default toString method to return the page type value.
     * @return String - page type value
     */
    @Override
    public String toString() {
        return title;
    }
}
