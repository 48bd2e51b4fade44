package com.cylara.logic.model;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The navigation item ids that stand for the main menu's own pages (the side menu's items: home,
 * shows, live, networks, more, peacock, search). Navigation uses it to tell a menu page from a
 * page opened on top of one.
 */
public final class StringResources {

    private static final Set<String> MENU_ITEM_IDS = new HashSet<>(Arrays.asList(
            "home", "shows", "live", "networks", "more", "peacock", "search"));

    private StringResources() {
    }

    /**
     * True when the id names a menu page; case is ignored, a null id is no menu page.
     */
    public static boolean isMenuItem(String id) {
        return id != null && MENU_ITEM_IDS.contains(id.toLowerCase(Locale.US));
    }
}
