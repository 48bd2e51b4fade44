/*
 * Feeds one asset's playback analytics from app state and bus events. The constructor subscribes
 * to the Redux store, and newState copies player, ad, controller and config values into behavior
 * relays. init() must run after newState has stored a resource: it picks either a DI-provided
 * analytics API or a no-op one, opens the session and subscribes handlers to the relays and the
 * outbound bus. Because the relays replay their latest value, each handler receives the current
 * value as soon as init subscribes it. dispose stops the store subscription and every handler
 * subscription, then closes the session.
 */
package com.solroria.main.components.analytics

import android.content.Context
import android.text.TextUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import com.solroria.adinsertion.SeekingReason
import com.solroria.adinsertion.analytics.AnalyticsApi
import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaData
import com.solroria.adinsertion.analytics.NoOpAnalyticsApi
import com.solroria.adinsertion.exoplayer.model.SeekableRange
import com.solroria.androidadinsertion.util.Optional
import com.solroria.common.models.Resource
import com.solroria.common.time.ReTime
import com.solroria.main.OutboundBus
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.di.AdInsertionApplication
import com.solroria.main.events.AdBreakCompleteEvent
import com.solroria.main.events.CloseSessionEvent
import com.solroria.main.events.ConvivaErrorEvent
import com.solroria.main.events.PlayBackErrorEvent
import com.solroria.main.events.SeekEnd
import com.solroria.main.events.SeekEvent
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.state.AppState
import com.solroria.videoadvertising.vast.models.VastAd
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.solroria.main.di.Multi4
import com.solroria.main.di.TT
import org.kodein.di.DIAware
import org.kodein.di.Factory
import org.rekotlin.StoreSubscriber
import timber.log.Timber

class PerAssetAnalyticsManager(
    private val convivaData: ConvivaData?,
    private val context: Context,
    private val analyticsDelegate: AnalyticsDelegate
) : Disposable, StoreSubscriber<AppState>, DIAware {
    companion object {
        const val ANALYTICS_ACTION_TIMEOUT = 5
    }

    /**
     * Written only from config state in newState and read once by init to pick Conviva on or off
     * and test mode, so a resource arriving after init changes neither.
     */
    private var resource: Resource? = null

    /**
     * Lazy, so the DI container is built only when the analytics factory is first resolved.
     */
    override val di by lazy {
        AdInsertionApplication(context).kodein
    }

    /**
     * Resolved from the DI container under the tag "ANALYTICS_API"; the four constructor arguments
     * travel packed in one Multi4 value.
     */
    private val packedAnalyticsFactory: (Multi4<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>) -> AnalyticsApi by
        Factory(TT(PerAssetAnalyticsManagerSpecialInlinedFactory4Closure()), TT(PerAssetAnalyticsManagerSpecialInlinedFactory4Closure2()), "ANALYTICS_API")

    /**
     * Adapts the packed factory to a four-argument call; lazy, so the DI lookup happens on first
     * use inside init.
     */
    private val analyticsFactory: (ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate) -> AnalyticsApi by
        lazy { PerAssetAnalyticsManagerSpecialInlinedFactory4Closure3(packedAnalyticsFactory) }

    private val compositeDisposable = CompositeDisposable()
    private var enableConviva = false

    /**
     * Last reason seen on a SeekEvent; onSeekEnd reads it to decide whether the seek end marks
     * playback start.
     */
    private var seekingReason: SeekingReason = SeekingReason.USER_INITIATED

    private val seekableRange = BehaviorRelay.create<SeekableRange>()
    private val currentAd = BehaviorRelay.create<Optional<VastAd>>()
    private val currentAdCue = BehaviorRelay.create<Optional<ResolvedAdCue>>()
    /**
     * The defaults are replayed on subscription, so init immediately reports a frame rate of 0,
     * session metadata of 0 seconds and a resource of "" before any real state arrives.
     */
    private val avgFrameRate = BehaviorRelay.createDefault<Float>(0f)
    private val duration = BehaviorRelay.createDefault<ReTime>(ReTime.ZERO_TIME)
    private val cdn = BehaviorRelay.createDefault<String>("")
    private val appIsInBackground = BehaviorRelay.createDefault<Boolean>(false)

    private var contentDuration: ReTime? = null

    /**
     * Stays null until init; the null-safe calls make any handler invoked earlier do nothing.
     */
    private var analyticsApi: AnalyticsApi? = null

    init {
        ReStore.store.subscribe(this)
    }

    /**
     * Reflects only the handler subscriptions, not the store subscription or the session.
     */
    override fun isDisposed(): Boolean {
        return compositeDisposable.isDisposed
    }

    /**
     * Stops all subscriptions first, including the store subscription made in the constructor,
     * then closes the session.
     */
    override fun dispose() {
        ReStore.store.unsubscribe(this)
        compositeDisposable.dispose()
        analyticsApi?.closeSession()
    }


    fun init(): PerAssetAnalyticsManager {
        // A missing resource counts as disabled, which selects the no-op branch.
        this.enableConviva = resource?.enableConviva ?: false
        val resource = this.resource
        // The real API is built only when both the resource enables Conviva and connection data
        // was supplied; otherwise the else branch runs.
        if (enableConviva && convivaData != null) {
            analyticsApi = analyticsFactory.invoke(convivaData, context, StateListener(), analyticsDelegate)

            // If SDK setup or session creation throws, the error is logged and init returns early,
            // leaving analyticsApi set but with no handler subscribed.
            try {
                if (shouldEnableTestMode(resource)) {
                    analyticsApi?.initSdkAndClient(convivaData.touchstoneUrl, convivaData.testId)
                    analyticsApi?.createSessionWithMetadata()
                } else {
                    analyticsApi?.initSdkAndClient(convivaData.prodUrl, convivaData.prodId)
                    analyticsApi?.createSessionWithMetadata()
                }

                Timber.i("Conviva Analytics are Enabled")
            } catch (e: Exception) {
                Timber.e(e, "Error instantiating Conviva")
                return this
            }


            // Each subscription is added to the composite so dispose() can end all of them
            // together.
            compositeDisposable.add(
                seekableRange.hide().subscribe(this::onSeekableRangeChanged, this::handleError)
            )

            compositeDisposable.add(
                currentAdCue.hide().subscribe(this::onCurrentAdCue, this::handleError)
            )


            compositeDisposable.add(
                avgFrameRate.hide().subscribe(this::onAvgFrameRateDefined, this::handleError)
            )


            compositeDisposable.add(
                duration.hide().subscribe(this::onDurationChanged, this::handleError)
            )


            // A second subscription to the same relay only records the latest duration in
            // contentDuration.
            compositeDisposable.add(
                duration.hide().subscribe { contentDuration = it }
            )


            compositeDisposable.add(
                OutboundBus.outboundBus.observe(SeekEvent::class.java, this)
                    .subscribe(this::onSeekEvent, this::handleError)
            )


            compositeDisposable.add(
                OutboundBus.outboundBus.observe(SeekEnd::class.java, this)
                    .subscribe(this::onSeekEnd, this::handleError)
            )

            compositeDisposable.add(
                OutboundBus.outboundBus.observe(CloseSessionEvent::class.java, this)
                    .subscribe(this::onClosedSessionEvent, this::handleError)
            )

            compositeDisposable.add(
                OutboundBus.outboundBus.observe(AdBreakCompleteEvent::class.java, this)
                    .subscribe(this::onAdCueCompleted, this::handleError)
            )

            compositeDisposable.add(
                OutboundBus.outboundBus.observe(PlayBackErrorEvent::class.java, this)
                    .subscribe(this::onPlayerErrorEvent, this::handleError)
            )

            compositeDisposable.add(
                cdn.hide().subscribe(this::onCDNDefined, this::handleError)
            )

            /* Skip the relay's initial default value and repeated equal values */
            compositeDisposable.add(
                appIsInBackground.hide()
                    .distinctUntilChanged()
                    .skip(1)
                    .subscribe(this::appEnteredBackgroundForeground, this::handleError)
            )


        } else {
            Timber.i("Conviva Analytics are Disabled")
            // The no-op API is assigned so that analyticsApi is non-null once init has run on this
            // branch too.
            analyticsApi = NoOpAnalyticsApi()
        }

        return this
    }

    /**
     * Receives only changes after the value the relay held when init subscribed: if the app was
     * already in the background at init, that first true is skipped.
     */
    private fun appEnteredBackgroundForeground(background: Boolean) {
        if (background) {
            analyticsApi?.appBackgrounded()
        } else {
            analyticsApi?.appForegrounded()
        }
    }

    private fun handleError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * hasValue() turns true with the first cue pushed and, since newState never clears the relay,
     * stays true, so every later break completion reports adEnded.
     */
    private fun onAdCueCompleted(adBreakCompleteEvent: AdBreakCompleteEvent) {
        if (currentAdCue.hasValue())
            analyticsApi?.adEnded()
    }

    private fun onAvgFrameRateDefined(avgFrameRate: Float) {
        // The frame rate is truncated toward zero, so 29.97 is reported as 29.
        analyticsApi?.updateRenderedFramerate(avgFrameRate.toInt())
    }


    private fun onCDNDefined(cdn: String) {
        analyticsApi?.setResource(cdn)
    }


    private fun onClosedSessionEvent(closeSessionEvent: CloseSessionEvent) {
        analyticsApi?.closeSession()
    }


    /**
     * An absent Optional is ignored; a present one holding null is handled as a return to content
     * and starts playback; a present one holding a cue reports ad start.
     */
    private fun onCurrentAdCue(optional: Optional<ResolvedAdCue>) {
        if (optional.isPresent) {
            if (optional.get() == null) {
                startPlayback()
            } else {
                analyticsApi?.adStarted()
            }

        }
    }


    private fun onDurationChanged(duration: ReTime) {
        analyticsApi?.updateSessionMetadata(duration.asSeconds())
    }

    /**
     * Every playback error is reported as fatal and ends the session at once.
     */
    private fun onPlayerErrorEvent(playerErrorEvent: PlayBackErrorEvent) {
        analyticsApi?.reportError("Player Error has happened as fatal", true)
        analyticsApi?.closeSession()
    }


    private fun onSeekableRangeChanged(seekableRange: SeekableRange) {
    }

    /**
     * A seek made to insert a preroll counts as the start of playback once it finishes; seeks for
     * other reasons do nothing here.
     */
    private fun onSeekEnd(seekEnd: SeekEnd) {
        if (seekingReason == SeekingReason.PREROLL_INSERTION) {
            startPlayback()
        }
    }

    /**
     * The reason is stored before the check so onSeekEnd sees it; only user-initiated seeks are
     * reported as seek starts.
     */
    private fun onSeekEvent(seekEvent: SeekEvent) {
        seekingReason = seekEvent.seekingReason
        if (seekingReason == SeekingReason.USER_INITIATED) {
            analyticsApi?.playerSeekStart(seekEvent.secondsSeekedTo)
        }
    }


    /**
     * Requires touchstone to be true and a non-empty convivaCid; a null resource gives false, so
     * production settings are used.
     */
    private fun shouldEnableTestMode(resource: Resource?): Boolean {
        return resource?.touchstone == true &&
                !TextUtils.isEmpty(resource.convivaCid)

    }


    /**
     * Public entry point, and also reached through onCurrentAdCue and onSeekEnd.
     */
    fun startPlayback() {

        analyticsApi?.playbackStarted()
    }


    /**
     * Each section pushes only when its sub-state is non-null, so a missing sub-state leaves the
     * relays holding their previous values.
     */
    override fun newState(state: AppState) {

        state.playerState?.let { playerState ->
            seekableRange.accept(playerState.seekableRange)

            avgFrameRate.accept(playerState.framerate)

            duration.accept(playerState.duration)

        }

        state.adState?.let { adState ->
            adState.currentAd?.let {
                currentAd.accept(Optional.of(it))
            }

            adState.currentAdCue?.let {
                currentAdCue.accept(Optional.of(it))
            }

        }

        state.controllerState?.let { controllerState ->
            controllerState.cdn?.let {
                cdn.accept(it)
            }

            // Pushed on every state update; the downstream subscription ignores the initial
            // default and repeated equal values, so only real changes reach the handler.
            appIsInBackground.accept(controllerState.appIsInBackground)

        }

        state.configState?.let { configState ->
            configState.resource?.let {
                resource = it
            }
        }

    }

    /**
     * Posts every error to the outbound bus whether fatal or not; only the log level differs,
     * debug for fatal and info for non-fatal.
     */
    class StateListener : AnalyticsStateListener {
        override fun onError(errorMessage: String, isFatal: Boolean) {
            OutboundBus.post(ConvivaErrorEvent.create(errorMessage))
            if (isFatal) {
                Timber.d(errorMessage)
            } else {
                Timber.i(errorMessage)
            }
        }
    }


}
