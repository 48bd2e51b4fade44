package com.comcast.helio.api.player

/** The player stopped loading because the device had too little memory left ([available] bytes). */
class NotEnoughMemoryException(val available: Long) : Exception("Not enough memory available: $available bytes")
