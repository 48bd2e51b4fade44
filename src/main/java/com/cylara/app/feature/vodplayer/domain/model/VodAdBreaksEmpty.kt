/*
 * Singleton AdCuePoints with no breaks, whose self is the object itself.
 */
package com.cylara.app.feature.vodplayer.domain.model

object VodAdBreaksEmpty : AdCuePoints {
    override val self: Any get() = this
    private val adBreaks = emptyList<VodPlaybackControl>()

    override fun toString(): String = "VodAdBreaksEmpty"
}
