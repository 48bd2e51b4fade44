/*
 * Turns a playlist BffResponse into a Playable by passing it, with the VodPlayable given at
 * construction, to toVideoPlayerData and casting the result.
 */
package app.vod3

import app.vod.VodPlayable
import app.vod.Playable
import com.cylara.data.model.api.bff.BffResponse

internal class PlayListVodMapper(private val request: VodPlayable) : (BffResponse) -> Playable {
    override fun invoke(response: BffResponse): Playable = toVideoPlayerData(request, response) as Playable
}
