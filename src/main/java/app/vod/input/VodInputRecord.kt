/*
 * Parcels a video id and its analytics, the string first and then the analytics Parcelable, and
 * the read side mirrors that order. describeContents returns 0 because no file descriptors are
 * written.
 */
package app.vod.input

import android.os.Parcel
import android.os.Parcelable

data class VodInputRecord(
    val videoId: String,
    override val analytics: app.vod.input.VodInputAnalytics
) : app.vod.input.VodInputDetailsBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoId)
        dest.writeParcelable(analytics, flags)
    }

    class Creator : Parcelable.Creator<VodInputRecord> {
        /**
         * readParcelable uses this class's loader to find the analytics subclass; !! throws if
         * none was stored.
         */
        override fun createFromParcel(parcel: Parcel) = VodInputRecord(
            parcel.readString()!!,
            parcel.readParcelable<app.vod.input.VodInputAnalytics>(VodInputRecord::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VodInputRecord>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodInputRecord> = Creator()
    }
}
