/*
 * Holds nullable shelf and smart-tile analytics fields and moves them through a Parcel. Each of
 * the two Int? fields is written as a presence flag, 1 or 0, followed by the value only when it is
 * present. The nine strings follow as plain writeString calls, and createFromParcel must read
 * everything back in exactly the same order.
 */
package app.playerinput

import android.os.Parcel
import android.os.Parcelable

data class PlayerInputMParticleAnalytics(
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
) : PlayerInputAnalytics() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: contentPosition 3 writes 1 and then 3, while null writes only 0, so the reader
        // must not read a second int in that case.
        contentPosition?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        customShelfPosition?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        // The strings go out in declaration order, from customShelfTitle to sponsorName;
        // reordering them here requires reordering the reads.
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

    companion object CREATOR : Parcelable.Creator<PlayerInputMParticleAnalytics> {
        override fun createFromParcel(parcel: Parcel): PlayerInputMParticleAnalytics {
            return PlayerInputMParticleAnalytics(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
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
        }

        override fun newArray(size: Int): Array<PlayerInputMParticleAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
