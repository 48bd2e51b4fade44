/*
 * Holds an Algolia query id and hit object id, both nullable, and carries them through an Android
 * Parcel. writeToParcel writes the two strings and CREATOR reads them back in the same order, so
 * the pair round-trips. equals and hashCode compare both fields, which gives the class value
 * semantics like a data class.
 */
package app.vod

import android.os.Parcel
import android.os.Parcelable

class VodPlayableAnalyticsAlgolia(
    val algoliaQueryId: String?,
    val algoliaHitObjectId: String?) : VodPlayableAnalytics() {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodPlayableAnalyticsAlgolia) return false
        if (algoliaQueryId != other.algoliaQueryId) return false
        if (algoliaHitObjectId != other.algoliaHitObjectId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = algoliaQueryId?.hashCode() ?: 0
        result = 31 * result + (algoliaHitObjectId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "VodPlayableAnalyticsAlgolia(algoliaQueryId=$algoliaQueryId, algoliaHitObjectId=$algoliaHitObjectId)"

    /**
     * The write order here must match the read order in createFromParcel, because a Parcel holds
     * no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeString(algoliaQueryId)
        writeString(algoliaHitObjectId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VodPlayableAnalyticsAlgolia> {
            override fun createFromParcel(parcel: Parcel): VodPlayableAnalyticsAlgolia =
                parcel.run {
                    VodPlayableAnalyticsAlgolia(readString(), readString())
                }

            override fun newArray(size: Int): Array<VodPlayableAnalyticsAlgolia?> {
                return arrayOfNulls(size)
            }
        }
    }
}
