package app.deeplink

import android.content.Intent

/** Needs a plain startActivity() */
data class DeepLinkIntentDestination(
    val intent: Intent
) : DeepLinkDestination() {
    /**
     * Returns the stored intent itself.
     */
    override fun createIntent() = intent
}
