/*
 * Wraps a VilynxManager and keeps carousel responses in an in-memory map keyed by item id. The
 * manager is built once in init. If that construction throws, each request method does nothing,
 * except fetchObservable, which errors. Callbacks from createCallback can clear the map, store
 * non-empty results and signal completion on responseSubject.
 */
package soldador

import android.content.Context
import carousel.CarouselState2
import gardatix.GardatixRequest as VilynxRequest
import sdk.VilynxManager
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Class responsible for the Gardatix data layer
 *
 * It fetches gardatix data as well as provides a response cache
 */
class GardatixRepository(private val context: Context, apiKey: String) {
    /**
     * Stays null when VilynxManager construction threw; every use goes through a safe call or an
     * explicit null check.
     */
    private var gardatixManager: VilynxManager? = null
    /**
     * Emits true after each request made through createCallback finishes, on success and on error
     * alike, so it signals completion rather than success.
     */
    val responseSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * A later response with the same id replaces the earlier one; within this class only a
     * successful request that asked for clearing empties it.
     */
    val responseCache = mutableMapOf<String, CarouselState2>()

    init {
        createManager(context, apiKey)
        responseSubject.onNext(false)
    }

    private fun createManager(context: Context, apiKey: String) {
        try {
            gardatixManager = VilynxManager(context, apiKey)
        } catch (e: Exception) {
            Timber.tag("Gardatix-Repository").e("Couldn't create VilynxManager : " + e.message)
        }
    }

    private fun putResponses(response: List<CarouselState2>) {
        // ignore responses with empty data
        val responses = response.filter { it.data.isNotEmpty() }
        // For example, responses A with data and B with empty data store only A under A.id,
        // leaving any cached B entry untouched.
        responseCache.putAll(responses.map { it.id to it })
    }

    /**
     * Fetch gardatix data and update local [responseCache]
     */
    fun fetch(requests: List<VilynxRequest>, event: GardatixListener?) {
        // Merges results into the cache only; it neither clears the cache nor emits on
        // responseSubject, and errors are discarded.
        gardatixManager?.request(
            ArrayList(requests), null, object : VilynxManager.Callback {
                override fun onSuccess(response: ArrayList<CarouselState2>) {
                    putResponses(response)
                }

                override fun onError(error: String) {}
            }
        )
    }

    fun shutdown() {
        gardatixManager?.release(context)
    }

    /**
     * If the manager is null the completable errors immediately.
     */
    fun fetchObservable(requests: List<VilynxRequest>, clearPreviousResponse: Boolean): Completable {
        return Completable.create { emitter ->
            val callback = createCallback(clearPreviousResponse)
            val requestsList = ArrayList(requests)
            if (gardatixManager == null) {
                emitter.onError(IllegalStateException("VilynxManager not available"))
                return@create
            }
            gardatixManager?.request(requestsList, null, object : VilynxManager.Callback {
                override fun onSuccess(response: ArrayList<CarouselState2>) {
                    // The cache and responseSubject are updated before completion, so work chained
                    // after onComplete sees the new entries.
                    callback.onSuccess(response)
                    emitter.onComplete()
                }

                override fun onError(error: String) {
                    callback.onError(error)
                    emitter.onError(IllegalStateException(error))
                }
            })
        }
    }

    fun fetchAndCache(requests: List<VilynxRequest>, clearPreviousResponse: Boolean) {
        gardatixManager?.request(ArrayList(requests), null, createCallback(clearPreviousResponse))
    }

    private fun clearCache(clear: Boolean) {
        if (clear) {
            responseCache.clear()
        }
    }

    private fun createCallback(clearPreviousResponse: Boolean): VilynxManager.Callback {
        return object : VilynxManager.Callback {
            override fun onSuccess(response: ArrayList<CarouselState2>) {
                // Clearing happens only on success, so a failed refresh keeps the old entries;
                // with clearPreviousResponse true and a response holding only A with non-empty
                // data, the map ends as just A.
                clearCache(clearPreviousResponse)
                putResponses(response)
                responseSubject.onNext(true)
            }

            override fun onError(error: String) {
                Timber.tag("Gardatix-Repository").e(error)
                responseSubject.onNext(true)
            }
        }
    }
}
