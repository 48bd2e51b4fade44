/*
 * Wraps a Media.Linear as a FailedCause; equal when the media are equal.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

import com.cylara.cpc.player.Media

internal data class FailedCauseBrokenLinear(val media: Media.Linear) : FailedCause()
