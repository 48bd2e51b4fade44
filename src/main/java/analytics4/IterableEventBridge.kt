/*
 * Sends each tracked event name and its JSON data unchanged to the shared Iterable SDK instance.
 */
package analytics4

import com.iterable.iterableapi.IterableApi
import iterable.IterableTrack
import org.json.JSONObject

class IterableEventBridge : IterableTrack {

    override fun track(event: String, dataField: JSONObject) {
        IterableApi.getInstance().track(event, dataField)
    }

}
