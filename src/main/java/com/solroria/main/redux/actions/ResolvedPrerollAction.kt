package com.solroria.main.redux.actions

import com.solroria.main.ads.models.ResolvedAdCue
import org.rekotlin.Action

/**
 * Triggered when we have a resolved preroll ad cue
 * @property resolvedAdCue - the preroll ad cue to show before the live clip
 */
class ResolvedPrerollAction(val resolvedAdCue: ResolvedAdCue) : Action
