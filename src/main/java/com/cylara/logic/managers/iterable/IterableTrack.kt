/*
 * Declares one callback for reporting a named event with a JSON payload.
 */
package com.cylara.logic.managers.iterable

import org.json.JSONObject

interface IterableTrack {
    fun track(track : String, data : JSONObject)
}
