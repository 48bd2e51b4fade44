/*
 * Returns the shared VmapTrackerAndroid singleton, so every tracker uses one scope and one network
 * service.
 */
package com.solroria.videoadvertising.vmap

object VmapTrackerFactory {
    fun createVmapTracker(): VmapTracker {
        return VmapTrackerAndroid
    }
}
