/*
 * Fetches a settings document over HTTP with OkHttp and hands the raw body text to a
 * SettingsLoader callback. The request runs asynchronously through enqueue, and every outcome
 * (transport failure, non-success status or success) is posted to uiScheduler. Callbacks therefore
 * run on that scheduler rather than on OkHttp's worker thread. Successful bodies are also logged
 * to EventLog before the callback sees them.
 */
package app.favorites

import app.config5.EventLog
import app.logging.Log2
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import io.reactivex.Scheduler

class SettingsRepository(private val okHttpClient: OkHttpClient, private val uiScheduler: Scheduler) : SettingsLoader {

    override fun loadData(url: String, callback: SettingsLoader.Callback?) {
        Log2.debug("SettingsRepository", "[loadData] url: %s", url)

        okHttpClient.newCall(Request.Builder().get().url(url).build()).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                Log2.info("SettingsRepository", "[loadData] failed: %s", e)

                EventLog.getInstance().logError(e)
                uiScheduler.scheduleDirect { notifyError(callback, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                Log2.verbose("SettingsRepository", "[loadData] succeed: %s", response)

                // A non-2xx response, such as 404, is closed without reading its body and reported
                // as an IOException that carries the status code.
                if (!response.isSuccessful) {
                    response.close()
                    val e = IOException("Unexpected HTTP status " + response.code)
                    uiScheduler.scheduleDirect { notifyError(callback, e) }
                    return
                }

                // The body is read on the OkHttp thread before switching schedulers; a response
                // without a body passes null to onSuccess.
                val ori = response.body?.string()
                uiScheduler.scheduleDirect { notifySuccess(ori, callback) }
            }
        })
    }

    private fun notifyError(callback: SettingsLoader.Callback?, e: IOException?) = callback?.onError(e)

    private fun notifySuccess(result: String?, callback: SettingsLoader.Callback?) = EventLog.getInstance().let {
        it.logEvent(result)
        callback?.onSuccess(result)
    }
}
