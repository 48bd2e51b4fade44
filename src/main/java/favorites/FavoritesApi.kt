package favorites

import com.google.gson.JsonObject

import e10.a_2
import e10.b_2
import e10.k_2
import e10.n_2
import e10.o_2
import e10.s_2

import io.reactivex.Single

interface FavoritesApi {
    /**
     * The add and remove endpoints use different API version prefixes.
     */
    @o_2("/v4.28.0/users/{userId}/favorites")
    suspend fun addFavorite(@s_2("userId") userId: String, @a_2 input: InputFavorite): JsonObject

    @b_2("/v4.8.0/users/{userId}/favorites/{favoriteId}")
    suspend fun removeFavorite(@s_2("userId") userId: String, @s_2("favoriteId") favoriteId: String): JsonObject

    @o_2("/v4.28.0/users/{userId}/watches")
    fun addWatch(@s_2("userId") userId: String, @a_2 body: JsonObject): Single<JsonObject>

    /**
     * Sends a request with the method-override header set to PATCH, so the server treats the call
     * as an update.
     */
    @k_2("X-HTTP-Method-Override: PATCH")
    @n_2("/v4.28.0/users/{userId}/watches/{watchId}")
    fun updateWatch(@s_2("userId") userId: String, @s_2("watchId") watchId: String, @a_2 body: JsonObject): Single<JsonObject>

}
