package com.solroria.main.redux.actions

import com.solroria.main.ads.models.ResolvedAdCue
import org.rekotlin.Action

/**
 * When we detect that we are about to start a preroll, we send this action to start resolving the ad cue
 *
 * @property id the viewerId to associate this action with
 * @property adCue pre roll ad cue
 */
class PreResolvedAdCueAction(val id: String, val adCue: ResolvedAdCue) : Action
