/*
 * Loads and caches MvpdData. initMvpd builds the Retrofit API and pushes the config into a
 * BehaviorSubject, which every fetch blocks on first. getMvpdData runs the locked cache lookup off
 * the main thread. fetchMvpdData uses either the personalized endpoint or the DpmiListTask
 * fallback, and the personalized path falls back on empty results or errors.
 */
package mvpd

import app.logging.Log2
import retrofit2.Retrofit
import com.google.gson.Gson
import com.cylara.playback_auth_base.DpmiListTask
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.DpmiResponse
import app.auth.mvpd.MvpdEntitlementsApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// [#] - flow ID

object MvpdManager {

    /**
     * Replays the latest config to each new subscriber, so getConfig returns at once after
     * initMvpd and waits before it.
     */
    private val configSubject = io.reactivex.subjects.BehaviorSubject.create<MvpdManagerConfig>()
    /**
     * Emits the sessionKey of each fallback response that has one; late subscribers get no replay.
     */
    val dpimUrlSubject = io.reactivex.subjects.PublishSubject.create<String>()

    private lateinit var mvpdApi: MvpdEntitlementsApi

    /**
     * Filled only by null-source fetches; it is read for logging outside the synchronized block as
     * well as inside it.
     */
    @Volatile
    private var cachedMvpdData: MvpdData? = null

    private fun createApi(baseUrl: String): MvpdEntitlementsApi {

        val okHttpClient =
            OkHttpClient.Builder().addInterceptor(okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)).build()

        return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(Gson())).build().create(MvpdEntitlementsApi::class.java)
    }


    /**
     * Returns an empty list when the task yields null or the response has no whitelist; throws if
     * getConfig times out.
     */
    private fun fetchFallbackMvpdList(flow: String): List<AuthMVPD> {
        Log2.debug("Mvpd-Manager", "[fetchFallbackMvpdList] #%s; #mvpd; no args", flow)
        val config = getConfig(flow, "fetchFallbackMvpdList")

        // Blocks the calling thread until the task finishes, so it runs off the main thread as
        // getMvpdData arranges.
        val dpmiListResponse =
            DpmiListTask(null, config.dpimUrl, null).execute().get() as DpmiResponse?
        Log2.verbose(
            "Mvpd-Manager",
            "[fetchFallbackMvpdList] #%s; #mvpd; completed; mvpdList.size: %s",
            flow,
            dpmiListResponse?.mvpdWhitelist?.size
        )

        // emit the update
        dpmiListResponse?.sessionKey?.let { dpimUrlSubject.onNext(it) }

        return dpmiListResponse?.mvpdWhitelist ?: emptyList()
    }

    /**
     * An explicit source forces that fetch, and null lets isPersonalisedProvidersEnabled choose;
     * data tagged PERSONALIZED may still hold fallback providers.
     */
    private fun fetchMvpdData(flow: String, source: MvpdSource?): MvpdData {
        Log2.debug("Mvpd-Manager", "[fetchMvpdData] #%s; #mvpd; source: %s", flow, source)
        val config = getConfig(flow, "fetchMvpdData")

        val mvpdData = when (source) {
            null -> {
                // source decided by the config
                val isPersonalisedProvidersEnabled = config.isPersonalisedProvidersEnabled
                Log2.verbose(
                    "Mvpd-Manager",
                    "[fetchMvpdData] #%s; #mvpd; isPersonalisedProvidersEnabled: %s",
                    flow,
                    isPersonalisedProvidersEnabled
                )
                if (isPersonalisedProvidersEnabled) {
                    MvpdData(MvpdSource.PERSONALIZED, fetchPersonalizedMvpdList(flow))
                } else {
                    MvpdData(MvpdSource.FALLBACK, fetchFallbackMvpdList(flow))
                }
            }

            MvpdSource.PERSONALIZED -> {
                MvpdData(MvpdSource.PERSONALIZED, fetchPersonalizedMvpdList(flow))
            }

            MvpdSource.FALLBACK -> {
                MvpdData(MvpdSource.FALLBACK, fetchFallbackMvpdList(flow))
            }
        }

        Log2.verbose("Mvpd-Manager", "[fetchMvpdData] #%s; #mvpd; completed: %s", flow, mvpdData)
        return mvpdData
    }

    private fun fetchPersonalizedMvpdList(flow: String): List<AuthMVPD> {
        Log2.debug("Mvpd-Manager", "[fetchPersonalizedMvpdList] #%s; #mvpd; no args", flow)
        // Called before the try, so a config timeout propagates instead of falling back.
        val config = getConfig(flow, "fetchPersonalizedMvpdList")

        return try {
            // A null body, a null whitelist or an empty one all lead to the fallback list.
            mvpdApi.fetchEntitlements("nbcentertainment", "iOS2", config.serviceZip).execute()
                .body().let { response ->
                    val list = response?.mvpdWhitelist
                    Log2.verbose(
                        "Mvpd-Manager",
                        "[fetchPersonalizedMvpdList] #%s; #mvpd; mvpdWhitelist.size: %s",
                        flow,
                        list?.size
                    )
                    // check if we got the right result
                    return@let if (list.isNullOrEmpty()) {
                        fetchFallbackMvpdList(flow)
                    } else {
                        list
                    }
                }
        } catch (t: Throwable) {
            // Any Throwable from the request ends in the fallback fetch, whose own errors are not
            // caught here.
            Log2.info("Mvpd-Manager", "[fetchPersonalizedMvpdList] #%s; #mvpd; failed: %s", flow, t)
            // let's have a fallback just in case
            fetchFallbackMvpdList(flow)
        }
    }

    /**
     * Waits up to 10 seconds for a config; if initMvpd has not run by then, blockingFirst throws
     * the timeout error to the caller.
     */
    private fun getConfig(flow: String, src: String): MvpdManagerConfig {
        return configSubject.timeout(10L, TimeUnit.SECONDS).doOnNext {
            Log2.verbose("Mvpd-Manager", "[getConfig] #%s; #%s; #mvpd; next: %s", flow, src, it)
        }.doOnError {
            Log2.info("Mvpd-Manager", "[getConfig] #%s; #%s; #mvpd; failed: %s", flow, src, it)
        }.blockingFirst()
    }

    private fun fetchMvpdDataLocked(flow: String, forceRefresh: Boolean, source: MvpdSource?): MvpdData {
        Log2.debug(
            "Mvpd-Manager",
            "[getMvpdData] #%s; #mvpd; forceRefresh: %s, source: %s, mvpdData: %s",
            flow,
            forceRefresh,
            source,
            cachedMvpdData
        )
        // Network calls run under the lock, so a second null-source caller waits and then finds
        // the data the first one cached.
        synchronized(this) {
            if (forceRefresh) {
                cachedMvpdData = null
            }
            var mvpdData: MvpdData? = cachedMvpdData
            // A requested source other than the cached one is fetched but not cached: with
            // FALLBACK cached, asking for PERSONALIZED fetches it and leaves the cache as
            // FALLBACK.
            if (source != null && source != mvpdData?.source) {
                mvpdData = fetchMvpdData(flow, source)
            } else if (mvpdData == null) {
                // With no source, cached data is returned whatever its source; only a miss fetches
                // and stores.
                mvpdData = fetchMvpdData(flow, source)
                cachedMvpdData = mvpdData
            }
            return mvpdData
        }
    }

    fun getMvpdData(
        flow: String,
        forceRefresh: Boolean = false,
        source: MvpdSource? = null
    ): io.reactivex.Single<MvpdData> {
        // Nothing runs until subscribed; work happens on the io scheduler and results, timeouts
        // and network errors included, arrive on the Android main thread.
        return io.reactivex.Single.fromCallable {
            fetchMvpdDataLocked(flow, forceRefresh, source)
        }.doOnSuccess {
            Log2.verbose("Mvpd-Manager", "[getMvpdData] #%s; #mvpd; completed: %s", flow, it)
        }.doOnError {
            Log2.info("Mvpd-Manager", "[getMvpdData] #%s; #mvpd; failed: %s", flow, it)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun initMvpd(config: MvpdManagerConfig) {
        Log2.warn("Mvpd-Manager", "[initMvpd] #mvpdInit; #mvpd; config: %s", config)
        // Assigned before the config is emitted, so fetches released by that emission find mvpdApi
        // set.
        mvpdApi = createApi(config.baseUrl)
        // call the api and cache the data
        configSubject.onNext(config)

        // Warms the cache with a null-source fetch; errors are logged, then swallowed by
        // onErrorComplete.
        getMvpdData("mvpdInit").doOnSuccess {
            Log2.verbose("Mvpd-Manager", "[initMvpd] #mvpdInit; #mvpd; succeed: %s", it)
        }.doOnError {
            Log2.info("Mvpd-Manager", "[initMvpd] #mvpdInit; #mvpd; failed: %s", it)
        }.ignoreElement().onErrorComplete().subscribe()
    }
}
