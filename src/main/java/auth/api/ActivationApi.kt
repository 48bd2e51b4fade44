/*
 * Retrofit contract that posts an InputBouncer as a JSON body to the relative activation path and
 * emits the parsed JSON reply.
 */
package auth.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Single

interface ActivationApi {

    @POST("activation")
    @Headers("Content-Type: application/json; charset=utf-8")
    fun activate(@Body inputBouncer: InputBouncer): Single<JsonObject>
}
