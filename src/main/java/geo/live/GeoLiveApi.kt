package geo.live

import app.geo2.GeoBody
import app.geo2.GeoResponse

/**
 * Retrofit interface for the Geo Live API.
 */
interface GeoLiveApi {

    /**
     * The channel segment is appended to the base URL; the map is sent as request headers
     * alongside the body.
     */
    @e10.o_2("{channel}")
    fun postToChannel(
        @e10.s_2("channel") channel: String,
        @e10.j_2 map: Map<String, String>,
        @e10.a_2 body: GeoBody,
    ): uu.u_2<GeoResponse>
}
