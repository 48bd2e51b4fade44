/*
 * Answers a list of requests with cached results that are at most one hour old and fetches the
 * rest remotely. A snapshot of the cache decides which requests are fresh. If any are missing or
 * stale, only those are fetched and stored. The answer is then rebuilt from the refreshed cache in
 * the original request order.
 */
package gardatix

import app.logging3.Logger
import kotlin.time.Duration.Companion.hours
import vilynxmodel.CachedResponse
import vilynxmodel.CarouselState2
import gardatix.GardatixRequest

class ResponseRepository(
    private val cacheDataSource: ResponseCache,
    private val remoteDataSource: RemoteDataSource,
) {
    /**
     * One hour is 3,600,000 ms, which fits in an Int.
     */
    private val ttlMillis = 1.hours.inWholeMilliseconds.toInt()

    fun fetchResponses(
        publicKey: String,
        gardatixRequests: List<GardatixRequest>,
        onSuccess: (List<CarouselState2>) -> Unit,
        onError: (String) -> Unit,
    ) {
        val cacheResponses = cacheDataSource.copyEntries()
        val notCachedRequests = gardatixRequests.filter { !cacheResponses.isCached(it) }
        Logger.instance.d(TAG, "${notCachedRequests.size} requests were not cached.")
        val cachedRequests = gardatixRequests.filter { cacheResponses.isCached(it) }
        Logger.instance.d(TAG, "${cachedRequests.size} requests were cached.")
        if (notCachedRequests.isNotEmpty()) {
            // The success callback answers every original request, not only the fetched ones. Any
            // url with no cache entry is left out of the result.
            remoteDataSource.fetchRemote(
                publicKey = publicKey,
                gardatixRequests = notCachedRequests,
                onSuccess = { entries ->
                    cacheDataSource.storeResponses(entries)
                    val updatedEntries = cacheDataSource.copyEntries()
                    onSuccess(
                        gardatixRequests
                            .mapNotNull { request -> updatedEntries[request.url] }
                            .map(CachedResponse::response)
                    )
                },
                onError = onError
            )
        } else {
            onSuccess(cachedRequests.mapNotNull { cacheResponses[it.url]?.response })
        }
    }

    /**
     * An entry is valid when it is at most ttlMillis old. For example, an entry stored 3,600,000
     * ms ago is valid and one stored 3,600,001 ms ago is not. A url that is not in the cache gives
     * false.
     */
    private fun Map<String, CachedResponse>.isCached(request: GardatixRequest): Boolean =
        this[request.url]
            ?.run { System.currentTimeMillis() - timestamp <= ttlMillis }
            ?.also { isValid ->
                Logger.instance.d(TAG, "The element ${request.url} is present on the cache and its TTL valid status is $isValid")
            } ?: false.also {
            Logger.instance.d(TAG, "Element was not present on the cache.")
        }

    companion object {
        private val TAG = ResponseRepository::class.java.toString()
    }
}
