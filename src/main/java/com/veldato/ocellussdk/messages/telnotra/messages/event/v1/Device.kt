/*
 * Describes the device behind an event message: its hardware, OS, network address, browser and
 * partner details, serialized through Gson @SerializedName keys. Four nested enums give the closed
 * value sets for type, category, platform and partner, and each starts with an UNSPECIFIED
 * constant that serves as the property's default.
 */
package com.veldato.ocellussdk.messages.telnotra.messages.event.v1

import com.google.gson.annotations.SerializedName

class Device(

    @SerializedName("device_type")
    var deviceType: DeviceType = DeviceType.DEVICE_TYPE_UNSPECIFIED,

    @SerializedName("device_category")
    var deviceCategory: DeviceCategory = DeviceCategory.DEVICE_CATEGORY_UNSPECIFIED,

    var platform: Platform = Platform.PLATFORM_UNSPECIFIED,

    var brand: String = "unk",

    @SerializedName("device_manufacturer")
    var deviceManufacturer: String = "unk",

    @SerializedName("device_model")
    var deviceModel: String = "unk",

    var os: String = "unk",

    @SerializedName("os_version")
    var osVersion: String = "unk",

    @SerializedName("device_firmware_version")
    var deviceFirmwareVersion: String? = null,

    var ipv4: String? = null,

    var ipv6: String? = null,

    @SerializedName("user_agent")
    var userAgent: String? = null,

    @SerializedName("partner_name")
    var partnerName: PartnerName? = PartnerName.PARTNER_NAME_UNSPECIFIED,

    @SerializedName("browser_name")
    var browserName: String? = null,

    @SerializedName("browser_version")
    var browserVersion: String? = null,

    @SerializedName("ovp_platform")
    var ovpPlatform: String? = null,

    @SerializedName("ovp_device_type")
    var ovpDeviceType: String? = null,

    @SerializedName("ovp_proposition")
    var ovpProposition: String? = null,

    @SerializedName("ovp_asset_type")
    var ovpAssetType: String? = null,

    @SerializedName("serial_number")
    var serialNumber: String? = null,

    @SerializedName("device_marketing_name")
    var deviceMarketingName: String? = null,

    @SerializedName("device_id")
    var deviceId: String? = null,

    var timezone: Float? = null
) {

    // Constants have no @SerializedName, so Gson writes each one by its constant name, e.g.
    // PLATFORM_WEB becomes the string "PLATFORM_WEB"; renaming a constant therefore changes the
    // JSON.
    enum class Platform {
        PLATFORM_UNSPECIFIED,
        PLATFORM_ANDROID,
        PLATFORM_ANDROID_TV,
        PLATFORM_FIRE_TV,
        PLATFORM_GOOGLE_CAST,
        PLATFORM_IOS,
        PLATFORM_PLAYSTATION,
        PLATFORM_RDK,
        PLATFORM_ROKU,
        PLATFORM_SMARTCAST,
        PLATFORM_TIZEN_TV,
        PLATFORM_TVOS,
        PLATFORM_UWP,
        PLATFORM_VIDAA,
        PLATFORM_WEB,
        PLATFORM_WEBOS,
        PLATFORM_XCLASS,
        PLATFORM_X1
    }

    enum class DeviceType {
        DEVICE_TYPE_UNSPECIFIED,
        DEVICE_TYPE_ANDROID_MOBILE,
        DEVICE_TYPE_ANDROID_TV,
        DEVICE_TYPE_APPLE_TV,
        DEVICE_TYPE_CHROMECAST,
        DEVICE_TYPE_FIRE_TV,
        DEVICE_TYPE_IPAD,
        DEVICE_TYPE_IPHONE,
        DEVICE_TYPE_PLAYSTATION,
        DEVICE_TYPE_ROKU,
        DEVICE_TYPE_SET_TOP_BOX,
        DEVICE_TYPE_TV,
        DEVICE_TYPE_VR,
        DEVICE_TYPE_WEB,
        DEVICE_TYPE_XBOX
    }

    // DEVICE_CATEGORY_UNSPECIFIED is the value deviceCategory keeps when no category is set.
    enum class DeviceCategory {
        DEVICE_CATEGORY_UNSPECIFIED,
        DEVICE_CATEGORY_CONNECTED_DEVICE,
        DEVICE_CATEGORY_DESKTOP,
        DEVICE_CATEGORY_MOBILE,
        DEVICE_CATEGORY_TELEVISION
    }

    // partnerName is nullable yet defaults to PARTNER_NAME_UNSPECIFIED, so an explicit null is a
    // separate state from the unspecified constant.
    enum class PartnerName {
        PARTNER_NAME_UNSPECIFIED,
        PARTNER_NAME_COX,
        PARTNER_NAME_MEO,
        PARTNER_NAME_MULTICHOICE,
        PARTNER_NAME_VODAFONEZIGGO,
        PARTNER_NAME_X1,
        PARTNER_NAME_XGLOBAL
    }
}
