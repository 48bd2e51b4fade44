@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener

import org.kodein.type.TypeReference

/**
 * Must list the same three types, in the same order, as the Triple built in AuthApplierFactory.
 */
class VideoSourceResourceListenerArgsTypeToken : TypeReference<Triple<VideoSource, Resource, AuthApplierCallbackListener>>()
