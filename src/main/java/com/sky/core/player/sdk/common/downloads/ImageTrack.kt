/*
 * Describes an image track of a download by bitrate and pixel size, parcels it field by field, and
 * orders image tracks by descending bitrate.
 */
package com.sky.core.player.sdk.common.downloads

import android.os.Parcel
import android.os.Parcelable

data class ImageTrack(
    override val id: String,
    override val label: String,
    override val periodIndex: Int?,
    val bitrate: Int,
    val width: Int,
    val height: Int
) : Track(id, label) {
    override fun describeContents(): Int = 0

    override fun toString(): String = "$label [$bitrate - ${width}x${height}]"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
        // A null periodIndex is written as a single 0; otherwise the lambda writes 1 first and the
        // outer writeInt then writes the index, matching the two reads in createFromParcel.
        out.writeInt(periodIndex.let { if (it == null) 0 else { out.writeInt(1); it } })
        out.writeInt(bitrate)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTrack> = object : Parcelable.Creator<ImageTrack> {
            override fun newArray(size: Int): Array<ImageTrack?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): ImageTrack = ImageTrack(
                parcel.readString()!!,
                parcel.readString()!!,
                when(parcel.readInt()) {
                    0 -> null
                    else -> {
                        parcel.readInt()
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }
    }

    /**
     * Negating the comparison puts higher bitrates first: 5000 against 3000 gives 1, turned into
     * -1; non-image tracks fall back to the base comparison.
     */
    override fun compareTo(other: Track): Int = when (other) {
        is ImageTrack -> bitrate.compareTo(other.bitrate) * -1
        else -> super.compareTo(other)
    }
}
