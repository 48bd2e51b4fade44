/*
 * Declares read access to two stored privacy strings, each possibly null.
 */
package com.cylara.cpc.player.preferences

interface OneTrustPreferences {
    fun getConsentOptInString(): String?
    fun getUsPrivacyString(): String?
}
