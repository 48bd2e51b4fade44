/*
 * Info-logs a stream request using only the videoId of the VodPlayableDetailsRecord held since
 * construction; the received Disposable plays no part.
 */
package app.vod3

import app.logging.LogShortcuts
import app.vod.VodPlayableDetailsRecord
import io.reactivex.disposables.Disposable

internal class StreamRequestLogger(private val request: VodPlayableDetailsRecord) : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        LogShortcuts.info("Vod-Repository", "[getStream] videoId: %s", request.videoId)
    }
}
