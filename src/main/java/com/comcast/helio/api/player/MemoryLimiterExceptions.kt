package com.comcast.helio.api.player

/**
 * Warning: the memory limiter capped the buffer at [bufferInMs] with [available] bytes of memory
 * left.
 */
class MemoryLimiterInPlaceException(availableMemory: Long, limiterThreshold: Long) :
    Exception("Memory limiter in place: $availableMemory bytes available, buffer limited to $limiterThreshold ms") {
    val available: Long = availableMemory
    val bufferInMs: Long = limiterThreshold
}

/**
 * Warning: memory recovered ([available] bytes) and the buffer went back to [bufferInMs].
 */
class MemoryLimiterRestoredException(availableMemory: Long, restoredMemory: Long) :
    Exception("Memory limiter restored: $availableMemory bytes available, buffer restored to $restoredMemory ms") {
    val available: Long = availableMemory
    val bufferInMs: Long = restoredMemory
}
