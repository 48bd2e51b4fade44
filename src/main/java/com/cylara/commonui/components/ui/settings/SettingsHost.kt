package com.cylara.commonui.components.ui.settings

/**
 * Implemented by screens that can route to Settings.
 */
interface SettingsHost {
    /** Navigate to the Settings screen. */
    fun openSettings()

    /** Told once the signed-in profile has been deleted (its cached session already cleared). */
    fun onProfileDeleted()

    /** Told once the user has signed out (the settings' sign-out dialog confirmed). */
    fun onSignedOut()
}
