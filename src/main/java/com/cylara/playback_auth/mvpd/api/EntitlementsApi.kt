/*
 * Retrofit interface with one GET to localized-mvpd/entitlements/ that takes brand, platform and
 * zip as query parameters and returns a Call of MvpdResponse.
 */
package com.cylara.playback_auth.mvpd.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface EntitlementsApi {

    @GET("localized-mvpd/entitlements/")
    fun getEntitlements(
        @Query("brand") brand: String, @Query("platform") platform: String, @Query("zip") zipCode: String
    ): Call<MvpdResponse>
}
