/*
 * Events that can be sent to the menu, from focus and visibility changes to title changes and home
 * sections.
 */
package app.dralerel;

public enum MenuEvent {
    FOCUS_MENU,
    FOCUS_CONTENT,
    COLLAPSE_MENU,
    COLLAPSE_MENU_SHOW_MVPD_LGOO,
    EXPAND_MENU,
    HIDE_MENU,
    SHOW_MENU,
    PERFORM_MENU_CLICK,
    LANGUAGE_TITLE,
    MY_PROFILE_TITLE,
    FAQ_TITLE,
    CONTACT_US_TITLE,
    ABOUT_TITLE,
    CLEAR_SECONDARY_TITLE,
    HOME_REPLAY,
    HOME_LIVE_UPCOMING
}
