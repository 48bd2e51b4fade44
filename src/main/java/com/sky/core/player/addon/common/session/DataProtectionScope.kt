/*
 * Names two privacy regimes and the string keys used for their details.
 */
package com.sky.core.player.addon.common.session

enum class DataProtectionScope {
    GDPR, US_PRIVACY;

    enum class DetailKey(val value: String)
    {
        USPrivacyKey("usPrivacy"),
        GDPRConsentStringKey("gdprConsentString")
    }
}
