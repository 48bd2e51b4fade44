package com.comcast.helio.drm

import androidx.media3.common.C
import java.util.UUID

/**
 * The DRM systems Helio plays protected content with, by their system UUID.
 */
enum class KeySystem(val uuid: UUID) {
    Widevine(C.WIDEVINE_UUID),
    PlayReady(C.PLAYREADY_UUID);

    companion object {
        fun fromUuid(uuid: UUID): KeySystem? = entries.firstOrNull { it.uuid == uuid }
    }
}
