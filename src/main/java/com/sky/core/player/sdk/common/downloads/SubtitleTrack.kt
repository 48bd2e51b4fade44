/*
 * Describes a subtitle track with an optional language and carries it through an Android Parcel.
 * writeToParcel and the Creator must handle id, label, period index and language in the same
 * order, or reading shifts every later field. Subtitle tracks compare to each other by language,
 * while other track kinds use the base comparison.
 */
package com.sky.core.player.sdk.common.downloads

import android.os.Parcel
import android.os.Parcelable

public data class SubtitleTrack(
    override val id: String,
    override val label: String,
    override val periodIndex: Int?,
    val lang: String?
) : Track(id, label) {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "$label [$lang]"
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
        out.writeString(lang)
    }

    override fun compareTo(other: Track): Int {
        return if (other is SubtitleTrack) {
            // A missing language on the other track counts as empty, so "en" against null gives a
            // positive result; a missing own language always returns 1.
            if (lang != null) {
                lang.compareTo(other.lang.orEmpty())
            } else {
                1
            }
        } else {
            super.compareTo(other)
        }
    }

    public
    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SubtitleTrack> = Creator()
    }

    class Creator : Parcelable.Creator<SubtitleTrack> {
        override fun createFromParcel(parcel: Parcel): SubtitleTrack {
            val id = parcel.readString()!!
            val label = parcel.readString()!!
            // Reads the presence flag first and reads the value only when the flag is nonzero,
            // matching the write side.
            val periodIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val lang = parcel.readString()
            return SubtitleTrack(id, label, periodIndex, lang)
        }

        override fun newArray(size: Int): Array<SubtitleTrack?> {
            return arrayOfNulls(size)
        }
    }
}
