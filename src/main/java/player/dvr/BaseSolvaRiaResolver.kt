/*
 * Turns a playout response into stream variants based on its asset type. Live types pick a DVR
 * window mode from the OVP flag and the session options, on-demand types use the default DVR
 * resolution, and downloads get a resolver that reports one fixed info for any URL. Subclasses
 * supply the three DVR-mode resolutions and can use withResolvedVariants. That method numbers each
 * distinct variant, tags its URL with that number as a query parameter, rebuilds the session and
 * endpoints, and attaches an IndexedVariantResolver that maps a tagged URL back to its variant
 * data. Any failure comes out of resolve as a VariantResolutionException.
 */
package player.dvr

import app.solvaria.StreamUrlResolver
import app.solvaria.SolvaRiaInfo
import app.solvaria.StreamingProvider
import app.solvaria.WindowDuration
import com.sky.core.player.addon.common.LegacySolvaRiaData
import com.sky.core.player.sdk.common.DVRWindowMode
import com.sky.core.player.sdk.common.ovp.LivePlayoutResponse
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.common.ovp.SingleLiveEventPlayoutResponse
import com.sky.core.player.sdk.common.ovp.toCommon
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.sessionController.streamvariant.VariantResolutionException
import com.sky.core.player.sdk.util.UrlUtil
import logging.Logger

/**
 * Base [PlayoutResolver] that resolves stream variants depending on the playback type and the DVR window mode.
 */
abstract class BaseSolvaRiaResolver(private val urlUtil: UrlUtil) : PlayoutResolver {

    /**
     * Tag for the debug message logged when a requested DVR mode is downgraded.
     */
    protected abstract fun getLogTag(): String

    override fun resolve(playoutResponse: PlayoutResponse, sessionOptions: SessionOptions): PlayoutResponse {
        try {
            return when (playoutResponse.assetType) {

                // ~ LIVE ~
                PlaybackType.Linear,
                PlaybackType.SingleLiveEvent -> resolveLiveDvr(playoutResponse, sessionOptions)

                // ~ ON-DEMAND ~
                PlaybackType.VOD,
                PlaybackType.FullEventReplay,
                PlaybackType.Clip,
                PlaybackType.Preview -> resolveVod(playoutResponse)

                // ~ DOWNLOAD ~
                PlaybackType.Download -> toDownloadResponse(playoutResponse)
            }
        } catch (e: Exception) {
            // Rethrown unchanged so it is not wrapped twice; anything else, including the
            // IllegalStateException from the failure objects and the IllegalArgumentException from
            // require, is wrapped with the original as cause.
            if (e is VariantResolutionException) throw e

            throw VariantResolutionException("Unexpected error while resolving stream variants", e)
        }
    }

    /**
     * DVR support: special resolve for Live case according to [SessionOptions] default DVR window
     */
    protected abstract fun PlayoutResponse.resolveDefaultDvr(): PlayoutResponse

    /**
     * DVR support: special resolve for Live case according to [SessionOptions] extended DVR window
     */
    protected abstract fun PlayoutResponse.resolveExtendedDvr(): PlayoutResponse

    /**
     * DVR support: special resolve for Live case according to [SessionOptions] infinite DVR window
     */
    protected abstract fun PlayoutResponse.resolveInfiniteDvr(): PlayoutResponse

    protected fun createStreamingProvider(url: String, playbackType: PlaybackType): StreamingProvider =
        LegacySolvaRiaData.fromURL(url, playbackType.toCommon()).toStreamingProvider()

    /**
     * Throws IllegalStateException through NoEndpointsFailure when the response has no asset.
     */
    protected val PlayoutResponse.endpoints: List<OVP.Cdn>
        get() = asset?.endpoints
            ?: NoEndpointsFailure.fail()

    /**
     * Harmonic gives FourHours only for SingleLiveEvent and TwoHours for every other type,
     * IStreamPlanet always gives TwoHours, and EncodingCom or Unknown yield null.
     */
    protected fun resolveWindowDuration(streamUrl: String, playbackType: PlaybackType): WindowDuration? {
        return when (createStreamingProvider(streamUrl, playbackType)) {
            StreamingProvider.Harmonic ->
                if (playbackType == PlaybackType.SingleLiveEvent) WindowDuration.FourHours else WindowDuration.TwoHours
            StreamingProvider.IStreamPlanet -> WindowDuration.TwoHours
            StreamingProvider.EncodingCom, StreamingProvider.Unknown -> null
        }
    }

    protected fun PlayoutResponse.withResolvedVariants(
        sessionVariantInfo: ResolvedVariantInfo,
        originalVariantsInfo: List<ResolvedVariantInfo>,
        dvrVariantsInfo: List<ResolvedVariantInfo?> = listOf(),
        requestedDvrWindowMode: DVRWindowMode? = null,
    ): PlayoutResponse {

        // DEFAULT is not a valid argument; callers pass null when no DVR mode applies.
        require(requestedDvrWindowMode != DVRWindowMode.DEFAULT)

        // The mode drops to null when the DVR list is empty or all null, so the resolver stays
        // disabled. For example, INFINITE with [null, null] becomes null.
        val dvrWindowMode = requestedDvrWindowMode.takeUnless {
            dvrVariantsInfo.all { it == null }
        }

        val sessionVariantInfoFinal = when (dvrWindowMode) {
            null -> sessionVariantInfo

            else -> sessionVariantInfo.takeIf {
                // The session variant is kept only if a DVR variant has the same resolved URL;
                // otherwise the first non-null DVR variant replaces it, which cannot be missing
                // because a non-null mode implies one exists.
                dvrVariantsInfo.any { it?.resolvedUrl == sessionVariantInfo.resolvedUrl }
            } ?: dvrVariantsInfo.firstNotNullOf { it }
        }

        // Sequence order fixes the numbers. With originals A (max variant M) and B, DVR D, and
        // session equal to D, the result is A=1, M=2, B=3, D=4, and the session URL reuses 4.
        val urlResolver = IndexedVariantResolver(
            allResolvedInfos = allOf(originalVariantsInfo) + allOf(dvrVariantsInfo) + sequenceOf(sessionVariantInfoFinal),
            mode = dvrWindowMode,
            urlUtil = urlUtil,
        )

        val regularUrls = originalVariantsInfo.map(urlResolver::getVariantUrl)
        // Null entries are kept so positions stay aligned with the endpoints in buildAsset.
        val dvrUrls = dvrVariantsInfo.map { it?.let(urlResolver::getVariantUrl) }

        val sessionUrl = urlResolver.getVariantUrl(sessionVariantInfoFinal)

        return copyWith(
            session = buildSession(this, sessionUrl),
            asset = buildAsset(this, regularUrls, dvrUrls),
            variantResolution = urlResolver,
        )
    }

    /**
     * Structural equality makes identical infos share one index in IndexedVariantResolver.
     */
    protected data class ResolvedVariantInfo(
        val vanillaUrl: String,
        val resolvedUrl: String,
        val streamingProvider: StreamingProvider,
        val windowDuration: WindowDuration,
        val maxDurationVariantInfo: ResolvedVariantInfo? = null,
    )

    private class IndexedVariantResolver(
        allResolvedInfos: Sequence<ResolvedVariantInfo>,
        mode: DVRWindowMode?,
        private val urlUtil: UrlUtil,
    ) : StreamUrlResolver {

        /**
         * Numbering starts at 1 and skips duplicates, so each distinct info has exactly one
         * number.
         */
        private val variantIndex: Map<ResolvedVariantInfo, Int> = mutableMapOf<ResolvedVariantInfo, Int>()
            .also { indexing ->
                var nextNumber = 1
                allResolvedInfos.forEach { info ->
                    if (info !in indexing) {
                        indexing[info] = nextNumber
                        ++nextNumber
                    }
                }
            }.toMap()

        /**
         * Declared after variantIndex because getVariantUrl reads it while this map is built.
         */
        private val variantsByIndex: Map<Int, SolvaRiaInfo> = mutableMapOf<Int, SolvaRiaInfo>()
            .also { conversion ->
                variantIndex.forEach { (it, n) ->
                    conversion[n] = SolvaRiaInfo(
                        streamingProvider = it.streamingProvider,
                        windowDuration = it.windowDuration,
                        maxDurationVariantUrl = it.maxDurationVariantInfo?.let(::getVariantUrl),
                    )
                }
            }.toMap()

        /**
         * Only INFINITE mode enables URL resolution through isEnabled.
         */
        private val infiniteDvr = mode == DVRWindowMode.INFINITE

        private fun buildVariantUrl(variant: ResolvedVariantInfo, index: Int): String = urlUtil.addParamsToUrl(
            url = variant.resolvedUrl,
            params = mapOf(QUERY_VARIANT_ID to index.toString())
        )

        override val isEnabled get() = infiniteDvr

        /**
         * Reads the variant query parameter. A missing or non-numeric value, or an unknown number,
         * gives null; for example, "__variant=3" returns entry 3.
         */
        override fun resolve(resolvedStreamUrl: String): SolvaRiaInfo? = urlUtil
            .uriParser(resolvedStreamUrl)
            .getQueryParameter(QUERY_VARIANT_ID)
            ?.toIntOrNull()
            ?.let { solvaRiaId -> variantsByIndex[solvaRiaId] }

        fun getVariantUrl(resolvedVariant: ResolvedVariantInfo): String {
            val index = variantIndex[resolvedVariant]
            return if (index != null) {
                buildVariantUrl(resolvedVariant, index)
            } else {
                // -1 is never assigned because numbering starts at 1, so resolve later returns
                // null for such a URL.
                buildVariantUrl(resolvedVariant, index = -1) // JIC, so that we don't fail...
            }
        }

        companion object {

            private const val QUERY_VARIANT_ID = "__variant"
        }
    }

    /**
     * DVR endpoints come first, followed by the regular ones with priority shifted by the DVR
     * count. For example, priorities 1 and 2 with dvrUrls [d1, null] give d1 at priority 1, then
     * the regular endpoints at 2 and 3. The final flag is false for DVR entries and true for
     * regular ones.
     */
    private fun buildAsset(
        playoutResponse: PlayoutResponse,
        regularUrls: List<String>,
        dvrUrls: List<String?>,
    ): OVP.Asset {
        val playoutAsset = playoutResponse.asset
            ?: NoEndpointsFailure.fail()

        // There must be exactly one regular URL per endpoint.
        require(regularUrls.size == playoutAsset.endpoints.size)

        // dvrUrls must be either empty or exactly one per endpoint.
        require(dvrUrls.count().let { 0 == it || regularUrls.size == it })

        val dvrEndpoints = buildList {
            playoutAsset.endpoints.forEachIndexed { i, endpoint ->
                dvrUrls.getOrNull(i)?.let {
                    add(OVP.Cdn(it, endpoint.adsUrl, endpoint.name, endpoint.priority, false))
                }
            }
        }

        return playoutAsset.copy(
            endpoints = dvrEndpoints + buildList {
                playoutAsset.endpoints.forEachIndexed { i, endpoint: OVP.Cdn ->
                    add(OVP.Cdn(regularUrls[i], endpoint.adsUrl, endpoint.name, endpoint.priority?.plus(dvrEndpoints.size), true))
                }
            },
        )
    }

    /**
     * Only an original session can be rebuilt; an SSAI-modified one throws IllegalStateException.
     */
    private fun buildSession(playoutResponse: PlayoutResponse, streamUrl: String): OVP.Session =
        when (val session = playoutResponse.session) {
            is OVP.Session.Original -> OVP.Session.Original(streamUrl, session.adsUrl)
            is OVP.Session.SSAIModified -> SsaiConflictFailure.fail()
        }

    /** Picks the DVR window mode allowed by the OVP response and the session options, then resolves with it. */
    private fun resolveLiveDvr(playoutResponse: PlayoutResponse, sessionOptions: SessionOptions): PlayoutResponse {
        // Response types that are neither linear nor single-live-event are returned untouched.
        val (ovpDvrConfig, fromSingleLiveEvent) = when (playoutResponse) {
            is LivePlayoutResponse -> // (OVP flag, falls back to false when missing)
                playoutResponse.isDvrWindowSupported to false

            is SingleLiveEventPlayoutResponse -> // (OVP flag, falls back to true when missing)
                playoutResponse.isDvrWindowSupported to true

            else -> return playoutResponse
        }


        // A missing OVP flag counts as false for linear and true for single live events.
        val requestedDvrConf = ovpDvrConfig ?: fromSingleLiveEvent
        // The session's mode is kept when OVP allows DVR or the mode is DEFAULT; otherwise it
        // falls back to DEFAULT. For example, a linear response with a null flag and INFINITE
        // requested resolves as DEFAULT and logs this.
        val initialSessionOptions = sessionOptions.dvrWindowMode.takeIf {
            requestedDvrConf || it == DVRWindowMode.DEFAULT
        } ?: DVRWindowMode.DEFAULT

        if (initialSessionOptions != sessionOptions.dvrWindowMode) {
            Logger.debug(getLogTag()) {
                """Session wants ${sessionOptions.dvrWindowMode} DVR mode but it is not allowed per OVP (isDvrWindowSupported = $ovpDvrConfig)"""
            }
        }

        return when (initialSessionOptions) {
            DVRWindowMode.DEFAULT -> playoutResponse.resolveDefaultDvr()
            DVRWindowMode.EXTENDED -> playoutResponse.resolveExtendedDvr()
            DVRWindowMode.INFINITE -> playoutResponse.resolveInfiniteDvr()
        }
    }

    /**
     * On-demand assets always take the default DVR path.
     */
    private fun resolveVod(playoutResponse: PlayoutResponse): PlayoutResponse = playoutResponse.resolveDefaultDvr()

    /**
     * Downloads keep their URLs and only receive the passthrough resolver.
     */
    private fun toDownloadResponse(playoutResponse: PlayoutResponse) = playoutResponse.copyWith(
        variantResolution = PassthroughResolver(),
    )

    /**
     * Disabled, and reports EncodingCom with a FullEvent window and no max-duration URL for any
     * input.
     */
    private class PassthroughResolver : StreamUrlResolver {

        override val isEnabled: Boolean = false

        override fun resolve(resolvedStreamUrl: String) = SolvaRiaInfo(
            streamingProvider = StreamingProvider.EncodingCom,
            maxDurationVariantUrl = null,
            windowDuration = WindowDuration.FullEvent
        )
    }

    private sealed class UnreachableBase {

        /**
         * Throws IllegalStateException whose message is the failing object's toString.
         */
        fun fail(): Nothing = throw IllegalStateException("Assumption violation: $this")
    }

    private data object SsaiConflictFailure : UnreachableBase() {
        override fun toString() = """
            |stream resolution should run before playout response session has been modified with SSAI """.trimMargin()
    }

    private data object NoEndpointsFailure : UnreachableBase() {
        /**
         * The margin is trimmed and newlines are turned into spaces so the message reads as one
         * line.
         */
        override fun toString() = """
            |OVP response should always contain at least one endpoint (if not, this should have
            |failed earlier when OVPIntegrationProvider was processing the response)""".trimMargin().replace("\n", " ")
    }

    /**
     * Builds a collection of values containing ALL non-null inputs along with their "max-duration variant" (if any) as
     * a single [Sequence].
     */
    private fun allOf(variants: List<ResolvedVariantInfo?>): Sequence<ResolvedVariantInfo> = sequence {
        // Nulls are skipped, and each variant is followed directly by its max-duration variant.
        // Only one level of max-duration variant is expanded.
        variants.forEach { variant ->
            if (variant != null) {
                yield(variant)
                variant.maxDurationVariantInfo?.let { yield(it) }
            }
        }
    }
}
