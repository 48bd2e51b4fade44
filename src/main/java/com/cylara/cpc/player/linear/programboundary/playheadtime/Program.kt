/*
 * Pairs a tmsId with an endTime; equal only when both match.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

internal data class Program(val tmsId: String, val endTime: Long)
