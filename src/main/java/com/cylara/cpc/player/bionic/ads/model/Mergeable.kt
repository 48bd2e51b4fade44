package com.cylara.cpc.player.bionic.ads.model

/**
 * A tracking model item that a newer copy of itself (the same key) can be merged into.
 */
interface Mergeable {
    val key: String?

    fun merge(that: Mergeable): Mergeable
}
