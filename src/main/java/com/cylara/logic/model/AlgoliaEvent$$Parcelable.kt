/*
 * Converts AlgoliaEvent instances to and from an Android Parcel using the Parceler runtime,
 * wrapping one instance so it can be passed wherever Android expects a Parcelable. The companion's
 * write emits an instance id followed by every field in a fixed order, and read consumes exactly
 * that order to rebuild the object through its constructor. Both sides share an IdentityCollection
 * with the nested AlgoliaImageObject and AlgoliaUpcomingModal converters, so an instance met twice
 * in one parcel is written once and later referenced by its id. Any field added, removed or
 * reordered must change read and write together, or every value after it is misread.
 */
package com.cylara.logic.model

import android.os.Parcel
import android.os.Parcelable

import com.cylara.data.model.api.bff.ItemType
import com.cylara.data.model.api.bff.VideoType

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the possibly null event; writeToParcel serializes it and getParcel hands it back
 * unchanged, so a wrapper produced by CREATOR carries the instance rebuilt by read.
 */
class `AlgoliaEvent$$Parcelable`(private val algoliaEvent: AlgoliaEvent?) : Parcelable,
    ParcelWrapper<AlgoliaEvent> {
    /**
     * Keeps the creator and the static read and write together, so other converters can call read
     * and write directly with their own shared context instead of going through a wrapper.
     */
    companion object {
        /**
         * Android locates the creator through a static field named CREATOR; JvmField exposes the
         * property as that plain static field instead of a getter on the companion.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<`AlgoliaEvent$$Parcelable`?> {
            // Starts a new IdentityCollection for each top-level parcel, matching the fresh
            // collection writeToParcel uses, so ids from one parcel never resolve against
            // instances from another.
            override fun createFromParcel(p: Parcel): `AlgoliaEvent$$Parcelable` {
                return `AlgoliaEvent$$Parcelable`(read(p, IdentityCollection()))
            }

            // Used when an array of these wrappers is unparcelled; a size of 0 gives an empty
            // array.
            override fun newArray(size: Int): Array<`AlgoliaEvent$$Parcelable`?> {
                return arrayOfNulls<`AlgoliaEvent$$Parcelable`?>(size)
            }
        }

        /**
         * Rebuilds one event, or returns one built earlier, from the current parcel position; the
         * parcel must sit where write began for this instance, and on return it sits just past
         * that record's last nested modal, ready for whatever the caller reads next.
         */
        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): AlgoliaEvent? {
            // Every record starts with the id that write put first, whether the record is a full
            // one or only a back-reference.
            val id = parcel.readInt()
            // A known id means write emitted only the id for a repeated instance, so nothing
            // further is read for it.
            if (context.containsKey(id)) {
                // A reserved id belongs to an event whose fields are still being read; the event
                // exists only once its constructor runs after all fields, so a nested object
                // referring back to it cannot be satisfied and reading stops with an exception.
                if (context.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and " +
                                "deseralization cannot continue.  This error " +
                                "is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                // Returns the object already built earlier in this parcel, so two references
                // written for one instance come back as one shared instance.
                return context.get(id) as AlgoliaEvent?
            }
            // Reserve an id so that references back to this instance are detected while it is being built
            val reservation = context.reserve()
            // Arguments are read strictly in the order write emits fields: nullable longs as a
            // marker int then the value, the entitlement list as a size then strings, booleans as
            // 1 or 0, enums by name, and the image and upcoming modal through their own readers
            // with the same context.
            val algoliaEvent = AlgoliaEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() < 0) {
                    // A negative marker (write uses -1) means the long was null and no long
                    // follows, so the next read already belongs to the next argument; for example,
                    // marker -1 followed by a string yields null here and leaves that string for
                    // the following argument.
                    null
                } else {
                    // A marker of zero or above means a long follows; write uses 1, so marker 1
                    // followed by 1700 yields 1700.
                    parcel.readLong()
                },
                if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readInt().let { size ->
                    if (size < 0) {
                        null
                    } else {
                        // A size of 0 yields an empty list rather than null, so write's
                        // distinction between a null list and an empty one survives; for example,
                        // size 2 followed by "a" and "b" rebuilds ["a", "b"].
                        val list: MutableList<String?> = ArrayList(size)
                        for (i in 0 until size) {
                            list.add(parcel.readString())
                        }
                        // Element types are erased at run time, so the cast always succeeds on the
                        // ArrayList built just above.
                        @Suppress("UNCHECKED_CAST")
                        (list as ArrayList<String>)
                    }
                },
                if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readInt() == 1,
                parcel.readString(),
                if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                `AlgoliaImageObject$$Parcelable`.read(parcel, context),
                parcel.readInt() == 1,
                if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString().let { name ->
                    if (name == null) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException when the name is not an ItemType
                        // constant, so constant names must match between the writing and reading
                        // sides; a null name stays null without calling valueOf.
                        ItemType.valueOf(name)
                    }
                },
                parcel.readString(),
                parcel.readString().let { name ->
                    if (name == null) {
                        null
                    } else {
                        // As with the content type, a name not among the VideoType constants makes
                        // valueOf throw, and a null name is kept as null.
                        VideoType.valueOf(name)
                    }
                },
                parcel.readString(),
                parcel.readString(),
                `AlgoliaUpcomingModal$$Parcelable`.read(parcel, context)
            )
            // Filling the reserved slot with the finished event ends its reserved state, so a
            // later lookup of that slot no longer triggers the loop exception.
            context.put(reservation, algoliaEvent)
            // Mapping the id read from the parcel lets later back-references carrying that id
            // resolve to this same event.
            context.put(id, algoliaEvent)
            return algoliaEvent
        }

        /**
         * Writes the event's id and then, only the first time this instance is seen in the
         * context, all of its fields in the order read expects; the nested image and modal go
         * through their own writers with the same context, so their repeats are also reduced to
         * ids.
         */
        @JvmStatic
        fun write(
            algoliaEvent: AlgoliaEvent?,
            parcel: Parcel,
            flags: Int,
            context: IdentityCollection
        ) {
            // An instance already written is referenced by its id only
            val id = context.getKey(algoliaEvent)
            // getKey gives -1 for an instance not yet written in this context; any other value is
            // the id it was given the first time.
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // put records the instance and returns its new id, which is written so read can
            // register the rebuilt event under that same id.
            parcel.writeInt(context.put(algoliaEvent))
            // Each value is fetched by field name through InjectionUtil rather than through a
            // getter, so renaming a field in AlgoliaEvent breaks serialization at run time, not at
            // compile time.
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "airingType"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "assetId"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "description"
                )
            )
            // Nullable longs are written as -1 alone when null, or as 1 followed by the value; the
            // field is fetched once for the test and again for the value.
            if (InjectionUtil.getField(
                    Long::class.javaObjectType,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "endDate"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaObjectType,
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "endDate"
                    )!!.toLong()
                )
            }
            if (InjectionUtil.getField(
                    Long::class.javaObjectType,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "startDate"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaObjectType,
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "startDate"
                    )!!.toLong()
                )
            }
            // A null list is written as -1; otherwise its size goes first and then each element,
            // so the reader knows how many strings to take.
            if (InjectionUtil.getField(
                    InjectionUtil.GenericType<List<String?>>(),
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "entitlements"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    InjectionUtil.getField(
                        InjectionUtil.GenericType<List<String?>>(),
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "entitlements"
                    )!!.size
                )
                // Elements go through writeString one by one, so a null element keeps its position
                // in the list.
                for (`val` in InjectionUtil.getField(
                    InjectionUtil.GenericType<List<String?>>(),
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "entitlements"
                )!!) {
                    parcel.writeString(`val`)
                }
            }
            if (InjectionUtil.getField(
                    Long::class.javaObjectType,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "expirationDate"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaObjectType,
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "expirationDate"
                    )!!.toLong()
                )
            }
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "genre"
                )
            )
            // Booleans go as 1 for true and 0 for false, and read treats only 1 as true.
            parcel.writeInt(
                if (InjectionUtil.getField(
                        Boolean::class.javaPrimitiveType, AlgoliaEvent::class.java, algoliaEvent,
                        "isBroadcastEvent"
                    )
                ) 1 else 0
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "machineName"
                )
            )
            if (InjectionUtil.getField(
                    Long::class.javaObjectType,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "pid"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaObjectType,
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "pid"
                    )!!.toLong()
                )
            }
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "resourceId"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "status"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "title"
                )
            )
            if (InjectionUtil.getField(
                    Long::class.javaObjectType,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "visibilityDate"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaObjectType,
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "visibilityDate"
                    )!!.toLong()
                )
            }
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "v4ID"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "permalink"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "relativePath"
                )
            )
            // The image record is written in place in the middle of this event, so read must call
            // the image reader at exactly the same point in its argument list.
            `AlgoliaImageObject$$Parcelable`.write(
                InjectionUtil.getField(
                    AlgoliaImageObject::class.java, AlgoliaEvent::class.java, algoliaEvent,
                    "image"
                ), parcel, flags, context
            )
            parcel.writeInt(
                if (InjectionUtil.getField(
                        Boolean::class.javaPrimitiveType, AlgoliaEvent::class.java, algoliaEvent,
                        "locked"
                    )
                ) 1 else 0
            )
            if (InjectionUtil.getField(
                    Long::class.javaObjectType,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "customerPlayableDate"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaObjectType,
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "customerPlayableDate"
                    )!!.toLong()
                )
            }
            if (InjectionUtil.getField(
                    Long::class.javaObjectType,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "directToLiveThreshold"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaObjectType,
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "directToLiveThreshold"
                    )!!.toLong()
                )
            }
            if (InjectionUtil.getField(
                    Long::class.javaObjectType,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "lastMinuteModalLifespan"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaObjectType,
                        AlgoliaEvent::class.java,
                        algoliaEvent,
                        "lastMinuteModalLifespan"
                    )!!.toLong()
                )
            }
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "dismissText"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "countdownDayLabel"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "countdownHourLabel"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "countdownMinutesLabel"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "liveBadge"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "labelBadge"
                )
            )
            // Enums go by constant name, and a null value is written as a null string.
            parcel.writeString(
                InjectionUtil.getField(
                    ItemType::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "contentType"
                )?.name
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "programType"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    VideoType::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "programmingType"
                )?.name
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "liveEntitlement"
                )
            )
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    AlgoliaEvent::class.java,
                    algoliaEvent,
                    "entitlement"
                )
            )
            // The modal is the last item in the record, so anything written after an event in the
            // same parcel follows it directly.
            `AlgoliaUpcomingModal$$Parcelable`.write(
                InjectionUtil.getField(
                    AlgoliaUpcomingModal::class.java, AlgoliaEvent::class.java, algoliaEvent,
                    "upcomingModal"
                ), parcel, flags, context
            )
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses a fresh context so ids start over for each top-level write, matching the fresh context
     * that createFromParcel gives to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(algoliaEvent, parcel, flags, IdentityCollection())
    }

    /**
     * Returns the wrapped event, which is null when the wrapper was built around null.
     */
    override fun getParcel(): AlgoliaEvent? {
        return algoliaEvent
    }
}
