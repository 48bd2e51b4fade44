/*
 * Stream subtype carrying only a nullable url; data class equality compares that url alone.
 */
package com.cylara.cpc.player.bionic

data class FailoverStream(
    override val url: String?
) : Stream()
