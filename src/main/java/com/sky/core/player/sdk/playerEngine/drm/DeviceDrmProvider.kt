package com.sky.core.player.sdk.playerEngine.drm

import android.media.MediaDrm
import androidx.media3.common.C
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.exception.DrmError
import java.util.UUID

/**
 * The player's [DrmProvider] on the device's own DRM: a protection activates when the device's
 * MediaDrm supports its scheme (the licence itself is acquired by the player from the protection's
 * licence URL); VGC has no MediaDrm scheme, so it is not supported. It holds no DRM session, so
 * closing and resetting leave nothing to release.
 */
internal class DeviceDrmProvider(
    private val isSchemeSupported: (UUID) -> Boolean = MediaDrm::isCryptoSchemeSupported,
) : DrmProvider {

    override fun activate(protection: OVP.Protection, completable: Completable<Unit, DrmError>) {
        val scheme = when (protection.type) {
            DrmType.Widevine -> C.WIDEVINE_UUID
            DrmType.PlayReady -> C.PLAYREADY_UUID
            DrmType.None -> return completable.onComplete(Unit)
            DrmType.VGC -> null
        }
        if (scheme != null && isSchemeSupported(scheme)) {
            completable.onComplete(Unit)
        } else {
            completable.onError(DrmError(DrmError.DRM_NOT_SUPPORTED_ERROR_CODE))
        }
    }

    override fun closeDrm() {}

    override fun resetDrm() {}
}
