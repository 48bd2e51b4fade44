/*
 * Implements PrefetchedItem as a data class holding only the content URL.
 */
package com.sky.core.player.sdk.prefetch

data class PrefetchedItemImpl(override val contentUrl: String) : PrefetchedItem
