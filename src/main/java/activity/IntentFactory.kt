/*
 * Builds intents from player input or from a URL alias.
 */
package activity

import android.content.Intent
import app.playerinput.PlayerInput

interface IntentFactory {
    fun createIntent(input: PlayerInput): Intent

    fun createUrlIntent(urlAlias: String): Intent
}
