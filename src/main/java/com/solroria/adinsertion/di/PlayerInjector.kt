/*
 * Sets up a Kodein container that builds players and DRM callers on demand. Constructor arguments
 * are captured once and shared by every object the factories produce. Values that differ per
 * instance arrive as the factory argument. Callers look objects up by type plus a tag constant.
 */
package com.solroria.adinsertion.di

import android.content.Context

import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.exoplayer.ReExoPlayer
import com.solroria.adinsertion.PlayerDelegate
import com.solroria.adinsertion.components.drm.DrmApiCaller
import com.solroria.adinsertion.components.drm.DrmRequestInfo
import com.solroria.adinsertion.components.drm.NbcTgsApiCaller
import com.solroria.common.api.ApiClient

import okhttp3.Call

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.factory

class PlayerInjector(
    context: Context,
    contentCallFactory: Call.Factory,
    adCallFactory: Call.Factory,
    callbackListener: PlayerCallbackListener,
    apiClient: ApiClient
) : DIAware {

    /**
     * The constructor parameters are not stored as properties, so only this block's closures keep
     * them.
     */
    override val di = DI {
        bindPlayer(context, contentCallFactory, adCallFactory, callbackListener, apiClient)
    }

    /**
     * The container, under the name its callers read.
     */
    val kodein: DI
        get() = di

    /**
     * callFactory carries contentCallFactory and is passed to the player ahead of adCallFactory.
     */
    private fun DI.Builder.bindPlayer(
        context: Context,
        callFactory: Call.Factory,
        adCallFactory: Call.Factory,
        callbackListener: PlayerCallbackListener,
        apiClient: ApiClient
    ) {

        // Each retrieval builds a fresh ReExoPlayer, while context and callbackListener are shared
        // by all of them.
        bind<PlayerDelegate>(PLAYER_DELEGATE) with factory { params: PlayerFactoryParams ->
            ReExoPlayer(
                params.uri,
                context,
                params.frameLayout,
                callFactory,
                adCallFactory,
                params.drmApiCaller,
                params.stallData,
                params.bufferOptions,
                params.restartState,
                callbackListener
            )
        }

        // Every DrmRequestInfo gets its own caller sharing one apiClient.
        bind<DrmApiCaller>(DRM_CALLER) with factory { drmRequestInfo: DrmRequestInfo ->
            NbcTgsApiCaller(drmRequestInfo, apiClient)
        }

    }

    /**
     * A lookup must pair these tags with the bound type.
     */
    companion object {
        const val PLAYER_DELEGATE = "PLAYER_DELEGATE"
        const val DRM_CALLER = "DRM_CALLER"
    }
}
