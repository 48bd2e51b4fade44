/*
 * Gson reply model; mvpdWhitelist stays null when the JSON omits it.
 */
package app.auth.mvpd

import com.google.gson.annotations.SerializedName
import com.cylara.playback_auth_base.model.AuthMVPD

data class MvpdResponse(
    @SerializedName("mvpdWhitelist")
    val mvpdWhitelist: List<AuthMVPD>?
)
