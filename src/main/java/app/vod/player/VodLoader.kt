/*
 * Contract for turning a playable into a single that emits its timed source.
 */
package app.vod.player

import app.vod.Playable
import app.vod.TimedSource
import io.reactivex.Single

interface VodLoader {
    fun load(vod: Playable): Single<TimedSource>
}
