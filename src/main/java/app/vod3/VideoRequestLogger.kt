package app.vod3

import app.logging.LogShortcuts
import app.vod.VideoRequest
import xu.c_2

/**
 * Logs the video id and playlist name at subscribe time; the disposable itself is ignored.
 */
internal class VideoRequestLogger(
    private val request: VideoRequest,
    private val playlistMachineName: String?
) : (c_2?) -> Unit {
    override fun invoke(disposable: c_2?) {
        LogShortcuts.info("Vod-Repository", "[getVideo] videoId: %s, playlistMachineName: %s", request.videoId, playlistMachineName)
    }
}
