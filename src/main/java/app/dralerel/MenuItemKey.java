/*
 * Menu destinations, plus a mapping from deep link paths to the item each path opens.
 */
package app.dralerel;

public enum MenuItemKey {
    HOME,
    SPORTS,
    BROWSE,
    LIVE,
    NETWORKS,
    MORE,
    PEACOCK,
    SEARCH,
    PROFILE;

    private static final String SERIES_ALL_DEEP_LINK_PATH = "allseries";
    private static final String SHOWS_ALL_DEEP_LINK_PATH = "allshows";

    /**
     * An unknown path falls back to HOME. Two paths map to BROWSE, and "search" and "firetvsearch"
     * both map to SEARCH. A null link throws a NullPointerException because switch dereferences
     * the string.
     */
    public static MenuItemKey getMenuItemKeyFromLink(final String link) {
        switch (link) {
            case "sports":
                return SPORTS;
            case "networks":
                return NETWORKS;
            case SHOWS_ALL_DEEP_LINK_PATH:
            case SERIES_ALL_DEEP_LINK_PATH:
                return BROWSE;
            case "live":
                return LIVE;
            case "peacock":
                return PEACOCK;
            case "more":
                return MORE;
            case "search":
            case "firetvsearch":
                return SEARCH;
            case "profile":
                return PROFILE;
            default:
                return HOME;
        }
    }
}
