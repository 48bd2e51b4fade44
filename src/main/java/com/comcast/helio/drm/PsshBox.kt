package com.comcast.helio.drm

/**
 * A PSSH box of a manifest's content protection: its raw [data] and the scheme-specific data parsed
 * from it (null when the box could not be parsed).
 */
data class PsshBox(
        val data: ByteArray?,
        val schemeSpecificData: ByteArray?
)
