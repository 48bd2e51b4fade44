/*
 * Parcelable singleton analytics value with no data and a fixed label.
 */
package app.vod.input

import kotlinx.parcelize.Parcelize

@Parcelize
object VodInputAnalyticsEmpty : VodInputAnalytics() {
    override fun toString() =
        "VodInputAnalyticsEmpty"
}
