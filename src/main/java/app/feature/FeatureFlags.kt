package app.feature

/**
 * App feature switches that are not remote flags. The Dynamic Lead carousel is on: the old
 * carousel hands its slides to its page fragments as Parceler parcels, which need classes that
 * Parceler generates and nothing here does.
 */
object FeatureFlags {

    @JvmStatic
    var isNewCarouselEnabled: Boolean = true

    /** Settings pages are loaded through OkHttp (SettingsRepository) unless the URL fetcher is on. */
    @JvmStatic
    var isUrlFetcherEnabled: Boolean = false

    /** Watch progress goes through Volley (WatchProgressRepository) instead of OkHttp (WatchRepository) when on. */
    @JvmStatic
    var isVolleyEnabled: Boolean = false

    /** Favorites go through Volley (FavoritesApi) instead of OkHttp (FavoritesRepositoryImpl) when on. */
    @JvmStatic
    var isFavoritesApiEnabled: Boolean = false
}
