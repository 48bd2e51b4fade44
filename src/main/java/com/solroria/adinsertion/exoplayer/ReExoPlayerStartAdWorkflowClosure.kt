/*
 * Applies an AdWorkflow to a ReExoPlayer by inserting its ad breaks into the player's timeline
 * manager, with steps chosen by workflow type. VOD workflows apply the preroll strategy, then
 * insert and pass every ad break to newAdBreak when there is at least one. Live preroll workflows
 * only apply the preroll strategy. Live midroll workflows insert the break and schedule, for each
 * insertion result, a seek to that break's first ad at its first ad start time.
 */
package com.solroria.adinsertion.exoplayer

import com.solroria.adinsertion.AdWorkflow
import com.solroria.adinsertion.LiveMidrollWorkflow
import com.solroria.adinsertion.LivePrerollWorkflow
import com.solroria.adinsertion.PrerollStrategy
import com.solroria.adinsertion.SeekingReason
import com.solroria.adinsertion.VodAdWorkflow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReExoPlayerStartAdWorkflowClosure(
    private val player: ReExoPlayer,
    private val adWorkflow: AdWorkflow
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // INSERT puts the preroll into the timeline before passing it to newAdBreak, SKIP
        // delegates to skipPrerolls, and IGNORE does nothing.
        fun handlePreroll(prerollStrategy: PrerollStrategy) {
            when (prerollStrategy) {
                is PrerollStrategy.INSERT -> {
                    // Add preroll to beginning of timeline
                    val preroll = prerollStrategy.preroll
                    player.exoTimelineManager.insertPrerolls(prerollStrategy)
                    player.newAdBreak(listOf(preroll))
                }
                is PrerollStrategy.SKIP -> player.skipPrerolls()
                is PrerollStrategy.IGNORE -> {}
            }
        }

        when (adWorkflow) {
            is VodAdWorkflow -> {
                handlePreroll(adWorkflow.prerollStrategy)
                // With an empty break list, midroll insertion and newAdBreak are both skipped.
                if (adWorkflow.allAdBreaks.isNotEmpty()) {
                    player.exoTimelineManager.insertVodMidrolls(adWorkflow)
                    player.newAdBreak(adWorkflow.allAdBreaks)
                }
            }
            is LivePrerollWorkflow -> handlePreroll(adWorkflow.prerollStrategy)
            is LiveMidrollWorkflow -> {
                val lastInsertions = player.exoTimelineManager.insertLiveMidroll(adWorkflow)
                lastInsertions.forEach { result ->
                    player.timeTracker.addScheduledAction(result.firstAdStartTime) {
                        player.mainScope.launch {
                            // When no first ad index is found for the break, nothing is reported
                            // and no seek happens.
                            player.exoTimelineManager.getFirstAdIndexInBreak(result.breakId)?.let { index ->
                                // Report the midroll seek to the callback listener, then seek to the break's first ad
                                player.callbackListener.seekStartedReason(SeekingReason.LIVE_MIDROLL_START)
                                player.seekToWindowIndex(index)
                            }
                        }
                    }
                }
            }
        }
    }
}
