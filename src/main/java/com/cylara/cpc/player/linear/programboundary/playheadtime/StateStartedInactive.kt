/*
 * Represents an inactive started state together with its FailedCause value.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

internal data class StateStartedInactive(val cause: FailedCause) : StateStarted()
