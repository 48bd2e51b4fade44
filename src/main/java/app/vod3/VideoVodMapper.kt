package app.vod3

import app.vod.VideoRequest
import app.vod.Vod
import com.cylara.data.model.api.bff.BffResponse

/**
 * The mapVod result is cast to Vod, so a result of another type throws ClassCastException.
 */
internal class VideoVodMapper(private val request: VideoRequest) : (BffResponse) -> Vod {
    override fun invoke(response: BffResponse): Vod = mapVod(request, response) as Vod
}
