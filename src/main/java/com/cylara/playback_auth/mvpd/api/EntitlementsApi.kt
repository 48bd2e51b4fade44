package com.cylara.playback_auth.mvpd.api

import retrofit2.d_2
import retrofit2.http.f
import retrofit2.http.t

interface EntitlementsApi {

    /**
     * The brand, platform and zip arguments are sent as query parameters on this relative path.
     */
    @f("localized-mvpd/entitlements/")
    fun getEntitlements(
        @t("brand") brand: String, @t("platform") platform: String, @t("zip") zipCode: String
    ): d_2<MvpdResponse>
}
