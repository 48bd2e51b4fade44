/*
 * Represents an active started state that carries its ongoing Trackable.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

internal data class StateStartedActive(val ongoing: Trackable) : StateStarted()
