/*
 * Stands in for the player's addon manager delegate during prefetch. While no forwarding delegate
 * is set, it queues warnings, addon errors, ad break data, VAM results and actions in an injected
 * queue, and only logs ad playback callbacks. Once a delegate is set, each callback passes
 * straight through to it. A caller sets the real delegate with setDelegate and then calls
 * replayEvents to drain the queue to it in arrival order. The observer is told about VAM success,
 * VAM errors and SSAI session release in both modes, before any forwarding or buffering.
 */
package com.sky.core.player.sdk.prefetch

import logging.Logger

import com.sky.core.player.addon.common.AddonManagerAction
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.data.AdvertisingViews
import com.sky.core.player.addon.common.data.CommonEventData
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.error.AdInsertionException
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse

import java.util.Queue

import org.kodein.di.DIAware
import org.kodein.di.instance

internal class PrecursorAddonManagerDelegate(
    val observer: Observer,
    coreInjector: DIAware,
) : AddonManagerDelegate {

    private val tag = PrecursorAddonManagerDelegate::class.java.simpleName

    /**
     * Returns the ad break data stashed while in prefetch mode. It stays the empty holder until
     * onAdBreakDataReceived runs without a delegate, and data received after a delegate is set
     * does not update it.
     */
    val prefetchAdBreaks: AdBreakDataHolder
        get() = adBreakDataHolder

    /**
     * Callbacks the owner receives whether or not a forwarding delegate exists; onVamSuccess drops
     * the configuration response and only signals that it arrived.
     */
    interface Observer {

        fun onVamSuccess()
        fun onVamError(adBreakRequestError: AdBreakRequestError)
        fun onSSAISessionReleased()
    }

    /**
     * Holds events received before a delegate is attached; it is resolved lazily from the injector
     * on first use, and replayEvents consumes it first-in first-out.
     */
    private val prefetchAddonDelegateBuffer: Queue<AddonManagerDelegateEvent> by coreInjector.instance()

    private var adBreakDataHolder: AdBreakDataHolder = AdBreakDataHolder.empty()

    /**
     * Null means prefetch mode: calls are buffered or logged instead of forwarded.
     */
    private var forwardingDelegate: AddonManagerDelegate? = null

    override fun provideAdvertisingViews(): AdvertisingViews {
        val views = forwardingDelegate?.provideAdvertisingViews()
        if (views != null) {
            return views
        }
        // Without a forwarding delegate there are no views to hand out, so callers must not
        // request them before setDelegate.
        throw IllegalStateException("Advertising views aren't available in prefetch mode")
    }

    override fun onSSAISessionReleased() {
        observer.onSSAISessionReleased()
        // The elvis fallback runs only when forwardingDelegate is null, because the forwarded call
        // returns Unit rather than null; the same holds for every forwarding method below.
        forwardingDelegate?.onSSAISessionReleased() ?: Logger.debug(tag) { "onSSAISessionReleased" }
    }

    override fun notifyWarning(code: String, message: String) {
        Logger.debug(tag) { "notifyWarning" }
        forwardingDelegate?.notifyWarning(code, message) ?: prefetchAddonDelegateBuffer.offer(
            AddonManagerDelegateEvent.Warning(code, message),
        )
    }

    override fun onAdBreakDataReceived(
        adBreakDataHolder: AdBreakDataHolder,
        adBreakSource: SSAIAdBreakSource
    ) {
        Logger.debug(tag) { "onAdBreakDataReceived size (linearAds: ${adBreakDataHolder.adBreaks.size}, nonLinearAds: ads: ${adBreakDataHolder.nonLinearAds.size})" }
        forwardingDelegate?.let {
            it.onAdBreakDataReceived(adBreakDataHolder, adBreakSource)
        } ?: run {
            // Only the buffered case updates the stash, so prefetchAdBreaks reflects what arrived
            // before a delegate was attached.
            this.adBreakDataHolder = adBreakDataHolder // stash it for later retrieval
            prefetchAddonDelegateBuffer.offer(
                AddonManagerDelegateEvent.AdDataHolder(
                    adBreakDataHolder,
                    adBreakSource,
                ),
            )
        }
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        // Ad playback callbacks like this one are not buffered. With no delegate they are only
        // logged, so a delegate attached later never sees them.
        forwardingDelegate?.onAdBreakEnded(adBreak) ?: Logger.debug(tag) { "onAdBreakEnded" }
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        forwardingDelegate?.onAdBreakStarted(adBreak) ?: Logger.debug(tag) { "onAdBreakStarted" }
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        forwardingDelegate?.onAdEnded(adData, adBreak) ?: Logger.debug(tag) { "onAdEnded" }
    }

    override fun onAdError(error: CommonPlayerError, adData: AdData?, adBreak: AdBreakData) {
        forwardingDelegate?.onAdError(error, adData, adBreak) ?: Logger.debug(tag) { "onAdError" }
    }

    override fun onAdFailoverReason(code: String, message: String?) {
        // Never forwarded or buffered, even when a delegate is attached; the reason is only
        // logged.
        Logger.debug(tag, null, AdFailoverReasonMessage(code, message))
    }

    override fun onAdInsertionException(exception: AdInsertionException) {
        forwardingDelegate?.onAdInsertionException(exception) ?: Logger.error(tag, exception) { "onAdInsertionException" }
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        forwardingDelegate?.onAdStarted(adData, adBreak) ?: Logger.debug(tag) { "onAdStarted" }
    }

    override fun onAddonError(error: Throwable) {
        Logger.debug(tag) { "onAddonError" }
        forwardingDelegate?.onAddonError(error) ?: prefetchAddonDelegateBuffer.offer(
            AddonManagerDelegateEvent.Error(
                error,
            ),
        )
    }

    override fun onBoundaryEventDetected(eventData: CommonEventData?, empty: Boolean) {
        forwardingDelegate?.onBoundaryEventDetected(eventData, empty)
            ?: Logger.debug(tag) { "onBoundaryEventDetected" }
    }

    override fun onEventBoundaryError() {
        forwardingDelegate?.onEventBoundaryError() ?: Logger.debug(tag) { "onEventBoundaryError" }
    }

    override fun onReportAdBreakStarted(adBreak: AdBreakData) {
        forwardingDelegate?.onReportAdBreakStarted(adBreak) ?: Logger.debug(tag) { "onReportAdBreakStarted" }
    }

    override fun onReportAdQuartileReached(
        quartile: Quartile,
        adData: AdData,
        adBreak: AdBreakData
    ) {
        forwardingDelegate?.onReportAdQuartileReached(quartile, adData, adBreak)
            ?: Logger.debug(tag) { "onReportAdQuartileReached" }
    }

    override fun onReportAdStarted(adData: AdData, adBreak: AdBreakData) {
        forwardingDelegate?.onReportAdStarted(adData, adBreak) ?: Logger.debug(tag) { "onReportAdStarted" }
    }

    override fun onVamError(adBreakRequestError: AdBreakRequestError) {
        // The observer is told before forwarding, so it sees the error even in prefetch mode.
        observer.onVamError(adBreakRequestError)
        forwardingDelegate?.onVamError(adBreakRequestError) ?: run {
            Logger.error(tag, null, VamErrorMessage(adBreakRequestError))
            prefetchAddonDelegateBuffer.offer(AddonManagerDelegateEvent.VamError(adBreakRequestError))
        }
    }

    override fun onVamSuccess(videoAdsConfigurationResponse: VideoAdsConfigurationResponse) {
        Logger.debug(tag) { "onVamSuccess" }
        observer.onVamSuccess()
        forwardingDelegate?.onVamSuccess(videoAdsConfigurationResponse) ?: prefetchAddonDelegateBuffer.offer(
            AddonManagerDelegateEvent.VamSuccess(videoAdsConfigurationResponse),
        )
    }

    override fun performAction(addonManagerAction: AddonManagerAction) {
        Logger.debug(tag, null, PerformActionMessage(addonManagerAction))

        forwardingDelegate?.performAction(addonManagerAction) ?: prefetchAddonDelegateBuffer.offer(
            AddonManagerDelegateEvent.PerformAction(
                addonManagerAction,
            ),
        )
    }

    /**
     * Does nothing when no delegate is set, which leaves the queue intact. Events reach the
     * delegate in the order they were offered; for example, a warning buffered before ad break
     * data is replayed before it. Each event is removed before dispatch, so an exception thrown by
     * the delegate loses only that event, and the rest stay queued.
     */
    fun replayEvents() {
        forwardingDelegate?.let { delegate ->
            while (prefetchAddonDelegateBuffer.isNotEmpty()) {
                // This when is a statement, so an event of a kind not listed here is removed
                // without being dispatched.
                when (val event = prefetchAddonDelegateBuffer.remove()) {
                    is AddonManagerDelegateEvent.AdDataHolder -> {
                        delegate.onAdBreakDataReceived(
                            event.adBreakDataHolder,
                            event.adbreakSource,
                        )
                    }
                    is AddonManagerDelegateEvent.PerformAction ->
                        delegate.performAction(
                            event.addonManagerAction,
                        )
                    is AddonManagerDelegateEvent.Warning ->
                        delegate.notifyWarning(
                            event.code,
                            event.message,
                        )
                    is AddonManagerDelegateEvent.Error ->
                        delegate.onAddonError(event.error)
                    is AddonManagerDelegateEvent.VamSuccess ->
                        delegate.onVamSuccess(event.videoAdsConfigurationResponse)
                    is AddonManagerDelegateEvent.VamError ->
                        delegate.onVamError(event.adBreakRequestError)
                }
            }
        }
    }

    /**
     * Setting a delegate does not replay the queue by itself, so replayEvents must follow. Passing
     * null returns to prefetch mode and discards buffered events, but leaves the stashed ad break
     * data as it was.
     */
    fun setDelegate(addonManagerDelegate: AddonManagerDelegate?) {
        Logger.debug(tag) { "setDelegate" }
        forwardingDelegate = addonManagerDelegate
        addonManagerDelegate ?: prefetchAddonDelegateBuffer.clear()
    }
}
