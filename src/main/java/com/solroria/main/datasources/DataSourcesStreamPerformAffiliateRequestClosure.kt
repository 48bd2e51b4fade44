package com.solroria.main.datasources

import com.solroria.main.datasources.affiliates.Affiliate

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import kotlinx.coroutines.launch

/**
 * Runs the affiliate request on the stream's coroutine scope for each subscription.
 */
internal class DataSourcesStreamPerformAffiliateRequestClosure(
  val stream: DataSourcesStream,
  val url: String?
) : ObservableOnSubscribe<List<Affiliate>> {

  override fun subscribe(emitter: ObservableEmitter<List<Affiliate>>) {
    stream.coroutineScope.launch(block = DataSourcesStreamPerformAffiliateRequestClosure1x1(this, emitter))
  }
}
