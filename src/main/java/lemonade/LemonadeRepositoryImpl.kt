/*
 * Implements LemonadeRepository by passing each call straight to LemonadeApi, turning the Platform
 * into its enum name for the query. Exceptions from the network call or from decoding propagate to
 * the caller unchanged.
 */
package lemonade

import com.cylara.lemonade_service.LemonadeResponse

class LemonadeRepositoryImpl(
    private val lemonadeApi: LemonadeApi
) : LemonadeRepository {
    override suspend fun getVod(
        mpxAccountId: String,
        mpxGuid: String,
        platform: Platform,
        programmingType: String
    ): LemonadeResponse = lemonadeApi.getVod(
        mpxAccountId,
        mpxGuid,
        platform.name,
        programmingType
    )

    override suspend fun getRecord(pid: String, platform: Platform): LemonadeResponse =
        lemonadeApi.getRecord(pid, platform.name)

    override suspend fun getLinear(stationId: String, platform: Platform): LemonadeResponse =
        lemonadeApi.getLinear(stationId, platform.name)
}
