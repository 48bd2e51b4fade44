// Stand-in for the video preview SDK's manager (not served by any registry). There is no preview
// service here: every request is answered with an error, on the main looper, as the SDK answers.
package sdk

import android.content.Context
import android.os.Handler
import carousel.CarouselState2
import gardatix.GardatixRequest

class VilynxManager(context: Context, private val publicKey: String) {

    private val handler = Handler(context.mainLooper)

    /** Asks the previews of [requests]; [callback] is answered on the main looper. */
    fun request(requests: ArrayList<GardatixRequest>, target: Any?, callback: Callback) {
        val message = if (requests.isEmpty()) {
            "You requested previews for an empty request. Please call the method with some items."
        } else {
            "No preview service for key $publicKey: ${requests.size} requests not answered."
        }
        handler.post { callback.onError(message) }
    }

    /** Drops the answers not yet delivered. */
    fun release(context: Context) {
        handler.removeCallbacksAndMessages(null)
    }

    interface Callback {
        fun onSuccess(response: ArrayList<CarouselState2>)

        fun onError(error: String)
    }
}
