/*
 * Narrows State to a sealed started group, so `when` checks over it can be exhaustive.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

internal sealed class StateStarted : State()
