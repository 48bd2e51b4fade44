package com.veldato.ocellussdk.data

/** How messages are built and batched, and how often each event name may be sent (eventsToSkip, seconds). */
data class MessageConfiguration(
    val messageFormat: String,
    val compressionEnabled: Boolean,
    val batchOptions: BatchOptions,
    val orderStep: UInt,
    val eventsToSkip: Map<String, Double>
)
