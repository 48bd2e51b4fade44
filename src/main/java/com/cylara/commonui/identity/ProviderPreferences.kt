/*
 * Keeps one boolean under the "preferredProvider" key in the shared preferences store, through one
 * static getter and one static setter.
 */
package com.cylara.commonui.identity

import com.cylara.logic.dataaccess.preferences.PreferencesStore

object ProviderPreferences {
    @JvmStatic
    fun isPreferredProvider(): Boolean {
        // Reads as true until the key has been written.
        return PreferencesStore.getSharedPreferences().getBoolean("preferredProvider", true)
    }

    @JvmStatic
    fun setPreferredProvider(isPreferred: Boolean) {
        // apply() saves to disk in the background, but a read right after it already sees the new
        // value.
        PreferencesStore.getSharedPreferences().edit().putBoolean("preferredProvider", isPreferred).apply()
    }

}
