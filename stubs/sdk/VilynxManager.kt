// Stand-in for the video preview SDK's manager (not served by any registry). It answers each request
// from the stand-in data file previews/previews.json (in the stand-in data folder, StandInServer's),
// on the main looper, as the SDK answers: the file maps an asset id (a request's url) to its preview,
// the path of its clip on the stand-in server (the VOD stream stand-in serves /vod/<id>/preview.ts)
// and the hashes the service found for it. An asset the file does not name gets an answer with no
// data and no clip.
package sdk

import android.content.Context
import android.os.Handler
import carousel.CarouselState2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import gardatix.GardatixRequest
import java.io.File
import standin.server.StandInServer

class VilynxManager(context: Context, private val publicKey: String) {

    private val handler = Handler(context.mainLooper)

    /** Asks the previews of [requests]; [callback] is answered on the main looper. */
    fun request(requests: ArrayList<GardatixRequest>, target: Any?, callback: Callback) {
        if (requests.isEmpty()) {
            handler.post { callback.onError("You requested previews for an empty request. Please call the method with some items.") }
            return
        }
        val previews: JsonObject = try {
            File(StandInServer.defaultDataDir(), DATA_FILE).reader().use { JsonParser.parseReader(it).asJsonObject }
        } catch (e: Exception) {
            handler.post { callback.onError("No preview service for key $publicKey: $e") }
            return
        }
        val answers = requests.mapTo(ArrayList()) { request ->
            val preview = previews.getAsJsonObject(request.url)
            CarouselState2(
                id = request.url,
                url = request.url,
                videoUrl = preview?.let { "http://127.0.0.1:${StandInServer.PORT}" + it.get("clip").asString } ?: "",
                data = preview?.getAsJsonArray("hashes")?.map { it.asString } ?: emptyList(),
            )
        }
        handler.post { callback.onSuccess(answers) }
    }

    /** Drops the answers not yet delivered. */
    fun release(context: Context) {
        handler.removeCallbacksAndMessages(null)
    }

    interface Callback {
        fun onSuccess(response: ArrayList<CarouselState2>)

        fun onError(error: String)
    }

    private companion object {
        const val DATA_FILE = "previews/previews.json"
    }
}
