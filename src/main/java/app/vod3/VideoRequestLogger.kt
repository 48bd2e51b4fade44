/*
 * Info-logs a video request with the videoId from the VodPlayableDetails and the optional playlist
 * machine name, both captured when the logger is built.
 */
package app.vod3

import app.logging.LogShortcuts
import app.vod.VodPlayableDetails
import io.reactivex.disposables.Disposable

internal class VideoRequestLogger(
    private val request: VodPlayableDetails,
    private val playlistMachineName: String?
) : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        LogShortcuts.info("Vod-Repository", "[getVideo] videoId: %s, playlistMachineName: %s", request.videoId, playlistMachineName)
    }
}
