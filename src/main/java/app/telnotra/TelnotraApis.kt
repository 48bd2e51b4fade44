/*
 * Process-wide holder that lazily builds one shared HTTP client, a builder on top of it, two
 * clients with separate base URLs, and the two API interfaces. Setup order matters: initCache and
 * both base-URL setters must run before the first call that builds a client, because each lazy
 * value captures its inputs once. PublishMessageApi is created from the secondary base URL and
 * RemoteConfigApi from the primary one.
 */
package app.telnotra

import a10.d0_2
import android.content.Context
import b10.a_2
import uz.a0_2
import uz.c_2
import java.util.concurrent.TimeUnit

object TelnotraApis {
    private var cache: c_2? = null

    fun getCache() = cache

    fun initCache(context: Context) {
        cache = c_2(context.cacheDir, 5L * 1024L * 1024L) // 5 MB
    }

    private var primaryBaseUrl: String? = null
    fun setPrimaryBaseUrl(baseUrl: String?) {
        primaryBaseUrl = baseUrl
    }

    /**
     * getCache() is read only once here; if initCache has not run yet, the shared client keeps a
     * null cache for the rest of the process.
     */
    private val httpClient = lazy {
        a0_2.a_2()
            .e(3, TimeUnit.SECONDS)
            .d(getCache())
            .c()
    }

    private var secondaryBaseUrl: String? = null

    fun getHttpClient(): a0_2 = httpClient.value

    fun setSecondaryBaseUrl(baseUrl: String?) {
        secondaryBaseUrl = baseUrl
    }

    private val retrofitBuilder = lazy {
        d0_2.b_2()
            .b(a_2.f())
            .g(getHttpClient())
    }

    // Base URLs are read once, on first use of each client
    private val primaryRetrofit = lazy {
        // A null primary base URL falls back to the fixed default address, as does a null
        // secondary URL below.
        getRetrofitBuilder().c(getPrimaryBaseUrl() ?: "https://api.events.example").e()
    }

    private val secondaryRetrofit = lazy {
        getRetrofitBuilder().c(getSecondaryBaseUrl() ?: "https://api.events.example").e()
    }

    fun getRetrofitBuilder() = retrofitBuilder.value

    fun getPrimaryRetrofit() = primaryRetrofit.value

    fun getSecondaryRetrofit() = secondaryRetrofit.value

    fun getPrimaryBaseUrl() = primaryBaseUrl

    fun getSecondaryBaseUrl() = secondaryBaseUrl

    private val publishMessageApiLazy = lazy {
        getSecondaryRetrofit().b(PublishMessageApi::class.java) as PublishMessageApi
    }

    fun getPublishMessageApi(): PublishMessageApi {
        return publishMessageApiLazy.value
    }

    private val remoteConfigApiLazy = lazy {
        getPrimaryRetrofit().b(RemoteConfigApi::class.java) as RemoteConfigApi
    }

    fun getRemoteConfigurationApi(): RemoteConfigApi = remoteConfigApiLazy.value
}
