package com.sky.core.player.sdk.addon.scte35Parser

/**
 * A SCTE-35 signal that can't be parsed into an ad cue.
 */
class Scte35ParseException(message: String, cause: Throwable? = null) : Exception(message, cause)
