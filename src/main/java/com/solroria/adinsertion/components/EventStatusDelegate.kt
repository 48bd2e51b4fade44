package com.solroria.adinsertion.components

import com.solroria.adinsertion.exoplayer.model.SlateData
import com.solroria.common.models.EventStatusType

/**
 * Decides from a leap's event status whether the player shows a slate image instead of playback.
 */
interface EventStatusDelegate {
    fun getSlateData(): SlateData?

    fun handleEventStatusChange(eventStatus: EventStatusType): EventStatusChange

    fun setSlateData(slateData: SlateData?)
}
