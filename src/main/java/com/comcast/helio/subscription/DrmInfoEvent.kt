package com.comcast.helio.subscription

/**
 * Occurs when DRM information is available from DRM session manager/new MediaDrm is created.
 *
 * @param provider drm key provider.
 * @param securityLevel current security level.
 * @param isHardwareBackedDrmKeyDecoding true if drm key decoding takes place within security processor.
 * @param hdcpLevel current HDCP level.
 * @param maxHdcpLevel maximum HDCP level supported for content.
 */
data class DrmInfoEvent(
    val provider: String,
    val securityLevel: String,
    val isHardwareBackedDrmKeyDecoding: Boolean?,
    val hdcpLevel: String,
    val maxHdcpLevel: String
) : Event()
