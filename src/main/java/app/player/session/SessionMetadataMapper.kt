/*
 * Turns SDK session metadata into the common UserMetadata and exposes it as a read-only property
 * delegate. Each read rebuilds the object. Most fields are copied from the session's user
 * metadata. Duration and genre come from the asset metadata, and custom properties come from the
 * session. The initial connection is probed from the live network at the moment of the read.
 * Without user metadata, the property reads as null.
 */
package app.player.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sky.core.player.addon.common.metadata.VodMetadata
import com.sky.core.player.addon.common.session.InitialConnection
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.toCommonLocation
import playerutil.activeNetworkCapabilities
import kotlin.reflect.KProperty
import kotlin.time.Duration.Companion.minutes

class SessionMetadataMapper(private val context: Context, private val sessionMetadata: SessionMetadata) {
    private fun resolveConnection(): InitialConnection? {
        // This is an unchecked cast, so a missing service ends in an exception rather than a null.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.activeNetworkCapabilities()
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports maps to
        // WIFI. No capabilities, or neither transport, gives null.
        return when {
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> InitialConnection.WIFI
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> InitialConnection.MOBILE
            else -> null
        }
    }


    /**
     * The getter ignores thisRef and property, so every delegated property gets the same, freshly
     * built mapping.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): UserMetadata? {
        val userMetadata = sessionMetadata.userMetadata
        // Null user metadata returns null and skips the connectivity lookup.
        return if (userMetadata != null) {
            // Duration comes from the VOD asset in milliseconds. It falls back to ten minutes
            // (600000 ms) when the asset is missing or is not VodMetadata. Genre is read from any
            // asset type.
            UserMetadata(
                brand = userMetadata.brand,
                videoDurationInMillis = sessionMetadata.assetMetadata?.let {
                    (it as? VodMetadata)?.durationInMilliseconds
                } ?: 10.minutes.inWholeMilliseconds,
                coppaApplies = userMetadata.coppaApplies,
                deviceAdvertisingId = userMetadata.deviceAdvertisingId,
                deviceAdvertisingIdType = userMetadata.deviceAdvertisingIdType,
                deviceAdvertisingTrackingConsent = userMetadata.deviceAdvertisingTrackingConsent,
                bingeCount = userMetadata.bingeCount,
                isMiniPlayer = userMetadata.isMiniPlayer,
                accountSegment = userMetadata.accountSegment,
                contentSegment = userMetadata.contentSegment,
                personaSegment = userMetadata.personaSegment,
                playlist = userMetadata.playlist,
                location = userMetadata.location?.toCommonLocation(),
                siteSection = userMetadata.siteSection,
                genre = sessionMetadata.assetMetadata?.genre,
                caid = userMetadata.caid,
                fwVcid2 = userMetadata.fwVcid2,
                fwCuratorId = userMetadata.fwCuratorId,
                branelioEnabled = userMetadata.enableBranelio,
                fwObfuscatedId = userMetadata.fwObfuscatedId,
                product = userMetadata.product,
                syndicator = userMetadata.syndicator,
                geostation = userMetadata.geostation,
                customProperties = sessionMetadata.analyticsCustomProperties,
                dataProtection = userMetadata.dataProtection,
                mvpdHash = userMetadata.mvpdHash,
                appBrand = userMetadata.appBrand,
                callSign = userMetadata.callSign,
                initialConnection = resolveConnection(),
                gpp = userMetadata.gpp,
                gppSid = userMetadata.gppSid,
            )
        } else {
            null
        }
    }

    companion object
}
