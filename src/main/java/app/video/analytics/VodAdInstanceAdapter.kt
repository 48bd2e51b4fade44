/*
 * Wraps an AdBreakInstance as AdInstance2, exposing skippability, id and title as getters over its
 * fields, with null strings turned into empty ones. Equality and hashing follow the wrapped
 * instance.
 */
package app.video.analytics

import app.vod.AdInstance2
import com.cylara.logic.model.AdBreakInstance

class VodAdInstanceAdapter(adaptee: AdBreakInstance): AdInstance2 {
    private val adBreakInstance = adaptee

    /**
     * Skippability is read from isAdTypeBranelio.
     */
    override val isSkippable: Boolean
        get() = adBreakInstance.isAdTypeBranelio

    override val adId: String
        get() = adBreakInstance.adName ?: ""

    /**
     * The title is read from adUrl, so it carries whatever adUrl holds, or an empty string when
     * that is null.
     */
    override val title: String
        get() = adBreakInstance.adUrl ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodAdInstanceAdapter) return false

        if (adBreakInstance != other.adBreakInstance) return false

        return true
    }

    override fun hashCode(): Int {
        return adBreakInstance.hashCode()
    }

    override fun toString(): String {
        // Prints only the length of adUrl, not its text, and shows len=null when adUrl is null.
        return "VodAdInstance(duration=${adBreakInstance.duration}, adUrl[len=${adBreakInstance.adUrl?.length}])"
    }

}
