/*
 * Assembles a HelioVideoEngine from options gathered by chainable setters, each of which stores
 * one value and returns the builder. Nothing is created until build, which initialises the
 * component factory, builds a PlayerComponentProvider from the stored options, registers the
 * queued event subscriptions, creates the controllers from their factories and wraps everything in
 * HelioVideoEngineInternal. Signal handlers go straight into the public signalSubscriptionManager.
 * Event handlers wait in a list until build. One eventSubscriptionManager instance belongs to the
 * builder and is shared by the provider, the metrics collector and the engine.
 */
package com.comcast.helio.api

import android.content.Context
import com.comcast.helio.ads.AsyncAltContentProvider
import com.comcast.helio.ads.livepreroll.HelioLivePrerollSetUpData
import com.comcast.helio.api.player.BasePlayerComponentFactory
import com.comcast.helio.api.player.DefaultPlayerComponentFactory
import com.comcast.helio.api.player.PlayerComponentProvider
import com.comcast.helio.api.player.PlayerSettings
import com.comcast.helio.api.player.trackselection.HelioAudioTrackFilter
import com.comcast.helio.api.signals.Signal
import com.comcast.helio.api.signals.SignalSubscriptionManager
import com.comcast.helio.controllers.DefaultPlaybackControllerFactory
import com.comcast.helio.controllers.DefaultVolumeControllerFactory
import com.comcast.helio.controllers.PlaybackControllerFactory
import com.comcast.helio.controllers.VolumeControllerFactory
import com.comcast.helio.drm.DrmConfig
import com.comcast.helio.performance.PerformanceMetricsCollector
import com.comcast.helio.player.media.Media
import com.comcast.helio.subscription.Event
import com.comcast.helio.subscription.MultiEventSubscriptionManager
import com.comcast.helio.util.ObservableCap

class HelioVideoEngineBuilder {
    // Init params
    private var shouldAutoPlay: Boolean = true

    /**
     * Passed to the provider as initialResumePositionMs, so 0 means playback starts from the
     * provider's initial position unless setResumePositionMs changes it.
     */
    private var resumePositionMs: Long = 0L

    /**
     * Only its defaultTrackSelectorParametersProvider is read in build. The default
     * playerComponentFactory below gets its own fresh PlayerSettings, so setPlayerSettings does
     * not change that factory.
     */
    private var playerSettings: PlayerSettings = PlayerSettings()

    private var playbackControllerFactory: PlaybackControllerFactory = DefaultPlaybackControllerFactory()

    private var volumeControllerFactory: VolumeControllerFactory = DefaultVolumeControllerFactory()

    private var playerComponentFactory: BasePlayerComponentFactory = DefaultPlayerComponentFactory(PlayerSettings())

    /**
     * These nullable options stay null unless their setters are called, and build passes them to
     * the provider unchanged.
     */
    private var drmConfig: DrmConfig? = null
    private var asyncAltContentProvider: AsyncAltContentProvider? = null
    private var trackSelectorCap: ObservableCap? = null
    private var helioLivePrerollSetUpData: HelioLivePrerollSetUpData? = null
    private var audioTrackFilter: HelioAudioTrackFilter? = null

    // Subscribers
    val signalSubscriptionManager = SignalSubscriptionManager()
    private val eventSubscriptionManager = MultiEventSubscriptionManager()
    /**
     * Each pair keeps the event class next to its handler. The list is only drained in build, so
     * subscriptions added after build do not reach the engine that was built.
     */
    private val eventSubscriptions: MutableList<Pair<Class<out Event>, (Event) -> Unit>> = mutableListOf()

    /**
     * Builds the HelioVideoEngine using the set builder params.
     */
    fun build(
        context: Context,
        media: Media,
        videoViewProvider: HelioVideoViewProvider
    ): HelioVideoEngine {
        // The application context is passed rather than the caller's context, so whatever the
        // factory keeps is not tied to an Activity's lifetime.
        playerComponentFactory.init(context.applicationContext)

        val helioPlayerComponentProvider = PlayerComponentProvider(
            videoViewProvider = videoViewProvider,
            media = media,
            signalSubscriptionManager = signalSubscriptionManager,
            eventSubscriptionManager = eventSubscriptionManager,
            playerFactory = playerComponentFactory,
            drmConfig = drmConfig,
            asyncAltContentProvider = asyncAltContentProvider,
            initialResumePositionMs = resumePositionMs,
            helioLivePrerollSetUpData = helioLivePrerollSetUpData,
            maxBitrateCap = trackSelectorCap,
            defaultTrackSelectorParametersProvider = playerSettings.defaultTrackSelectorParametersProvider,
            audioTrackFilter = audioTrackFilter
        )

        // The queued subscriptions are added only after the provider is constructed and its player
        // has been read.
        val player = helioPlayerComponentProvider.playerInterface
        eventSubscriptions.forEach {
            eventSubscriptionManager.addEventSubscription(it.first, it.second)
        }

        val trackWrapper = helioPlayerComponentProvider.trackWrapper
        val performanceMetricsCollector = PerformanceMetricsCollector(
            eventSubscriptionManager = eventSubscriptionManager,
            player = player,
            playerComponentFactory = playerComponentFactory,
        )
        // Both controllers wrap the same player instance that the engine itself talks to.
        val playbackController = playbackControllerFactory.create(player)
        val volumeController = volumeControllerFactory.create(player)

        val helioVideoEngine = HelioVideoEngineInternal(
            player = player,
            trackWrapper = trackWrapper,
            playbackController = playbackController,
            volumeController = volumeController,
            eventSubscriptionManager = eventSubscriptionManager,
            performanceMetricsCollector = performanceMetricsCollector,
            onRelease = { helioPlayerComponentProvider.release() }
        ).apply {
            // This goes through the engine's setter to player.setPlayWhenReady, so with the
            // default true, playback starts as soon as the player is ready.
            playWhenReady = shouldAutoPlay
        }

        return helioVideoEngine
    }

    fun setResumePositionMs(resumePositionMs: Long) = this.apply {
        this.resumePositionMs = resumePositionMs
    }

    fun setShouldAutoPlay(shouldAutoPlay: Boolean) = this.apply {
        this.shouldAutoPlay = shouldAutoPlay
    }

    fun setPlaybackControllerFactory(playbackControllerFactory: PlaybackControllerFactory) = this.apply {
        this.playbackControllerFactory = playbackControllerFactory
    }

    fun setVolumeControllerFactory(volumeControllerFactory: VolumeControllerFactory) = this.apply {
        this.volumeControllerFactory = volumeControllerFactory
    }

    fun setPlayerComponentFactory(playerComponentFactory: BasePlayerComponentFactory) = this.apply {
        this.playerComponentFactory = playerComponentFactory.also {
            // The supplied factory is given this builder's event manager, so it reports to the
            // same manager the engine and metrics collector use.
            playerComponentFactory.eventSubscriptionManager = eventSubscriptionManager
        }
    }

    fun setDrmConfig(drmConfig: DrmConfig?) = this.apply {
        this.drmConfig = drmConfig
    }

    fun setTrackSelectorCap(trackSelectorCap: ObservableCap?) = this.apply {
        this.trackSelectorCap = trackSelectorCap
    }

    fun setAsyncAltContentProvider(asyncAltContentProvider: AsyncAltContentProvider) = this.apply {
        this.asyncAltContentProvider = asyncAltContentProvider
    }

    fun setPlayerSettings(playerSettings: PlayerSettings) = this.apply {
        this.playerSettings = playerSettings
    }

    fun setHelioLivePrerollSetUpData(helioLivePrerollSetUpData: HelioLivePrerollSetUpData?) = this.apply {
        this.helioLivePrerollSetUpData = helioLivePrerollSetUpData
    }

    fun setAudioTrackFilter(audioTrackFilter: HelioAudioTrackFilter?) = this.apply {
        this.audioTrackFilter = audioTrackFilter
    }

    /*
    * Signals
    */
    inline fun <reified T : Signal<*>> addSignalHandler(noinline handler: (T) -> Unit) = this.apply {
        // Because T is reified, T::class.java names the concrete signal class chosen at the call
        // site, and that class is the key the handler is registered under.
        signalSubscriptionManager.addSignalHandlerFunction(T::class.java, handler)
    }

    /*
    * Events
    */
    inline fun <reified T : Event> addEventSubscription(noinline subscription: (T) -> Unit) = this.apply {
        // This calls the Class-based overload below. That overload returns Unit, so only this
        // reified form can be chained with the other setters.
        addEventSubscription(T::class.java, subscription)
    }

    fun <T : Event> addEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) {
        // The cast is unchecked and succeeds at runtime because of generic erasure. Only the
        // eventType stored in the same pair ties the handler to its event class.
        eventSubscriptions.add(eventType to (subscription as (Event) -> Unit))
    }
}
