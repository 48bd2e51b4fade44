package app.auth.mvpd

import e10.f_2
import e10.t_2

import a10.b_2

interface MvpdEntitlementsApi {

    /**
     * Brand, platform and zip are sent as query parameters.
     */
    @f_2("localized-mvpd/entitlements/")
    fun fetchEntitlements(
        @t_2("brand") brand: String,
        @t_2("platform") platform: String,
        @t_2("zip") zip: String,
    ): b_2<MvpdResponse>

}
