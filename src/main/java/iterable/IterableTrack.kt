/*
 * Declares how a named event and its JSON payload are reported.
 */
package iterable

import org.json.JSONObject

interface IterableTrack {
    fun track(eventName: String, payload: JSONObject)
}
