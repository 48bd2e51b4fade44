/*
 * Page categories whose toString returns a readable title, such as "All Shows" for ALL_SHOWS,
 * rather than the constant name.
 */
package app.analytics;

public enum PageType {
    BRAND_LANDING("Brand Landing"),
    LIVE("Live"),
    DYNAMIC_LEAD_PAGE_TYPE("Dynamic Lead"),
    HOMEPAGE("Homepage"),
    ALL_SHOWS("All Shows"),
    ALL_BRANDS("All Brands"),
    SHOW_HOME("Show Home"),
    SEARCH("Search");

    private final String title;

    PageType(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
