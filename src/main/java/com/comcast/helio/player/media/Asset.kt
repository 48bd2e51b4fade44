/*
 * Describes a playable stream and carries it across a Parcel: writeToParcel and
 * CREATOR.createFromParcel must use the same order, which is five strings, a presence int, then
 * the key system name only when that int is 1.
 */
package com.comcast.helio.player.media

import android.os.Parcel
import android.os.Parcelable

import com.comcast.helio.drm.KeySystem

data class Asset(
    val name: String,
    val manifestUrl: String,
    val manifestFormat: ManifestFormat,
    val regulatoryType: RegulatoryType,
    val streamType: StreamType,
    val drmKeySystem: KeySystem?,
) : Parcelable {

    enum class ManifestFormat {
        DASH,
        HLS,
    }

    enum class RegulatoryType {
        NONE,
        T6,
    }

    enum class StreamType {
        VOD,
        LINEAR,
        EVENT,
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name, so renaming a constant breaks reading parcels written before the
     * rename, and valueOf throws for an unknown name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(manifestUrl)
        out.writeString(manifestFormat.name)
        out.writeString(regulatoryType.name)
        out.writeString(streamType.name)
        // A null key system is written as 0 with no name following, and createFromParcel treats
        // any nonzero int as present.
        if (drmKeySystem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(drmKeySystem.name)
        }
    }

    /**
     * Returns only the name, not the other fields.
     */
    override fun toString(): String {
        return name
    }

    companion object CREATOR : Parcelable.Creator<Asset> {
        override fun createFromParcel(parcel: Parcel) = Asset(
            parcel.readString()!!,
            parcel.readString()!!,
            ManifestFormat.valueOf(parcel.readString()!!),
            RegulatoryType.valueOf(parcel.readString()!!),
            StreamType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) {
                null
            } else {
                KeySystem.valueOf(parcel.readString()!!)
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<Asset>(size)
    }
}
