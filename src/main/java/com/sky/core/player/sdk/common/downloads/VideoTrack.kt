/*
 * Describes a video track by bitrate, frame rate, size and format support, and carries it through
 * an Android Parcel. writeToParcel and Creator.createFromParcel handle the fields in one fixed
 * order, so a field added to one must go at the same position in the other. Video tracks compare
 * to each other by bitrate, highest first, and MaxBitRateTrackSelector checks the same bitrate
 * field against its cap.
 */
package com.sky.core.player.sdk.common.downloads

import android.os.Parcel
import android.os.Parcelable

public data class VideoTrack(
    override val id: String,
    override val label: String,
    override val periodIndex: Int?,
    override val isFormatSupported: Boolean = true,
    public val bitrate: Int,
    public val frameRate: Float,
    public val width: Int,
    public val height: Int
) : Track(id, label) {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "$label [$bitrate - ${width}x${height}]"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
        // A single 0 marks a missing period index; otherwise 1 is followed by the value.
        if (periodIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(periodIndex)
        }
        // The boolean is written as an int, 1 for supported and 0 otherwise; the reader treats any
        // nonzero value as true.
        out.writeInt(if (isFormatSupported) 1 else 0)
        out.writeInt(bitrate)
        out.writeFloat(frameRate)
        out.writeInt(width)
        out.writeInt(height)
    }

    override fun compareTo(other: Track): Int {
        return if (other is VideoTrack) {
            // Negated so that higher bitrates sort first: in an ascending sort, 5000 comes before
            // 2000.
            bitrate.compareTo(other.bitrate) * -1
        } else {
            super.compareTo(other)
        }
    }

    public
    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VideoTrack> = Creator()
    }

    class Creator : Parcelable.Creator<VideoTrack> {
        override fun createFromParcel(parcel: Parcel): VideoTrack {
            val id = parcel.readString()!!
            val label = parcel.readString()!!
            // Mirrors the write side's flag-then-value layout for the period index; a flag of 0
            // means no value follows.
            val periodIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val isFormatSupported = parcel.readInt() != 0
            val bitrate = parcel.readInt()
            val frameRate = parcel.readFloat()
            val width = parcel.readInt()
            val height = parcel.readInt()
            return VideoTrack(
                id,
                label,
                periodIndex,
                isFormatSupported,
                bitrate,
                frameRate,
                width,
                height
            )
        }

        override fun newArray(size: Int): Array<VideoTrack?> {
            return arrayOfNulls(size)
        }
    }
}
