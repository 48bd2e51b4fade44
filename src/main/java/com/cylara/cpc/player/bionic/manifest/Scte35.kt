/*
 * Defines the sealed Scte35 base, whose subtypes must each supply a nullable string payload.
 */
package com.cylara.cpc.player.bionic.manifest

sealed class Scte35 {
    abstract val payload: String?
}
