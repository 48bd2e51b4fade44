/*
 * Debug-logs a successful credits refresh together with the returned UserInfo, which may be null.
 */
package app.vod3

import app.logging.LogShortcuts
import com.cylara.authentication.dataaccess.model.UserInfo

internal object CreditsSuccessLogger : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {
        LogShortcuts.debug("Vod-Repository", "[refreshCredits] succeed: %s", info)
    }
}
