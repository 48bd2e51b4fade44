/*
 * Carries the ad player's current playhead position as a Float value.
 */
package com.solroria.main.events

class AdPlayerPlayheadUpdatedEvent(val playhead: Float)
