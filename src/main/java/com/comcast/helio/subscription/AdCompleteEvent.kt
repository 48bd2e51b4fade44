/*
 * Data class event naming a completed ad by break id and ad id.
 */
package com.comcast.helio.subscription

data class AdCompleteEvent constructor(
        val adBreakId: String,
        val adId: String) : Event()
