package com.cylara.cpc.player.middleware

import app.logging.Log2

/**
 * Keeps a memory state of the last URI where a failure has occurred,
 * so that an error for the same URI is reported only once.
 *
 * @property uri an initial URI string, empty by default. It can be
 * [dropped][drop] and then set up to the same value again.
 */
internal data class FailedUri(private var uri: String = "") {
    /**
     * Drop a memory state so that the same URI can be [fail]ed again.
     *
     * @return false if a state is [empty][String.isEmpty], otherwise
     * success.
     */
    fun drop(): Boolean {
        // Reports whether a URI was actually cleared, so callers can log only real drops.
        if (uri.isEmpty()) {
            Log2.trace("PlayerDupErrorFilter", "[drop] rejected (uri is empty)")
            return false
        }

        uri = ""
        return true
    }

    /**
     * Try to [fail] a player with a new [uri]. If it already failed,
     * reject (return false). Setup a [uri] when allowed (return true).
     *
     * @return false if an error has already happened for this [uri],
     * otherwise success.
     */
    fun fail(uri: String): Boolean {
        // Only the most recent failed URI is remembered; failing A, then B, then A again
        // dispatches all three.
        if (this.uri == uri) {
            Log2.trace("PlayerDupErrorFilter", "[fail] rejected (same uri): %s", uri)
            return false
        }

        // The empty string is a valid value here, so two errors with no URI in a row count as
        // duplicates.
        this.uri = uri
        return true
    }
}
