/*
 * Builds a Retrofit client for LiveWatchApi lazily and exposes one call that posts a
 * LiveWatchRequest for a user as an RxJava Observable. The client is only built the first time
 * postRequest reads service, so creating this class does no network setup.
 */
package app.favorites

import app.config2.EnvConfig
import data.api.LiveWatchApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.watch.model.LiveWatchRequest

class FavoritesApiService {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * Retrofit instance.
     */
    private val serviceLazy: Lazy<LiveWatchApi>

    init {
        this.serviceLazy = lazy {
            Retrofit.Builder()
                .baseUrl(EnvConfig.getInstance().parkApiBaseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LiveWatchApi::class.java)
        }
    }

    /**
     * The base URL is read from EnvConfig when the lazy block first runs, not when this class is
     * constructed, and later reads reuse that instance.
     */
    private val service: LiveWatchApi
        get() = serviceLazy.value

    /**
     * The request from postLiveWatch is subscribed on the io scheduler and observed on the main
     * thread before being handed to the caller.
     */
    fun postRequest(userId: String, requestBody: LiveWatchRequest): Observable<Any?> {
        return service
            .postLiveWatch(userId, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
