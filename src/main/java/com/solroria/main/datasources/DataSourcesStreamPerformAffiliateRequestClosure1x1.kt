/*
 * Runs the affiliate request for a DataSourcesStreamPerformAffiliateRequestClosure inside a
 * coroutine, reading leap, apiClient and url through that closure. It reports the outcome on the
 * given emitter: the affiliate list on success, the error on failure, and nothing on an empty
 * result, followed by completion.
 */
package com.solroria.main.datasources

import com.solroria.common.ApiResult
import com.solroria.common.api.ApiMediaType
import com.solroria.main.datasources.affiliates.Affiliate
import com.solroria.main.datasources.affiliates.AffiliateList

import io.reactivex.ObservableEmitter

import kotlinx.coroutines.CoroutineScope

/**
 * Requests the affiliate list for the Leap pid and forwards the result to the emitter.
 */
internal class DataSourcesStreamPerformAffiliateRequestClosure1x1(
  private val closure: DataSourcesStreamPerformAffiliateRequestClosure,
  private val emitter: ObservableEmitter<List<Affiliate>>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val pid: Int? = closure.stream.leap.pid?.toInt()
    // The closure's url is a format template and is filled with the pid converted to Int.
    val request = String.format(closure.url ?: "", pid)

    when (
      val getAffiliatesResult =
        closure.stream.apiClient.getApiObject<AffiliateList>(
          AffiliateList::class,
          request,
          null,
          ApiMediaType.JSON
        )
    ) {
      is ApiResult.Success -> emitter.onNext(getAffiliatesResult.value.affiliates)
      is ApiResult.Failure -> emitter.tryOnError(getAffiliatesResult.error)
      ApiResult.Empty -> {}
    }
    // Completion always follows, but once tryOnError has terminated the emitter this call has no
    // effect.
    emitter.onComplete()
  }
}
