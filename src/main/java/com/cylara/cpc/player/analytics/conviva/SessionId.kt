/*
 * Mutable holder for an integer session id, which defaults to -1.
 */
package com.cylara.cpc.player.analytics.conviva

internal data class SessionId(var value: Int = -1)
