/*
 * Carries one nullable videoInitiate string as playback analytics, parcelled as a single string.
 * CREATOR rebuilds the object from exactly what writeToParcel writes, so adding a field means
 * updating both in the same order.
 */
package app.vod

import android.os.Parcel
import android.os.Parcelable

data class VodPlayableAnalyticsVideoInitiate(val videoInitiate: String?) : VodPlayableAnalytics(), Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VodPlayableAnalyticsVideoInitiate> = object : Parcelable.Creator<VodPlayableAnalyticsVideoInitiate> {
            override fun createFromParcel(parcel: Parcel): VodPlayableAnalyticsVideoInitiate {
                return VodPlayableAnalyticsVideoInitiate(parcel.readString())
            }

            override fun newArray(size: Int): Array<VodPlayableAnalyticsVideoInitiate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoInitiate)
    }
}
