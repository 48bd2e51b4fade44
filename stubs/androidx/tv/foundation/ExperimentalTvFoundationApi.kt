// Stand-in for androidx.tv:tv-foundation (the registry does not serve it): the marker of its experimental API,
// which the app's Compose-TV home puts on its declarations. A plain marker here, so it asks no opt-in.
package androidx.tv.foundation

/** Marks declarations that use the experimental TV foundation API. */
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvFoundationApi
