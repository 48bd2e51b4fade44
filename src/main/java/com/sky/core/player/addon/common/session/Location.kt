/*
 * Latitude and longitude pair with an optional postal code, null by default.
 */
package com.sky.core.player.addon.common.session

data class Location(val latitude: Double, val longitude: Double, val postalCode: String? = null)
