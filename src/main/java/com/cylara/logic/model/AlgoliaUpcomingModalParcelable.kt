/*
 * Carries an AlgoliaUpcomingModal through an Android Parcel with the same identity-then-fields
 * scheme as the analytics wrapper, nesting that wrapper for the analytics field. write emits an
 * identity int and, for a new instance, passes the analytics object to the analytics wrapper's
 * write with the same IdentityCollection, then writes ctaText and description. read mirrors that
 * order exactly. Sharing one context across the nested calls keeps identity ids consistent for the
 * whole object graph inside one parcel.
 */
package com.cylara.logic.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AlgoliaUpcomingModal$$Parcelable`(
    private val modal: AlgoliaUpcomingModal?
) : Parcelable, ParcelWrapper<AlgoliaUpcomingModal?> {

    override fun getParcel(): AlgoliaUpcomingModal? = modal

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(modal, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<`AlgoliaUpcomingModal$$Parcelable`> {
        /**
         * InjectionUtil looks fields up by these names, so they must match the
         * AlgoliaUpcomingModal property names exactly.
         */
        private const val `analytics$fieldName` = "analytics"
        private val `analytics$fieldType` = AlgoliaUpcomingAnalytics::class.java
        private const val `ctaText$fieldName` = "ctaText"
        private val `ctaText$fieldType` = String::class.java
        private const val `description$fieldName` = "description"
        private val `description$fieldType` = String::class.java

        /**
         * Layout for a new modal: identity int, the nested analytics record (its own identity int
         * plus modalType for a first occurrence), ctaText, then description; a repeated modal is
         * only its identity int.
         */
        @JvmStatic
        fun write(modal: AlgoliaUpcomingModal?, parcel: Parcel, flags: Int, context: IdentityCollection) {
            val identity = context.getKey(modal)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // Handle cyclical references properly
                parcel.writeInt(context.put(modal))

                // Write the fields to the parcel
                `AlgoliaUpcomingAnalytics$$Parcelable`.write(
                    InjectionUtil.getField(
                        `analytics$fieldType`,
                        AlgoliaUpcomingModal::class.java,
                        modal,
                        `analytics$fieldName`
                    ), parcel, flags, context)
                // ctaText and description follow the analytics record, and read must take them in
                // this same order or the strings land in the wrong fields.
                parcel.writeString(InjectionUtil.getField(this.`ctaText$fieldType`, AlgoliaUpcomingModal::class.java, modal, `ctaText$fieldName`)?.toString())
                parcel.writeString(InjectionUtil.getField(this.`description$fieldType`, AlgoliaUpcomingModal::class.java, modal, `description$fieldName`)?.toString())
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): AlgoliaUpcomingModal? {
            val identity = parcel.readInt()

            // An id already in the context returns the cached modal without consuming any field
            // data, matching the id-only form that write emits.
            if (context.containsKey(identity)) {
                if (context.isReserved(identity))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")

                return context.get<AlgoliaUpcomingModal>(identity)
            }

            val instance = AlgoliaUpcomingModal()
            // Reserving a slot before reading fields means the nested analytics read runs while
            // this modal is marked as still in progress.
            context.put(context.reserve(), instance)

            // Read the fields from the parcel
            InjectionUtil.setField(
                AlgoliaUpcomingModal::class.java,
                instance,
                `analytics$fieldName`,
                `AlgoliaUpcomingAnalytics$$Parcelable`.read(parcel, context)
            )
            InjectionUtil.setField(
                AlgoliaUpcomingModal::class.java,
                instance,
                `ctaText$fieldName`,
                parcel.readString()
            )
            InjectionUtil.setField(
                AlgoliaUpcomingModal::class.java,
                instance,
                `description$fieldName`,
                parcel.readString()
            )

            // Registering the finished modal under its parcel id lets repeated references resolve
            // to this same object.
            context.put(identity, instance)
            return instance
        }

        override fun createFromParcel(parcel: Parcel): `AlgoliaUpcomingModal$$Parcelable`? =
            `AlgoliaUpcomingModal$$Parcelable`(read(parcel, IdentityCollection()))

        override fun newArray(size: Int): Array<out `AlgoliaUpcomingModal$$Parcelable`?>? =
            arrayOfNulls(size)
    }
}
