/*
 * Retrofit interface with one GET call that fetches MVPD entitlements, sending brand, platform and
 * zip as query parameters.
 */
package app.auth.mvpd

import retrofit2.http.GET
import retrofit2.http.Query

import retrofit2.Call

interface MvpdEntitlementsApi {

    @GET("localized-mvpd/entitlements/")
    fun fetchEntitlements(
        @Query("brand") brand: String,
        @Query("platform") platform: String,
        @Query("zip") zip: String,
    ): Call<MvpdResponse>

}
