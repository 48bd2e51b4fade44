/*
 * Destination whose intent must be started for a result with requestCode.
 */
package app.deeplink

import android.content.Intent

/** Needs startActivityForResult() */
data class DeepLinkIntentForResult(
    val intent: Intent,
    val requestCode: Int
) : DeepLinkDestination() {
    override fun createIntent() = intent
}
