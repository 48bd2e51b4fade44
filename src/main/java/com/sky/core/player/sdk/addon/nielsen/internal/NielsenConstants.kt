/*
 * Fixed string values used when building Nielsen metadata.
 */
package com.sky.core.player.sdk.addon.nielsen.internal

/**
 * String values used when building Nielsen metadata.
 */
internal enum class NielsenConstants(val value: String) {
    NotAvailable("NA"),
    AdType("ad"),
    ContentType("content"),
    True("y"),
    False("n"),
    DateFormat("yyyyMMdd HH:mm:ss"),
    Debug("DEBUG"),
    Preroll("preroll"),
    Midroll("midroll"),
    Postroll("postroll"),
    BroadcastLinearAds("1"),
    DynamicAdInsertion("2"),
    /**
     * Shares "1" with BroadcastLinearAds, so a lookup from value back to entry would be ambiguous.
     */
    Dtvr("1"),
    NoAds("0"),
    NielsenAppIdOverride("nielsenAppIdOverride")
}
