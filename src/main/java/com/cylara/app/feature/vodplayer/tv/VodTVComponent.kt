/*
 * Declares the TV player's dependency component, which exposes the ViewModelFactory through
 * getViewModel and also carries the AnalyticsData and EvtedexTvComponent contracts.
 */
package com.cylara.app.feature.vodplayer.tv

import com.cylara.app.feature.evtedex.common.EvtedexPlayerGateway
import com.cylara.app.feature.evtedex.tv.EvtedexTvComponent
import com.cylara.app.feature.vodplayer.common.VodPlayerDependencies
import com.cylara.app.mvvm.ViewModelFactory
import com.cylara.base.feature.AnalyticsData

interface VodTVComponent : AnalyticsData, EvtedexTvComponent {
    override fun getViewModel(): ViewModelFactory

    /**
     * Builder must receive params and evteDexConfig before build is called.
     */
    interface Builder {
        /**
         * build ends the chain; params and evteDexConfig each return the Builder, so they can be
         * chained in either order before it.
         */
        fun build(): VodTVComponent
        fun params(params: VodPlayerDependencies): VodTVComponent.Builder
        fun evteDexConfig(evteDexConfig: EvtedexPlayerGateway): VodTVComponent.Builder
    }
}
