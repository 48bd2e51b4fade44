/*
 * Builds the player's components (track selection, load control, playback speed controls,
 * bandwidth meter and settings resolver) from PlayerSettings, and falls back to the wrapped
 * DefaultPlayerComponentFactory wherever a heuristic variant is not enabled. Most tuning values
 * are getters that re-read playerSettings on every access and use a built-in default when a
 * setting is null. init assigns applicationContext, which the load control and bandwidth meter
 * paths read, and it also initialises the delegate with the same subscription manager. The
 * resolved bandwidth fraction is shared by track selection, bitrate inflation in the meter and the
 * resolver, and the event published in init.
 */
package com.comcast.helio.api.player

import android.content.Context
import android.os.StatFs

import androidx.media3.common.util.Clock
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LivePlaybackSpeedControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.VodPlaybackSpeedControl
import androidx.media3.exoplayer.heuristics.HeuristicLivePlaybackSpeedControl
import androidx.media3.exoplayer.heuristics.HeuristicVodPlaybackSpeedControl
import androidx.media3.exoplayer.heuristics.trackselection.HeuristicAdaptiveTrackSelection
import androidx.media3.exoplayer.heuristics.upstream.BandwidthFractionWeightedPolicies
import androidx.media3.exoplayer.heuristics.upstream.BandwidthSample
import androidx.media3.exoplayer.heuristics.upstream.BufferHealthTrendingPolicies
import androidx.media3.exoplayer.heuristics.upstream.HeuristicBandwidthMeter
import androidx.media3.exoplayer.heuristics.upstream.HeuristicPolicies
import androidx.media3.exoplayer.trackselection.AdaptiveBaseTrackSelection
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.HarmonicMeanTimeToFirstByteEstimator
import androidx.media3.exoplayer.upstream.NetworkBandwidthMeter

import com.comcast.helio.subscription.BandwidthFractionEvent

class HeuristicPlayerComponentFactory(
    playerSettings: PlayerSettings,
    private val defaultPlayerComponentFactory: DefaultPlayerComponentFactory
) : BasePlayerComponentFactory(playerSettings) {
    /**
     * Built once at construction, before init runs on the delegate, unlike the getters below,
     * which are evaluated afresh on each read.
     */
    private val defaultPlaybackSpeedControlFactory = defaultPlayerComponentFactory.createPlaybackSpeedControlFactory()

    /**
     * Defaults to 0.7 when unset; this single value also feeds the bitrate inflation in the meter
     * and resolver and the BandwidthFractionEvent sent by init.
     */
    private val adaptiveTrackSelectionBandwidthFraction
        get() = playerSettings.adaptiveTrackSelectionBandwidthFraction ?: 0.7f
    private val allocationCachePath get() = applicationContext.cacheDir
    /**
     * A new cache object is built on every access, from the cache directory and the value from
     * minPercentMemoryAllocation.
     */
    private val allocationCache get() = DefaultAllocator.DefaultAllocatorCache(allocationCachePath, minPercentMemoryAllocation())
    /**
     * Scales 65536 by bufferMultiplier and truncates toward zero, so a multiplier of 1.5 gives
     * 98304.
     */
    private val bufferIndividualAllocationSize
        get() = (playerSettings.bufferMultiplier * 65536f).toInt()
    private val downloadDurationThresholdToCancelChunkDownloadMs
        get() = playerSettings.downloadDurationThresholdToCancelChunkDownloadMs ?: 2000L
    /**
     * 8000 ms when optimiseLiveBitrateSwitches is on, otherwise 25000 ms, the same value as the
     * VOD default below.
     */
    private val maxDurationForQualityDecreaseForLiveMs
        get() = if(playerSettings.optimiseLiveBitrateSwitches) {
            MAX_DURATION_FOR_QUALITY_DECREASE_FOR_LIVE_MS
        } else {
            25000
        }
    private val maxDurationForQualityDecreaseMs get() = playerSettings.maxDurationForQualityDecreaseMs ?: 25000
    private val minDurationForQualityIncreaseMs get() = playerSettings.minDurationForQualityIncreaseMs ?: 10000
    private val minDurationToRetainAfterDiscardMs get() = playerSettings.minDurationToRetainAfterDiscardMs ?: 25000
    private val minTimeBetweenConsecutiveChunkDownloadCancellationMs
        get() = playerSettings.minTimeBetweenConsecutiveChunkDownloadCancellationMs ?: 2000L
    /**
     * Needs both the setting and more than 4 GiB of total capacity (block count times block size,
     * not free space) on the filesystem holding cacheDir; StatFs is queried anew on each read and
     * depends on applicationContext from init.
     */
    private val useCachedAllocator
        get() = run {
            val statFs = StatFs(allocationCachePath.absolutePath)
            val totalStorageSize = statFs.blockCountLong * statFs.blockSizeLong

            playerSettings.useCachedAllocator && totalStorageSize > MINIMUM_ALLOWED_STORAGE_SIZE
        }

    private val vodMinPlaybackSpeed
        get() = playerSettings.vodPlaybackSpeedConfiguration?.minSpeed ?: 0.94f
    private val vodMaxPlaybackSpeed
        get() = playerSettings.vodPlaybackSpeedConfiguration?.maxSpeed ?: 1.0f
    /**
     * Converts the configured milliseconds to microseconds, so 20000 ms becomes 20000000 µs; the
     * default is 30 s here and 50 s for the maximum below.
     */
    private val vodPlaybackSpeedMinBufferUs
        get() = playerSettings.vodPlaybackSpeedConfiguration?.minBufferMs?.let {
            Util.msToUs(it.toLong())
        } ?: 30000000L
    private val vodPlaybackSpeedMaxBufferUs
        get() =
            playerSettings.vodPlaybackSpeedConfiguration?.maxBufferMs?.let {
                Util.msToUs(it.toLong())
            } ?: 50000000L

    /**
     * Samples are seeded only when no explicit initialBitrateEstimate is set; with one, both lists
     * are empty and only the estimate reaches the meter.
     */
    private val initialLatencySamples: List<Long>
        get() = if (playerSettings.initialBitrateEstimate == null) {
            playerSettings.initialLatencySamples
        } else {
            emptyList()
        }
    private val initialBandwidthSamples: List<BandwidthSample>
        get() = if (playerSettings.initialBitrateEstimate == null) {
            playerSettings.initialBandwidthSamples
        } else {
            emptyList()
        }

    /**
     * The arguments are positional and must stay in the order the factory's constructor expects;
     * the policies argument is null unless panic mode is on.
     */
    override fun createAdaptiveBaseTrackSelectionFactory(): AdaptiveBaseTrackSelection.Factory = HeuristicAdaptiveTrackSelection.Factory(
        minDurationForQualityIncreaseMs,
        maxDurationForQualityDecreaseMs,
        maxDurationForQualityDecreaseForLiveMs,
        minDurationToRetainAfterDiscardMs,
        1279,
        719,
        adaptiveTrackSelectionBandwidthFraction,
        0.75f,
        minTimeBetweenConsecutiveChunkDownloadCancellationMs,
        downloadDurationThresholdToCancelChunkDownloadMs,
        createDefaultHeuristicsPolicies(),
        playerSettings.videoQualitySelector,
        Clock.DEFAULT,
    )

    /**
     * Takes the cached-allocator path only when useCachedAllocator holds; otherwise the delegate's
     * load control is returned unchanged.
     */
    override fun createLoadControl(): LoadControl = if(useCachedAllocator) createCachedLoadControl() else defaultPlayerComponentFactory.createLoadControl()

    private fun createCachedLoadControl(): LoadControl {

        val minimumBufferMs: Int = playerSettings.minimumBufferToBeginPlaybackMs
        val minimumBufferAfterRebufferMs: Int = playerSettings.minimumBufferAfterRebufferMs

        // Min and max buffer are both 180000 ms, and DefaultLoadControl.Builder rejects playback
        // thresholds above the minimum buffer, so setting either threshold above 180000 ms fails
        // here.
        return wrapLoadControl(
            DefaultLoadControl.Builder()
                .setAllocator(
                    DefaultAllocator(
                        true,
                        bufferIndividualAllocationSize,
                        0,
                        allocationCache
                    )
                )
                .setBufferDurationsMs(
                    CACHED_DEFAULT_MAX_BUFFER_MS,
                    CACHED_DEFAULT_MAX_BUFFER_MS,
                    minimumBufferMs,
                    minimumBufferAfterRebufferMs
                )
                .build()
        )
    }

    /**
     * Settings are read when each control is created, not when this factory object is built.
     */
    override fun createPlaybackSpeedControlFactory(): PlaybackSpeedControlFactory = object : PlaybackSpeedControlFactory {
        override fun createLivePlaybackSpeedControl(): LivePlaybackSpeedControl = if(playerSettings.useDynamicLivePlaybackRate) {
            HeuristicLivePlaybackSpeedControl.Builder().build()
        } else {
            defaultPlaybackSpeedControlFactory.createLivePlaybackSpeedControl()
        }

        // A heuristic VOD control is used only when a configuration object exists; its null fields
        // fall back to a speed of 0.94–1.0 and a buffer of 30–50 s.
        override fun createVodPlaybackSpeedControl(): VodPlaybackSpeedControl = if(playerSettings.vodPlaybackSpeedConfiguration == null) {
            defaultPlaybackSpeedControlFactory.createVodPlaybackSpeedControl()
        } else {
            HeuristicVodPlaybackSpeedControl.Builder()
                .setMinPlaybackSpeed(vodMinPlaybackSpeed)
                .setMaxPlaybackSpeed(vodMaxPlaybackSpeed)
                .setMinBufferedDurationUs(vodPlaybackSpeedMinBufferUs)
                .setMaxBufferedDurationUs(vodPlaybackSpeedMaxBufferUs)
                .build()
        }
    }

    override fun createPlayerSettingsResolver(): PlayerSettingsResolver {
        // Passes the resolved fraction so the resolver inflates bitrates with the same value as
        // the bandwidth meter.
        return HeuristicsPlayerSettingsResolver(playerSettings, adaptiveTrackSelectionBandwidthFraction)
    }

    override fun createNetworkBandwidthMeter(): NetworkBandwidthMeter {
        val builder = HeuristicBandwidthMeter.Builder(applicationContext)

        playerSettings.initialBitrateEstimate?.let {
            // An explicit estimate is converted to Int and inflated by the bandwidth fraction
            // before it seeds the meter.
            builder.setInitialBitrateEstimate(PlayerSettings.toInflatedBitrateEstimate(it.toInt(), adaptiveTrackSelectionBandwidthFraction))
        }
        playerSettings.bitrateEstimateFrequencyMs?.let {
            builder.setBitrateEstimateFrequencyMs(it.toLong())
        }

        // Latency samples seed the harmonic-mean time-to-first-byte estimator; the list is empty
        // whenever an explicit bitrate estimate exists.
        builder.setTimeToFirstByteEstimator(
            HarmonicMeanTimeToFirstByteEstimator.Builder()
                .setInitialSamples(initialLatencySamples)
                .build()
        )
        builder.setInitialBandwidthSamples(initialBandwidthSamples)
        builder.setUseSmallSamplesOverTime(true)
        builder.setInitialBitrateEstimateFraction(INITIAL_BITRATE_ESTIMATE_FRACTION)

        return builder.build()
    }

    /**
     * When the maximum heap is below 1 GiB, the allocator cache gets -1 instead of 20f.
     */
    private fun minPercentMemoryAllocation() = if (Runtime.getRuntime().maxMemory() < MINIMUM_ALLOWED_MEMORY_SIZE) {
        -1.0f
    } else {
        PERCENTAGE_ALLOCATED_IN_MEMORY
    }

    override fun init(applicationContext: Context) {
        this.applicationContext = applicationContext
        // Copied to a local so that Kotlin can smart-cast the mutable property to non-null before
        // handleEvent.
        val eventSubscriptionManagerX = eventSubscriptionManager
        if(eventSubscriptionManagerX != null) {
            eventSubscriptionManagerX.handleEvent(BandwidthFractionEvent(adaptiveTrackSelectionBandwidthFraction))
        }
        // The delegate receives the same subscription manager before its own init runs, so both
        // factories report to one manager.
        defaultPlayerComponentFactory.eventSubscriptionManager = eventSubscriptionManager
        defaultPlayerComponentFactory.init(applicationContext)
    }

    /**
     * Returns null unless usePanicMode is set, and track selection then gets no heuristic
     * policies.
     */
    private fun createDefaultHeuristicsPolicies(): HeuristicPolicies? {

        if (playerSettings.usePanicMode) {
            return HeuristicPolicies.Builder()
            .withBandwidthFractionWeightedPolicies(
                BandwidthFractionWeightedPolicies.Builder()
                .withTimeToFirstByteWeightedPolicy(300, 2500)
                .withBufferHealthWeightedPolicy(20000, 50000)
                .build())
            .withBufferHealthTrendingPolicies(BufferHealthTrendingPolicies(BufferHealthTrendingPolicies.BufferHealthTrendingPolicy(10, 8000, 20000, 1.0f), BufferHealthTrendingPolicies.BufferHealthTrendingPolicy(20, 15000, 20000, 1.0f)))
            .build()
        } else {
            return null
        }
    }

    /**
     * Sizes are in bytes: 1 GiB is 1073741824, so the storage check needs more than 4294967296.
     */
    private companion object {
        const val INITIAL_BITRATE_ESTIMATE_FRACTION = 0.5f
        const val MINIMUM_ALLOWED_MEMORY_SIZE = 1024L * 1024L * 1024L
        const val MINIMUM_ALLOWED_STORAGE_SIZE = MINIMUM_ALLOWED_MEMORY_SIZE * 4
        const val PERCENTAGE_ALLOCATED_IN_MEMORY = 20f
        const val MAX_DURATION_FOR_QUALITY_DECREASE_FOR_LIVE_MS = 8000
        const val CACHED_DEFAULT_MAX_BUFFER_MS = 180000
    }
}
