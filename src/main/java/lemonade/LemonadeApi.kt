/*
 * Declares the Retrofit endpoints of the Lemonade service: each suspend call issues a GET whose
 * path segments and platform query come straight from its arguments. Every response is decoded
 * into LemonadeResponse by the converter installed in createRepository.
 */
package lemonade

import com.cylara.lemonade_service.LemonadeResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LemonadeApi {
    @GET("/v2/vod/{mpxAccountId}/{mpxGuid}")
    suspend fun getVod(
        @Path("mpxAccountId") mpxAccountId: String,
        @Path("mpxGuid") mpxGuid: String,
        @Query("platform") platform: String,
        @Query("programmingType") programmingType: String
    ): LemonadeResponse

    @GET("/v2/record/{pid}")
    suspend fun getRecord(
        @Path("pid") pid: String,
        @Query("platform") platform: String
    ): LemonadeResponse

    @GET("/v2/linear/{stationId}")
    suspend fun getLinear(
        @Path("stationId") stationId: String,
        @Query("platform") platform: String
    ): LemonadeResponse
}
