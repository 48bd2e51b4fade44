package com.comcast.helio.drm

import java.util.UUID

/**
 * @property keySystem Default: [KeySystem.Widevine].
 * @property keyDelegate Default: [LoggingDrmKeyDelegate].
 */
class DrmConfig @JvmOverloads constructor(
    val keySystem: KeySystem = KeySystem.Widevine,
    val keyDelegate: DrmKeyDelegate = LoggingDrmKeyDelegate(),
    val serviceCertificateDelegate: ServiceCertificateDelegate? = null,
    val licenseServerUrl: String? = null,
    val metadataUuid: UUID? = null,
    val multiSession: Boolean = false,
    val offlineLicenseKeySetId: ByteArray? = null,
    val forceSoftwareBackedDrmKeyDecoding: Boolean = false,
    val optionalKeyRequestParameters: HashMap<String, String> = HashMap(),
    val useWrappedDrmSessionManager: Boolean = false
)
