/*
 * Reads and writes one boolean under the key preferredProvider in the shared app preferences. A
 * read returns true when the key was never written.
 */
package app.zenralix.util

import analytics3.AppPrefs

object PreferredProviderStore {

    @JvmStatic
    fun isPreferredProvider(): Boolean {
        val sharedPreferences = AppPrefs.getPreferences()
        return sharedPreferences.getBoolean("preferredProvider", true)
    }

    @JvmStatic
    fun setPreferredProvider(isPreferredProvider: Boolean) {
        val sharedPreferences = AppPrefs.getPreferences()
        // apply updates the in-memory value at once, so a following read sees it, and writes to
        // disk in the background.
        sharedPreferences.edit().putBoolean("preferredProvider", isPreferredProvider).apply()
    }
}
