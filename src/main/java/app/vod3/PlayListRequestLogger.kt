package app.vod3

import app.logging.LogShortcuts
import xu.c_2

/**
 * Logs the request parameters when the subscription starts; the disposable itself is ignored.
 */
internal class PlayListRequestLogger(
    private val playlistMachineName: String?,
    private val mpxGuid: String?
) : (c_2?) -> Unit {
    override fun invoke(disposable: c_2?) {
        LogShortcuts.info("Vod-Repository", "[getPlayList] playlistMachineName: %s, mpxGuid: %s", playlistMachineName, mpxGuid)
    }
}
