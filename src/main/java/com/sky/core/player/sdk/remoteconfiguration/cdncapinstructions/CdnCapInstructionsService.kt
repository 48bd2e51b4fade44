/*
 * Contract for polling CDN cap instructions: set the preferred CDN url, start a repeating fetch
 * with a callback, stop it.
 */
package com.sky.core.player.sdk.remoteconfiguration.cdncapinstructions

import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.data.CdnCapInstructionsData

interface CdnCapInstructionsService {
    fun setCurrentCdnUrl(cdnUrl: String)
    fun startPoll(cdnEndPoints: List<OVP.Cdn>, onData: (cdnCapInstructions: CdnCapInstructionsData?) -> Unit)
    fun endPoll()
}
