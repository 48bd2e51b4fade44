/*
 * Tab identifiers; FAVORITE, ABOUT and SHOWS match the three icon setters in TextDrawables.
 */
package app.tvui

enum class SectionTab {
    FAVORITE,
    ABOUT,
    SHOWS,
    NONE,
}
