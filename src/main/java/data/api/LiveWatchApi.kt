/*
 * Declares one Retrofit call that posts a live-watch record for a user.
 */
package data.api

import app.watch.model.LiveWatchRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Observable

interface LiveWatchApi {

    /**
     * The value passed as email fills the {userId} path segment. The body is sent with a fixed
     * JSON:API content type, and the reply is typed Any.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v4.28.0/users/{userId}/liveWatches")
    fun postLiveWatch(
        @Path("userId") email: String,
        @Body request: LiveWatchRequest
    ): Observable<Any>

}
