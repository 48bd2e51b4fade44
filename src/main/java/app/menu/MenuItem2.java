/*
 * Menu entries compared by the focus adapters; FAVORITE also toggles an icon.
 */
package app.menu;

public enum MenuItem2 {
    FAVORITE,
    ABOUT,
    SHOWS
}
