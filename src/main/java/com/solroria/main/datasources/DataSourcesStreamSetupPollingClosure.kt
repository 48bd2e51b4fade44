package com.solroria.main.datasources

import com.solroria.main.datasources.affiliates.Affiliate
import com.solroria.main.datasources.dma.Dma
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.DmaStationCodeResolvedAction

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

/**
 * Pairs the latest DMA with the latest affiliate list.
 */
internal object DataSourcesStreamSetupPollingClosure : BiFunction<Dma, List<Affiliate>, DataSourcesStream.DmaAffiliates> {
  override fun apply(dma: Dma, affiliates: List<Affiliate>) = DataSourcesStream.DmaAffiliates(dma, affiliates)
}

/**
 * Resolves the station code of the viewer's DMA from the affiliate of that DMA.
 */
internal object DataSourcesStreamSetupPollingClosure2 : Consumer<DataSourcesStream.DmaAffiliates> {
  override fun accept(dmaAffiliates: DataSourcesStream.DmaAffiliates) {
    dmaAffiliates.affiliates?.firstOrNull { it.dma == dmaAffiliates.dma?.dma }?.stationCode?.let {
      ReStore.dispatchMain(DmaStationCodeResolvedAction(it))
    }
  }
}
