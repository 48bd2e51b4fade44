/*
 * Holds one CDN entry: its URL and name, plus an optional ads URL, original URL and index.
 */
package com.sky.core.player.addon.common.playout

data class CommonCdn(
    val url: String,
    val name: String,
    val adsUrl: String?,
    val originalUrl: String?,
    val index: Int?,
)
