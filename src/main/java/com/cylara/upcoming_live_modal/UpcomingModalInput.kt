/*
 * Carries the texts, image URL and timing that the countdown dialog shows, as a Parcelable so it
 * can travel in fragment arguments. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Changing one order without the other shifts every later field.
 */
package com.cylara.upcoming_live_modal

import android.os.Parcel
import android.os.Parcelable

data class UpcomingModalInput(
    val daysLabel: String,
    val hoursLabel: String,
    val minutesLabel: String,
    val eventTitle: String?,
    val eventDescription: String,
    val ctaTitle: String,
    val dismissTitle: String,
    val stopAtMs: Long,
    val autoplayLiveAfterSeconds: Int,
    val backgroundImage: String
) : Parcelable {

    /**
     * Not parcelled. It is derived from the seconds at construction, for example 15 s gives 15000
     * ms.
     */
    val autoplayLiveAfterMs: Int = autoplayLiveAfterSeconds * 1000

    val hasEventTitle: Boolean
        get() = eventTitle != null

    /**
     * Each !! throws on a null string. eventTitle is the only string read without one, since it
     * may be absent.
     */
    private constructor(input: Parcel) : this(
        daysLabel = input.readString()!!,
        hoursLabel = input.readString()!!,
        minutesLabel = input.readString()!!,
        eventTitle = input.readString(),
        eventDescription = input.readString()!!,
        ctaTitle = input.readString()!!,
        dismissTitle = input.readString()!!,
        stopAtMs = input.readLong(),
        autoplayLiveAfterSeconds = input.readInt(),
        backgroundImage = input.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(daysLabel)
        dest.writeString(hoursLabel)
        dest.writeString(minutesLabel)
        // writeString accepts null, and readString returns it, which is how a missing title
        // round-trips.
        dest.writeString(eventTitle)
        dest.writeString(eventDescription)
        dest.writeString(ctaTitle)
        dest.writeString(dismissTitle)
        dest.writeLong(stopAtMs)
        dest.writeInt(autoplayLiveAfterSeconds)
        dest.writeString(backgroundImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static member named CREATOR to rebuild instances, and naming the
     * companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<UpcomingModalInput> {
        override fun createFromParcel(parcel: Parcel) = UpcomingModalInput(parcel)
        override fun newArray(size: Int) = arrayOfNulls<UpcomingModalInput?>(size)
    }
}
