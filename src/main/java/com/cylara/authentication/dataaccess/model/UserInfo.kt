/*
 * Holds a user profile that Gson fills from JSON keys such as "_id" and "mail", and that Parceler
 * can parcel through @Parcel. fromIdm builds one from an IdmProfile by copying each field.
 * Computed properties derive the credit text, account presence and sign-in type from the stored
 * values. A credits value set by modifyCreditsAvailable replaces the one derived from
 * episodeCount.
 */
package com.cylara.authentication.dataaccess.model

import com.google.gson.annotations.SerializedName
import com.cylara.authentication.dataaccess.model.idm.IdmProfile
import app.logging.Log2
import org.parceler.Parcel

@Parcel
data class UserInfo(
    @SerializedName("_id")
    val idmID: String? = null,
    @SerializedName("mail")
    val email: String? = null,
    @SerializedName("episodeCount")
    val episodeCount: Int? = null,
    @SerializedName("episodeArray")
    val episodeArray: List<String>? = null,
    @SerializedName("peacockId")
    val peacockId: String? = null,
    @SerializedName("facebookId")
    val facebookId: String? = null,
    @SerializedName("googleId")
    val googleId: String? = null,
    @SerializedName("appleId")
    val appleId: String? = null,
    @SerializedName("_rev")
    val revision: String? = null
) {
    /**
     * Stays null until modifyCreditsAvailable is called. It is declared in the body rather than
     * the constructor, so equals, hashCode and copy ignore it.
     */
    private var modifiedCreditsAvailable: String? = null
    var isFromSmartLock = false

    /**
     * With no override, episodeCount is shown as text, or "0" when it is null; e.g. episodeCount 3
     * gives "3", but after modifyCreditsAvailable("5") it gives "5".
     */
    val creditsAvailable: String
        get() = modifiedCreditsAvailable ?: "${episodeCount ?: "0"}"

    fun modifyCreditsAvailable(creditsAvailable: String) {
        Log2.warn("User-Info", "[modifyCreditsAvailable] #userInfo; creditsAvailable: %s", creditsAvailable)
        this.modifiedCreditsAvailable = creditsAvailable
    }

    /**
     * An empty peacockId counts as no account, the same as null.
     */
    val hasPeacockAccount: Boolean
        get() = !peacockId.isNullOrEmpty()

    /**
     * The ids are checked in a fixed order and the first non-empty one wins, so a profile with
     * both facebookId and googleId set reports FACEBOOK.
     */
    val ssoAuthType: SSOAuthType
        get() = when {
            !facebookId.isNullOrEmpty() -> SSOAuthType.FACEBOOK
            !googleId.isNullOrEmpty() ->  SSOAuthType.GOOGLE
            !appleId.isNullOrEmpty() -> SSOAuthType.APPLE
            else -> SSOAuthType.UNKNOWN
        }

    /**
     * Adds the computed values, which the generated toString would leave out, and leaves out
     * revision.
     */
    override fun toString(): String {
        return "UserInfo(" +
                "idmID=$idmID, " +
                "email=$email, " +
                "episodeCount=$episodeCount, " +
                "episodeArray=$episodeArray, " +
                "peacockId=$peacockId, " +
                "facebookId=$facebookId, " +
                "googleId=$googleId, " +
                "appleId=$appleId, " +
                "creditsAvailable='$creditsAvailable', " +
                "isFromSmartLock=$isFromSmartLock, " +
                "ssoAuthType=$ssoAuthType, " +
                "hasPeacockAccount=$hasPeacockAccount" +
                ")"
    }

    companion object {

        @JvmStatic
        fun fromIdm(profile: IdmProfile): UserInfo {
            // The arguments are positional and several have the same String type, so this order
            // must match the constructor's.
            return UserInfo(
                    profile.id,
                    profile.mail,
                    profile.episodeCount,
                    profile.episodeArray,
                    profile.peacockId,
                    profile.facebookId,
                    profile.googleId,
                    profile.appleId,
                    profile.rev
            )
        }
    }
}
