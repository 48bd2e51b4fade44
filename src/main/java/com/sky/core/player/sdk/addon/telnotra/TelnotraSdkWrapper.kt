/*
 * Declares the session operations the Telnotra addon relies on: starting, updating and ending a
 * session, plus logging events whose type is produced by a callback.
 */
package com.sky.core.player.sdk.addon.telnotra

import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventType
import com.sky.core.player.sdk.addon.telnotra.data.TelnotraMetadata

interface TelnotraSdkWrapper {
    fun initializeSession(metadata: TelnotraMetadata)

    fun updateAsset(metadata: TelnotraMetadata)

    fun endSession()

    fun logEvent(
        eventInfoMap: HashMap<String, String> = hashMapOf(),
        bitrates: List<String> = listOf(),
        successCb: () -> EventType
    )

    fun sessionDidStart(metadata: TelnotraMetadata)

}
