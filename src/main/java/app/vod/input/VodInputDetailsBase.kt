package app.vod.input

/**
 * Sealed intermediate level so that further kinds of details can be added under it; every kind
 * carries its analytics.
 */
sealed class VodInputDetailsBase : VodInputDetails() {
    abstract val analytics: VodInputAnalytics
}
