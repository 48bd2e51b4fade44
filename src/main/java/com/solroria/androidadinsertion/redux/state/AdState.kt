/*
 * Holds one immutable snapshot of ad-insertion state as a rekotlin StateType, so a store can keep
 * it and hand it to subscribers. Every property has a default, so the no-argument constructor
 * gives an empty starting state, and copy() makes a new snapshot that names only the changed
 * fields.
 */
package com.solroria.androidadinsertion.redux.state

import com.solroria.adinsertion.analytics.ConvivaData
import com.solroria.androidadinsertion.model.adprovider.adsmodule.AdsModuleData
import com.solroria.common.models.AdOptions
import com.solroria.main.ads.models.AdCue
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.datasources.affiliates.Affiliate
import com.solroria.main.datasources.dma.Dma
import com.solroria.videoadvertising.vast.constants.VastErrorCode
import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vmap.models.Vmap
import org.rekotlin.StateType

/**
 * All 29 properties except adCount are nullable and default to null, so readers must tell an unset
 * value from an empty list, map or set. isFetchingPrerolls therefore has three states: null, true
 * and false.
 */
data class AdState(
        val adCues: List<AdCue>? = null,
        val adCount: Long = 0,
        val adManifest: Any? = null,
        val breakId: String? = null,
        val adId: String? = null,
        val clickedAdId: String? = null,
        val adError: VastErrorCode? = null,
        val currentAd: VastAd? = null,
        val currentAdCue: ResolvedAdCue? = null,
        val prerollAdCue: ResolvedAdCue? = null,
        val stitchedPrerollLength: Long? = null,
        val vastAdMap: Map<String, VastAd>? = null,
        val resolvedAdCues: List<ResolvedAdCue>? = null,
        val preResolvedAdCues: Map<String, ResolvedAdCue>? = null,
        val prerollAds: List<VastAd>? = null,
        val prerollAdIds: List<String>? = null,
        val pendingPrepMap: Map<String, Boolean>? = null,
        val loadAdRequestSendMap: Map<Long, Boolean>? = null,
        val pendingAdTimeRuns: Set<Long>? = null,
        val emittedAdEvents: Set<String>? = null,
        val stitchedMidrollResolvedAdCueMap: Map<String, ResolvedAdCue>? = null,
        val vmap: Vmap? = null,
        val convivaData: ConvivaData? = null,
        val adsModuleData: AdsModuleData? = null,
        val isFetchingPrerolls: Boolean? = null,
        val dma: Dma? = null,
        val dmaStationCode: String? = null,
        val options: AdOptions? = null,
        val affiliates: List<Affiliate>? = null
) : StateType
