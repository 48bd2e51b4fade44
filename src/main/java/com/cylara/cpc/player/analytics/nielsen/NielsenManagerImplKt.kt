/*
 * Holds the shared log tag and turns each ad break type into the lowercase label used for Nielsen
 * ad content.
 */
@file:JvmName("NielsenManagerImplKt")

package com.cylara.cpc.player.analytics.nielsen

import com.cylara.cpc.player.ads.AdBreak

internal const val TAG = "Nielsen-Manager"

internal fun AdBreak.Type.stringify(): String =
    when (this) {
        AdBreak.Type.PREROLL -> "preroll"
        AdBreak.Type.MIDROLL -> "midroll"
        AdBreak.Type.POSTROLL -> "postroll"
        AdBreak.Type.UNKNOWN -> "unknown"
    }
