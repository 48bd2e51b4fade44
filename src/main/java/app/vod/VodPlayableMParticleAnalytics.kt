/*
 * Holds optional analytics fields for a playable and moves them through Android Parcels.
 * writeToParcel writes the two nullable Ints as a presence flag plus value, then the nine strings
 * in declaration order. ParcelCreator reads that exact sequence back, so the two sides must always
 * change together.
 */
package app.vod

import android.os.Parcel
import android.os.Parcelable

data class VodPlayableMParticleAnalytics(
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
) : VodPlayableAnalytics() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null Int is written as a single 0 and a present one as 1 then the value; for example,
        // 42 becomes 1, 42.
        if (contentPosition == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(contentPosition)
        }
        if (customShelfPosition == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(customShelfPosition)
        }
        // Parcel.writeString accepts null itself, so strings need no presence flag.
        out.writeString(customShelfTitle)
        out.writeString(customShelfType)
        out.writeString(smartTileLogic)
        out.writeString(secondaryGenre)
        out.writeString(smartTileTitle)
        out.writeString(smartTileVideoID)
        out.writeString(smartTileEpisode)
        out.writeString(smartTileScenario)
        out.writeString(sponsorName)
    }

    class ParcelCreator : Parcelable.Creator<VodPlayableMParticleAnalytics> {
        /**
         * Reads a flag then a value for each Int, then the strings in write order; any mismatch
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): VodPlayableMParticleAnalytics =
            VodPlayableMParticleAnalytics(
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

        override fun newArray(size: Int): Array<VodPlayableMParticleAnalytics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodPlayableMParticleAnalytics> = ParcelCreator()
    }
}
