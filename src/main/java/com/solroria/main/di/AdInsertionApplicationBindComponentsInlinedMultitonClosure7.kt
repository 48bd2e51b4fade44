@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener

import org.kodein.type.TypeReference

/**
 * Type token for a three-value argument; the video source, resource and listener order fixes
 * the creator's parameter order. The resource is the [Resource] the readers pack (a Kodein 7
 * factory finds its binding by the exact argument type).
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure7 : TypeReference<Triple<VideoSource, Resource, AuthApplierCallbackListener>>()
