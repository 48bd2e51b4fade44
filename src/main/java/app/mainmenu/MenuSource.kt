package app.mainmenu

/**
 * Where a change of the selected menu item came from: a click, a deep link or the app itself.
 */
sealed class MenuSource
