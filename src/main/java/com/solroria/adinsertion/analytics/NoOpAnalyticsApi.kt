/*
 * Implements every AnalyticsApi method with an empty body, so using it in place of ConvivaApi
 * turns all analytics calls into no-ops.
 */
package com.solroria.adinsertion.analytics

class NoOpAnalyticsApi: AnalyticsApi {
    override fun initSdkAndClient(gatewayUrl: String, customerKey: String) {

    }

    override fun adStarted() {

    }

    override fun adEnded() {

    }

    override fun playerSeekEnd() {

    }

    override fun playerSeekStart(seekToPos: Long) {

    }

    override fun updateRenderedFramerate(frameRate: Int) {

    }

    override fun playbackEnded() {

    }

    override fun updateSessionMetadata(duration: Long) {

    }

    override fun createSessionWithMetadata() {

    }

    override fun appBackgrounded() {

    }

    override fun appForegrounded() {

    }

    /**
     * Unlike ConvivaApi, this notifies no AnalyticsStateListener, so errors routed here reach
     * nobody.
     */
    override fun reportError(errorMessage: String, isFatal: Boolean) {

    }

    override fun closeSession() {

    }

    override fun setResource(cdnName: String?) {

    }

    override fun playbackStarted() {

    }
}
