/*
 * Wraps one marketing module's data as a notifiable section and lets callers pick either of its
 * two calls to action by position number.
 */
package marketing2

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.Notifiable

data class MarketingModuleSection(
    @SerializedName("marketingModuleData")
    val data: MarketingModuleData? = null
) : BffSection(), Notifiable {

    /**
     * Returns null for any position other than 0 or 1, or when data is absent; for example,
     * getCTA(2) gives null.
     */
    fun getCTA(ctaPosition: Int): CtaItem? {
        return when (ctaPosition) {
            CTA_POSITION_PRIMARY -> data?.primaryCTA
            CTA_POSITION_SECONDARY -> data?.secondaryCTA
            else -> null
        }
    }
    companion object Companion {
        const val CTA_POSITION_PRIMARY: Int = 0

        const val CTA_POSITION_SECONDARY: Int = 1

    }
}
