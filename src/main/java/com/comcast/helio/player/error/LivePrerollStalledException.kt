package com.comcast.helio.player.error

/** The live pre-roll stopped advancing and did not come back. */
class LivePrerollStalledException : Exception("Live preroll stalled")
