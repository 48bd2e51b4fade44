package com.solroria.main.redux.actions

import com.solroria.main.ads.models.ResolvedAdCue
import org.rekotlin.Action

/**
 * Raised when an ad cue starts.
 *
 * @property currentAdCue ([ResolvedAdCue])
 */
class AdCueStartedAction(val currentAdCue: ResolvedAdCue) : Action
