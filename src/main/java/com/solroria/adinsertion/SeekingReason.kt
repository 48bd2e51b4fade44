/*
 * Seek causes, each with a string form. USER_INITIATED is the listener's default reason.
 */
package com.solroria.adinsertion

enum class SeekingReason(val reason: String) {
    PREROLL_INSERTION("PrerollInstertion"),
    LIVE_MIDROLL_START("LiveMidRollStart"),
    USER_INITIATED("UserInitiated");
}
