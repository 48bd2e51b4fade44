/*
 * Declares an empty, module-internal sealed root, so a `when` over its subclasses can be
 * exhaustive.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

internal sealed class FailedCause
