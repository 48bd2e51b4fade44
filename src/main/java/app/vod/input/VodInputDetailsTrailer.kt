/*
 * Parcels a trailer's video id, end-card guid and tagline plus its analytics. The three strings
 * and then the analytics object are written and read in one fixed order, so reordering either side
 * breaks decoding.
 */
package app.vod.input

import android.os.Parcel
import android.os.Parcelable

data class VodInputDetailsTrailer(
    val videoId: String,
    val endCardMpxGuid: String,
    val endCardTagline: String,
    override val analytics: app.vod.input.VodInputAnalytics
) : app.vod.input.VodInputDetailsBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoId)
        dest.writeString(endCardMpxGuid)
        dest.writeString(endCardTagline)
        dest.writeParcelable(analytics, flags)
    }

    class Creator : Parcelable.Creator<VodInputDetailsTrailer> {
        /**
         * This class's class loader is passed so readParcelable can find the concrete
         * VodInputAnalytics subclass; a null result fails the !!.
         */
        override fun createFromParcel(parcel: Parcel) = VodInputDetailsTrailer(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<app.vod.input.VodInputAnalytics>(VodInputDetailsTrailer::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VodInputDetailsTrailer>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodInputDetailsTrailer> = Creator()
    }
}
