/*
 * Moves an AlgoliaUpcomingAnalytics through an Android Parcel under Parceler's wrapper contract.
 * writeToParcel and createFromParcel each start a fresh IdentityCollection and hand off to the
 * static write and read. Those exchange an integer identity first, then the modalType string for a
 * first occurrence, set back by reflection. The shared context lets a repeated instance be sent as
 * its id alone and read back as the same object.
 */
package com.cylara.logic.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AlgoliaUpcomingAnalytics$$Parcelable`(
    private val analytics: AlgoliaUpcomingAnalytics?
) : Parcelable, ParcelWrapper<AlgoliaUpcomingAnalytics?> {

    override fun getParcel(): AlgoliaUpcomingAnalytics? = analytics

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(analytics, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<`AlgoliaUpcomingAnalytics$$Parcelable`> {
        private const val `modalType$fieldName` = "modalType"
        private val `modalType$fieldType` = String::class.java

        @JvmStatic
        fun write(analytics: AlgoliaUpcomingAnalytics?, parcel: Parcel, flags: Int, context: IdentityCollection) {
            // The code treats -1 as not yet written in this context; any other key is written
            // alone, with no fields after it.
            val identity = context.getKey(analytics)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // Handle cyclical references properly
                parcel.writeInt(context.put(analytics))

                // Write the fields to the parcel
                parcel.writeString(
                    InjectionUtil.getField(this.`modalType$fieldType`, AlgoliaUpcomingAnalytics::class.java, analytics, `modalType$fieldName`)?.toString()
                )
            }
        }

        /**
         * Must consume exactly what write produced, in the same order: the identity int, then the
         * modalType string only for a first occurrence.
         */
        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): AlgoliaUpcomingAnalytics? {
            val identity = parcel.readInt()

            if (context.containsKey(identity)) {
                // A reserved key belongs to an instance still being built, so reaching it again
                // means an instance loop.
                if (context.isReserved(identity))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")

                return context.get<AlgoliaUpcomingAnalytics>(identity)
            }

            // Fields are set reflectively on a default instance, since modalType is a read-only
            // val.
            val instance = AlgoliaUpcomingAnalytics()
            context.put(context.reserve(), instance)

            // Read the fields from the parcel
            InjectionUtil.setField(
                AlgoliaUpcomingAnalytics::class.java,
                instance,
                `modalType$fieldName`,
                parcel.readString()
            )

            // Mapping the parcel's identity to the finished instance lets later occurrences of
            // that id return it.
            context.put(identity, instance)
            return instance
        }

        override fun createFromParcel(parcel: Parcel): `AlgoliaUpcomingAnalytics$$Parcelable`? =
            `AlgoliaUpcomingAnalytics$$Parcelable`(read(parcel, IdentityCollection()))

        override fun newArray(size: Int): Array<out `AlgoliaUpcomingAnalytics$$Parcelable`?>? =
            arrayOfNulls(size)
    }
}
