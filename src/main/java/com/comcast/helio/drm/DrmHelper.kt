/*
 * Builds a FrameworkMediaDrm for a scheme UUID and applies the DrmConfig settings to it.
 */
package com.comcast.helio.drm

import android.os.Build
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import java.util.UUID

object DrmHelper {

    internal fun buildFrameworkMediaDrm(drmSchemeUuid: UUID, drmConfig: DrmConfig): FrameworkMediaDrm {
        val mediaDrm = FrameworkMediaDrm.newInstance(drmSchemeUuid)
        // Privacy mode and the service certificate are set only on API 24 and above, and only when
        // the delegate returns a certificate.
        if (Build.VERSION.SDK_INT >= 24) {
            val serviceCertificate = drmConfig.serviceCertificateDelegate?.acquire()
            if (serviceCertificate != null) {
                mediaDrm.setPropertyString("privacyMode", "enable")
                mediaDrm.setPropertyByteArray("serviceCertificate", serviceCertificate)
            }
        }
        mediaDrm.setPropertyString("sessionSharing", "enable")
        if (drmConfig.forceSoftwareBackedDrmKeyDecoding) {
            // Applied only when the scheme UUID maps to a KeySystem; otherwise the setting is
            // skipped without notice.
            KeySystem.fromUuid(drmSchemeUuid)?.let {
                forceSoftwareBackedDrmKeyDecoding(it, ExoMediaDrmWrapper(mediaDrm))
            }
        }
        return mediaDrm
    }

}
