/*
 * Builds spoken contentDescription text for live guide program cells and channel cells from string
 * resources. Both builders prepend a "selected" string when the item's streamAccessName equals
 * activeAccessName. A program that is on now is described with its label and either a free-all-day
 * phrase or its remaining time. Any other program is described with its start and end times and
 * its label. A channel is described by its brand title with optional free and secondary-title
 * parts.
 */
package com.cylara.commonui.components.ui.player.live.guide

import android.content.res.Resources
import android.view.View
import com.cylara.data.model.api.bff.GuideProgramData
import com.cylara.data.model.api.bff.GuideProgramItem
import com.cylara.data.model.api.bff.GuideStream
import app.resources3.StringResources
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * This file contains code for updating contentDescription of Live channel elements.
 **/

fun View.setProgramContentDescription(
    item: GuideProgramItem,
    activeAccessName: String?,
    isFreeChannel: Boolean) {
    // When item.data is null, the view keeps its previous contentDescription.
    item.data?.let { program ->
        val contentDescription : String
        if (program.isOnNow) {
            // Only the on-now branch can carry the selected prefix; the scheduled branch never
            // does.
            contentDescription = ((if (program.streamAccessName == activeAccessName) {
                "${resources.getString(StringResources.selected)}, "
            } else {
                ""
            }) + resources.getString(
                StringResources.currently_streaming,
                buildProgramLabel(program, resources),
                if (isFreeChannel)
                    resources.getString(StringResources.free) + " 24 7"
                else
                    getRemainingTimeText(
                        resources,
                        program
                    )
            ))
        } else {
            // A fixed US locale keeps the 12-hour pattern stable, so 21:05 reads as "9:05 PM". A
            // new formatter is built for each call.
            val timeFormat =
                SimpleDateFormat(
                    "h:mm a",
                    Locale.US
                )
            // The resource is formatted with start time, end time and program label, in that
            // order.
            contentDescription = "" + resources.getString(
                StringResources.streaming,
                timeFormat.format(program.startTime),
                timeFormat.format(program.endTime),
                buildProgramLabel(program, resources)
            )
        }
        this.contentDescription = contentDescription
    }
}

fun View.setChannelContentDescription(
    item: GuideStream,
    activeAccessName: String?,
    isFreeChannel: Boolean) {
    val selectText: String
    // The == comparison is null-safe, so a null access name on both sides also counts as selected.
    var contentDescriptionString = (if (item.data.streamAccessName == activeAccessName) {
        selectText = "${resources.getString(StringResources.selected)}, "
        selectText
    } else {
        ""
    } + item.data.brandDisplayTitle)
    // Parts are appended in a fixed order: prefix and brand title, then the free marker, then the
    // secondary title, each joined by ", ".
    if (isFreeChannel) {
        contentDescriptionString = "$contentDescriptionString, ${resources.getString(StringResources.free)} 24 7"
    }

    if (!item.data.secondaryTitle.isNullOrEmpty()) {
        contentDescriptionString = "$contentDescriptionString, ${item.data.secondaryTitle}"
    }
    contentDescription = contentDescriptionString
}

/**
 * The label is the program title, then the rating with advisories if it is non-empty, then the
 * audio-description phrase only when that flag is true; a null flag counts as false.
 */
private fun buildProgramLabel(
    program: GuideProgramData,
    resources: Resources
): String
{
    var programLabel = program.programTitle
    if (program.ratingWithAdvisories.isNullOrEmpty() == false)
    {
        programLabel += ", " + program.ratingWithAdvisories
    }
    if (program.isAudioDescription == true)
    {
        programLabel += ", " + resources.getString(StringResources.including_audio_description)
    }
    return programLabel.orEmpty()
}
