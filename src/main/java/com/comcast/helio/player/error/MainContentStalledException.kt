package com.comcast.helio.player.error

/** The main content stopped advancing (after an ad break was replaced) and did not come back. */
class MainContentStalledException : Exception("Main content stalled")
