/*
 * Holds menu resource ids; menu_chrome_cast_expanded_controller is set in the static block, so it
 * is not a compile-time constant and is read at run time.
 */
package com.cylara.commonui;

/**
 * Android Menu resource ids.
 */
public final class MenuResourceIds {
    public static final int menu_bottom_navigation = 2131689472;
    public static final int menu_chrome_cast_expanded_controller;

    static {
        menu_chrome_cast_expanded_controller = 2131689473;
    }
}
