package com.solroria.main.di

import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.AuthApplierCallbackListener

import org.kodein.di.c0
import org.kodein.di.w

/**
 * Type token for a three-value argument; the video source, player vars and listener order fixes
 * the creator's parameter order.
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure7 : c0<w<VideoSource, PlayerVars, AuthApplierCallbackListener>>()
