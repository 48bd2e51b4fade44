package app.favorites

import app.config2.EnvConfig
import data.api.LiveWatchApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.watch.model.LiveWatchRequest

class FavoritesApiService {
    private val serviceLazy: Lazy<LiveWatchApi>

    init {
        // The Retrofit service is built on first use of service, not when this object is created.
        this.serviceLazy = lazy {
            Retrofit.Builder()
                .baseUrl(EnvConfig.getInstance().parkApiBaseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(m7.f_2.d())
                .build()
                .create(LiveWatchApi::class.java)
        }
    }

    private val service: LiveWatchApi
        get() = serviceLazy.value

    /**
     * The returned value from postLiveWatch is passed through N and E before being handed to the
     * caller.
     */
    fun postRequest(userId: String, requestBody: LiveWatchRequest): uu.o_2<Any?> {
        return service
            .postLiveWatch(userId, requestBody)
            .N(sv.a_2.c())
            .E(wu.a_2.a())
    }
}
