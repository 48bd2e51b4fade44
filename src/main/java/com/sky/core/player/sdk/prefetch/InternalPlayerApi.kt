package com.sky.core.player.sdk.prefetch

/**
 * Marks the SDK's internal prefetching API (a warning, not an error, where it is used without opting in).
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class InternalPlayerApi
