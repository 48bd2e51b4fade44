/*
 * Holds a hashed parental PIN, its last-modified date and rating.
 */
package com.sky.core.player.sdk.common.ovp

data class ParentalPinResponse(
    val hashedPIN: String,
    val lastModifiedDate: String,
    val rating: String,
)
