/*
 * Info-logs a successful video fetch along with the full BffResponse, which may be null.
 */
package app.vod3

import app.logging.LogShortcuts
import com.cylara.data.model.api.bff.BffResponse

internal object VideoSuccessLogger : (BffResponse?) -> Unit {
    override fun invoke(response: BffResponse?) {
        LogShortcuts.info("Vod-Repository", "[getVideo] succeed: %s", response)
    }
}
