/*
 * Sealed base for stream kinds, each exposing a possibly null url. All subclasses must sit in this
 * module and package.
 */
package com.cylara.cpc.player.bionic

sealed class Stream {
    abstract val url: String?
}
