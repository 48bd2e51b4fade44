/*
 * Persists captions and audio selections in SharedPreferences and works out which captions label
 * to restore. A ccChangedKey flag splits the behaviour. Before the first saveCcTrack or
 * clearCcTrack, the label comes from the system captions switch and the preferred language. After
 * that, the stored name is used, swapped between English and Spanish wording to match the
 * preferred language. Both saveCcTrack and clearCcTrack set the flag, and nothing here clears it.
 */
package player.track

import android.content.SharedPreferences
import app.logging.Log2

class PlayerGalteLixStore(
    private val prefs: SharedPreferences,
    private val playerGalteLixInfoProvider: CaptionsInfoProvider
) : GalteLixStorage {
    private val ccTrackKey = "saved_player_cc_track"
    private val audioTrackKey = "saved_player_audio_track"
    private val ccChangedKey = "was_cc_ever_changed"
    /**
     * Read by isCaptionsEnabled and by the fallback label; saveCcTrack writes true and
     * clearCcTrack writes false.
     */
    private val captionsKey = "shouldShowCaptions"

    private fun getPreferredLanguage(): String {
        // "en" is returned both when the key is missing and when a null is stored.
        return prefs.getString("user_preferred_language", "en") ?: "en"
    }

    /**
     * Reached only when the flag is set and no name is saved; clearCcTrack writes captionsKey
     * false, so after a clear this returns null.
     */
    private fun getFallbackCaptionsLabel(): String? {
        return if (prefs.getBoolean(captionsKey, false)) {
            when (getPreferredLanguage()) {
                "en" -> "English"
                "es" -> "Español"
                else -> null
            }
        } else null
    }

    private fun getDefaultCaptionsLabel(): String? {
        return when {
            // Once the user has changed captions, the system captions setting is no longer
            // consulted.
            wasCcEverChanged() -> null
            playerGalteLixInfoProvider.isCaptionsEnabled() -> {
                when (getPreferredLanguage()) {
                    "en" -> "English"
                    "es" -> "Español"
                    else -> null
                }
            }
            else -> null
        }
    }

    override fun isCaptionsEnabled(): Boolean = prefs.getBoolean(captionsKey, false)

    override fun getAudioTrackName() = prefs.getString(audioTrackKey, null)

    override fun getCcTrackName(): String? {
        // Until saveCcTrack or clearCcTrack has run once, the label comes from the system captions
        // setting.
        return if (wasCcEverChanged()) {
            val savedName = prefs.getString(ccTrackKey, null)
            if (savedName != null) {
                // Returns the saved name in the wording of the preferred language
                when {
                    // Example: saved "English" with preferred language "es" or "es-MX" returns
                    // "Inglés"; these prefix tests also match "es-MX", while the label helpers
                    // only match exactly "en" or "es".
                    savedName.equals("English", true) && getPreferredLanguage().startsWith("es") -> "Inglés"
                    savedName.equals("Inglés", true) && getPreferredLanguage().startsWith("en") -> "English"
                    savedName.equals("Spanish", true) && getPreferredLanguage().startsWith("es") -> "Español"
                    savedName.equals("Español", true) && getPreferredLanguage().startsWith("en") -> "Spanish"
                    else -> savedName
                }
            } else {
                getDefaultCaptionsLabel() ?: getFallbackCaptionsLabel()
            }
        } else getDefaultCaptionsLabel()
    }

    override fun saveCcTrack(name: String) {
        Log2.debug("PlayerGalteLixStore", "[saveSelectedCcTrack] #track; name: %s", name)
        // Each apply updates the in-memory values at once and writes to disk asynchronously.
        prefs.edit().putString(ccTrackKey, name).apply()
        prefs.edit().putBoolean(captionsKey, true).apply()
        prefs.edit().putBoolean(ccChangedKey, true).apply()
    }

    override fun clearCcTrack() {
        Log2.debug("PlayerGalteLixStore", "[clearSelectedCcTrack] #track; no args")
        prefs.edit().putString(ccTrackKey, null).apply()
        prefs.edit().putBoolean(captionsKey, false).apply()
        prefs.edit().putBoolean(ccChangedKey, true).apply()
    }

    override fun saveAudioTrack(name: String) {
        Log2.debug("PlayerGalteLixStore", "[saveSelectedAudioTrack] #track; name: %s", name)
        prefs.edit().putString(audioTrackKey, name).apply()
    }

    fun wasCcEverChanged() = prefs.getBoolean(ccChangedKey, false)
}
