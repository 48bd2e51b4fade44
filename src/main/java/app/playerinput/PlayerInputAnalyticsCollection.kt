/*
 * Wraps a list of analytics payloads so several can travel as one value. writeToParcel writes the
 * element count and then each element through writeParcelable, which also records the element's
 * class. createFromParcel reads the count and rebuilds the list using this class's loader.
 */
package app.playerinput

import android.os.Parcel
import android.os.Parcelable

class PlayerInputAnalyticsCollection(
    val collection: List<PlayerInputAnalytics>
) : PlayerInputAnalytics() {

    /**
     * Vararg convenience constructor: for example, PlayerInputAnalyticsCollection(a, b) yields a
     * two-element list.
     */
    constructor(vararg input: PlayerInputAnalytics) : this(input.toList())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(collection.size)
        collection.forEach { out.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PlayerInputAnalyticsCollection> {
        override fun createFromParcel(parcel: Parcel): PlayerInputAnalyticsCollection {
            // The count is read first because it was written first; List(size) then calls
            // readParcelable once per element, in order.
            val size = parcel.readInt()
            val input = List(size) {
                parcel.readParcelable<PlayerInputAnalytics>(PlayerInputAnalyticsCollection::class.java.classLoader)
            }
            @Suppress("UNCHECKED_CAST")
            return PlayerInputAnalyticsCollection(input as List<PlayerInputAnalytics>)
        }

        override fun newArray(size: Int): Array<PlayerInputAnalyticsCollection?> {
            return arrayOfNulls(size)
        }
    }
}
