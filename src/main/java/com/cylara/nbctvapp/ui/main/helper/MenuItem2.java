package com.cylara.nbctvapp.ui.main.helper;

/**
 * The items of the TV side menu, in menu order.
 */
public enum MenuItem2 {
    HOME,
    SHOWS,
    LIVE,
    NETWORKS,
    MORE,
    PEACOCK,
    SEARCH;

    /**
     * Maps the first part of a deep link to its menu item; an unknown part opens HOME.
     */
    public static MenuItem2 getMenuItemKeyFromLink(final String link) {
        if (link == null) {
            return HOME;
        }
        switch (link) {
            case "allshows":
            case "allseries":
            case "shows":
                return SHOWS;
            case "live":
                return LIVE;
            case "networks":
                return NETWORKS;
            case "more":
                return MORE;
            case "peacock":
                return PEACOCK;
            case "search":
            case "firetvsearch":
                return SEARCH;
            default:
                return HOME;
        }
    }
}
