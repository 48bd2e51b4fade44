/*
 * Pairs a from-Alexa flag with a nullable intent string. The boolean is written as an int, 1 for
 * true and 0 for false, before the string, and CREATOR reads both back in the same order.
 */
package app.playerinput

import android.os.Parcel
import android.os.Parcelable

data class PlayerInputAnalyticsIntent(
    val fromAlexa: Boolean,
    val intent: String?
) : PlayerInputAnalytics() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fromAlexa.let { if (it) 1 else 0 })
        out.writeString(intent)
    }

    companion object CREATOR : Parcelable.Creator<PlayerInputAnalyticsIntent> {
        override fun createFromParcel(parcel: Parcel): PlayerInputAnalyticsIntent {
            // Any nonzero int reads as true, so only 0 maps to false.
            return PlayerInputAnalyticsIntent(if (parcel.readInt() == 0) false else true, parcel.readString())
        }

        override fun newArray(size: Int): Array<PlayerInputAnalyticsIntent?> {
            return arrayOfNulls(size)
        }
    }
}
