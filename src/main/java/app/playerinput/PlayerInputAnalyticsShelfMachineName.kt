/*
 * Carries one nullable shelf machine name. writeToParcel writes it as a single string and CREATOR
 * reads that string back, so a null value survives the round trip.
 */
package app.playerinput

import android.os.Parcel
import android.os.Parcelable

data class PlayerInputAnalyticsShelfMachineName(
    val machineName: String?
) : PlayerInputAnalytics() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(machineName)
    }

    companion object CREATOR : Parcelable.Creator<PlayerInputAnalyticsShelfMachineName> {
        override fun createFromParcel(parcel: Parcel): PlayerInputAnalyticsShelfMachineName {
            // Reads exactly one string, matching the single write in writeToParcel.
            return PlayerInputAnalyticsShelfMachineName(parcel.readString())
        }

        override fun newArray(size: Int): Array<PlayerInputAnalyticsShelfMachineName?> {
            return arrayOfNulls(size)
        }
    }
}
