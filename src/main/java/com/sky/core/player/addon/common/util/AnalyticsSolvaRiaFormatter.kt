package com.sky.core.player.addon.common.util

import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import app.solvaria.StreamingProvider
import app.solvaria.WindowDuration

/**
 * Interface to implement the generation of the analytics stream variant.
 */
internal interface AnalyticsSolvaRiaFormatter {
    /**
     * Generates an analytics stream variant for the given inputs.
     *
     * @param streamingProvider Streaming provider of the stream.
     * @param windowDuration DVR window duration.
     *
     * @return An analytics stream variant [String].
     */
    fun format(
        streamingProvider: StreamingProvider,
        windowDuration: WindowDuration,
        isInfiniteDvrWindow: Boolean,
        colorSpace: CommonPlayoutResponseData.ColorSpace,
        codec: CommonPlayoutResponseData.VideoCodec,
    ): String
}
