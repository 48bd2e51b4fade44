package com.solroria.main.di

import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener
import com.solroria.main.auth.NbcsAuthApplier

import org.kodein.di.bindings.x
import org.kodein.di.h0

/**
 * Each call yields a fresh NbcsAuthApplier for the given source and player vars, with the
 * ApiClient resolved under the "API_CLIENT" tag via ApiClientTypeTokenForAuth.
 */
internal object AdInsertionApplicationBindComponentsClosure9 : Function4<x, VideoSource, PlayerVars, AuthApplierCallbackListener, NbcsAuthApplier> {
    override fun invoke(
        bindBuilder: x,
        videoSource: VideoSource,
        playerVars: PlayerVars,
        authCallBackListener: AuthApplierCallbackListener
    ): NbcsAuthApplier =  NbcsAuthApplier(bindBuilder.c().a(h0.c(ApiClientTypeTokenForAuth()), "API_CLIENT"), videoSource, playerVars, authCallBackListener)

}
