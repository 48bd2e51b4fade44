package com.sky.core.player.sdk.addon.comScore.metadata

import com.sky.core.player.sdk.addon.comScore.internal.Label
import com.sky.core.player.sdk.addon.comScore.internal.Label.*

public class PersistentMetadata private constructor(
    props: Map<Label, String>,
) : Metadata(props) {

    public class Builder {
        /**
         * Defaults to the opt-in value, an empty string, so the consent key is always present in
         * the built map.
         */
        private var advertisingTrackingUserConsent: Pair<Label, String> = Pair(AdvertisingTrackingUserConsent, TRACKING_CONSENT_OPT_IN_OR_NO_ACTION_VALUE)
        private var platformName: Pair<Label, String>? = null
        private var platformVersion: Pair<Label, String>? = null
        private var deviceModel: Pair<Label, String>? = null
        private var publisherSpecificUniqueDeviceId: Pair<Label, String>? = null

        /**
         * automatically populate the underlying `Map` with the correct values for all PersistentMetadata parameters
         */
        public fun build(): PersistentMetadata {
            // The platform and device entries appear only after an opt-out, and then each carries
            // the "none" value.
            val buildMap = HashMap<Label, String>()
            buildMap += listOf(advertisingTrackingUserConsent)
            platformName?.also { buildMap += it }
            platformVersion?.also { buildMap += it }
            deviceModel?.also { buildMap += it }
            publisherSpecificUniqueDeviceId?.also { buildMap += it }

            return PersistentMetadata(buildMap)
        }

        /**
         * @param optInOrNoAction Set the Consent field as `""` for an opt-in or no action value, `"0"` for an opt-out value.
         * This setting will enable or disable sending the [AdvertisingTrackingUserConsent], [PlatformName],
         * [PlatformVersion], [DeviceModel], and [PublisherSpecificUniqueDeviceId] values to comScore.
         */
        public fun withAdvertisingTrackingUserConsent(optInOrNoAction: Boolean): Builder {
            // Opting in leaves earlier values as they are, so an opt-out followed by an opt-in
            // still builds the opt-out values.
            if (!optInOrNoAction) {
                advertisingTrackingUserConsent = Pair(AdvertisingTrackingUserConsent, TRACKING_CONSENT_OPT_OUT_VALUE)
                platformName = Pair(PlatformName, TRACKING_APP_TAGS_NONE_VALUE)
                platformVersion = Pair(PlatformVersion, TRACKING_APP_TAGS_NONE_VALUE)
                deviceModel = Pair(DeviceModel, TRACKING_APP_TAGS_NONE_VALUE)
                publisherSpecificUniqueDeviceId = Pair(PublisherSpecificUniqueDeviceId, TRACKING_APP_TAGS_NONE_VALUE)
            }
            return this
        }
    }

    public companion object {
        public const val TRACKING_CONSENT_OPT_IN_OR_NO_ACTION_VALUE: String = ""
        public const val TRACKING_CONSENT_OPT_OUT_VALUE: String = "0"
        public const val TRACKING_APP_TAGS_NONE_VALUE: String = "none"
    }
}
