/*
 * Event holding one ad break id string, which defaults to an empty string when omitted.
 */
package com.comcast.helio.subscription

data class LivePrerollCompleteEvent(
    val lastAdBreakId: String = ""
) : Event()
