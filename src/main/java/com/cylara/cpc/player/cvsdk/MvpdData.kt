/*
 * Holds an optional id, user id and name, each of which may be null.
 */
package com.cylara.cpc.player.cvsdk

data class MvpdData(
    val id: String?,
    val userId: String?,
    val name: String?
)
