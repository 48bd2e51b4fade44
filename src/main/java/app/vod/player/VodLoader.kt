package app.vod.player

import app.vod.Playable
import app.vod.TimedSource
import uu.u_2

interface VodLoader {
    /**
     * Resolves a playable into a timed source to play.
     */
    fun load(vod: Playable): u_2<TimedSource>
}
