package app.vod3

import app.logging.LogShortcuts
import app.vod.StreamRequest
import xu.c_2

/**
 * Logs only the video id when the stream request subscribes.
 */
internal class StreamRequestLogger(private val request: StreamRequest) : (c_2?) -> Unit {
    override fun invoke(disposable: c_2?) {
        LogShortcuts.info("Vod-Repository", "[getStream] videoId: %s", request.videoId)
    }
}
