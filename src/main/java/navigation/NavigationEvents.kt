package navigation

import app.logging.Log2

/**
 * Navigation events of the player screens.
 */
object NavigationEvents {

    fun onPlayerClosed() {
        Log2.debug("NavigationEvents", "[onPlayerClosed] no args")
    }
}
