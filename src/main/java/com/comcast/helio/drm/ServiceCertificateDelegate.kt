package com.comcast.helio.drm

/**
 * Supplies the DRM service certificate; written from its caller ([DrmHelper]), which sets privacy
 * mode only when a certificate is returned.
 */
interface ServiceCertificateDelegate {
    fun acquire(): ByteArray?
}
