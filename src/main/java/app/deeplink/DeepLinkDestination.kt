package app.deeplink

import android.content.Intent

/**
 * Result of resolving a deep link that needs navigation.
 * Each subclass supplies the intent to launch.
 */
sealed class DeepLinkDestination {
    /**
     * Called by whoever navigates, after the destination has been resolved.
     */
    abstract fun createIntent(): Intent
}
