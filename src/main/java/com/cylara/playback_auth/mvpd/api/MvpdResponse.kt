/*
 * Wraps the mvpdWhitelist JSON array, mapped by Gson through SerializedName, in a value type.
 * Equality compares the lists element by element, and a null list hashes to 0 and equals only
 * another null list.
 */
package com.cylara.playback_auth.mvpd.api

import com.google.gson.annotations.SerializedName
import com.cylara.playback_auth_base.model.AuthMVPD

class MvpdResponse(
    @SerializedName("mvpdWhitelist") val mvpdWhitelist: List<AuthMVPD>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MvpdResponse) return false

        if (mvpdWhitelist != other.mvpdWhitelist) return false

        return true
    }

    override fun hashCode(): Int {
        return mvpdWhitelist?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MvpdResponse(" + "mvpdWhitelist=$mvpdWhitelist" + ")"
    }
}
