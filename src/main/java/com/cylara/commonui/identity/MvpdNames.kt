/*
 * Maps a nullable AuthMVPD list to each item's mvpdDisplayName, and a null list to an empty list.
 */
package com.cylara.commonui.identity

import com.cylara.playback_auth_base.model.AuthMVPD

fun List<AuthMVPD>?.mvpdNames(): List<String?> {
    return this?.map { it.mvpdDisplayName } ?: emptyList()
}
