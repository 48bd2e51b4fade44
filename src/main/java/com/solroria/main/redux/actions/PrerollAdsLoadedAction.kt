/*
 * Rekotlin action carrying a list of VastAd prerolls, which may be empty.
 */
package com.solroria.main.redux.actions

import com.solroria.videoadvertising.vast.models.VastAd
import org.rekotlin.Action

class PrerollAdsLoadedAction(val prerolls: List<VastAd>) : Action
