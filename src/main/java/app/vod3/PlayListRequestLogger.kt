/*
 * Info-logs a playlist request with the playlist machine name and mpxGuid captured at
 * construction; either may be null, and the received Disposable plays no part.
 */
package app.vod3

import app.logging.LogShortcuts
import io.reactivex.disposables.Disposable

internal class PlayListRequestLogger(
    private val playlistMachineName: String?,
    private val mpxGuid: String?
) : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        LogShortcuts.info("Vod-Repository", "[getPlayList] playlistMachineName: %s, mpxGuid: %s", playlistMachineName, mpxGuid)
    }
}
