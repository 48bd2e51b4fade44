package app.feature

/**
 * App feature switches that are not remote flags. The Dynamic Lead carousel is off, so the old
 * carousel is shown until it is switched on.
 */
object FeatureFlags {

    @JvmStatic
    var isNewCarouselEnabled: Boolean = false

    /** Settings pages are loaded through OkHttp (SettingsRepository) unless the URL fetcher is on. */
    @JvmStatic
    var isUrlFetcherEnabled: Boolean = false

    /** Watch progress goes through Volley (WatchProgressRepository) instead of OkHttp (WatchRepository) when on. */
    @JvmStatic
    var isVolleyEnabled: Boolean = false
}
