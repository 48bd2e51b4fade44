/*
 * Pairs a DRM scheme identifier string with its PSSH box data.
 */
package com.comcast.helio.drm

data class ContentProtection(
        val schemeIdUri: String,
        val psshBox: PsshBox
)
