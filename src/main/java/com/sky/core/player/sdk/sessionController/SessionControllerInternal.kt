package com.sky.core.player.sdk.sessionController

/**
 * The session as its player controller holds it: [stop] asks the session to end (it then calls the
 * controller's clear-session callback), [shutdown] releases what the session holds.
 */
internal interface SessionControllerInternal : SessionPlayer {

    fun stop()

    fun shutdown()
}
