/*
 * Stream subtype that holds only a nullable url.
 */
package com.cylara.cpc.player.bionic

internal data class AccessStream(override val url: String?) : Stream()
