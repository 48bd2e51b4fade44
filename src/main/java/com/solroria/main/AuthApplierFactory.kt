package com.solroria.main

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener
import com.solroria.main.auth.AuthApplierDelegate

import org.kodein.di.h0
import org.kodein.di.w

// Adapts a factory taking packed (VideoSource, Resource, listener) arguments to a three-argument function.
class AuthApplierFactory(
    private val factory: (w<VideoSource, Resource, AuthApplierCallbackListener>) -> AuthApplierDelegate,
) : (VideoSource, Resource, AuthApplierCallbackListener) -> AuthApplierDelegate {

    override fun invoke(
        videoSource: VideoSource,
        resource: Resource,
        authApplierCallback: AuthApplierCallbackListener
    ): AuthApplierDelegate {
        // The token is rebuilt on every invocation, so no token state is shared between calls.
        val argType = h0.c(VideoSourceResourceListenerArgsTypeToken())
        // Argument order must match the token: video source, resource, then callback listener.
        return factory(w(videoSource, resource, authApplierCallback, argType))
    }
}
