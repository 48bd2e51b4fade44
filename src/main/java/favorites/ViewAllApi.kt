/*
 * Posts a view-all request body to a URL path built from the given index and decodes the response;
 * both methods send the same request shape.
 */
package favorites

import com.cylara.logic.model.viewall.ViewAllRequestBody
import com.cylara.logic.model.viewall.ViewAllResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ViewAllApi {

    @POST("/{index}")
    suspend fun fetchViewAll(@Path("index") index: String, @Body body: ViewAllRequestBody): ViewAllResponse

    @POST("/{index}")
    suspend fun fetchViewAllRetry(@Path("index") index: String, @Body body: ViewAllRequestBody): ViewAllResponse

}
