/*
 * Data class event holding only the id of a completed ad break.
 */
package com.comcast.helio.subscription

data class AdBreakCompleteEvent constructor(
        val adBreakId: String) : Event()
