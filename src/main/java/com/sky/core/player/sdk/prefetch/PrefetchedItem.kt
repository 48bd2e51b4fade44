package com.sky.core.player.sdk.prefetch

/**
 * Content fetched ahead of its session, found at [contentUrl].
 */
interface PrefetchedItem {
    val contentUrl: String
}
