/*
 * Lifecycle states of one ad instance, sent as ad playback updates. AdInstanceNone and
 * AdInstanceIdle are stateless singletons, and Started and Ended carry the AdInstance2 they refer
 * to.
 */
package app.vod

import app.vod.VodUpdate.AdContentPlayback

sealed class AdInstanceState : AdContentPlayback() {
    object AdInstanceNone : AdInstanceState() {
    }
    object AdInstanceIdle : AdInstanceState()
    data class AdInstanceStarted(
        val adInstance: AdInstance2
    ) : AdInstanceState() {
        override fun toString() =
            "VodUpd.AdContentPlayback.Lifecycle.AdInstance.Started(adInstance=$adInstance)"
    }
    data class AdInstanceEnded(
        val adInstance: AdInstance2
    ) : AdInstanceState() {
        override fun toString() = "VodUpd.AdContentPlayback.Lifecycle.AdInstance.Ended(adInstance=$adInstance)"
    }
}
