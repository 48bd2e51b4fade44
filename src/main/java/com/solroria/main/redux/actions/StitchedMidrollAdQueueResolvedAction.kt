package com.solroria.main.redux.actions

import com.solroria.main.ads.models.ResolvedAdCue
import org.rekotlin.Action

/**
 * Triggered when we have a resolved midroll ad cue and have ready-to-go queue of ad creatives
 * We now schedule these creatives into the timeline
 *
 * @property resolvedAdCue - the midroll ad cue to show during seamless ads
 * @property cueId - id to trigger stitched ads with
 */
class StitchedMidrollAdQueueResolvedAction(
    val resolvedAdCue: ResolvedAdCue,
    val cueId: String
) : Action
