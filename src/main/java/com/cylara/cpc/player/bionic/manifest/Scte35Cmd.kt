/*
 * Scte35 variant whose command payload string may be null.
 */
package com.cylara.cpc.player.bionic.manifest

data class Scte35Cmd(override val payload: String?) : Scte35()
