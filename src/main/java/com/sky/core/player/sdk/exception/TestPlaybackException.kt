package com.sky.core.player.sdk.exception

/** A playback error raised on purpose to test the error handling; fatal like a real one. */
class TestPlaybackException(message: String? = null) : Exception(message)
