/*
 * Posts the urls of a batch of requests to the hashes endpoint for one owner key, then hands the
 * response to HashesResponseHandler together with the proxy and the caller's callbacks. Each call
 * builds its own client. At Debug log level, that client gets a logging hook that sends its
 * messages through HttpLogAdapter to the network log. Any transport failure reaches the caller
 * only as a fixed error message.
 */
package gardatix

import android.text.TextUtils
import app.logging3.LogLevel
import app.logging3.Logger
import cloudpath.CloudPathWrapper
import endpoints.VilynxEndpoints
import i00.a_2
import java.io.IOException
import java.net.URLEncoder
import responses.HashesResponseHandler
import uz.a0_2
import uz.c0_2
import uz.d0_2
import uz.e0_2
import uz.e_2
import uz.f_2
import vilynxmodel.CarouselState2
import gardatix.GardatixRequest

class RemoteDataSource(private val proxy: CloudPathWrapper) {

    private val httpLogAdapter = HttpLogAdapter()

    fun fetchRemote(
        publicKey: String,
        gardatixRequests: List<GardatixRequest>,
        onSuccess: (List<CarouselState2>) -> Unit,
        onError: (String) -> Unit,
    ) {

        // Taken before the client is built, so the time logged in onResponse covers client setup
        // and the network round trip.
        val startTime = System.currentTimeMillis()
        val builder = a0_2.a_2()
        // The level named BODY is attached only at Debug, so other log levels send nothing from
        // the client to the network log.
        if (Logger.instance.logLevel == LogLevel.Debug) {
            val log = a_2(httpLogAdapter)
            log.b(a_2.a_3.BODY)
            builder.a(log)
        }
        val httpClient = builder.c()


        // The owner key goes into the query string, and the request urls go into the POST body
        // built below.
        httpClient.a(
            c0_2.a_2()
                .g("POST", createHashOwnerUrlsForm(gardatixRequests))
                .k("${VilynxEndpoints.hashesUrl()}?owner=$publicKey")
                .b()
        )
            .f(
                object : f_2 {
                    // The IOException is dropped, so callers cannot tell one failure cause from
                    // another.
                    override fun onFailure(call: e_2, e: IOException) {
                        onError("There was an error on the request.")
                    }

                    override fun onResponse(call: e_2, response: e0_2) {
                        Logger.instance.d(
                            "GARDATIX_METRICS",
                            "Got network response in ${System.currentTimeMillis() - startTime}"
                        )
                        // The handler receives every request sent and decides whether onSuccess or
                        // onError is called.
                        HashesResponseHandler.handle(
                            response,
                            gardatixRequests,
                            proxy,
                            onSuccess,
                            onError
                        )

                    }
                }
            )
    }

    private fun createHashOwnerUrlsForm(requests: List<GardatixRequest>): d0_2 {
        // Builds a form body holding every request url in one comma-separated value, e.g. two urls
        // a and b give "url=a,b". Each url is form-encoded before the urls are joined.
        val ids = TextUtils.join(",", requests.map { URLEncoder.encode(it.url, "UTF-8") })
        return d0_2.j("url=$ids")
    }

    /**
     * Every client log message is written under the fixed tag "GetHashesRemote".
     */
    internal class HttpLogAdapter : a_2.b_2 {
        override fun a(message: String) {
            Logger.instance.networkLog("GetHashesRemote", message)
        }
    }
}
