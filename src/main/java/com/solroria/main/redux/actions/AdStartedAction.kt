package com.solroria.main.redux.actions

import com.solroria.videoadvertising.vast.models.VastAd
import org.rekotlin.Action

/**
 * Sets the state of an ad (Started or Stopped).
 *
 * @property ad (VastAd)
 */
class AdStartedAction(val ad: VastAd) : Action
