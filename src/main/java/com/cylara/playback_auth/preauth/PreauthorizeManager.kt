/*
 * Contract implemented by PreauthorizeManager2, the flag-gated wrapper and the disabled object. It
 * covers starting authorization for a channel, fetching a stored result by ProgramId, replacing
 * the live channel list, and resetting, clearing or removing entries by externalAdId.
 */
package com.cylara.playback_auth.preauth

import com.cylara.playback_auth.mediatokenverifier.AdobeTokenVerified
import com.cylara.playback_auth.preauth.model.PreauthorizedPending
import com.cylara.playback_auth.preauth.model.PreauthorizedProgram
import com.cylara.playback_auth.preauth.model.ProgramId
import io.reactivex.v

interface PreauthorizeManager {
    fun authorizeChannel(
        channelId: String?,
        tmsId: String?,
        externalAdId: String?,
        streamAccessName: String?,
        uniqueId: String?,
        condition: AdobeTokenVerified?,
    )

    fun reset()
    fun getPreauthorized(programId: ProgramId): v<PreauthorizedProgram>
    fun clear()
    fun updateLiveChannels(liveChannels: List<PreauthorizedPending>)
    fun remove(externalAdId: String)
}
