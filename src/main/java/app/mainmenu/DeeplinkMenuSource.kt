package app.mainmenu

/**
 * Marks a menu selection arriving from a deeplink, which is logged as "Deeplink".
 */
data object DeeplinkMenuSource : MenuSource() {
    override fun toString(): String = "Deeplink"
}
