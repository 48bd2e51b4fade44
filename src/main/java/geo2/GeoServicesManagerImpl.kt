/*
 * Answers geolocation authorization requests by posting to the geo API and keeping each channel
 * result in memory for thirty seconds. authorize, authorizeLive and authorizeVod all go through
 * authorizeChannel. It keys results by type, channel and service zip, waits while another call for
 * the same key is in progress, and returns a fresh cached copy if there is one; otherwise it
 * fetches and stores a new result. authorizeEntitlement skips this cache and calls the API
 * directly. The two maps and the in-flight set are shared by all calls on one instance.
 */
package geo2

import android.util.Log
import com.cylara.app.features.geo.common.GeoRequestBody
import com.cylara.app.features.geo.common.GeoResponseBody
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class GeoServicesManagerImpl(
    private val loadUrl: String,
    private val cache: () -> okhttp3.Cache?
) : GeoService {
    /**
     * Epoch millis at which each key's response was stored; it is read together with
     * cachedResponses, and entries are overwritten but never removed.
     */
    private val cacheTimestamps: MutableMap<String, Long> = mutableMapOf()
    private val cachedResponses: MutableMap<String, GeoResponseBody> = mutableMapOf()

    /**
     * Keys whose server call is still running; authorizeChannel polls this set so a second caller
     * for the same key waits instead of sending a duplicate request.
     */
    private val inFlightKeys = mutableSetOf<String>()
    /**
     * The getter runs on every access, so each call builds a new Retrofit instance and
     * OkHttpClient.
     */
    private val geoApi: GeoApi
        get() {
            return Retrofit.Builder()
                .baseUrl(loadUrl)
                .addConverterFactory(
                    retrofit2.converter.gson.GsonConverterFactory.create()
                )
                .client(
                    OkHttpClient.Builder()
                    .addInterceptor(
                        // Requests for Geo API shouldn't have logs
                        HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.NONE
                        }
                    )
                    .addInterceptor(CacheControlInterceptor())
                    .build()
                )
                .build()
                .create(GeoApi::class.java)
        }

    override suspend fun authorizeEntitlement(
        type: String,
        channelId: String,
        regionEntitlementId: String,
        body: GeoRequestBody
    ): GeoResponseBody {
        return geoApi.postGeolocation(type, channelId, regionEntitlementId, body)
    }

    override suspend fun authorize(
        type: String,
        channelId: String,
        body: GeoRequestBody
    ): GeoResponseBody {
        return authorizeChannel(type, channelId, body)
    }

    override suspend fun authorizeLive(
        channelId: String,
        body: GeoRequestBody
    ): GeoResponseBody {
        return authorizeChannel("live", channelId, body)
    }

    override suspend fun authorizeVod(
        channelId: String,
        body: GeoRequestBody
    ): GeoResponseBody {
        return authorizeChannel("vod", channelId, body)
    }

    private suspend fun authorizeChannel(
        type: String,
        channelId: String,
        body: GeoRequestBody
    ): GeoResponseBody {

        Log.d("GeoServicesManager", "authorizeChannel checking authorization for $channelId")
        // The type is part of the key, so live and vod results for the same channel and zip are
        // cached separately.
        val key = "$type|" + channelId + body.serviceZip
        // Polls every 100 ms until the in-flight call for this key finishes, then falls through to
        // the cache check, where the waiter can reuse that call's result.
        while (key in inFlightKeys) {
            Log.d("GeoServicesManager", "authorizeChannel: $channelId waiting for queue")
            delay(100)
        }
        if (key in cacheTimestamps && key in cachedResponses) {
            Log.d("GeoServicesManager", "authorizeChannel: $channelId has cache")
            // Example: a response stored at 1,000 ms and checked at 25,000 ms gives 24,000, which
            // is under 30,000, so the cached body is returned; a check at 31,000 ms gives exactly
            // 30,000 and refetches.
            val cacheDiff = System.currentTimeMillis() - (cacheTimestamps[key] ?: 0L)
            Log.d("GeoServicesManager", "authorizeChannel: $channelId cacheDiff: $cacheDiff")
            // If cache diff is less than 30 seconds
            if (cacheDiff < 30_000L) {
                Log.d("GeoServicesManager", "authorizeChannel: $channelId from cache")
                return cachedResponses[key] ?: geoApi.postGeolocationDefault(type, channelId, body)
            }
        }
        // The key is added before the call and removed in finally, so a failed request doesn't
        // leave other callers waiting; failures are not cached.
        inFlightKeys += key
        try {
            // Perform the API call and cache the response
            val response = geoApi.postGeolocationDefault(type, channelId, body)
            cacheTimestamps[key] = System.currentTimeMillis()
            cachedResponses[key] = response
            Log.d("GeoServicesManager", "authorizeChannel: $channelId from server")
            return response
        } finally {
            inFlightKeys -= key
        }
    }

}
