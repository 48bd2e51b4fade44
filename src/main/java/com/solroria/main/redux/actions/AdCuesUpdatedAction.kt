package com.solroria.main.redux.actions

import com.solroria.main.ads.models.AdCue
import org.rekotlin.Action

/**
 * Sets the [adCues] in the global state.
 *
 * @property adCues (List<[AdCue]>)
 */
class AdCuesUpdatedAction(val adCues: List<AdCue>) : Action
