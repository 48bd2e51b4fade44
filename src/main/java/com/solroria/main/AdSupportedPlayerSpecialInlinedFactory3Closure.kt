package com.solroria.main

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener

import org.kodein.di.c0
import org.kodein.di.w

/**
 * Keeps VideoSource, Resource and the callback listener, in that order, in the superclass
 * signature.
 */
class AdSupportedPlayerSpecialInlinedFactory3Closure : c0<w<VideoSource, Resource, AuthApplierCallbackListener>>()
