/*
 * Defines the SDK's Kodein container. Besides DI access, it exposes a mutable Configuration, a
 * dependency marker for the video platform integration and a read-only PrefetchContainer. The
 * companion holds string names, such as the caching OkHttp client tag, along with cache and
 * timeout defaults.
 */
package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.prefetch.PrefetchContainer
import ovp.service.DependencyMarker
import org.kodein.di.DIAware

/**
 * Because this extends DIAware, implementers must also provide the di container.
 */
interface CoreInjector : DIAware {

    var configuration: Configuration

    var videoPlatformIntegrationProvider: DependencyMarker

    val prefetchContainer: PrefetchContainer

    companion object {
        const val CORE_INJECTOR = "CORE_INJECTOR"
        const val CAPABILITIES_SCOPE_PLAYER = "PLAYER_CAPABILITIES"
        const val CAPABILITIES_SCOPE_SESSION = "SESSION_CAPABILITIES"

        const val SDK_CHECKER = "sdk-checker"

        const val MAIN_THREAD_COROUTINE_SCOPE = "MAIN_THREAD_COROUTINE_SCOPE"

        const val ASYNC_COROUTINE_SCOPE = "ASYNC_COROUTINE_SCOPE"

        const val APPLICATION_CONTEXT = "APPLICATION_CONTEXT"

        const val BUILD_CONFIG_DEBUG = "BUILD_CONFIG_DEBUG"
        const val BUILD_CONFIG_AD_STRATEGY = "BUILD_CONFIG_AD_STRATEGY"
        const val BUILD_CONFIG_PREFERRED_MEDIA_TYPE = "BUILD_CONFIG_PREFERRED_MEDIA_TYPE"

        const val USER_AGENT = "USER_AGENT_STRING"
        const val CACHE_DIR = "CACHE_DIR"

        const val PROPOSITION = "PROPOSITION"
        const val PARSED_URI = "PARSED_URI"
        const val TIMELINE_ENABLED = "TIMELINE_ENABLED"
        const val DRM_DEVICE_ID = "DRM_DEVICE_ID"

        /**
         * Tag for the caching OkHttp client.
         **/
        const val CACHING_OKHTTP_CLIENT = "CACHING_OKHTTP_CLIENT"

        /**
         * Default caching size of 10MB.
         **/
        const val DEFAULT_CACHE_SIZE = 10 * 1024 * 1024L

        /**
         * 1000 ms, one second; declared as a plain val rather than const.
         */
        val DEFAULT_TIMEOUT_MS = 1000L
    }
}
