/*
 * Writes a received ValsaLioResponse to the verbose log, sharing the getGroupedValsaLio label with
 * GroupedSectionResultLogger.
 */
package app.cloudpath

import com.cylara.data.model.api.bff.ValsaLioResponse
import app.logging.LogShortcuts

/**
 * Logs a successful grouped continue-scroll response.
 */
internal object ValsaLioResultLogger : Function1<ValsaLioResponse, Unit> {
    override fun invoke(response: ValsaLioResponse) {
        LogShortcuts.verbose("ShowHome-Repository", "[getGroupedValsaLio] succeed: %s", response)
    }
}
