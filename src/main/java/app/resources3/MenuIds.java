/*
 * Four int values; only menu_bottom_navigation is a compile-time constant, while the other three
 * are blank finals set when the class initializes.
 */
package app.resources3;

public final class MenuIds {

    public static final int empty_menu_bottom_navigation;

    public static final int menu_bottom_navigation = 2131755009;

    public static final int menu_chrome_cast_expanded_controller;

    public static final int menu_toolbar;

    static {
        empty_menu_bottom_navigation = 2131755008;
        menu_chrome_cast_expanded_controller = 2131755010;
        menu_toolbar = 2131755011;
    }
}
