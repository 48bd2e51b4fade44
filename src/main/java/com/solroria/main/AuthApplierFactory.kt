package com.solroria.main

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener
import com.solroria.main.auth.AuthApplierDelegate

// Adapts a factory taking packed (VideoSource, Resource, listener) arguments to a three-argument function
// (Kodein 7's factories take one argument: the three go as a Triple).
class AuthApplierFactory(
    private val factory: (Triple<VideoSource, Resource, AuthApplierCallbackListener>) -> AuthApplierDelegate,
) : (VideoSource, Resource, AuthApplierCallbackListener) -> AuthApplierDelegate {

    override fun invoke(
        videoSource: VideoSource,
        resource: Resource,
        authApplierCallback: AuthApplierCallbackListener
    ): AuthApplierDelegate {
        // Argument order must match the token: video source, resource, then callback listener.
        return factory(Triple(videoSource, resource, authApplierCallback))
    }
}
