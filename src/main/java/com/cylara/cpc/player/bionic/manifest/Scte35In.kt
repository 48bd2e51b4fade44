/*
 * Marks a SCTE-35 cue as an incoming one, holding its optional payload.
 */
package com.cylara.cpc.player.bionic.manifest

data class Scte35In(override val payload: String?) : Scte35()
