/*
 * Data class event pairing an ad's break and ad ids with its IOException.
 */
package com.comcast.helio.subscription

import java.io.IOException

data class AdInsertionFailureEvent constructor(
        val adBreakId: String,
        val adId: String,
        val exception: IOException) : Event()
