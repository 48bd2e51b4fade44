/*
 * Runs the retry action first, then records a "Try Again" page action in the fragment's analytics.
 */
package com.cylara.nbctvapp.ui.deleteprofile.view

internal class TryAgainRetryAction(private val retry : () -> Unit, private val fragment: DeleteProfileFragmentTV) : Function0<Unit> {
    override fun invoke() {
        retry.invoke()
        fragment.analytics.trackPageAction("Try Again")
    }
}
