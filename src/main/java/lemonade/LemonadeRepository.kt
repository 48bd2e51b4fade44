/*
 * Defines the Lemonade data access interface, which takes Platform values instead of raw strings,
 * together with a factory that wires it to HTTP. createRepository builds an OkHttp client with a
 * logging interceptor and a Moshi-converting Retrofit instance rooted at the given URL, then wraps
 * the generated LemonadeApi in LemonadeRepositoryImpl.
 */
package lemonade

import com.cylara.lemonade_service.LemonadeResponse
import app.logging.debug
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * All LemonadeService API responses will be a [LemonadeResponse]
 */
interface LemonadeRepository {
    suspend fun getVod(
        mpxAccountId: String,
        mpxGuid: String,
        platform: Platform,
        programmingType: String
    ): LemonadeResponse

    suspend fun getRecord(
        pid: String,
        platform: Platform
    ): LemonadeResponse

    suspend fun getLinear(
        stationId: String,
        platform: Platform
    ): LemonadeResponse

    companion object {
        fun createRepository(lemonadeUrl: String): LemonadeRepository {
            // Every request and response line is logged at debug level under a fixed tag.
            val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> debug("LemonadeRepository", message) })

            val okHttp: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()

            val retrofit =
                Retrofit.Builder()
                    .baseUrl(lemonadeUrl)
                    .client(okHttp)
                    .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
                    .build()

            val lemonadeApi = retrofit.create(LemonadeApi::class.java)
            return LemonadeRepositoryImpl(lemonadeApi)
        }
    }
}
