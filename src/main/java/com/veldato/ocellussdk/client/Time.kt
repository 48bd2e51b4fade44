@file:JvmName("TelnotraTime")

package com.veldato.ocellussdk.client

import com.veldato.ocellussdk.messages.telnotra.common.v1.Timestamp

/** The current time. */
@JvmName("currentTimestamp")
fun getUnixTimeStamp(): Timestamp = Timestamp(System.currentTimeMillis().toULong())

/** The current time, read anew on each access. */
val unixTimeStamp: Timestamp
    get() = getUnixTimeStamp()
