/*
 * Wraps the Open Measurement SDK so a native video ad player can report viewability and playback
 * events. `initialize` activates the SDK and caches the OM JavaScript read from a raw resource.
 * `createAdSession` builds one session per ad from its verification entries, registers the
 * provider's root view, starts the session and keeps its `AdEvents` and `MediaEvents` handles.
 * Playback callbacks forward to those handles, and `finishAdSession` ends the session and clears
 * them. Every event method returns quietly when no session is open, and catches SDK exceptions and
 * logs them instead of throwing.
 */
package com.cylara.cpc.player.ads.openmeasurement

import android.content.Context
import android.view.View

import com.iab.omid.library.nbcuni1.Omid
import com.iab.omid.library.nbcuni1.adsession.AdEvents
import com.iab.omid.library.nbcuni1.adsession.AdSession
import com.iab.omid.library.nbcuni1.adsession.AdSessionConfiguration
import com.iab.omid.library.nbcuni1.adsession.AdSessionContext
import com.iab.omid.library.nbcuni1.adsession.CreativeType
import com.iab.omid.library.nbcuni1.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.nbcuni1.adsession.ImpressionType
import com.iab.omid.library.nbcuni1.adsession.Owner
import com.iab.omid.library.nbcuni1.adsession.Partner
import com.iab.omid.library.nbcuni1.adsession.VerificationScriptResource
import com.iab.omid.library.nbcuni1.adsession.media.MediaEvents
import com.iab.omid.library.nbcuni1.adsession.media.Position
import com.iab.omid.library.nbcuni1.adsession.media.VastProperties
import com.cylara.cpc.core.R
import com.cylara.cpc.player.ads.AdVerification

import app.device.getVersionName
import logging.Log

import java.io.InputStreamReader
import java.net.URL

private const val TAG = "OpenMeasurementGateway"

/**
 * The provider is invoked on each use rather than once, so a view swapped after construction is
 * picked up by later `initialize` and `createAdSession` calls.
 */
internal class OpenMeasurementGatewayImpl(private val rootViewProvider: () -> View?) :
    OpenMeasurementGateway {
    /**
     * Re-evaluated on each access and throws `IllegalStateException` when the provider returns
     * null or the view has no context. In `createAdSession` that failure becomes a null result,
     * but in `initialize` it reaches the caller.
     */
    private val context: Context
        get() = checkNotNull(rootViewProvider.invoke()?.context?.applicationContext) {
            "context must not be null"
        }

    /**
     * These four fields describe the one open session: `createAdSession` sets them together and
     * `finishAdSession` clears them together, and the event methods use a null handle to mean no
     * session.
     */
    private var adSession: AdSession? = null
    private var adEvents: AdEvents? = null
    private var mediaEvents: MediaEvents? = null
    private var adSessionId: String? = null

    /**
     * Cached OM SDK script text, read by `initialize` and handed to every new session context.
     */
    private var omidJs: String = ""

    /**
     * Kept outside the session so views attached before a session exists are applied when
     * `createAdSession` starts one.
     */
    private var friendlyObstructions: List<View> = listOf()

    /**
     * `URL(jsUrl)` throws on a malformed address, and `createAdSession` catches that, so one bad
     * entry makes the whole session fail and return null.
     */
    private fun createVerificationScriptResource(
        jsUrl: String, vendorKey: String, params: String
    ): VerificationScriptResource {
        // Parameters are used only when both the key and the params are non-empty; for example,
        // key "v" with params "" takes the else branch, and the key is dropped.
        return if (vendorKey.isNotEmpty() && params.isNotEmpty()) VerificationScriptResource.createVerificationScriptResourceWithParameters(
            vendorKey, URL(jsUrl), params
        )
        else VerificationScriptResource.createVerificationScriptResourceWithoutParameters(URL(jsUrl))
    }

    override fun initialize() {
        Log.debug(TAG, "[initialize] #ads; no args")
        // Activation runs on every call; only the script read below is skipped once the script is
        // cached.
        Omid.activate(context)
        if (omidJs.isNotEmpty()) {
            Log.debug(TAG, "[initialize] #ads; skip 'omidJs' initialization")
        } else {
            // `use` closes the raw resource stream after the whole file has been read as UTF-8
            // text.
            omidJs = context.resources.openRawResource(R.raw.omsdk_v1)
                .use { InputStreamReader(it, Charsets.UTF_8).readText() }
        }
    }

    override fun createAdSession(
        partnerName: String, contentUrl: String, adVerifications: List<AdVerification>
    ): String? {
        Log.debug(
            TAG,
            "[createAdSession] #ads; partnerName: %s, contentUrl: %s, adVerifications: %s",
            partnerName,
            contentUrl,
            adVerifications
        )
        // `runCatching` is inline, so the `return adSessionId` inside the lambda leaves the
        // function directly; `onFailure` and `getOrNull` therefore only supply the logged null
        // result when a step throws.
        return runCatching {
            val verificationScriptResources = adVerifications.map {
                createVerificationScriptResource(it.jsUrl, it.vendorKey, it.params)
            }
            // The partner version is the host app's version name, read through the current
            // context.
            val partner = Partner.createPartner(partnerName, context.getVersionName())

            // The arguments set a video creative, an impression counted when rendering begins,
            // native ownership of both impression and media events, and the final flag
            // `isolateVerificationScripts` set to false.
            val config = AdSessionConfiguration.createAdSessionConfiguration(
                CreativeType.VIDEO,
                ImpressionType.BEGIN_TO_RENDER,
                Owner.NATIVE,
                Owner.NATIVE,
                false
            )
            val adSessionContext = AdSessionContext.createNativeAdSessionContext(
                partner,
                omidJs,
                verificationScriptResources,
                contentUrl,
                ""
            )

            // Read once here, so the same view is registered and logged even if the provider would
            // return another later.
            val rootView = rootViewProvider.invoke()
            adSession = AdSession.createAdSession(config, adSessionContext)
            // Both event handles are created on the new session before `start()` so they are bound
            // to it from the first event.
            mediaEvents = MediaEvents.createMediaEvents(adSession)
            adEvents = AdEvents.createAdEvents(adSession)
            adSession?.apply {
                registerAdView(rootView)
                start()
                // Obstructions remembered from an earlier `attachFriendlyObstructions` call are
                // added to the fresh session here, after it has started.
                addFriendlyObstructions(this, friendlyObstructions)
            }
            // Kept so `finishAdSession` can log which session it ends, and returned to the caller
            // as the session's handle.
            adSessionId = adSession?.adSessionId
            Log.verbose(
                TAG, "[createAdSession] #ads; adSessionId: %s, rootView: %s", adSessionId, rootView
            )

            return adSessionId
        }.onFailure { Log.error(TAG, it, "[createAdSession] #ads; failed: %s", it) }.getOrNull()
    }

    override fun attachFriendlyObstructions(friendlyViews: List<Any>) {
        Log.debug(TAG, "[attachFriendlyObstructions] #ads; friendlyViews: %s", friendlyViews)
        // Replaces the stored list rather than appending to it, and drops non-View entries without
        // notice; for example, `[view, "x"]` keeps only `view`.
        friendlyObstructions = friendlyViews.mapNotNull { it as? View }
        val adSession = adSession ?: run {
            Log.trace(TAG, "[attachFriendlyObstructions] #ads; rejected (adSession is null)")
            return
        }
        // With a live session the views are registered at once. Otherwise they wait in
        // `friendlyObstructions` until the next `createAdSession`.
        addFriendlyObstructions(adSession, friendlyObstructions)
    }

    private fun addFriendlyObstructions(adSession: AdSession, friendlyObstructions: List<View>) {
        Log.debug(
            TAG, "[addFriendlyObstructions] #ads; friendlyObstructions: %s", friendlyObstructions
        )
        friendlyObstructions.forEach {
            Log.verbose(
                TAG, "[addFriendlyObstructions] #ads; friendlyObstruction: %s", it
            )
            // Each view is declared as `NOT_VISIBLE` with no detailed reason, so the SDK leaves it
            // out of the ad's visibility measurement.
            adSession.addFriendlyObstruction(
                it,
                FriendlyObstructionPurpose.NOT_VISIBLE,
                null
            )
        }
    }

    override fun finishAdSession() {
        runCatching {
            Log.debug(TAG, "[finishAdSession] #ads; adSessionId: %s", adSessionId)
            // The fields are cleared only after `finish()` returns; if `finish()` throws, the
            // handles stay set and later events still reach the old session.
            adSession?.finish()
            adSession = null
            adSessionId = null
            mediaEvents = null
            adEvents = null
        }.onFailure { Log.error(TAG, it, "[finishAdSession] #ads; failed: %s", it) }
    }

    override fun bufferStart() {
        runCatching {
            // The local shadows the mutable field so the null check smart-casts, and `return`
            // leaves `bufferStart` outright, skipping the debug log. The other event methods below
            // follow the same pattern.
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[bufferStart] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[bufferStart] #ads; no args")
            mediaEvents.bufferStart()
        }.onFailure { Log.error(TAG, it, "[bufferStart] #ads; failed: %s", it) }
    }

    override fun bufferFinish() {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[bufferFinish] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[bufferFinish] #ads; no args")
            mediaEvents.bufferFinish()
        }.onFailure { Log.error(TAG, it, "[bufferFinish] #ads; failed: %s", it) }
    }

    override fun impressionOccurred() {
        runCatching {
            val adEvents = adEvents ?: run {
                Log.trace(TAG, "[impressionOccurred] #ads; rejected (adEvents is null)")
                return
            }
            Log.debug(TAG, "[impressionOccurred] #ads; no args")
            adEvents.impressionOccurred()
        }.onFailure { Log.error(TAG, it, "[impressionOccurred] #ads; failed: %s", it) }
    }

    /**
     * The value is treated as the ad's start time in seconds, despite its name. The float
     * comparison is exact, so 0F gives `PREROLL`, while 0.0001F or 30F gives `MIDROLL`.
     */
    override fun loaded(hasSkipControl: Float) {
        runCatching {
            val adEvents = adEvents ?: run {
                Log.trace(TAG, "[loaded] #ads; rejected (adEvents is null)")
                return
            }
            Log.debug(TAG, "[loaded] #ads; adInstanceStartTimeInSeconds: %s", hasSkipControl)
            // An ad starting at 0 seconds is reported as a preroll, any other as a midroll.
            adEvents.loaded(
                VastProperties.createVastPropertiesForNonSkippableMedia(
                    false,
                    if (hasSkipControl == 0F) Position.PREROLL else Position.MIDROLL
                )
            )
        }.onFailure { Log.error(TAG, it, "[loaded] #ads; failed: %s", it) }
    }

    /**
     * `adMuted` is sent as the SDK's starting player volume, which is why the log labels it
     * `initialVolume`.
     */
    override fun start(durationInSeconds: Float, adMuted: Float) {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[start] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(
                TAG,
                "[start] durationInSeconds: %s, initialVolume: %s",
                durationInSeconds,
                adMuted
            )
            // If the SDK rejects the duration or volume, it throws, and the `runCatching` block
            // turns that into an error log.
            mediaEvents.start(durationInSeconds, adMuted)
        }.onFailure { Log.error(TAG, it, "[start] #ads; failed: %s", it) }
    }

    /**
     * Sequence is not checked here, so the caller decides when completion and the quartile events
     * below fire.
     */
    override fun complete() {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[complete] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[complete] #ads; no args")
            mediaEvents.complete()
        }.onFailure { Log.error(TAG, it, "[complete] #ads; failed: %s", it) }
    }

    /**
     * Quartile callbacks are passed on as they arrive; this class keeps no progress state.
     */
    override fun firstQuartile() {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[firstQuartile] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[firstQuartile] #ads; no args")
            mediaEvents.firstQuartile()
        }.onFailure { Log.error(TAG, it, "[firstQuartile] #ads; failed: %s", it) }
    }

    override fun midpoint() {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[midpoint] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[midpoint] #ads; no args")
            mediaEvents.midpoint()
        }.onFailure { Log.error(TAG, it, "[midpoint] #ads; failed: %s", it) }
    }

    override fun thirdQuartile() {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[thirdQuartile] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[thirdQuartile] #ads; no args")
            mediaEvents.thirdQuartile()
        }.onFailure { Log.error(TAG, it, "[thirdQuartile] #ads; failed: %s", it) }
    }

    /**
     * Pause and resume are forwarded independently, and repeated calls reach the SDK each time.
     */
    override fun pause() {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[pause] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[pause] #ads; no args")
            mediaEvents.pause()
        }.onFailure { Log.error(TAG, it, "[pause] #ads; failed: %s", it) }
    }

    override fun resume() {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[resume] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[resume] #ads; no args")
            mediaEvents.resume()
        }.onFailure { Log.error(TAG, it, "[resume] #ads; failed: %s", it) }
    }

    /**
     * Skips are reported through the media handle even though `loaded` declares the media
     * non-skippable.
     */
    override fun skipped() {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[skipped] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[skipped] #ads; no args")
            mediaEvents.skipped()
        }.onFailure { Log.error(TAG, it, "[skipped] #ads; failed: %s", it) }
    }

    override fun playerStateChange(playerState: OpenMeasurementGateway.PlayerState) {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[playerStateChange] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[playerStateChange] #ads; playerState: %s", playerState)
            // The `when` covers every gateway `PlayerState`, so a new constant fails to compile
            // until it is mapped to an SDK state.
            mediaEvents.playerStateChange(
                when (playerState) {
                    OpenMeasurementGateway.PlayerState.MINIMIZED -> com.iab.omid.library.nbcuni1.adsession.media.PlayerState.MINIMIZED
                    OpenMeasurementGateway.PlayerState.COLLAPSED -> com.iab.omid.library.nbcuni1.adsession.media.PlayerState.COLLAPSED
                    OpenMeasurementGateway.PlayerState.NORMAL -> com.iab.omid.library.nbcuni1.adsession.media.PlayerState.NORMAL
                    OpenMeasurementGateway.PlayerState.EXPANDED -> com.iab.omid.library.nbcuni1.adsession.media.PlayerState.EXPANDED
                    OpenMeasurementGateway.PlayerState.FULLSCREEN -> com.iab.omid.library.nbcuni1.adsession.media.PlayerState.FULLSCREEN
                }
            )
        }.onFailure { Log.error(TAG, it, "[playerStateChange] #ads; failed: %s", it) }
    }

    override fun volumeChange(volume: Float) {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[volumeChange] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[volumeChange] #ads; volume: %s", volume)
            // The volume is passed unchanged. Any range checking is left to the SDK, and its
            // exceptions are logged.
            mediaEvents.volumeChange(volume)
        }.onFailure { Log.error(TAG, it, "[volumeChange] #ads; failed: %s", it) }
    }

    override fun adUserInteraction(type: OpenMeasurementGateway.UserInteraction) {
        runCatching {
            val mediaEvents = mediaEvents ?: run {
                Log.trace(TAG, "[adUserInteraction] #ads; rejected (mediaEvents is null)")
                return
            }
            Log.debug(TAG, "[adUserInteraction] #ads; type: %s", type)
            // The `when` is exhaustive over `UserInteraction`, mapping each constant to the SDK
            // `InteractionType` of the same name.
            mediaEvents.adUserInteraction(
                when (type) {
                    OpenMeasurementGateway.UserInteraction.CLICK -> com.iab.omid.library.nbcuni1.adsession.media.InteractionType.CLICK
                    OpenMeasurementGateway.UserInteraction.INVITATION_ACCEPTED -> com.iab.omid.library.nbcuni1.adsession.media.InteractionType.INVITATION_ACCEPTED
                }
            )
        }.onFailure { Log.error(TAG, it, "[skipped] #ads; failed: %s", it) }
    }
}
