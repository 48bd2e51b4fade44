package com.solroria.main.datasources

import com.solroria.common.ApiResult
import com.solroria.common.api.ApiMediaType
import com.solroria.main.datasources.dma.Dma

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import kotlinx.coroutines.launch

/**
 * Requests the DMA for the Leap pid on the stream's coroutine scope and forwards it to the emitter,
 * like the affiliate request.
 */
internal class DataSourcesStreamPerformDmaRequestClosure(
  private val stream: DataSourcesStream,
  private val url: String?
) : ObservableOnSubscribe<Dma> {

  override fun subscribe(emitter: ObservableEmitter<Dma>) {
    stream.coroutineScope.launch {
      val pid: Int? = stream.leap.pid?.toInt()
      val request = String.format(url ?: "", pid)

      when (val getDmaResult = stream.apiClient.getApiObject(Dma::class, request, null, ApiMediaType.JSON)) {
        is ApiResult.Success -> emitter.onNext(getDmaResult.value)
        is ApiResult.Failure -> emitter.tryOnError(getDmaResult.error)
        ApiResult.Empty -> {}
      }
      emitter.onComplete()
    }
  }
}
