/*
 * Subscribes to the store's config state and pushes each non-null resource into a BehaviorRelay,
 * which keeps the latest value for later subscribers. No updates arrive until init is called.
 */
package com.solroria.main.ads

import com.jakewharton.rxrelay2.BehaviorRelay
import com.solroria.androidadinsertion.model.adprovider.adsmodule.AdsModuleData
import com.solroria.androidadinsertion.redux.state.ConfigState
import com.solroria.common.models.Resource
import com.solroria.main.redux.ReStore

import org.rekotlin.StoreSubscriber

class AdsModule : StoreSubscriber<ConfigState?> {
    private var resource: BehaviorRelay<Resource> = BehaviorRelay.create()

    var adsModuleData: AdsModuleData? = null
        private set

    fun init() {
        // The selector passes only configState, so this subscriber's newState gets just that part
        // of the state.
        ReStore.store.subscribe(this) { state -> state.select { it.configState } }
    }

    override fun newState(state: ConfigState?) {
        // A null state or a null resource is ignored, and the relay keeps its previous value.
        state?.resource?.let { resource.accept(it) }
    }
}
