package com.cylara.cpc.core.aep

import com.cylara.cpc.player.ads.AdBreak

private const val TAG = "AepLiveAdTracking"

/**
 * 86400 is the number of seconds in one day.
 */
private const val CHAPTER_LEN_NONE = 86400.0

/**
 * Maps each ad break type to a lowercase label; the when covers every enum value.
 */
internal fun AdBreak.Type.stringify(): String =
    when (this) {
        AdBreak.Type.PREROLL -> "preroll"
        AdBreak.Type.MIDROLL -> "midroll"
        AdBreak.Type.POSTROLL -> "postroll"
        AdBreak.Type.UNKNOWN -> "unknown"
    }
