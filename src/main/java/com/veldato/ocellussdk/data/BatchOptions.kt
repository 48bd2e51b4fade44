package com.veldato.ocellussdk.data

/** A batch is sent when it reaches this size, this age, or this number of events. */
data class BatchOptions(
    val kiloBytes: Int,
    val seconds: Int,
    val count: Int
)
