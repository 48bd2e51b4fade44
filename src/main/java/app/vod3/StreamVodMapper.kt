/*
 * Builds a Playable from a stream response by calling toPlaybackData with the
 * VodPlayableDetailsRecord fixed at construction, then casting the result.
 */
package app.vod3

import app.vod.VodPlayableDetailsRecord
import app.vod.Playable
import com.cylara.data.model.api.bff.BffResponse

internal class StreamVodMapper(private val request: VodPlayableDetailsRecord) : (BffResponse) -> Playable {
    override fun invoke(response: BffResponse): Playable = toPlaybackData(request, response) as Playable
}
