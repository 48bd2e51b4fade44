/*
 * Bundles a client's provider, proposition and territory as one value.
 */
package com.sky.core.player.sdk.data

data class ClientInformation(
    val provider: String,
    val proposition: Proposition,
    val territory: String
)
