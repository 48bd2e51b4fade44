/*
 * Accepts tracking events through IterableTrack and discards them without reading the event or its
 * data.
 */
package com.cylara.nbctvapp.iterable

import com.cylara.logic.managers.iterable.IterableTrack
import org.json.JSONObject

class NoOpIterableEventHandler : IterableTrack {
    override fun track(event: String, dataField: JSONObject) = Unit
}
