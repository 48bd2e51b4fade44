@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_RECEIVER_TYPE")

package com.sky.core.player.sdk.trackselection

/**
 * Reports the video quality caps a session requests and applies to the add-ons.
 */
internal interface VideoQualityCapAnalyticsManager {
    fun onCapApplied(oldQuality: MaximumVideoQuality?, new: MaximumVideoQuality)
    fun onCapRequested(cap: InternalQualityCap?, origin: CapOrigin)
}

/**
 * Extension function to convert a [CapOrigin] to a
 * human readable string.
 *
 * @return A [String] representation of the [CapOrigin].
 */
fun CapOrigin.toEventReason(): String = when (this) {
    CapOrigin.CoordinatedCdn -> "Coordinated Bitrate Cap"
    CapOrigin.MobileThrottling -> "Mobile Network Throttle"
    CapOrigin.User -> "User Configured Cap"
    // Security-driven origins all report the same reason, so analytics cannot tell them apart.
    CapOrigin.DrmSecurityLevel,
    CapOrigin.ExternalDisplayDetection,
    CapOrigin.ForcedSoftwareDecoding,
    -> "Security Enforced Cap"
}

/**
 * Extension to convert an [InternalQualityCap]
 * object to a stringified value compatible with analytics.
 *
 * @return A [String] representation of the [InternalQualityCap].
 */
fun InternalQualityCap?.toEventValue(): String = when (this) {
    is InternalQualityCap.MaxBitrateCap -> this.bitsPerSecond.toString()
    is InternalQualityCap.MaxResolutionCap -> maxWidth?.let { "${maxWidth}x${maxHeight}p" } ?: "${maxHeight}p"
    // A missing cap is reported as "none", so analytics always receives a value.
    null -> "none"
}
