/*
 * Wraps a Triple-taking AuthApplierDelegate factory in AuthApplierFactory, giving a three-argument
 * function.
 */
package com.solroria.main

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener
import com.solroria.main.auth.AuthApplierDelegate


object AdSupportedPlayerSpecialInlinedFactory3Closure3 : ((Triple<VideoSource, Resource, AuthApplierCallbackListener>) -> AuthApplierDelegate) -> ((VideoSource, Resource, AuthApplierCallbackListener) -> AuthApplierDelegate) {

    /**
     * The wrapper packs arguments in parameter order, so the factory gets videoSource as first,
     * resource as second and the listener as third.
     */
    override fun invoke(factory: (Triple<VideoSource, Resource, AuthApplierCallbackListener>) -> AuthApplierDelegate): (VideoSource, Resource, AuthApplierCallbackListener) -> AuthApplierDelegate =
        AuthApplierFactory(factory)

}
