/*
 * Data class event holding only the id of a started ad break.
 */
package com.comcast.helio.subscription

data class AdBreakStartedEvent constructor(
        val adBreakId: String) : Event()
