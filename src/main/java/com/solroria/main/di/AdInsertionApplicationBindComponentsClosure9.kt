/*
 * Kodein binding function that builds an NbcsAuthApplier. The ApiClient is resolved from the
 * binding context under the "API_CLIENT" tag, while the video source, player variables and auth
 * callback listener come from the caller's arguments.
 */
package com.solroria.main.di

import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener
import com.solroria.main.auth.NbcsAuthApplier

import org.kodein.di.Instance
import org.kodein.di.bindings.BindingDI

internal object AdInsertionApplicationBindComponentsClosure9 : Function4<BindingDI<Any>, VideoSource, PlayerVars, AuthApplierCallbackListener, NbcsAuthApplier> {
    override fun invoke(
        bindBuilder: BindingDI<Any>,
        videoSource: VideoSource,
        playerVars: PlayerVars,
        authCallBackListener: AuthApplierCallbackListener
    ): NbcsAuthApplier =  NbcsAuthApplier(bindBuilder.Instance(TT(ApiClientTypeTokenForAuth()), "API_CLIENT"), videoSource, playerVars, authCallBackListener)

}
