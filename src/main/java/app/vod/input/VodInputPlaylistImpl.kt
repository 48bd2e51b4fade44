/*
 * Parcels the playlist variant that has only a machine name, as a single string. createFromParcel
 * rebuilds it through the Creator exposed as the static CREATOR field, and a null string read
 * fails the !!.
 */
package app.vod.input

import android.os.Parcel
import android.os.Parcelable

data class VodInputPlaylistImpl(val playlistMachineName: String) : app.vod.input.VodInputPlaylist() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playlistMachineName)
    }

    class Creator : Parcelable.Creator<VodInputPlaylistImpl> {
        override fun createFromParcel(parcel: Parcel) = VodInputPlaylistImpl(
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VodInputPlaylistImpl>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodInputPlaylistImpl> = Creator()
    }
}
