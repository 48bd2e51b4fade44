package app.vod

import android.os.Parcel
import android.os.Parcelable

/**
 * No analytics for the playable; parcels to nothing and reads back as the same object.
 */
object VodPlayableAnalyticsEmpty : VodPlayableAnalytics(), Parcelable {

    @JvmField
    val CREATOR: Parcelable.Creator<VodPlayableAnalyticsEmpty> = object : Parcelable.Creator<VodPlayableAnalyticsEmpty> {
        override fun createFromParcel(parcel: Parcel): VodPlayableAnalyticsEmpty = VodPlayableAnalyticsEmpty

        override fun newArray(size: Int): Array<VodPlayableAnalyticsEmpty?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun toString() = "VodPlayableAnalyticsEmpty"
}
