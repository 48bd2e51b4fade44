/*
 * Info-logs a successful playlist fetch along with the whole BffResponse, which may be null.
 */
package app.vod3

import app.logging.LogShortcuts
import com.cylara.data.model.api.bff.BffResponse

internal object PlayListSuccessLogger : (BffResponse?) -> Unit {
    override fun invoke(response: BffResponse?) {
        LogShortcuts.info("Vod-Repository", "[getPlayList] succeed: %s", response)
    }
}
