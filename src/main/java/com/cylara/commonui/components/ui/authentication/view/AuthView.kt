package com.cylara.commonui.components.ui.authentication.view

/**
 * Receives the outcome of an authentication flow.
 */
interface AuthView {
    fun onAuthResult() {}

    /** The user skipped the offered step (the Peacock sign-up). */
    fun onSkipClicked()
}
