/*
 * Stands in for the manager while the feature flag is off. Each Unit method only writes the same
 * debug line. getPreauthorized hands back a value built around throwNotEnabled, which logs and
 * then throws.
 */
package com.cylara.playback_auth.preauth

import app.logging.Log2
import com.cylara.playback_auth.mediatokenverifier.AdobeTokenVerified
import com.cylara.playback_auth.preauth.model.PreauthorizedPending
import com.cylara.playback_auth.preauth.model.PreauthorizedProgram
import com.cylara.playback_auth.preauth.model.ProgramId
import io.reactivex.v

/**
 * A _no-op_ implementation of [PreauthorizeManager] that logs any method execution. This is
 * used when the feature is disabled.
 */
object DisabledPreauthorizeManager : PreauthorizeManager {
    override fun authorizeChannel(channelId: String?, tmsId: String?, externalAdId: String?, streamAccessName: String?, uniqueId: String?, condition: AdobeTokenVerified?) {
        logNotEnabled()
    }

    override fun reset() {
        logNotEnabled()
    }

    override fun getPreauthorized(programId: ProgramId): v<PreauthorizedProgram> {
        return v.o { throwNotEnabled() }
    }

    override fun clear() {
        logNotEnabled()
    }

    override fun updateLiveChannels(liveChannels: List<PreauthorizedPending>) {
        logNotEnabled()
    }

    override fun remove(externalAdId: String) {
        logNotEnabled()
    }

    /**
     * Declared to return PreauthorizedProgram so it fits the lambda in getPreauthorized. error()
     * throws IllegalStateException with the message "Feature not enabled", so the function never
     * returns normally.
     */
    private fun throwNotEnabled(): PreauthorizedProgram {
        logNotEnabled()
        error("Feature not enabled")
    }

    private fun logNotEnabled() {
        Log2.debug("PreauthorizeManager", "Feature not enabled, mock class instance is used")
    }
}
