/*
 * Roots a closed state hierarchy; subclasses must be declared in this package and module.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

internal sealed class State
