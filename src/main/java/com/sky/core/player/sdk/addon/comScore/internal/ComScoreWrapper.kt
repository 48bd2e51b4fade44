package com.sky.core.player.sdk.addon.comScore.internal

import com.sky.core.player.sdk.addon.comScore.metadata.PersistentMetadata
import com.sky.core.player.sdk.addon.comScore.metadata.StreamingMetadata

/**
 * What the comScore addon asks of the comScore SDK: start it with the persistent labels, set the
 * metadata of the content or advert that plays, and report the playback events.
 */
internal interface ComScoreWrapper {
    fun initialise(metadata: PersistentMetadata)
    fun setAdMetadata(metadata: StreamingMetadata, type: AdType)
    fun setContentMetdata(metadata: StreamingMetadata, type: ContentType)
    fun trackAdvertStart()
    fun trackPause()
    fun trackPlay()
    fun trackSeekStart()
    fun trackStop()
}
