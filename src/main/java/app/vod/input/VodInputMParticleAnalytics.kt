/*
 * Parcels a set of analytics fields, all nullable. The two Int? values each get a presence flag
 * because Parcel has no nullable int write, while the strings go through writeString, which
 * accepts null. Creator reads the same eleven values in the same order.
 */
package app.vod.input

import android.os.Parcel
import android.os.Parcelable

data class VodInputMParticleAnalytics(
    val contentPosition: Int?,
    val customShelfPosition: Int?,
    val customShelfTitle: String?,
    val customShelfType: String?,
    val smartTileLogic: String?,
    val secondaryGenre: String?,
    val smartTileTitle: String?,
    val smartTileVideoID: String?,
    val smartTileEpisode: String?,
    val smartTileScenario: String?,
    val sponsorName: String?
) : app.vod.input.VodInputAnalytics() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A 0 flag means null; otherwise 1 is followed by the value. For example,
            // contentPosition 3 writes 1 then 3, and null writes only 0.
            if (contentPosition == null) writeInt(0) else {writeInt(1); writeInt(contentPosition)}
            if (customShelfPosition == null) writeInt(0) else {writeInt(1); writeInt(customShelfPosition)}
            writeString(customShelfTitle)
            writeString(customShelfType)
            writeString(smartTileLogic)
            writeString(secondaryGenre)
            writeString(smartTileTitle)
            writeString(smartTileVideoID)
            writeString(smartTileEpisode)
            writeString(smartTileScenario)
            writeString(sponsorName)
        }
    }

    class Creator : Parcelable.Creator<VodInputMParticleAnalytics> {
        /**
         * Argument order matches writeToParcel. Each int flag is read before its value, so a 0
         * flag skips the value read and yields null, keeping later reads aligned.
         */
        override fun createFromParcel(parcel: Parcel) = VodInputMParticleAnalytics(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<VodInputMParticleAnalytics>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodInputMParticleAnalytics> = Creator()
    }
}
