/*
 * Info-logs a successful stream fetch together with the full BffResponse, which may be null.
 */
package app.vod3

import app.logging.LogShortcuts
import com.cylara.data.model.api.bff.BffResponse

internal object StreamSuccessLogger : (BffResponse?) -> Unit {
    override fun invoke(response: BffResponse?) {
        LogShortcuts.info("Vod-Repository", "[getStream] succeed: %s", response)
    }
}
