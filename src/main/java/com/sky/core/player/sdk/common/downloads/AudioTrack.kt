/*
 * Describes one audio track, with its bitrate, stereo flag, language, codec details and media
 * characteristics, and lets it be written into and rebuilt from an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel form a pair that must keep the same field order, and each nullable
 * integer carries a presence flag in front of it. equals and hashCode cover the same ten fields.
 * compareTo orders two audio tracks by language and then by descending bitrate, and passes any
 * other kind of track to Track.
 */
package com.sky.core.player.sdk.common.downloads

import android.os.Parcel
import android.os.Parcelable
import com.sky.core.player.sdk.common.MediaCharacteristic
import java.util.EnumSet

data class AudioTrack(override val id: String,
                      override val label: String,
                      override val periodIndex: Int?,
                      val bitrate: Int,
                      val stereo: Boolean,
                      val lang: String?,
                      val mimeType: String? = null,
                      val codec: String? = null,
                      val mediaCharacteristics: EnumSet<MediaCharacteristic> = MediaCharacteristic.none(),
                      val channelCount: Int? = 0
) : Track(id = id,
    label = label) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)

        out.writeString(label)
        // A nullable int is written as a presence flag: 0 for null, or 1 followed by the value, so
        // the reader knows whether a second int follows.
        if (periodIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(periodIndex)
        }
        out.writeInt(bitrate)
        out.writeInt(if (stereo) 1 else 0)
        out.writeString(lang)
        out.writeString(mimeType)
        out.writeString(codec)
        // The EnumSet goes through Java serialization, so the reader must cast it back to
        // EnumSet<MediaCharacteristic>.
        out.writeSerializable(mediaCharacteristics)

        // channelCount defaults to 0 rather than null, so a track built with the default writes 1
        // and then 0.
        if (channelCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(channelCount)
        }
    }

    override fun toString(): String {
        return "$label [$bitrate - $lang] $mimeType"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioTrack) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (periodIndex != other.periodIndex) return false
        if (bitrate != other.bitrate) return false
        if (stereo != other.stereo) return false
        if (lang != other.lang) return false
        if (mimeType != other.mimeType) return false
        if (codec != other.codec) return false
        if (mediaCharacteristics != other.mediaCharacteristics) return false
        if (channelCount != other.channelCount) return false

        return true
    }

    /**
     * Combines the same fields as equals with the multiplier 31 and counts null as 0, so tracks
     * that are equal always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (periodIndex?.hashCode() ?: 0)
        result = 31 * result + bitrate
        result = 31 * result + (if (stereo) 1 else 0)
        result = 31 * result + (lang?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + mediaCharacteristics.hashCode()
        result = 31 * result + (channelCount?.hashCode() ?: 0)
        return result
    }

    override fun compareTo(other: Track): Int {
        return if (other is AudioTrack) {
            // A track without a language sorts after the other track
            val comparison = lang?.compareTo(other.lang ?: "") ?: 1
            return if (comparison == 0) {
                // When the languages are equal, bitrate decides, negated so the higher bitrate
                // sorts first: 128000 against 96000 gives 1, which becomes -1.
                bitrate.compareTo(other.bitrate) * -1
            } else {
                comparison
            }
        } else {
            // When the other track is not an AudioTrack, Track's ordering applies.
            super.compareTo(other)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioTrack> = object : Parcelable.Creator<AudioTrack> {
            // Reads the fields in exactly the order writeToParcel wrote them; a change to either
            // side must be matched on the other, or every later field is misread.
            override fun createFromParcel(parcel: Parcel): AudioTrack {
                return AudioTrack(id = parcel.readString()!!,
                    label = parcel.readString()!!,
                    periodIndex = if (0 == parcel.readInt()) null else parcel.readInt(),
                    bitrate = parcel.readInt(),
                    stereo = parcel.readInt() != 0,
                    lang = parcel.readString(),
                    mimeType = parcel.readString(),
                    codec = parcel.readString(),
                    mediaCharacteristics = parcel.readSerializable() as EnumSet<MediaCharacteristic>,
                    channelCount = if (0 == parcel.readInt()) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AudioTrack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
