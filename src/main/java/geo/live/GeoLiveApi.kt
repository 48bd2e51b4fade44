/*
 * Declares the Geo Live POST call: channel as path, caller headers, GeoBody payload, returning an
 * RxJava Single of GeoResponse.
 */
package geo.live

import app.geo2.GeoBody
import app.geo2.GeoResponse

/**
 * Retrofit interface for the Geo Live API.
 */
interface GeoLiveApi {

    @retrofit2.http.POST("{channel}")
    fun postToChannel(
        @retrofit2.http.Path("channel") channel: String,
        @retrofit2.http.HeaderMap map: Map<String, String>,
        @retrofit2.http.Body body: GeoBody,
    ): io.reactivex.Single<GeoResponse>
}
