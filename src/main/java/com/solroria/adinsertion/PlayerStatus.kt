/*
 * Gives the player's lifecycle states as a sealed hierarchy whose value is a fixed string from the
 * companion constants. States with a payload carry a code or a PlayerError. The others are
 * singleton objects.
 */
package com.solroria.adinsertion

sealed class PlayerStatus(var value: String) {
    /**
     * The payload kinds are plain classes with no equals, so two IDLE(1) instances are not equal.
     * Match them with is, not with ==.
     */
    class IDLE(val code: Int): PlayerStatus(idle)
    class READY(val code: Int): PlayerStatus(ready)
    class BUFFERING(val code: Int): PlayerStatus(buffering)
    class COMPLETE(val code: Int): PlayerStatus(complete)
    class ERRORED(val error: PlayerError): PlayerStatus(errored)
    class FATALLY_ERRORED(val error: PlayerError): PlayerStatus(fatallyerrored)
    object UNINITIALIZED : PlayerStatus(uninitialized)
    object INITIALIZING : PlayerStatus(initializing)
    object INITIALIZED : PlayerStatus(initialized)
    object PLAYING : PlayerStatus(playing)
    object PAUSED : PlayerStatus(paused)
    object SEEKING : PlayerStatus(seeking)
    object SEEKED : PlayerStatus(seeked)
    object TERMINATED : PlayerStatus(terminated)
    object WAITING : PlayerStatus(waiting)
    /**
     * Supplies each status's value string. FATALLY_ERRORED maps to FATALLYERRORED, without the
     * underscore.
     */
    companion object {
        const val idle = "IDLE"
        const val ready = "READY"
        const val buffering = "BUFFERING"
        const val complete = "COMPLETE"
        const val errored = "ERRORED"
        const val fatallyerrored = "FATALLYERRORED"
        const val uninitialized = "UNINITIALIZED"
        const val initializing = "INITIALIZING"
        const val initialized = "INITIALIZED"
        const val playing = "PLAYING"
        const val paused = "PAUSED"
        const val seeking = "SEEKING"
        const val seeked = "SEEKED"
        const val terminated = "TERMINATED"
        const val waiting = "WAITING"
    }
}
