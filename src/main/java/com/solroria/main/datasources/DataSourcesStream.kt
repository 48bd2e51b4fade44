/*
 * Polls the Leap data sources named notifications, affiliates and dma, each on its own interval,
 * and routes the results. Notification lists go out through notificationsStream, while affiliate
 * and DMA results are dispatched as actions to ReStore. The class also subscribes to the store's
 * ad state, feeds its dma and affiliates into two relays, and combines them in a deduplicated
 * stream. Every subscription lives in one CompositeDisposable and notification requests run in one
 * coroutine scope, so dispose stops all of it.
 */
package com.solroria.main.datasources

import com.solroria.androidadinsertion.redux.state.AdState
import com.solroria.common.ApiResult
import com.solroria.common.api.ApiClient
import com.solroria.common.api.ApiMediaType
import com.solroria.common.models.leap.DataSource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.Notification
import com.solroria.common.models.leap.NotificationList
import com.solroria.main.datasources.affiliates.Affiliate
import com.solroria.main.datasources.dma.Dma
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.AffiliatesDefinedAction
import com.solroria.main.redux.actions.DmaDefinedAction

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.rekotlin.StoreSubscriber

import timber.log.Timber

/**
 * This class is responsible for initializing the stream of Leap polling data provides throughout the app.
 */
class DataSourcesStream(internal val leap: Leap, internal val apiClient: ApiClient) : Disposable, StoreSubscriber<AdState?> {

  /**
   * Holds every polling and combining subscription, so disposing it ends all streams at once;
   * isDisposed also reads from it.
   */
  private val compositeDisposable = CompositeDisposable()

  /**
   * Notification requests launch in this scope, and dispose cancels it so that fetches still in
   * flight stop along with the streams.
   */
  internal val coroutineScope = CoroutineScope(Dispatchers.Default + Job())

  // Subscribing to this subject results in multicasting which means that only one stream
  // will be opened no matter how many subscribers come in
  val notificationsStream = PublishSubject.create<List<Notification>>()

  private val appStore = ReStore.store

  /**
   * These relays keep the latest values from the ad state, and combineLatest in setupPolling emits
   * only after both have received one.
   */
  private val dma = BehaviorRelay.create<Dma>()
  private val affiliates = BehaviorRelay.create<List<Affiliate>>()

  init {
    // The store subscription is registered before polling starts, and it selects only adState, so
    // newState receives just that slice.
    appStore.subscribe(this) { it.select { state -> state.adState } }
    setupPolling()
  }

  private fun fetchNotifications(dataSource: DataSource): ObservableSource<List<Notification>> {
    return Observable.create<List<Notification>> { emitter ->
      coroutineScope.launch {
        // The data source URL is used as a format template and is filled with the Leap pid.
        val url = String.format(dataSource.url ?: "", leap.pid)
        when (val getNotifications =
          apiClient.getApiObject<NotificationList>(
            NotificationList::class,
            url,
            null,
            ApiMediaType.JSON
          )) {
          is ApiResult.Success -> emitter.onNext(getNotifications.value.notificationList)
          is ApiResult.Failure -> emitter.tryOnError(getNotifications.error)
          // An empty result emits nothing, so this tick adds no notification list.
          ApiResult.Empty -> {}
        }
        // Completing lets flatMap release this inner stream; after a failure the emitter is
        // already terminated, so this call has no effect.
        emitter.onComplete()
      }
    }
      .subscribeOn(Schedulers.io())
      .timeout(NOTIFICATION_FETCHING_TIMEOUT, TimeUnit.SECONDS)
      .onErrorResumeNext { error: Throwable ->
        Timber.e(error, "Error fetching notifications")
        // Request errors and the 10-second timeout are logged and replaced by an empty stream, so
        // one failed fetch does not end the outer interval.
        Observable.empty()
      }
  }

  private fun loadAffiliates(affiliateSource: DataSource) {
    val updateInterval = affiliateSource.updateInterval
    val pollingInterval = parseUpdateInterval(updateInterval)

    // The interval starts at 0, so the first request fires at once and then repeats every
    // pollingInterval milliseconds; an error that reaches the subscriber is logged and ends this
    // polling.
    compositeDisposable.add(
      Observable.interval(
        0,
        pollingInterval,
        TimeUnit.MILLISECONDS
      )
        .subscribeOn(Schedulers.io())
        .flatMap { performAffiliateRequest(affiliateSource.url) }
        .subscribe({ affiliates -> ReStore.dispatchMain(AffiliatesDefinedAction(affiliates?.toList())) },
          { Timber.e(it, "Affiliate Stream setup failure") })
    )
  }

  private fun loadDma(dmaSource: DataSource) {
    val updateInterval = dmaSource.updateInterval
    val pollingInterval = parseUpdateInterval(updateInterval)

    // This follows the same pattern as affiliates: an immediate first request, then one every
    // pollingInterval ms, with each Dma dispatched through ReStore.dispatchMain.
    compositeDisposable.add(
      Observable.interval(0, pollingInterval, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .flatMap { performDmaRequest(dmaSource.url) }
        .subscribe({ dma -> ReStore.dispatchMain(DmaDefinedAction(dma)) },
          { Timber.e(it, "DMA Stream setup failure") })
    )
  }

  /**
   * Reads updateInterval as fixed-position hours, minutes and seconds. For example, "01:30:15"
   * gives 3,600,000 + 1,800,000 + 15,000 = 5,415,000 ms, and null gives 60,000 ms; a string that
   * is too short or has non-numeric fields throws.
   */
  private fun parseUpdateInterval(updateInterval: String?): Long =
    updateInterval?.let {
      it.substring(0, 2).toLong() * 1000 * 60 * 60 +
          it.substring(3, 5).toLong() * 1000 * 60 +
          it.substring(6).toLong() * 1000
    } ?: (60 * 1000L)

  private fun performAffiliateRequest(url: String?): Observable<List<Affiliate>> {
    return Observable.create(DataSourcesStreamPerformAffiliateRequestClosure(this, url))
      .subscribeOn(Schedulers.io())
  }

  private fun performDmaRequest(url: String?): Observable<Dma> {
    return Observable.create(DataSourcesStreamPerformDmaRequestClosure(this, url))
      .subscribeOn(Schedulers.io())
  }

  private fun setupNotificationsStream(dataSource: DataSource) {
    val updateInterval = dataSource.updateInterval
    val pollingInterval = parseUpdateInterval(updateInterval)

    // Each tick's list is pushed into notificationsStream, because fetch errors are already
    // absorbed inside fetchNotifications.
    compositeDisposable.add(
      Observable.interval(
        0,
        pollingInterval,
        TimeUnit.MILLISECONDS
      )
        .subscribeOn(Schedulers.io())
        .flatMap { fetchNotifications(dataSource) }
        .subscribe { notificationsStream.onNext(it) }
    )
  }

  private fun setupPolling() {
    try {
      // Names are lowercased and matched against the companion constants; sources with a null or
      // unrecognised name are skipped.
      leap.dataSources?.forEach { dataSource ->
        dataSource.name?.lowercase(Locale.ROOT)?.let {
          when (it) {
            NOTIFICATIONS -> {
              setupNotificationsStream(dataSource)
            }
            AFFILIATES -> loadAffiliates(dataSource)
            DMA -> loadDma(dataSource)
          }
        }
      }
    } catch (e: Exception) {
      // An exception here, such as one from a malformed updateInterval, stops setup of the
      // remaining data sources, but the DMA and affiliates combination below is still created.
      Timber.e(e, "Error setting up DataSources Polling")
    }

    val dmaAffiliatesObservable =
      Observable.combineLatest(dma, affiliates, DataSourcesStreamSetupPollingClosure)
    // Drops any combined value equal to the one emitted before it.
    val dmaAffiliatesFlowable = dmaAffiliatesObservable.distinctUntilChanged()

    compositeDisposable.add(dmaAffiliatesFlowable.subscribe(DataSourcesStreamSetupPollingClosure2))
  }

  override fun dispose() {
    appStore.unsubscribe(this)
    compositeDisposable.dispose()
    // Cancelling the scope stops any request still running in fetchNotifications.
    coroutineScope.coroutineContext.cancel()
  }

  /**
   * Only the composite is checked here; the store subscription and the coroutine scope are not.
   */
  override fun isDisposed(): Boolean { return compositeDisposable.isDisposed }

  override fun newState(state: AdState?) {
    // Null fields are skipped, so the relays keep their last non-null values.
    state?.dma?.let { dma.accept(it) }
    state?.affiliates?.let { affiliates.accept(it) }
  }

  /**
   * As a data class, its instances compare by value.
   */
  internal data class DmaAffiliates(
    val dma: Dma?,
    val affiliates: List<Affiliate>?
  )

  companion object {
    const val NOTIFICATIONS = "notifications"
    const val DMA = "dma"
    const val AFFILIATES = "affiliates"
    /**
     * The number of seconds before a notification fetch is abandoned.
     */
    private const val NOTIFICATION_FETCHING_TIMEOUT: Long = 10
  }
}
