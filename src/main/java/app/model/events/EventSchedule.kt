/*
 * Gson-mapped section whose optional "data" field holds the event list.
 */
package app.model.events

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffSection

data class EventSchedule(
        @SerializedName("data") val data: EventScheduleData? = null
) : BffSection()
