/*
 * Carries two nullable strings through a Parcel. writeToParcel writes the query id and then the
 * hit object id, and CREATOR reads them back in that same order.
 */
package app.playerinput

import android.os.Parcel
import android.os.Parcelable

data class PlayerInputAnalyticsAlgolia(
    val algoliaQueryId: String?,
    val algoliaHitObjectId: String?
) : PlayerInputAnalytics() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(algoliaQueryId)
        out.writeString(algoliaHitObjectId)
    }

    companion object CREATOR : Parcelable.Creator<PlayerInputAnalyticsAlgolia> {
        override fun createFromParcel(parcel: Parcel): PlayerInputAnalyticsAlgolia {
            // Arguments are evaluated left to right, so the first readString fills algoliaQueryId,
            // which matches the write order.
            return PlayerInputAnalyticsAlgolia(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PlayerInputAnalyticsAlgolia?> {
            return arrayOfNulls(size)
        }
    }
}
