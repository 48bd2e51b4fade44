/*
 * Reduces the manifest slice of app state. Ten action types copy the previous slice with one field
 * replaced from the action. A manifest resource update instead clears several fields at once while
 * keeping the others. Any other action returns the previous slice unchanged, or a fresh default
 * slice when none existed yet.
 */
package com.solroria.main.redux.reducers

import com.solroria.androidadinsertion.redux.state.ManifestState
import com.solroria.main.redux.actions.AddPsshInfoAction
import com.solroria.main.redux.actions.DiscontinuityCountDefinedAction
import com.solroria.main.redux.actions.DurationDefinedAction
import com.solroria.main.redux.actions.EntryIdxUpdatedAction
import com.solroria.main.redux.actions.ExoPlayerContentManifestUpdateAction
import com.solroria.main.redux.actions.KeyMethodTagsDefinedAction
import com.solroria.main.redux.actions.ManifestResourceUpdatedAction
import com.solroria.main.redux.actions.MapTagsDefinedAction
import com.solroria.main.redux.actions.SCTEMessageStartedAction
import com.solroria.main.redux.actions.SCTEMessagesUpdatedAction
import com.solroria.main.redux.actions.StitchedPlaylistContentAction
import java.util.HashMap
import org.rekotlin.Action

fun manifestReducer(action: Action, manifestState: ManifestState?): ManifestState {
    // Starting from a default ManifestState when none is passed in means every branch below copies
    // from a non-null value.
    var manifestStateToReturn = manifestState ?: ManifestState()

    when (action) {
        is DiscontinuityCountDefinedAction -> {
            manifestStateToReturn = manifestStateToReturn.copy(discontinuityCount = action.discontinuityCount)
        }
        is ExoPlayerContentManifestUpdateAction -> {
            // A later ManifestResourceUpdatedAction keeps contentManifest while it clears
            // playlistContent.
            manifestStateToReturn = manifestStateToReturn.copy(contentManifest = action.manifest)
        }
        is KeyMethodTagsDefinedAction -> {
            manifestStateToReturn = manifestStateToReturn.copy(keyMethodTags = action.keyMethodTags)
        }
        is MapTagsDefinedAction -> {
            // Copying into a new HashMap means later changes to the action's map do not reach the
            // stored state.
            manifestStateToReturn = manifestStateToReturn.copy(segmentToMapTags = HashMap(action.segmentToMapTag))
        }
        is DurationDefinedAction -> {
            manifestStateToReturn = manifestStateToReturn.copy(duration = action.duration)
        }
        is StitchedPlaylistContentAction -> {
            manifestStateToReturn = manifestStateToReturn.copy(playlistContent = action.playlistContent)
        }
        is ManifestResourceUpdatedAction -> {
            // Clears the third and fourth fields and the playlist content, keeping the rest
            manifestStateToReturn = manifestStateToReturn.copy(manifestStateToReturn.discontinuityCount,
                    manifestStateToReturn.contentManifest, null, null, manifestStateToReturn.keyMethodTags,
                    manifestStateToReturn.segmentToMapTags, manifestStateToReturn.duration, null)
        }
        is AddPsshInfoAction -> {
            manifestStateToReturn = manifestStateToReturn.copy(psshInfo = action.info)
        }
        is SCTEMessageStartedAction -> {
            // splice holds the one message that started, while splices holds the whole list set by
            // SCTEMessagesUpdatedAction.
            manifestStateToReturn = manifestStateToReturn.copy(splice = action.splice)
        }
        is SCTEMessagesUpdatedAction -> {
            // toMutableList builds a new list, so the state and the action do not share one list
            // instance.
            manifestStateToReturn = manifestStateToReturn.copy(splices = action.splices.toMutableList())
        }
        is EntryIdxUpdatedAction -> {
            manifestStateToReturn = manifestStateToReturn.copy(entryIdx = action.idx)
        }
    }

    return manifestStateToReturn
}
