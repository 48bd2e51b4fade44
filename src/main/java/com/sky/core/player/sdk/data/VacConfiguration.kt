package com.sky.core.player.sdk.data

/**
 * Configuration for the VAC service.
 * @property baseUrl the base url for the VAC
 * @property playerName the player name used on VAC
 */
data class VacConfiguration(
    val baseUrl: String,
    val playerName: String,
)
