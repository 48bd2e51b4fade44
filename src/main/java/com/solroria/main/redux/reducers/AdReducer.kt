/*
 * Folds ad-related actions into the ad slice of the Redux state. Each recognized action replaces
 * one or two fields through copy and leaves the rest as they were. Unrecognized actions return the
 * incoming state, and a null state is replaced first by a default AdState. Three map fields
 * collect entries by key instead of being replaced, and the ad counter increments.
 */
package com.solroria.main.redux.reducers

import com.solroria.androidadinsertion.redux.state.AdState
import com.solroria.main.redux.actions.AdBreakIdUpdatedAction
import com.solroria.main.redux.actions.AdClickedAction
import com.solroria.main.redux.actions.AdCounterIncreaseAction
import com.solroria.main.redux.actions.AdCueFinishedAction
import com.solroria.main.redux.actions.AdCueStartedAction
import com.solroria.main.redux.actions.AdCuesUpdatedAction
import com.solroria.main.redux.actions.AdErrorUpdatedAction
import com.solroria.main.redux.actions.AdFinishedAction
import com.solroria.main.redux.actions.AdIdUpdatedAction
import com.solroria.main.redux.actions.AdOptionsUpdateAction
import com.solroria.main.redux.actions.AdStartedAction
import com.solroria.main.redux.actions.AdsModuleDataUpdatedAction
import com.solroria.main.redux.actions.AffiliatesDefinedAction
import com.solroria.main.redux.actions.ConvivaDataUpdateAction
import com.solroria.main.redux.actions.DmaDefinedAction
import com.solroria.main.redux.actions.DmaStationCodeResolvedAction
import com.solroria.main.redux.actions.ExoPlayerAdManifestUpdateAction
import com.solroria.main.redux.actions.PreResolvedAdCueAction
import com.solroria.main.redux.actions.PrerollAdsLoadedAction
import com.solroria.main.redux.actions.PrerollAdsLoadingAction
import com.solroria.main.redux.actions.ResolvedPrerollAction
import com.solroria.main.redux.actions.StitchedMidrollAdQueueResolvedAction
import com.solroria.main.redux.actions.UpdateResolvedAdCuesAction
import com.solroria.main.redux.actions.VastAdDefinedAction
import com.solroria.main.redux.actions.VmapDefinedAction
import org.rekotlin.Action

/**
 * Never changes adState itself. Each handled action yields a copy, while unhandled actions return
 * the instance passed in, or the fresh default when that was null.
 */
fun adReducer(action: Action, adState: AdState?): AdState {
    // A null state means no ad state exists yet, so AdState's own defaults apply; for example, the
    // first AdCounterIncreaseAction adds one to the default adCount.
    var state = adState ?: AdState()

    // The when has no else branch, so actions it does not list fall through unchanged. Map updates
    // use plus, so a repeated adId, id or cueId replaces the earlier entry, and a null map starts
    // out empty; for example, {a to x} plus (a to y) gives {a to y}. PrerollAdsLoadedAction stores
    // the prerolls and clears the isFetchingPrerolls flag set by PrerollAdsLoadingAction in one
    // copy. The finished actions null out currentAd and currentAdCue.
    when (action) {
        is AdCuesUpdatedAction -> state = state.copy(adCues = action.adCues)
        is AdCounterIncreaseAction -> state = state.copy(adCount = state.adCount + 1)
        is ExoPlayerAdManifestUpdateAction -> state = state.copy(adManifest = action.adManifest)
        is AdBreakIdUpdatedAction -> state = state.copy(breakId = action.breakId)
        is AdIdUpdatedAction -> state = state.copy(adId = action.adId)
        is AdClickedAction -> state = state.copy(clickedAdId = action.adId)
        is AdErrorUpdatedAction -> state = state.copy(adError = action.error)
        is AdStartedAction -> state = state.copy(currentAd = action.ad)
        is AdFinishedAction -> state = state.copy(currentAd = null)
        is AdCueStartedAction -> state = state.copy(currentAdCue = action.currentAdCue)
        is AdCueFinishedAction -> state = state.copy(currentAdCue = null)
        is ResolvedPrerollAction -> state = state.copy(prerollAdCue = action.resolvedAdCue)
        is VastAdDefinedAction -> state = state.copy(vastAdMap = (state.vastAdMap ?: emptyMap()) + (action.adId to action.ad))
        is UpdateResolvedAdCuesAction -> state = state.copy(resolvedAdCues = action.resolvedAdCues)
        is PreResolvedAdCueAction -> state = state.copy(preResolvedAdCues = (state.preResolvedAdCues ?: emptyMap()) + (action.id to action.adCue))
        is PrerollAdsLoadingAction -> state = state.copy(isFetchingPrerolls = true)
        is PrerollAdsLoadedAction -> state = state.copy(prerollAds = action.prerolls, isFetchingPrerolls = false)
        is StitchedMidrollAdQueueResolvedAction -> state = state.copy(stitchedMidrollResolvedAdCueMap =
                (state.stitchedMidrollResolvedAdCueMap ?: emptyMap()) + (action.cueId to action.resolvedAdCue))
        is VmapDefinedAction -> state = state.copy(vmap = action.vmap)
        is ConvivaDataUpdateAction -> state = state.copy(convivaData = action.convivaData)
        is AdsModuleDataUpdatedAction -> state = state.copy(adsModuleData = action.adsModuleData)
        is DmaDefinedAction -> state = state.copy(dma = action.dma)
        is DmaStationCodeResolvedAction -> state = state.copy(dmaStationCode = action.dmaStationCode)
        is AdOptionsUpdateAction -> state = state.copy(options = action.adOptions)
        is AffiliatesDefinedAction -> state = state.copy(affiliates = action.affiliates)
    }

    // Returns the updated copy, or for unhandled actions the state this call started from.
    return state
}
