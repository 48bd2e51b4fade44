package com.comcast.helio.subscription

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec

/**
 * This [Event] describes a transfer of bytes from a [DataSource].
 */
data class NetworkTransferEvent(val source: DataSource, val dataSpec: DataSpec, val startTimeStamp: Long, var endTimeStamp: Long? = null, var bytesTransferred: Int = 0) : Event()
