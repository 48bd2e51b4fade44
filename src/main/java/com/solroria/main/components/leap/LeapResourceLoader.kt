/*
 * Turns resource changes from the app store into leap updates. newState copies store state into
 * private fields and pushes each resource into the relay, and every distinct resource restarts a
 * LeapEventStream polling pipeline in loadResource. That pipeline ends at the first leap seen
 * while isLive is not false, drops leaps judged identical, and posts any new pending notification
 * event. It then skips leaps while a redirect is pending and checks the notifications data source
 * before posting LeapChangedEvent and dispatching LeapUpdatedAction. The pipeline's operators read
 * the fields as it runs, so later store updates steer a pipeline that is already running.
 */
package com.solroria.main.components.leap

import com.jakewharton.rxrelay2.BehaviorRelay
import com.solroria.common.ApiResult
import com.solroria.common.api.ApiClient
import com.solroria.common.api.ApiMediaType
import com.solroria.common.models.PidResource
import com.solroria.common.models.Resource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.Notification
import com.solroria.common.models.leap.NotificationList
import com.solroria.main.OutboundBus
import com.solroria.main.components.ResourceLoader
import com.solroria.main.events.InitializationErrorEvent
import com.solroria.main.events.LeapChangedEvent
import com.solroria.main.events.NotificationEvent
import com.solroria.main.events.PlayerWarningEvent
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.LeapUpdatedAction
import com.solroria.main.redux.actions.NotificationReceivedAction
import com.solroria.main.redux.state.AppState
import com.solroria.main.util.DisposableUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.rekotlin.StoreSubscriber
import timber.log.Timber

class LeapResourceLoader(private val apiClient: ApiClient) : StoreSubscriber<AppState>, Disposable,
    ResourceLoader {
    /**
     * Holds the relay subscription that calls loadResource; isDisposed reports only this
     * container.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * SupervisorJob keeps one failed notification lookup from cancelling the other coroutines in
     * the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var leap: Leap? = null
    /**
     * The single live leap pipeline; loadResource disposes it before building a new one, so only
     * the latest resource is polled.
     */
    private var currentResourceLoadingDisposable: Disposable? = null
    private var isLive: Boolean? = null
    private var pendingCameraChange: Boolean? = null
    private var pendingRedirect: Notification? = null
    private var pendingOutboundNotificationEvent: NotificationEvent? = null
    private var lastPostedOutboundNotificationEvent: NotificationEvent? = null
    private val appStore = ReStore.store

    /**
     * A BehaviorRelay replays its latest value to new subscribers, so a resource accepted by
     * newState during the store subscription still reaches the subscription added just below.
     */
    val resource: BehaviorRelay<Resource> = BehaviorRelay.create()
    private var adId: String? = null

    init {
        appStore.subscribe(this)
        compositeDisposable.add(
            resource
                .distinctUntilChanged()
                .subscribe(Consumer {
                    loadResource(it)
                })
        )
    }

    private fun checkForPendingOutboundNotificationEvent() {
        // The check uses identity, not equality, so an equal but newly built event from the store
        // is posted again while the same instance is posted only once.
        pendingOutboundNotificationEvent?.takeIf { it !== lastPostedOutboundNotificationEvent }?.apply {
            this@LeapResourceLoader.lastPostedOutboundNotificationEvent = this
            OutboundBus.post(
                NotificationEvent(
                    notification,
                    nextPid,
                    previousPid
                )
            )
        }
    }

    // Emits the leap only when the "notifications" data source reports no active notification for the current pid
    private fun activeRedirectDoesNotExist(leap: Leap): Observable<Leap> {
        return Observable.create(ObservableOnSubscribe<Leap> { emitter ->
            val notificationDataSource =
                leap?.dataSources?.firstOrNull { it.name.equals("notifications", ignoreCase = true) }
            if (notificationDataSource == null) {
                // With no "notifications" source, the leap is emitted at once.
                leap?.let { emitter.onNext(it) }
                emitter.onComplete()
            } else {
                coroutineScope.launch {
                    // A resource that is not a PidResource supplies no pid.
                    val pid = if (resource.value is PidResource) (resource.value as PidResource).pid else ""
                    // The data source url is a format template, so "notifications/%s" with pid
                    // "abc" becomes "notifications/abc".
                    val url = String.format(notificationDataSource.url.orEmpty(), pid)
                    when (val result = apiClient.getApiObject(NotificationList::class, url, null, ApiMediaType.JSON)) {
                        is ApiResult.Success -> {
                            if (result.value.notificationList.isNotEmpty()) {
                                Timber.i("There is an active notification on the loaded pid.  Halting Loading Process")
                                // Completing without onNext ends this inner stream, so no
                                // LeapChangedEvent or LeapUpdatedAction follows for this leap; the
                                // notification goes to the store instead.
                                emitter.onComplete()
                                val notification = result.value.notificationList.first()
                                ReStore.dispatchMain(NotificationReceivedAction(notification))
                            } else {
                                emitter.onNext(leap)
                                emitter.onComplete()
                            }
                        }
                        is ApiResult.Failure -> {
                            // tryOnError avoids an exception if the emitter was already disposed,
                            // and the error reaches onErrorResumeNext below, which still emits the
                            // leap.
                            emitter.tryOnError(result.error)
                        }
                        is ApiResult.Empty -> {
                            emitter.onNext(leap)
                            emitter.onComplete()
                        }
                    }
                }
            }
        }).onErrorResumeNext(Function<Throwable, ObservableSource<out Leap>> { error ->
            Timber.e(error, "Error checking is there is an active notification.  Proceeding")
            // A failed lookup does not block loading: the leap is passed on as if no notification
            // were active.
            Observable.just(leap)
        }).subscribeOn(Schedulers.io())
    }

    private fun leapRequestIsIdentical(leap1: Leap?, leap2: Leap?): Boolean {
        // A null on either side counts as identical, so distinctUntilChanged drops that emission.
        if (leap1 == null || leap2 == null) return true
        return when {
            // While a camera change is pending, every leap counts as new and passes through.
            pendingCameraChange == true -> false
            leap1.eventStatus != leap2.eventStatus -> false
            leap1.videoSources != leap2.videoSources -> false
            else -> true
        }
    }

    private fun mapResourceToLeapUpdateStream(resource: Resource): Observable<Leap> {
        // The poll interval comes from the relay's current value, not from the parameter.
        val pollInterval = this.resource.value?.leapPollInterval
        return LeapEventStream(resource, apiClient, coroutineScope, pollInterval).responseStream()
    }

    override fun dispose() {
        // Unsubscribing first stops newState from pushing resources into the relay while the
        // streams are torn down.
        appStore.unsubscribe(this)
        DisposableUtils.dispose(compositeDisposable)
        DisposableUtils.dispose(currentResourceLoadingDisposable)
        coroutineScope.coroutineContext.cancel()
    }

    override fun isDisposed(): Boolean {
        return compositeDisposable.isDisposed
    }

    /**
     * Each field below is overwritten only by a non-null value, so a null in the state leaves the
     * stored value in place.
     */
    override fun newState(appState: AppState) {
        appState.configState?.also { configState ->
            configState.leap?.apply {
                leap = this
            }
            configState.resource?.apply {
                this@LeapResourceLoader.resource.accept(this)
            }
        }
        appState.controllerState?.apply {
            pendingOutboundNotificationEvent?.apply {
                this@LeapResourceLoader.pendingOutboundNotificationEvent = this
            }
            pendingRedirect?.apply {
                this@LeapResourceLoader.pendingRedirect = this
            }
            pendingCameraChange?.apply {
                this@LeapResourceLoader.pendingCameraChange = this
            }
        }

        appState.playerState?.also { playerState ->
            isLive = playerState.isLive
        }
    }

    override fun loadResource(resource: Resource) {
        // Read before the pipeline starts, so every LeapUpdatedAction from this pipeline carries
        // the same ad id.
        val updatedAdId = resource?.adSettings?.uuid ?: ""
        // Disposing the old pipeline stops its polling and any pending notification check.
        currentResourceLoadingDisposable?.dispose()
        // takeWhile reads isLive on each leap, so the pipeline completes once the player reports
        // live or has not yet reported, and with null or true it completes on the first leap.
        currentResourceLoadingDisposable = Observable.just(resource)
            .flatMap(Function<Resource, ObservableSource<out Leap>> { resource -> mapResourceToLeapUpdateStream(resource) })
            .takeWhile(Predicate<Leap> { isLive == false })
            .distinctUntilChanged(BiPredicate<Leap, Leap> { t1, t2 -> leapRequestIsIdentical(t1, t2) })
            .doOnEach(Consumer<io.reactivex.Notification<Leap>> { notification ->
                notification?.apply {
                    // This checks on every stream signal, including completion and error, but a
                    // pending event already posted is not posted again.
                    checkForPendingOutboundNotificationEvent()
                }
            })
            .filter(Predicate<Leap> {
                // A pending redirect stays stored until a non-null value replaces it, so while it
                // is set, no leap reaches the notification check.
                pendingRedirect == null
            })
            .flatMap(Function<Leap, ObservableSource<out Leap>> { leap ->
                activeRedirectDoesNotExist(leap)
            })
            .onErrorResumeNext(Function<Throwable, ObservableSource<out Leap>> { error ->
                Timber.e(error)
                // Any error in the pipeline becomes two outbound events.
                val event = PlayerWarningEvent.create("Error loading asset", error)
                OutboundBus.post(event)
                OutboundBus.post(
                    InitializationErrorEvent.create("Missing or invalid video source")
                )
                // never() keeps the pipeline open with no further emissions until the next
                // resource replaces it.
                Observable.never()
            })
            .subscribe(Consumer<Leap> { leap ->
                leap?.also {
                    // Each leap that passes every check is posted outbound and then stored
                    // together with the resource that produced it.
                    OutboundBus.post(LeapChangedEvent(it))
                    resource?.also { res ->
                        ReStore.dispatchMain(
                            LeapUpdatedAction(
                                updatedAdId,
                                it,
                                res
                            )
                        )
                    }


                }
            })
    }
}
