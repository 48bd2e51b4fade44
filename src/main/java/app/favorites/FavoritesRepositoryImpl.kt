/*
 * Talks to the favorites JSON:API backend through Retrofit and reports results to callbacks on the
 * main thread. The constructor derives a client from the given OkHttpClient with a header
 * interceptor whose provider reads session id, requestor and user agent from EnvConfig.
 * addFavoriteShow builds an InputFavorite body, runs the call on the IO dispatcher, parses the
 * response and returns the first resource's id. removeFavoriteShow sends the delete and reports
 * only success or failure. In both, null ids are rejected before any coroutine starts.
 */
package app.favorites

import com.cylara.logic.jsonapi.JsonApiDocumentParser
import app.config2.EnvConfig
import app.config2.FavoritesUrls
import app.config5.DateFormatter
import favorites.FavoritesApi
import favorites.InputFavorite
import app.api.headers.HeaderInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Log2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FavoritesRepositoryImpl(okHttpClient: OkHttpClient) : FavoritesRepository {
    private val api: FavoritesApi
    private val config: EnvConfig = EnvConfig.getInstance()

    /**
     * The getters query config each time they are called instead of capturing values, so a session
     * id changed later in EnvConfig is what the interceptor gets when it next asks.
     */
    private val sessionProvider = object : HeaderInterceptor.SessionHeaders {
        override fun sessionId(): String {
            return config.sessionId
        }

        override fun requestor(): String {
            return config.xParkRequestor
        }

        override val userAgent: String
            get() = config.userAgent
    }

    init {
        // newBuilder shares the caller's pools and settings but adds the interceptor only to this
        // copy, leaving the passed-in client unchanged.
        val retrofit = Retrofit.Builder()
            .baseUrl(ensureTrailingSlash(FavoritesUrls.baseUrl()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                okHttpClient
                    .newBuilder()
                    .addInterceptor(HeaderInterceptor(sessionProvider))
                    .build()
            )
            .build()
        api = retrofit.create(FavoritesApi::class.java)
    }

    private fun buildFavoriteRequest(
        showId: String,
        userId: String,
        isMovie: Boolean
    ): InputFavorite {
        // The timestamp is taken when the body is assembled, before the request is launched.
        val timestamp: String = DateFormatter.getIsoUtcTimestamp()
        val attr: InputFavorite.Attributes = InputFavorite.Attributes(timestamp)
        // isMovie only picks which relationship type wraps the same showId; the user relationship
        // is added in both cases.
        val relationship: InputFavorite.ContentRelationship =
            if (isMovie) InputFavorite.MovieRelationship(showId) else InputFavorite.ShowRelationship(showId)
        val data: InputFavorite.Data = InputFavorite.Data(
            attributes = attr,
            relationships = InputFavorite.Relationships(
                relationship,
                InputFavorite.UserRelationship(userId)
            )
        )
        return InputFavorite(data)
    }

    /**
     * Retrofit's baseUrl rejects URLs without a trailing slash; "base" becomes "base/" while
     * "base/" is returned unchanged.
     */
    private fun ensureTrailingSlash(url: String): String {
        return if (!url.endsWith("/")) url + "/" else url
    }

    override fun addFavoriteShow(
        showId: String?,
        userId: String?,
        isMovie: Boolean,
        callback: FavoritesRepository.AddFavoriteCallback?
    ) {
        // These checks run synchronously, so validation errors reach the callback before the
        // method returns, unlike network results, which are posted later on Main.
        if (showId == null) {
            if (callback != null) {
                callback.onError("showId must not be null")
            }
            return
        }
        if (userId == null) {
            if (callback != null) {
                callback.onError("userId must not be null")
            }
            return
        }

        val input = buildFavoriteRequest(showId, userId, isMovie)

        Log2.debug(TAG, "[addFavoriteShow] userId: %s, input: %s", userId, input)

        // Each call makes its own scope and keeps no reference to it, so nothing in this class
        // cancels a request once launched.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // Any exception from the request, the parsing or taking the first data element is
                // caught below and its message passed to onError.
                val body = api.addFavorite(userId, input)

                val doc = JsonApiDocumentParser(null).parseDocument(body)

                val res = doc.getData().get(0)

                Log2.verbose(TAG, "[addFavoriteShow] succeed: %s", doc)

                // withContext switches to the Main dispatcher so the callback runs on the UI
                // thread.
                withContext(Dispatchers.Main) {
                    if (callback != null) {
                        callback.onSuccess(res.getId())
                    }
                }
            } catch (e: Exception) {
                Log2.info(TAG, "[addFavoriteShow] failed: %s", e.message)

                withContext(Dispatchers.Main) {
                    if (callback != null) {
                        callback.onError(e.message)
                    }
                }
            }
        }
    }

    override fun removeFavoriteShow(
        showId: String?,
        userId: String?,
        callback: FavoritesRepository.RemoveFavoriteCallback?
    ) {
        // The remove callback carries no message, so a null showId, a null userId and a network
        // failure all look the same to the caller.
        if (showId == null) {
            if (callback != null) {
                callback.onError()
            }
            return
        }

        if (userId == null) {
            if (callback != null) {
                callback.onError()
            }
            return
        }

        Log2.debug(
            TAG,
            "[removeFavoriteShow] userId: %s, favoriteId: %s",
            userId,
            showId
        )

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // showId is sent as the id to delete, which the debug log labels favoriteId; the
                // parsed body is only logged.
                val body = api.removeFavorite(userId, showId)

                val doc = JsonApiDocumentParser(null).parseDocument(body)

                Log2.verbose(TAG, "[removeFavoriteShow] succeed: %s", doc)

                withContext(Dispatchers.Main) {
                    if (callback != null) {
                        callback.onSuccess()
                    }
                }
            } catch (e: Exception) {
                Log2.info(TAG, "[removeFavoriteShow] failed: %s", e.message)

                withContext(Dispatchers.Main) {
                    if (callback != null) {
                        callback.onError()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "FavoritesRepository"
    }
}
