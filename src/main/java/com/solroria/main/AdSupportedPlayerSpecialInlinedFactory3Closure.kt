/*
 * Kodein type token for Triple<VideoSource, Resource, AuthApplierCallbackListener>, the single
 * argument AuthApplierFactory packs its three parameters into, in that order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.common.models.Resource
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedFactory3Closure : TypeReference<Triple<VideoSource, Resource, AuthApplierCallbackListener>>()
