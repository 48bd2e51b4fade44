package com.solroria.adinsertion.components

/**
 * What the player does with the slate after an event status change.
 */
sealed class EventStatusChange

/** Playback stops and the slate image at [url] is shown. */
data class ShowSlateImage(val url: String) : EventStatusChange()

/** The slate is removed and the current source is loaded again. */
object HideSlateImage : EventStatusChange()
