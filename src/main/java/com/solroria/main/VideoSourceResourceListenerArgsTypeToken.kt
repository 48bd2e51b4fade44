package com.solroria.main

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener

import org.kodein.di.c0
import org.kodein.di.w

/**
 * Must list the same three types, in the same order, as the w value built in AuthApplierFactory.
 */
class VideoSourceResourceListenerArgsTypeToken : c0<w<VideoSource, Resource, AuthApplierCallbackListener>>()
