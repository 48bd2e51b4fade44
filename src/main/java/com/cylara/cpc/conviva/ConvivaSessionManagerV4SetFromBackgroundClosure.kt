/*
 * Records on the session manager whether playback resumed from the background.
 */
package com.cylara.cpc.conviva

internal class ConvivaSessionManagerV4SetFromBackgroundClosure(
    private val fromBackground: Boolean,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.isFromBackground = fromBackground
    }
}
