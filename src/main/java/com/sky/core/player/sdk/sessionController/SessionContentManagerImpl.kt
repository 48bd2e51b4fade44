/*
 * Fetches OVP playout data for a session item and turns the reply into a response the player can
 * use. On success it tells the listener about a PIN success, may narrow the endpoints to one named
 * endpoint, adds manifest query params to the session stream URL and to each endpoint URL, then
 * runs a stream variant resolver chosen for that response. Failures are split three ways: PIN
 * status codes on OVP items go back to the caller as PinErrorResponse, other OVP exceptions go to
 * the onOvpError constructor callback, and all other exceptions go back as ErrorResponse.
 * configure can swap sessionOptions at any time, and the next response processed uses the new
 * value when it builds URLs and resolves variants.
 */
package com.sky.core.player.sdk.sessionController

import android.net.Uri
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.PinOvpError
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.ovpService.OVPService
import com.sky.core.player.sdk.sessionController.streamvariant.VariantResolutionException
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.ManifestManipulatorUtil
import com.sky.core.player.sdk.util.ThreadScope
import com.sky.core.player.sdk.util.UrlUtil
import app.solvaria.StreamUrlResolver
import logging.Logger
import player.dvr.LegacySolvaRiaResolver
import player.dvr.OvpSolvaRiaResolver
import player.dvr.PlayoutResolver
import playerutil.filterBy
import org.kodein.di.DIAware
import org.kodein.di.factory
import org.kodein.di.instance

internal class SessionContentManagerImpl(
    private var sessionOptions: SessionOptions,
    private val sessionMetadata: SessionMetadata,
    private val onOvpError: (OvpException) -> Unit,
    coreInjector: DIAware,
    private val capabilities: Capabilities,
    private val solvaRiaResolverProvider: (PlayoutResponse) -> PlayoutResolver,
) : SessionContentManager {

    /**
     * These services come lazily from coreInjector through Kodein delegates, so each lookup runs
     * on first access rather than at construction.
     */
    private val ovpService: OVPService by coreInjector.instance()
    private val threadScope: ThreadScope by coreInjector.instance()
    private val urlUtil: UrlUtil by coreInjector.instance()
    /**
     * Each call to this factory yields a ManifestManipulatorUtil bound to the Uri.Builder it is
     * given, so the util edits the URL being built.
     */
    private val manifestManipulatorUtilFactory: (Uri.Builder) -> ManifestManipulatorUtil by coreInjector.factory()

    /**
     * Only one listener is held: addListener replaces any earlier one.
     */
    private var listener: SessionEventListener? = null

    override fun configure(newSessionOptions: SessionOptions) {
        sessionOptions = newSessionOptions
    }

    override fun load(sessionItem: SessionItem) {
        ovpService.prepareSession(sessionItem)
    }

    override fun requestPlayout(
        sessionItem: SessionItem,
        sessionMetadata: SessionMetadata,
        streamPosition: () -> Int,
        onError: (OvpException) -> Unit
    ) {
        // The success callback does nothing, and an error reaches the per-call onError first and
        // then the session-wide onOvpError.
        ovpService.startPlaybackWithProgress(sessionItem, sessionMetadata, streamPosition,
            Completable({  }, {
                onError(it)
                onOvpError(it)
            })
        )
    }

    override val sessionId: String
        get() = selectAudioCodec()

    override fun requestPlayoutData(sessionItem: SessionItem,
                                    pinAttempts: Int,
                                    context: JourneyContext,
                                    isLive: Boolean,
                                    endpointName: String?,
                                    onResponse: (SessionResponse) -> Unit) {
        // The sessionOptions in place at request time go to the OVP call, while the reply is
        // processed with whatever value sessionOptions holds when it arrives.
        ovpService.requestPlayout(
            sessionItem,
            sessionOptions,
            sessionMetadata,
            context,
            isLive,
            Completable(
                {
                    processPlayoutResponse(sessionItem, endpointName, onResponse, it)
                },
                { e ->
                    handleStartError(sessionItem, onResponse, pinAttempts, e)
                }
            )
        )
    }

    override fun addListener(listener: SessionEventListener) {
        this.listener = listener
    }

    private fun processPlayoutResponse(
        sessionItem: SessionItem,
        endpointName: String?,
        onResponse: (SessionResponse) -> Unit,
        playoutResponse: PlayoutResponse,
    ) {
        // The PIN success is sent before any endpoint or URL work, so it fires even if variant
        // resolution then fails.
        notifyPinSuccess(sessionItem)
        // With a null endpointName every endpoint is kept.
        if (endpointName != null) {
            selectEndpoint(playoutResponse, endpointName)
        }
        // Only a VariantResolutionException becomes an ErrorResponse, and any other exception
        // thrown here escapes the success callback.
        try {
            // URL params are added before resolution, so the resolver sees the rewritten URLs.
            val resolved = resolveSolvaRia(applyUrlParams(playoutResponse))
            onResponse(SessionResponse.PlayoutResponseResult(resolved))
        } catch (e: VariantResolutionException) {
            onResponse(SessionResponse.ErrorResponse(e))
        }
    }

    private fun handleStartError(
        sessionItem: SessionItem,
        onResponse: (SessionResponse) -> Unit,
        pinAttempts: Int,
        e: Exception
    ) {
        if (e is OvpException) {
            // An unknown status code can map to null, and a null goes to the else branch, so the
            // !! below only ever sees one of the three listed codes.
            val ovpErrorCode = PinOvpError.fromStatusCode(e.statusCode)
            // PIN errors on OVP items go back to the caller, all others to onOvpError
            when (ovpErrorCode) {
                PinOvpError.OVP_00019, PinOvpError.OVP_00020, PinOvpError.OVP_00101 -> {
                    if (sessionItem is OvpSessionItem) {
                        onResponse(SessionResponse.PinErrorResponse(ovpErrorCode!!, pinAttempts))
                    } else {
                        onOvpError(e)
                    }
                }
                else -> onOvpError(e)
            }
        } else {
            // Non-OVP exceptions never reach onOvpError: they only go back through onResponse.
            onResponse(SessionResponse.ErrorResponse(e))
        }
    }

    private fun resolveSolvaRia(response: PlayoutResponse): PlayoutResponse {
        // The provider picks a resolver from the response itself, for example an OVP or legacy
        // variant resolver.
        val resolver = solvaRiaResolverProvider(response)
        logVariantResolver(resolver)
        val resolved = resolver.resolve(response, sessionOptions)
        logResponses(response, resolved)
        return resolved
    }

    private fun logVariantResolver(resolver: PlayoutResolver) {
        Logger.trace("SessionContentManager") {
            val resolverType = when (resolver) {
                is OvpSolvaRiaResolver -> "OVP"
                is LegacySolvaRiaResolver -> "legacy"
                else -> resolver::class.simpleName
            }
            "Using $resolverType stream variant resolver"
        }
    }

    private fun logResponses(
        response: PlayoutResponse,
        resolved: PlayoutResponse,
    ) {
        // The URLs are logged as they were before resolution, so they can be compared with the
        // resolved block that follows.
        Logger.debug("SessionContentManager") {
            buildString {
                append("Original session.streamUrl: ${response.session.streamUrl}\n")
                response.asset.let { asset ->
                    asset?.endpoints?.forEachIndexed { index, cdn ->
                        append("Original asset.endpoint[$index]: $cdn\n")
                    }
                }
            }
        }

        Logger.debug("SessionContentManager") {
            buildString {
                // For the session the diagnostic key is the URL itself, and for endpoints it is
                // the Cdn's toString, so that line shows the whole endpoint.
                appendStreamDetails(
                    label = "Resolved session.streamUrl",
                    streamUrl = resolved.session.streamUrl,
                    diagnosticKey = resolved.session.streamUrl,
                    streamUrlResolver = resolved.variantResolution
                )

                resolved.asset.let { asset ->
                    asset?.endpoints?.forEachIndexed { index, cdn ->
                        appendStreamDetails(
                            label = "Resolved asset.endpoint[$index]",
                            streamUrl = cdn.url,
                            diagnosticKey = cdn.toString(),
                            streamUrlResolver = resolved.variantResolution
                        )
                    }
                }
            }
        }
    }

    private fun StringBuilder.appendStreamDetails(
        label: String,
        streamUrl: String,
        diagnosticKey: String,
        streamUrlResolver: StreamUrlResolver
    ) {
        append("$label: ").append(diagnosticKey).append("\n")
        // Indents the details line under the value by the label length plus two for ": ", for
        // example "Resolved session.streamUrl" has 26 characters and gives 28 spaces.
        append(" ".repeat(label.length + 2))
        // A null result from the resolver writes a warning marker in place of the provider and
        // window details.
        when (val details = streamUrlResolver.resolve(streamUrl)) {
            null -> append("\ud83d\udea8 missing stream info \ud83d\udea8")
            else -> {
                append("provider=${details.streamingProvider}, ")
                append("window=${details.windowDuration}")
                // fullManifestUrl is written only when a max-duration variant URL exists.
                details.maxDurationVariantUrl?.let { url -> append(", fullManifestUrl=$url") }
            }
        }
        append("\n")
    }

    private fun notifyPinSuccess(sessionItem: SessionItem) {
        // The check and the callback run through threadScope, with the main thread as the target.
        threadScope.postInMainThreadIfNeeded(true) {
            // Only an OvpSessionItem with a non-null pin triggers onPinSuccess; other items and
            // PIN-less OVP items stay silent.
            if ((sessionItem as? OvpSessionItem)?.pin != null) {
                listener?.onPinSuccess()
            }
        }
    }

    /**
     * Adds the manifest query params to the session stream url and to every endpoint url.
     *
     * @param playoutResponse The [PlayoutResponse] to alter with query params.
     * @return [PlayoutResponse] with playout URLs altered to include the query params.
     */
    private fun applyUrlParams(playoutResponse: PlayoutResponse): PlayoutResponse {
        // A null or empty endpoint list is left as it is; otherwise a new list of Cdn copies with
        // rewritten URLs is assigned back, so the response object is changed in place.
        playoutResponse.asset?.endpoints?.takeIf { it.isNotEmpty() }?.run {
            val params = mutableListOf<OVP.Cdn>().apply {
                playoutResponse.asset?.endpoints?.forEach {
                    add(it.copy(url = addManifestParams(it.url, playoutResponse.assetType)))
                }
            }
            playoutResponse.asset?.endpoints = params
        }
        // The session is cast to OVP.Session.Original so that copy can replace only streamUrl and
        // keep its other fields.
        playoutResponse.session = (playoutResponse.session as OVP.Session.Original)
            .copy(streamUrl = addManifestParams(playoutResponse.session.streamUrl,
                playoutResponse.assetType))

        return playoutResponse
    }

    /**
     * Adds the original manifest query params. Unless the asset is a download and when the
     * Manifest Manipulator is used, it also:
     *
     * - Appends the forced narrative param.
     * - Enables all audio languages.
     * - Enables all subtitle languages.
     * - Adds the selected audio codec.
     *
     * @param url The URL to add the query param to.
     * @return The constructed URL with the query params for playout.
     */
    private fun addManifestParams(url: String, assetType: PlaybackType): String =
        urlUtil.addParamsToUrl(url, sessionOptions.originalManifestUrlQueryParams) { builder ->
            if(assetType!= PlaybackType.Download) {
                if(sessionOptions.usesManifestManipulator) {
                    // The util works on the same builder that addParamsToUrl later turns into a
                    // string, so each chained call adds its params to the URL that is returned.
                    manifestManipulatorUtilFactory(builder)
                        .appendForcedNarrativeParam()
                        .enableAllAudioLanguages()
                        .enableAllSubtitleLanguages()
                        .addAudioCodecs(setOf(selectAudioCodec()))
                }
            }
        }

    /**
     * Selects the audio codec passed to the Manifest Manipulator: E-AC3 when
     * [Capabilities.isDrmSupported] holds, else AAC-LC.
     */
    private fun selectAudioCodec(): String {
        // For example, a device where isDrmSupported returns true gets "ec-3", and any other
        // device gets "mp4a.40.2".
        return if (capabilities.isDrmSupported()) MediaCodecs.EAC3 else MediaCodecs.AAC_LC
    }

    /**
     * Select the endpoint with [endpointName]
     */
    private fun selectEndpoint(playoutResponse: PlayoutResponse, endpointName: String) {
        // The filtered list replaces the endpoints list on the response.
        playoutResponse.asset?.endpoints?.filterBy { it.name == endpointName }?.run {
            playoutResponse.asset?.endpoints = this
        }
        // The session is rebuilt from the first remaining endpoint's url and adsUrl, so the stream
        // URL follows the chosen endpoint, and applyUrlParams later adds the manifest params to
        // this new URL as well.
        playoutResponse.asset?.endpoints?.firstOrNull()?.let {
            playoutResponse.session = OVP.Session.Original(it.url, it.adsUrl)
        }
    }

    private companion object {
        /**
         * These are the codec identifier strings handed to the Manifest Manipulator through
         * addAudioCodecs.
         */
        object MediaCodecs {
            const val EAC3 = "ec-3"
            const val AAC_LC = "mp4a.40.2"
        }
    }
}
