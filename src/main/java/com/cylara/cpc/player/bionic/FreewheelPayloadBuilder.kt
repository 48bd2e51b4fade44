/*
 * Builds the ad-request payload for the player from its module config, the current media item,
 * shared advertising state, feature flags and device facts. `buildFreewheelPayload` reads each
 * config value, falling back to an empty string when it is missing. It then picks the Amazon or
 * Google ad settings by device type and replaces device-identifying fields with "none" or "" when
 * limited ad tracking is on. It also picks a site section id and passes everything positionally
 * into the payload constructor. The private helpers supply the key-value string, the ad server id,
 * the bundle id, the location text and the section-id choice.
 */
package com.cylara.cpc.player.bionic

import android.content.Context
import android.location.Location
import android.os.Build
import android.view.ViewGroup
import access.FreewheelPayload
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.R
import com.cylara.cpc.core.config.Default
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import com.cylara.cpc.player.preferences.OneTrustPreferencesImpl
import app.device.getAndroidId
import app.device.getVersionCode
import app.device.getVersionName
import app.device.isFireTV
import app.device.isKindleFireModel
import app.logging.Log2

private const val TAG = "BionicPlayerData"

fun buildFreewheelPayload(playerData: BionicPlayerData, context: Context?, rootView: ViewGroup?): FreewheelPayload {
    // A Kindle Fire model counts as a Fire device even with a null context, because only the Fire
    // TV check needs the context.
    val isFireDevice = (context != null && context.isFireTV()) || isKindleFireModel()
    val defaultFreewheel = playerData.module?.specificConfig?.freewheel?.zefault
    val customFreewheel = playerData.module?.specificConfig?.freewheel?.custom
    val comscoreVceConfig = playerData.module?.specificConfig?.comscore_vce?.zDefault
    // Missing config values become empty strings, so none of these fields reaches the payload as
    // null.
    val networkId = defaultFreewheel?.network_id ?: ""
    val afid = customFreewheel?.afid ?: ""
    val sfid = customFreewheel?.sfid ?: ""
    val avail = customFreewheel?.avail ?: ""
    val flag = customFreewheel?.flag ?: ""
    val profileId = defaultFreewheel?.profile_id ?: ""
    val mParticleId = CloudpathShared.mParticleId ?: ""
    val isAllowOverrideSetting = playerData.module?.specificConfig?.config?.isAllowOverrideSetting == true

    // This is "" when the flag is off but null when the flag is on and there is no context.
    val oneTrustUsPrivacy = if (LaunchDarklyManager.isOneTrustEnabled) {
        context?.let {
            OneTrustPreferencesImpl(it).getUsPrivacyString()
        }
    } else {
        ""
    }

    val bundleId = context?.getBundleId() ?: ""
    val nielsenAppId = playerData.module?.specificConfig?.nielsen_ocr?.app_id ?: ""
    val dynamicKv = playerData.buildDynamicKv()

    // Fire devices use the Amazon advertising settings, all others the Google ones
    val isLimitedAds = if (isFireDevice) CloudpathShared.isAmazonLimitedAds else CloudpathShared.isGoogleLimitedAds
    val adId = if (isFireDevice) CloudpathShared.amazonAdId else CloudpathShared.googleAdId
    val advertisingIdName = if (isFireDevice) "amazon_advertising_id" else "google_advertising_id"

    // With limited ads, model, device id, impl type and platform all become "none". Otherwise
    // spaces in the model become underscores, e.g. "Pixel 7 Pro" gives "Pixel_7_Pro".
    val model = if (isLimitedAds) "none" else Regex(" ").replace(Build.MODEL, "_")
    val deviceId = if (isLimitedAds) {
        "none"
    } else {
        // Fallback order: the advertising id, then the Android ID, then the literal "none".
        adId ?: context?.let { it.getAndroidId() } ?: "none"
    }
    // The elvis belongs to the else branch, so the config value is used, then "a", and only when
    // ads are not limited.
    val implType = if (isLimitedAds) "none" else comscoreVceConfig?.impl_type ?: "a"
    val com_platform = if (isLimitedAds) {
        "none"
    } else {
        comscoreVceConfig?.platform ?: CloudpathShared.getDevice(context)
    }

    // A non-blank flag override wins outright. Otherwise the override ids are used only when the
    // media item asks for them and the module allows it. Else the device-specific id is used, and
    // a null result becomes "".
    val bionicCsidOverride = LaunchDarklyManager.bionicCsidOverride
    val csid = if (bionicCsidOverride.isNullOrBlank()) {
        if (playerData.mediaItem?.isOverrideSettings == true && isAllowOverrideSetting) {
            defaultFreewheel?.getSSIDOverride(context)
        } else {
            defaultFreewheel?.getSSID(context)
        }
    } else {
        bionicCsidOverride
    } ?: ""

    val limitAdTracking = if (isLimitedAds) "1" else "0"
    val advertisingIdKey = if (isLimitedAds) "" else advertisingIdName
    val externalAdvertiseId = playerData.mediaItem?.externalAdvertiseId ?: ""
    // This gives e.g. "google_advertising_id:abc123". It is "" when ads are limited or when
    // formatValue gets a null or empty id.
    val adServerId = if (isLimitedAds) "" else formatValue(advertisingIdName, adId)
    val mvpdAdvertisingKey = playerData.mvpdAdvertisingKey ?: ""
    val locationString = getLocationString(playerData.location)
    // Measured sizes come out as "0" if the view has not been measured yet, and as "" if there is
    // no view.
    val width = rootView?.measuredWidth?.toString() ?: ""
    val height = rootView?.measuredHeight?.toString() ?: ""
    // A missing context yields the literal text "null" here, unlike the other fields, which
    // default to "".
    val appVersionName = context?.let { it.getVersionName() } ?: "null"
    val appVersionCode = context?.let { it.getVersionCode().toString() } ?: "null"

    // Arguments are positional, so their order has to follow the FreewheelPayload constructor's
    // parameter order.
    return FreewheelPayload(
        bundleId,
        model,
        deviceId,
        implType,
        com_platform,
        adId ?: "",
        advertisingIdKey,
        dynamicKv,
        externalAdvertiseId,
        csid,
        afid,
        adServerId,
        mvpdAdvertisingKey,
        networkId,
        profileId,
        flag,
        sfid,
        limitAdTracking,
        "",
        avail,
        mParticleId,
        height,
        width,
        limitAdTracking,
        locationString,
        nielsenAppId,
        appVersionName,
        appVersionCode,
        oneTrustUsPrivacy,
    )
}

/**
 * Joins each targeting pair as key=value with "&" behind the Nielsen app id entry. For example,
 * app id X with pairs (a,1) and (b,2) gives "_fw_nielsen_app_id=X&a=1&b=2".
 */
private fun BionicPlayerData.buildDynamicKv(): String {
    val nielsenAppId = module?.specificConfig?.nielsen_ocr?.app_id
    val freewheelNielsenAppIdValue = "_fw_nielsen_app_id=${nielsenAppId ?: ""}"
    val biddingParams = amazonBiddingTargetingParams.getTargetingParams().joinToString("&") { "${it.first}=${it.second}" }

    return if (freewheelNielsenAppIdValue.isEmpty()) {
        biddingParams
    } else {
        "$freewheelNielsenAppIdValue&$biddingParams"
    }
}

/**
 * Returns "prefix:value" only when both parts are non-empty. Otherwise it logs a warning and
 * returns "".
 */
private fun formatValue(prefix: String?, value: String?) =
    if (!prefix.isNullOrEmpty()) {
        if (!value.isNullOrEmpty()) {
            "$prefix:$value"
        } else {
            Log2.warn(TAG, "[formatValue] value is null or empty; prefix: %s", prefix)
            ""
        }
    } else {
        Log2.warn(TAG, "[formatValue] prefix is null or empty")
        ""
    }

/**
 * Returns the bundle ID based on the context's device type.
 *
 * If the device is a Fire TV or Fire Tablet, it returns a specific bundle ID defined in the
 * resources. If that resource is empty, it falls back to the application's package name.
 * For all other device types, it returns the package name.
 *
 * @return The bundle ID as a [String].
 */
private fun Context.getBundleId() = if (isFireTV() || isKindleFireModel()) {
    resources.getString(R.string.freewheel_bundle_id).ifEmpty { packageName }
} else {
    packageName
}

/**
 * Takes Any? and formats only a real Location as "latitude,longitude", e.g. "40.7,-74.0". Anything
 * else gives null.
 */
private fun getLocationString(location: Any?): String? = if (location is Location) {
    "${location.latitude},${location.longitude}"
} else {
    null
}

/**
 * Checks Fire TV first, then a tablet that is not a Kindle Fire model, then falls back to the
 * generic id. A null context skips both device branches.
 */
private fun Default.getSSID(context: Context?): String? {
    return if (context != null && context.isFireTV()) {
        site_section_id_firetv
    } else if (isTablet(context) && !isKindleFireModel()) {
        site_section_id_tablet
    } else {
        site_section_id
    }
}

/**
 * Checks Kindle Fire before tablet and has no Fire TV branch, so a Fire TV gets the tablet or the
 * generic override.
 */
private fun Default.getSSIDOverride(context: Context?): String? {
    return if (isKindleFireModel()) {
        site_section_id_kindleFire_override
    } else if (isTablet(context)) {
        site_section_id_tablet_override
    } else {
        site_section_id_override
    }
}

/**
 * Reads the isTab boolean resource and treats a null context as not a tablet.
 */
private fun isTablet(context: Context?) = context?.resources?.getBoolean(R.bool.isTab) ?: false
