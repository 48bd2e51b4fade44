/*
 * Carries a fromAlexa flag and an optional intent string as playback analytics, and can travel
 * through a Parcel. writeToParcel stores the flag as an int (1 or 0) and then the string, and
 * CREATOR reads them back in that same order. Any nonzero int reads back as true.
 */
package app.vod

import android.os.Parcel
import android.os.Parcelable

data class VodPlayableAnalyticsIntent(val fromAlexa: Boolean, val intent: String?) : VodPlayableAnalytics(), Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VodPlayableAnalyticsIntent> = object : Parcelable.Creator<VodPlayableAnalyticsIntent> {
            override fun createFromParcel(parcel: Parcel): VodPlayableAnalyticsIntent {
                return VodPlayableAnalyticsIntent(parcel.readInt().let { it != 0 }, parcel.readString())
            }

            override fun newArray(size: Int): Array<VodPlayableAnalyticsIntent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fromAlexa.let { if (it) 1 else 0 })
        out.writeString(intent)
    }
}
