/*
 * Holds one set of user, device and content values in a data class with only read-only properties
 * and no methods of its own, so equality, hashing, copy and toString are generated from every
 * constructor property.
 */
package com.sky.core.player.addon.common.session

/**
 * gpp and gppSid have no defaults but come after defaulted parameters, so any call that leaves out
 * a defaulted value must pass them by name.
 */
data class UserMetadata(
    val brand: String,
    val videoDurationInMillis: Long,
    val coppaApplies: Boolean,
    val deviceAdvertisingId: String,
    val deviceAdvertisingIdType: String,
    val deviceAdvertisingTrackingConsent: Boolean,
    val bingeCount: Int?,
    val isMiniPlayer: Boolean,
    val accountSegment: List<String>,
    val contentSegment: List<String>,
    val personaSegment: List<String>,
    val playlist: PlaylistData?,
    val location: Location?,
    val siteSection: String?,
    val genre: String?,
    val caid: String?,
    val fwVcid2: String?,
    val fwCuratorId: String?,
    val branelioEnabled: Boolean,
    val fwObfuscatedId: String?,
    val appleAppTrackingTransparencyStatus: Int? = null,
    val product: String? = null,
    val syndicator: String? = null,
    val geostation: String? = null,
    val customProperties: Map<AddonName, Map<String, Any?>>? = null,
    val dataProtection: Map<DataProtectionScope, Map<DataProtectionScope.DetailKey, Any?>>? = null,
    val mvpdHash: String? = null,
    val appBrand: String? = null,
    val callSign: String? = null,
    val initialConnection: InitialConnection? = null,
    val gpp: String?,
    val gppSid: String?,
)
