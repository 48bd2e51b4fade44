/*
 * List item whose optional "data" field carries one event's details.
 */
package app.model.events

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.Item

data class EventTile(
        @SerializedName("data") val data: EventTileData? = null
) : Item()
