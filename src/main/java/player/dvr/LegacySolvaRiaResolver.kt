/*
 * Turns a playout response into resolved variant info for three DVR window modes, parsing each
 * stream URL with LegacySolvaRiaData. Default mode keeps every URL as it is. Extended mode
 * rewrites URLs to the target window given by resolveWindowDuration. Infinite mode, which works
 * only for Harmonic data, pairs a two-minute URL with a full-event URL. For the session URL, each
 * mode falls back to the unchanged variant when its rewrite yields null, while endpoint rewrites
 * stay null in dvrVariantsInfo; all results pass through withResolvedVariants.
 */
package player.dvr

import com.sky.core.player.addon.common.LegacySolvaRiaData
import com.sky.core.player.sdk.common.DVRWindowMode
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.common.ovp.toCommon
import com.sky.core.player.sdk.util.UrlUtil
import app.solvaria.WindowDuration
import logging.Logger

/** @suppress */
internal class LegacySolvaRiaResolver(urlUtil: UrlUtil) : BaseSolvaRiaResolver(urlUtil) {

    override fun getLogTag() = "LegacySolvaRiaResolver"


    /**
     * Builds a variant whose resolved URL equals the input URL, taking the window duration from
     * whatever the parsed data reports.
     */
    private fun toVariant(url: String, playbackType: PlaybackType): ResolvedVariantInfo {
        val data = LegacySolvaRiaData.fromURL(url, playbackType.toCommon())
        return ResolvedVariantInfo(
            vanillaUrl = url,
            resolvedUrl = url,
            streamingProvider = data.toStreamingProvider(),
            windowDuration = data.windowDuration
        )
    }

    private fun toExtendedDvrVariant(
        url: String,
        playbackType: PlaybackType
    ): ResolvedVariantInfo? {
        // With no target window there is nothing to convert to, so the URL is not parsed at all.
        val targetWindow = resolveWindowDuration(url, playbackType)
        if (targetWindow == null) {
            Logger.debug(getLogTag()) {
                "Unable to resolve extended DVR window due to inability to guess what should the target window be" +
                        " for $playbackType stream: $url"
            }
            return null
        }
        val data = LegacySolvaRiaData.fromURL(url, playbackType.toCommon())
        // EncodingCom and Unknown data never produce an extended variant, so convertTo is not
        // attempted for them.
        if (data is LegacySolvaRiaData.EncodingCom || data is LegacySolvaRiaData.Unknown) return null
        val convertedUrl = data.convertTo(targetWindow)
        // A stream already at the target window uses the converted URL directly, and an Unknown
        // current window gives null. For any other window, a conversion counts only if it changed
        // the URL; an unchanged URL is treated as failure.
        return when (data.windowDuration) {
            targetWindow -> convertedUrl
            WindowDuration.Unknown -> null
            else -> if (data.url != convertedUrl) convertedUrl else null
        }?.let {
            ResolvedVariantInfo(
                vanillaUrl = url,
                resolvedUrl = it,
                streamingProvider = data.toStreamingProvider(),
                windowDuration = targetWindow
            )
        } ?: run {
            // Null from the when block lands here, logs, and returns null from the whole function
            // rather than just the lambda.
            Logger.debug(getLogTag()) {
                "Unable to resolve $targetWindow extended DVR window for this  ${data.toStreamingProvider()} stream: $url"
            }
            return null
        }
    }

    private fun toInfiniteDvrVariant(
        url: String,
        playbackType: PlaybackType
    ): ResolvedVariantInfo? {
        val data = LegacySolvaRiaData.fromURL(url, playbackType.toCommon())
        // Only Harmonic data is accepted; every other kind returns null before any conversion.
        if (data !is LegacySolvaRiaData.Harmonic) {
            Logger.debug(getLogTag()) { "We can only resolve infinite DVR window for harmonic variants (got${data.toStreamingProvider()})" }
            return null
        }
        val twoMinWindow = WindowDuration.TwoMinutes
        val twoMinWindowUrl = data.convertTo(twoMinWindow)
        // Same rule as the extended case: a current two-minute window counts as obtained, Unknown
        // never does, and any other window counts only when the converted URL differs from the
        // original.
        val didObtainTwoMinWindow = when (data.windowDuration) {
            WindowDuration.TwoMinutes -> true
            WindowDuration.Unknown -> false
            else -> data.url != twoMinWindowUrl
        }
        val extendedWindow = WindowDuration.FullEvent
        val extendedWindowUrl = data.convertTo(extendedWindow)
        // The check is repeated for the full-event window against its own converted URL, so both
        // windows are judged independently.
        val didObtainFullWindow = when (data.windowDuration) {
            extendedWindow -> true
            WindowDuration.Unknown -> false
            else -> data.url != extendedWindowUrl
        }
        // Both windows must be reachable. The result plays the two-minute URL and keeps the
        // full-event URL in maxDurationVariantInfo, both sharing one provider.
        if (didObtainTwoMinWindow && didObtainFullWindow) {
            val provider = data.toStreamingProvider()
            return ResolvedVariantInfo(
                vanillaUrl = url,
                resolvedUrl = twoMinWindowUrl,
                streamingProvider = provider,
                windowDuration = twoMinWindow,
                maxDurationVariantInfo = ResolvedVariantInfo(
                    vanillaUrl = url,
                    resolvedUrl = extendedWindowUrl,
                    streamingProvider = provider,
                    windowDuration = extendedWindow,
                )
            )
        } else {
            Logger.debug(getLogTag()) {
                "Unable to resolve infinite DVR window for a ${data.toStreamingProvider()} stream ($url): didObtainTwoMinWindow=$didObtainTwoMinWindow, didObtainFullWindow=$didObtainFullWindow"
            }
            return null
        }
    }

    override fun PlayoutResponse.resolveDefaultDvr(): PlayoutResponse =
        withResolvedVariants(
            sessionVariantInfo = toVariant(session.streamUrl, assetType),
            originalVariantsInfo = endpoints.map { toVariant(it.url, assetType) },
        )

    override fun PlayoutResponse.resolveExtendedDvr(): PlayoutResponse =
        withResolvedVariants(
            sessionVariantInfo = toExtendedDvrVariant(session.streamUrl, assetType) ?: toVariant(session.streamUrl, assetType),
            originalVariantsInfo = endpoints.map { toVariant(it.url, assetType) },
            dvrVariantsInfo = endpoints.map { toExtendedDvrVariant(it.url, assetType) },
            requestedDvrWindowMode = DVRWindowMode.EXTENDED,
        )

    override fun PlayoutResponse.resolveInfiniteDvr(): PlayoutResponse =
        withResolvedVariants(
            sessionVariantInfo = toInfiniteDvrVariant(session.streamUrl, assetType) ?: toVariant(session.streamUrl, assetType),
            originalVariantsInfo = endpoints.map { toVariant(it.url, assetType) },
            dvrVariantsInfo = endpoints.map { toInfiniteDvrVariant(it.url, assetType) },
            requestedDvrWindowMode = DVRWindowMode.INFINITE,
        )

}
