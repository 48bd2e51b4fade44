/*
 * Redux action that pairs an ad identifier with its VAST ad.
 */
package com.solroria.main.redux.actions

import com.solroria.videoadvertising.vast.models.VastAd
import org.rekotlin.Action

class VastAdDefinedAction(val adId: String, val ad: VastAd) : Action
