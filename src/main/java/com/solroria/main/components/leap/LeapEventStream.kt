/*
 * Polls on a fixed interval for a Leap configuration and emits each one it resolves, then
 * completes once a live video source appears. The resource's kind decides where the Leap comes
 * from: VOD resources carry it inline, PID resources fetch it over the API, clip resources wrap
 * their URL in a one-source Leap, and other kinds produce nothing. Each fetch bridges a coroutine
 * API call into RxJava and blocks the polling thread until a result arrives. The instance
 * subscribes to the store's config state when constructed, and each update can replace the
 * resource used for the platform lookup.
 */
package com.solroria.main.components.leap

import com.solroria.androidadinsertion.redux.state.ConfigState
import com.solroria.androidadinsertion.util.Optional
import com.solroria.common.ApiResult
import com.solroria.common.api.ApiClient
import com.solroria.common.api.ApiMediaType
import com.solroria.common.models.ClipResource
import com.solroria.common.models.PidResource
import com.solroria.common.models.PlaylistType
import com.solroria.common.models.Resource
import com.solroria.common.models.VodResource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.redux.ReStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.rekotlin.StoreSubscriber
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class LeapEventStream(private val resource: Resource, private val apiClient: ApiClient, private val coroutineScope: CoroutineScope, private val leapPollingRate: Int?): StoreSubscriber<ConfigState?> {
    private val appStore = ReStore.store

    /**
     * Starts as the constructor resource and is only read by getPlatform; resolveLeapIfNeeded
     * reads the constructor resource instead.
     */
    private var storedResource = resource

    companion object {
        /**
         * After a failure resolveLeapIfNeeded resubscribes up to 3 more times, so one tick may
         * attempt a PID fetch four times before the error is logged.
         */
        private const val RETRY_COUNT: Long = 3
        private const val UNKNOWN_PLATFORM = "UNKNOWN PLATFORM"
    }

    init {
        // Registering here means updates arrive from construction on, with the selector narrowing
        // them to configState.
        appStore.subscribe(this) { state -> state.select { it.configState } }
    }

    private fun checkForUpdatedLeap(url: String): Leap {
        return fetchLeap(url)
    }

    /**
     * blockingFirst waits for the Single launched in coroutineScope, and rethrows a Failure or
     * Empty result, which the try in resolveLeapIfNeeded catches.
     */
    private fun fetchLeap(url: String): Leap {
        AtomicBoolean(false)
        return Observable.just(url)
            .observeOn(Schedulers.io())
            .flatMapSingle {
                Single.create<Leap> { emitter ->
                    coroutineScope.launch {
                        val result = apiClient.getApiObject(
                            Leap::class,
                            url,
                            null,
                            ApiMediaType.JSON
                        )
                        // Empty is turned into an error, so it is retried just like a failure.
                        when (result) {
                            is ApiResult.Success -> emitter.onSuccess(result.value)
                            is ApiResult.Failure -> emitter.onError(result.error)
                            is ApiResult.Empty -> emitter.onError(NoSuchElementException("No leap at $url"))
                        }
                    }
                }
            }.blockingFirst()
    }

    private fun formatClipToLeap(url: String): Leap {
        // A single clip-typed source pointing at the clip URL lets clips flow through the same
        // stream as fetched Leaps.
        return Leap(videoSources = listOf(VideoSource(cameraWeight = 100, customSourceUrl = url, type = "clip")))
    }

    private fun getPlatform(): String {
        return storedResource.platform ?: UNKNOWN_PLATFORM
    }

    private fun resolveLeapIfNeeded(): Single<Optional<Leap>> {
        return Single.create<Optional<Leap>> { emitter ->
            try {
                if (resource is VodResource) {
                    emitter.onSuccess(Optional.of((resource as VodResource).leapConfig))
                } else if (resource is PidResource) {
                    emitter.onSuccess(Optional.of(checkForUpdatedLeap((resource as PidResource).leapUrl)))
                } else if (resource is ClipResource) {
                    emitter.onSuccess(Optional.of(formatClipToLeap((resource as ClipResource).url)))
                } else {
                    // The empty Optional is filtered out in responseStream, so this tick emits
                    // nothing.
                    emitter.onSuccess(Optional.ofNull())
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
            .retry(RETRY_COUNT)
            .onErrorReturn {
                Timber.e(it)
                Optional.ofNull()
            }
    }

    fun responseStream(): Observable<Leap> {
        // The first tick fires immediately, and a null rate falls back to 60 seconds; with a rate
        // of 30, ticks come at 0, 30 and 60 seconds.
        return Observable.interval(0, leapPollingRate?.toLong() ?: 60L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapSingle {
                resolveLeapIfNeeded()
            }
            .filter { it.isPresent }
            .map { it.get() }
            // Polling continues until a live source shows up
            .takeUntil {
                // A null type or a VOD type keeps polling. When the type is live, takeUntil
                // returns true, so that Leap is emitted and then the stream completes.
                if (it.defaultVideoSource?.type != null && it.defaultVideoSource?.type != PlaylistType.VOD.toString()) {
                    // A non-null type that is neither VOD nor LIVE also gives false here and keeps
                    // polling.
                    val isLive = it.defaultVideoSource?.type == PlaylistType.LIVE.toString()
                    Timber.d("is live? %s", isLive)
                    isLive
                } else {
                    false
                }
            }
    }

    override fun newState(state: ConfigState?) {
        // A null state or resource leaves storedResource unchanged.
        state?.resource?.let { storedResource = it }
    }
}
