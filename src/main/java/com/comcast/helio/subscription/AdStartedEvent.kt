/*
 * Data class event naming a started ad by break id and ad id.
 */
package com.comcast.helio.subscription

data class AdStartedEvent constructor(
        val adBreakId: String,
        val adId: String) : Event()
