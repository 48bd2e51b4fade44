package com.sky.core.player.sdk.data

import android.os.Parcel
import android.os.Parcelable

/**
 * **PinRequiredInfo**
 *
 * Contains information relating to why the PIN input is being shown, and the number of remaining tries (if applicable).
 * @param reason            Reason for why the PIN Input screen is being shown.
 * @param attempts          Number of remaining attempts to enter the Pin.
 */
data class PinRequiredInfo(val reason: PinReason, val attempts: Int) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the enum by name rather than ordinal, so reordering PinReason constants keeps
        // parcels readable.
        out.writeString(reason.name)
        out.writeInt(attempts)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinRequiredInfo> = object : Parcelable.Creator<PinRequiredInfo> {
            // Reads fields in the same order writeToParcel wrote them; valueOf throws if the
            // stored name matches no PinReason constant, and a null string throws first.
            override fun createFromParcel(parcel: Parcel) = PinRequiredInfo(
                PinReason.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<PinRequiredInfo?> = arrayOfNulls(size = size)
        }
    }
}
