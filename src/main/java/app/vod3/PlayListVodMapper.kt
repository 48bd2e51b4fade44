package app.vod3

import app.vod.PlaylistRequest
import app.vod.Vod
import com.cylara.data.model.api.bff.BffResponse

/**
 * The mapPlaylistVod result is cast to Vod, so a result of another type throws ClassCastException.
 */
internal class PlayListVodMapper(private val request: PlaylistRequest) : (BffResponse) -> Vod {
    override fun invoke(response: BffResponse): Vod = mapPlaylistVod(request, response) as Vod
}
