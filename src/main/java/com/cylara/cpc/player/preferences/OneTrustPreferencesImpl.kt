/*
 * Reads each privacy string from a different shared-preferences store: the first from a private
 * file named by PREFS_NAME, the second from the app's default preferences.
 */
package com.cylara.cpc.player.preferences

import android.content.Context

import androidx.preference.PreferenceManager

private const val PREFS_NAME = "dev_setting_pref"
private const val ONETRUST_DO_NOT_SELL = "onetrust_do_not_sell"
private const val ONE_TRUST_US_PRIVACY_KEY = "IABUSPrivacy_String"

class OneTrustPreferencesImpl(private val context: Context) : OneTrustPreferences {

    /**
     * Returns an empty string rather than null when the key has never been written.
     */
    override fun getConsentOptInString(): String? =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(ONETRUST_DO_NOT_SELL, "")

    override fun getUsPrivacyString(): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(ONE_TRUST_US_PRIVACY_KEY, "")
}
