/*
 * Declares how a signal pair becomes an AdCue, throwing Scte35ParseException when parsing fails.
 */
package com.sky.core.player.sdk.util

import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import com.sky.core.player.sdk.addon.scte35Parser.Scte35ParseException

public interface AdCueParser {
    @Throws(Scte35ParseException::class)
    public fun parseSignal(signal: Pair<Long, String>): AdCue
}
