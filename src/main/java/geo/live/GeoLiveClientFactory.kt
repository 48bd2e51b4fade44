package geo.live

import app.geo.GeoRepository
import geo.source.GeoDataSource
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Factory for creating GeoClient instances.
 *
 * @param okHttpClient OkHttp client
 * @param key Key handed to every created client
 */
class GeoLiveClientFactory(
    private val okHttpClient: OkHttpClient,
    private val key: String,
) {

    sealed class Environment {
        object Staging : Environment()
        object Production : Environment()
    }

    /**
     * The base URL ends in "/" so that relative paths like "{channel}" resolve beneath the
     * geo/live path.
     */
    private fun createApi(environment: Environment): GeoLiveApi {
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(environment) + "/ws/services/geo/live/")
            .client(okHttpClient)
            .addConverterFactory(createCallAdapter())
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .build()
            .create(GeoLiveApi::class.java)
    }

    /**
     * Every Environment subtype is handled, so the when needs no else branch; adding a subtype
     * makes it fail to compile until a URL is given.
     */
    private fun getBaseUrl(environment: Environment): String {
        return when (environment) {
            Environment.Staging -> "https://geo-stage.example"
            Environment.Production -> "https://geo.example"
        }
    }

    private fun createCallAdapter(): retrofit2.converter.gson.GsonConverterFactory {
        return retrofit2.converter.gson.GsonConverterFactory.create()
    }

    /**
     * Create a GeoClient for the given environment.
     *
     * @param environment Staging or Production
     * @return GeoClient instance
     */
    fun createClient(environment: Environment): GeoDataSource {
        // Each call builds a new Retrofit API; every client shares the one OkHttp client and key.
        return GeoRepository(
            geoService = createApi(environment),
            key = key,
        )
    }
}
