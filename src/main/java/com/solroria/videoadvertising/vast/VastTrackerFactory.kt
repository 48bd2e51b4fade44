/*
 * Sets the listener on the shared VastTrackerAndroid singleton and returns it, so the latest
 * listener replaces earlier ones.
 */
package com.solroria.videoadvertising.vast

import com.solroria.videoadvertising.common.TrackerCallbackListener

object VastTrackerFactory {
    fun createVastTracker(trackerCallbackListener: TrackerCallbackListener): VastTracker {
        VastTrackerAndroid.trackerCallbackListener = trackerCallbackListener

        return VastTrackerAndroid
    }
}
