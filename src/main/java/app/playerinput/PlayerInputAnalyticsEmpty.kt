/*
 * Singleton meaning no analytics. Its parcel form is a single int marker, which CREATOR reads and
 * discards before returning this same object, so the stream stays aligned for whatever follows.
 */
package app.playerinput

import android.os.Parcel
import android.os.Parcelable

object PlayerInputAnalyticsEmpty : PlayerInputAnalytics() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fixed name keeps logs readable, because an object would otherwise print its class name
     * plus a hash.
     */
    override fun toString(): String {
        return "PlayerInputAnalyticsEmpty"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PlayerInputAnalyticsEmpty> =
        object : Parcelable.Creator<PlayerInputAnalyticsEmpty> {
            override fun createFromParcel(parcel: Parcel): PlayerInputAnalyticsEmpty {
                parcel.readInt() // consumes the marker written by writeToParcel
                return PlayerInputAnalyticsEmpty
            }

            override fun newArray(size: Int): Array<PlayerInputAnalyticsEmpty?> {
                return arrayOfNulls(size)
            }
        }
}
