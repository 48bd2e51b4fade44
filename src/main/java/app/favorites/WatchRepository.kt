/*
 * Sends a video's playback progress to the favorites backend as a reactive Single, implementing
 * WatchProgressApi. Each instance builds one Retrofit FavoritesApi on a derived copy of the
 * supplied OkHttp client, with a header interceptor that reads session values from EnvConfig. Each
 * post validates the progress, builds its body through WatchHelper and picks the watch id to send.
 * On success it caches the returned id in lastWatchRef, so later posts for the same media can
 * update the record instead of creating one.
 */
package app.favorites

import analytics3.AppPrefs
import app.api.headers.HeaderInterceptor
import app.config2.EnvConfig
import app.config2.FavoritesUrls
import app.config5.EventLog
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import auth.AuthSessionCache
import com.google.gson.JsonObject
import favorites.FavoritesApi
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import strings.withTrailingSlash
import io.reactivex.Scheduler
import io.reactivex.Single
import watch.progress.WatchProgress

class WatchRepository(private val okHttpClient: OkHttpClient, private val uiScheduler: Scheduler) : WatchProgressApi {

    private val progressSubject = EnvConfig.getInstance()
    /**
     * Each getter reads EnvConfig when it is called, instead of capturing the values at
     * construction.
     */
    private val sessionProvider = object : HeaderInterceptor.SessionHeaders {
        override fun sessionId(): String = progressSubject.sessionId

        override fun requestor(): String = progressSubject.xParkRequestor

        override val userAgent: String get() = progressSubject.userAgent
    }

    private val watchApi: FavoritesApi = Retrofit.Builder()
        .baseUrl(FavoritesUrls.baseUrl().withTrailingSlash())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            okHttpClient.newBuilder()
                .addInterceptor(HeaderInterceptor(sessionProvider))
                .build()
        ).build()
        .create(FavoritesApi::class.java)

    /**
     * Shared by every post from this repository; it holds the confirmed watch id for the most
     * recently saved media guid.
     */
    private val lastWatchRef = AtomicReference(LastWatchedId())

    /**
     * Because of defer, the validation and body building run at subscription, so their exceptions
     * arrive as error signals of the Single instead of being thrown at call time.
     */
    override fun postWatchProgress(watchProgress: WatchProgress): Single<JsonObject> = Single.defer { updateVideoProgress(watchProgress) }

    private fun updateVideoProgress(watchProgress: WatchProgress): Single<JsonObject> {
        if (watchProgress.isLive) throw IllegalStateException("watchProgress is Live")
        if (watchProgress.isClip) throw IllegalStateException("watchProgress is Clip")
        if (watchProgress.isSportVOD) throw IllegalStateException("watchProgress is SportVOD")

        // createWatchBody throws when getUserId returns an empty id; inside defer this becomes an
        // error of the Single.
        val body = WatchHelper.createWatchBody(watchProgress, getUserId())
        var lastWatchId = watchProgress.watchId
        // Progress without its own watch id reuses the one saved for the same media.
        if (lastWatchId.isEmpty()) {
            lastWatchId = WatchHelper.getLastWatchId(lastWatchRef, watchProgress.guid)
        }
        return WatchHelper.sendWatchProgress(watchApi, getUserId(), lastWatchId, body).doOnSubscribe {
            Log2.debug("Watches-Repository", "[updateVideoProgress] lastWatchId: '%s', watchProgress: %s",
                    lastWatchId, watchProgress)
        }.doOnSuccess { result ->
            Log2.verbose("Watches-Repository", "[updateVideoProgress] succeed: %s", result)
        }.doOnError { error ->
            Log2.verbose("Watches-Repository", "[updateVideoProgress] failed: %s", error)
        }.doOnSuccess {
            // Runs after the logging doOnSuccess: it clears the day-zero flag and caches the
            // returned watch id under this media guid.
            AppPrefs.setDayZero(false)

            WatchHelper.saveLastWatchId(lastWatchRef, watchProgress.guid, it)
        }.observeOn(uiScheduler).doOnError { storage.logError(it) }
    }

    /**
     * With personalization removed, requests use user id "0" instead of the signed-in user's id.
     */
    private fun getUserId(): String = if (LaunchDarklyManager2.isPersonalizationRemoved) "0" else AuthSessionCache.getInstance().getUserId()

    private val storage get() = EventLog.getInstance()
}
