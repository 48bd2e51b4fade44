/*
 * Holds three strings for DRM initialisation: type, licence token and user id.
 */
package com.sky.core.player.sdk.data

data class DrmInitResponse(val type: String, val licenceToken: String, val userId: String)
