/*
 * Carries one nullable machineName as playback analytics and makes it Parcelable. writeToParcel
 * writes only that string and CREATOR reads a single string back, so the two must change together.
 * A null name survives the round trip because Parcel's string methods accept null.
 */
package app.vod

import android.os.Parcel
import android.os.Parcelable

data class VodPlayableAnalyticsShelfMachineName(val machineName: String?) : VodPlayableAnalytics(), Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VodPlayableAnalyticsShelfMachineName> = object : Parcelable.Creator<VodPlayableAnalyticsShelfMachineName> {
            override fun createFromParcel(parcel: Parcel): VodPlayableAnalyticsShelfMachineName {
                return VodPlayableAnalyticsShelfMachineName(parcel.readString())
            }

            override fun newArray(size: Int): Array<VodPlayableAnalyticsShelfMachineName?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(machineName)
    }
}
