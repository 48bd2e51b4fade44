/*
 * Turns player errors into CloudpathError objects and broadcasts them as error-observer events.
 * newCloudpathError picks a constructor by whether the error's cause is an ExoPlaybackException.
 * Both paths map the content type through toCloudpathContentType, and the result can then go to
 * broadcastError.
 */
@file:JvmName("BroadcastDispatcherKt")

package com.cylara.cpc.player.broadcast

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.cylara.cpc.cloudpathshared.CloudpathError
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorContentType.ExternalVOD
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorContentType.Live
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorContentType.LongForm
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorContentType.ShortForm
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorContentType.Unknown
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadFailure
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType
import com.cylara.cpc.cloudpathshared.CloudpathShared.sendBroadcastWithEvent
import com.cylara.cpc.player.PlayerContentType
import com.cylara.cpc.player.PlayerError

internal const val TAG = "BroadcastDispatcher"

/**
 *  @param error: CloudpathError
 *  Broadcasts the [error] as a [CPEventType.CPErrorObserver] error event to all registered observers
 */
internal fun broadcastError(context: Context, error: CloudpathError) =
    sendBroadcastWithEvent(
        context,
        CPEventType.CPErrorObserver,
        error.errorType,
        error
    )
    

/**
 * The message is the error's string form, and the location string is passed through unchanged.
 */
internal fun newCloudpathError(
    error: PlayerError,
    locationInCodebase: String
): CloudpathError =
    if (error.cause is ExoPlaybackException) {
        // The ExoPlaybackException cause is passed on, an empty string fills the slot before the
        // guid, and a null guid becomes empty.
        CloudpathError(
            error.cause as ExoPlaybackException,
            "$error",
            locationInCodebase,
            "",
            error.guid.orEmpty(),
            error.contentType.toCloudpathContentType()
        )
    } else {
        // Otherwise the error gets the fixed CloudpathErrorVideoLoadFailure type, with one
        // argument fewer.
        CloudpathError(
            CloudpathErrorVideoLoadFailure,
            "$error",
            locationInCodebase,
            error.guid.orEmpty(),
            error.contentType.toCloudpathContentType()
        )
    }

internal fun PlayerContentType.toCloudpathContentType():
    CloudpathShared.CPErrorContentType = when (this) {
    is PlayerContentType.Live -> Live
    is PlayerContentType.VOD -> {
        // VOD content is split by its flag: long-form VOD maps to LongForm, and any other VOD maps
        // to ShortForm.
        if (this.isLongFormContent) {
            LongForm
        } else {
            ShortForm
        }
    }
    is PlayerContentType.ExternalVOD -> ExternalVOD
    is PlayerContentType.Unknown -> Unknown
}
