/*
 * Marks a SCTE-35 cue as an outgoing one, holding its optional payload.
 */
package com.cylara.cpc.player.bionic.manifest

data class Scte35Out(override val payload: String?) : Scte35()
