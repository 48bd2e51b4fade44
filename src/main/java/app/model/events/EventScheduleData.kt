/*
 * Serializable wrapper for the "events" array, with an empty list as the declared default.
 */
package app.model.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventScheduleData (
        @SerializedName("events") val events: List<EventTile> = emptyList()
) : Serializable
