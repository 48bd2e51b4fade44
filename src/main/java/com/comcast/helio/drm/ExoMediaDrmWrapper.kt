package com.comcast.helio.drm

import androidx.media3.exoplayer.drm.ExoMediaDrm

/**
 * The media DRM properties [forceSoftwareBackedDrmKeyDecoding] sets; written from its caller
 * ([DrmHelper]).
 */
internal class ExoMediaDrmWrapper(private val mediaDrm: ExoMediaDrm) {
    fun setPropertyString(propertyName: String, value: String) {
        mediaDrm.setPropertyString(propertyName, value)
    }
}

/**
 * Makes the key system decode keys in software: Widevine's software-only security level is L3.
 * PlayReady has no such property, so it is left as it is.
 */
internal fun forceSoftwareBackedDrmKeyDecoding(keySystem: KeySystem, mediaDrm: ExoMediaDrmWrapper) {
    when (keySystem) {
        KeySystem.Widevine -> mediaDrm.setPropertyString("securityLevel", "L3")
        KeySystem.PlayReady -> Unit
    }
}
