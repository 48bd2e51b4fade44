/*
 * Holds the four MVPD manager settings with value equality: two configs are equal only when all
 * four fields match, and hashCode folds the same fields with a 31 multiplier, so equal configs
 * always hash equally.
 */
package com.cylara.playback_auth.mvpd

class MvpdManagerConfig(
    val baseUrl: String, val dpimUrl: String, val isPersonalisedProvidersEnabled: Boolean, val serviceZip: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MvpdManagerConfig) return false

        if (baseUrl != other.baseUrl) return false
        if (dpimUrl != other.dpimUrl) return false
        if (isPersonalisedProvidersEnabled != other.isPersonalisedProvidersEnabled) return false
        if (serviceZip != other.serviceZip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + dpimUrl.hashCode()
        // True adds 1 and false adds 0; the next step multiplies once more by 31, so configs that
        // differ only in this flag get hashes 31 apart, modulo Int overflow.
        result = 31 * result + (if (isPersonalisedProvidersEnabled) 1 else 0)
        result = 31 * result + serviceZip.hashCode()
        return result
    }

    override fun toString(): String {
        return "MvpdManagerConfig(" + "baseUrl=$baseUrl, " + "dpimUrl=$dpimUrl, " + "isPersonalisedProvidersEnabled=$isPersonalisedProvidersEnabled, " + "serviceZip=$serviceZip" + ")"
    }
}
