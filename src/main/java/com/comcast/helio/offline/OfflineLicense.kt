package com.comcast.helio.offline

/**
 * A stored offline DRM license; written from its callers ([OfflineLicenseEntity], the SDK's download
 * manager). Times are in milliseconds, durations in seconds, -1 when unknown.
 */
data class OfflineLicense(
    val contentId: String,
    val data: ByteArray,
    val createdOnMillis: Long,
    val playbackInitializedOnMillis: Long,
    val remainingLicenseInSeconds: Long,
    val playbackLicenseInSeconds: Long,
    val licenseUrl: String,
    val forceSoftwareBackedDrmKeyDecoding: Int,
    val keySystem: String,
    val initResponse: ByteArray = byteArrayOf(),
)
