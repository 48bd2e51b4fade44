/*
 * Concurrent in-memory store of gatekeeper flags keyed by app id, where each save replaces that
 * app's entire set.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val appGateKeeper = gateKeepersByApp[appId]
        // Returns null for an unknown app. The list follows map order, not the order in which
        // flags were saved.
        return appGateKeeper?.map { it.value }
    }

    fun saveGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val appGateKeepers = ConcurrentHashMap<String, GateKeeper>()
        gateKeeperList.forEach {
            // If two flags share a name, the last one wins.
            appGateKeepers[it.name] = it
        }
        // The map is built fully before it is published, so readers see the old set or the new one
        // and never a partial one.
        gateKeepersByApp[appId] = appGateKeepers
    }

}
