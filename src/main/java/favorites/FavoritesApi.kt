/*
 * Declares Retrofit endpoints for a user's favorites and watches: favorite calls are suspend
 * functions returning the raw JSON object, while watch calls return RxJava Single values that run
 * when subscribed.
 */
package favorites

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Single

interface FavoritesApi {
    @POST("/v4.28.0/users/{userId}/favorites")
    suspend fun addFavorite(@Path("userId") userId: String, @Body input: InputFavorite): JsonObject

    @DELETE("/v4.8.0/users/{userId}/favorites/{favoriteId}")
    suspend fun removeFavorite(@Path("userId") userId: String, @Path("favoriteId") favoriteId: String): JsonObject

    @POST("/v4.28.0/users/{userId}/watches")
    fun addWatch(@Path("userId") userId: String, @Body body: JsonObject): Single<JsonObject>

    /**
     * Sent as a PATCH request that also carries the method-override header naming PATCH.
     */
    @Headers("X-HTTP-Method-Override: PATCH")
    @PATCH("/v4.28.0/users/{userId}/watches/{watchId}")
    fun updateWatch(@Path("userId") userId: String, @Path("watchId") watchId: String, @Body body: JsonObject): Single<JsonObject>

}
