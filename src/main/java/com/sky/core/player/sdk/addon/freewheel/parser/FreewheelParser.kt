/*
 * Turns a raw VMAP string, given a preferred media type, into linear ad breaks paired with
 * non-linear ads.
 */
package com.sky.core.player.sdk.addon.freewheel.parser

import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData

interface FreewheelParser {
    fun parseVmap(ads: String, preferredMediaType: String): Pair<List<VmapAdBreak>, List<VmapNonLinearAdData>>
}
