/*
 * Parcels a playlist variant that holds both a machine name and an id, written as two strings and
 * read back in that order. Both strings must be non-null on read, or the !! throws.
 */
package app.vod.input

import android.os.Parcel
import android.os.Parcelable

data class VodInputPlaylistDefined(val playlistMachineName: String, val playlistId: String) : app.vod.input.VodInputPlaylist() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playlistMachineName)
        dest.writeString(playlistId)
    }

    class Creator : Parcelable.Creator<VodInputPlaylistDefined> {
        override fun createFromParcel(parcel: Parcel) = VodInputPlaylistDefined(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VodInputPlaylistDefined>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodInputPlaylistDefined> = Creator()
    }
}
