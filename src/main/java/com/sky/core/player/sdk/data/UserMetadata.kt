/*
 * Holds user, device and ad-targeting values in one record with read-only properties. It has no
 * logic of its own beyond the equals, hashCode, copy and toString that a data class generates from
 * every constructor field.
 */
package com.sky.core.player.sdk.data

import android.location.Location
import com.sky.core.player.addon.common.session.DataProtectionScope
import com.sky.core.player.addon.common.session.PlaylistData

/**
 * gpp and gppSid have no default but come after the defaulted parameters, so any call that skips
 * the defaults must pass them by name. Nullable fields without defaults, such as bingeCount and
 * location, must still be given explicitly, even when null.
 */
data class UserMetadata(
    val brand: String,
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
    val caid: String?,
    val fwVcid2: String?,
    val fwCuratorId: String?,
    val enableBranelio: Boolean = false,
    val fwObfuscatedId: String? = null,
    val mtBaseUrl: String? = null,
    val product: String? = null,
    val syndicator: String? = null,
    val geostation: String? = null,
    val mvpdHash: String? = null,
    val appBrand: String? = null,
    val dataProtection: Map<DataProtectionScope, Map<DataProtectionScope.DetailKey, Any>>? = null,
    val personaMaturityRating: Int? = null,
    val callSign: String? = null,
    val gpp: String?,
    val gppSid: String?
)
