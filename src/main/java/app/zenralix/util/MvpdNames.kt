/*
 * Maps an AuthMVPD list to display names, treating a null list as empty.
 */
package app.zenralix.util

import com.cylara.playback_auth_base.model.AuthMVPD

fun List<AuthMVPD>?.toMvpdNames(): List<String?> {
    if (this == null) {
        return emptyList()
    }
    return this.map { it.mvpdDisplayName }
}
