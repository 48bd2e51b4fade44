/*
 * Redux action that carries a list of resolved ad cues.
 */
package com.solroria.main.redux.actions

import com.solroria.main.ads.models.ResolvedAdCue
import org.rekotlin.Action

class UpdateResolvedAdCuesAction(val resolvedAdCues: List<ResolvedAdCue>) : Action
