package com.sky.core.player.addon.common

/**
 * Marker annotation for APIs that are considered internal to the core player addons.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class InternalCoreAddonApi
