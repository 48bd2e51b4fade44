/*
 * Sealed result: Success carries a UserInfo, while Failed carries no data.
 */
package com.cylara.authentication.dataaccess.model

sealed class DecrementEpisodeResponse {

    data class Success(val userInfo: UserInfo) : DecrementEpisodeResponse()

    object Failed : DecrementEpisodeResponse()

}
