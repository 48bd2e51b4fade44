/*
 * Carries a video id, a playlist machine name and an analytics object across a Parcel.
 * writeToParcel and Creator.createFromParcel must use the same field order, and Android looks up
 * the static CREATOR field to rebuild the object.
 */
package app.vod.input

import android.os.Parcel
import android.os.Parcelable

data class VodInputDetailsSequential(
    val videoId: String,
    val playlistMachineName: String,
    override val analytics: app.vod.input.VodInputAnalytics
) : app.vod.input.VodInputDetailsBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoId)
        dest.writeString(playlistMachineName)
        dest.writeParcelable(analytics, flags)
    }

    class Creator : Parcelable.Creator<VodInputDetailsSequential> {
        /**
         * Reads the two strings and then the analytics object in write order; each !! throws a
         * NullPointerException if a null value comes back.
         */
        override fun createFromParcel(parcel: Parcel) = VodInputDetailsSequential(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<app.vod.input.VodInputAnalytics>(VodInputDetailsSequential::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VodInputDetailsSequential>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodInputDetailsSequential> = Creator()
    }
}
