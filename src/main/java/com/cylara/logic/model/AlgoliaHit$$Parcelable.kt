/*
 * Wraps an AlgoliaHit as a Parcelable and moves its fields through a Parcel in one fixed order.
 * Nested model objects go to their own $$Parcelable read and write helpers, which share the same
 * ParcelContext. writeToParcel and CREATOR each create a new context, so identity tracking covers
 * one top-level write or read. Every object is prefixed by an int id. The writer emits only that
 * id for an object it already wrote, and the reader then returns the matching instance instead of
 * reading fields again. Lists carry a size prefix, with -1 for null, while credits travels through
 * Java serialization.
 */
package com.cylara.logic.model

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelContext
import parcel.ParcelFieldAccess
import parcel.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import java.util.ArrayList

/**
 * Holds one AlgoliaHit; getParcel hands back that same instance, whether it was passed in for
 * writing or built by read.
 */
class `AlgoliaHit$$Parcelable`(private val algoliaHit: AlgoliaHit) : Parcelable, ParcelWrapper<AlgoliaHit> {
    /**
     * Returns 0, declaring that the flattened form holds no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(algoliaHit, dest, flags, ParcelContext())
    }

    override fun getParcel(): AlgoliaHit {
        return algoliaHit
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`AlgoliaHit$$Parcelable`> = object : Parcelable.Creator<`AlgoliaHit$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AlgoliaHit$$Parcelable` {
                return `AlgoliaHit$$Parcelable`(read(source, ParcelContext()))
            }

            override fun newArray(size: Int): Array<`AlgoliaHit$$Parcelable`?> {
                // The Creator contract requires this; slots stay null until the caller fills them.
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, context: ParcelContext): AlgoliaHit {
            // The leading int is the id that write put before the fields, and it decides whether
            // any fields follow.
            val __copyId = source.readInt()
            // A known id is either still being built, which raises an error, or already finished,
            // in which case it is returned without consuming more of the parcel.
            if (context.hasInstance(__copyId)) {
                if (context.isInProgress(__copyId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context[__copyId] as AlgoliaHit
            }

            // Register the instance before reading fields so nested back-references resolve to it
            val __nextId = context.nextId()
            val algoliaHit = AlgoliaHit()

            context.putInstance(__nextId, algoliaHit)
            // The parcel carries no field names, so this read order must match write exactly.
            // Moving one field on either side shifts every later read.
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "movie", `AlgoliaMovies$$Parcelable`.read(source, context))
            run {
                // A size of -1 restores null, while 0 gives an empty list rather than null. For
                // example, keywords ["a","b"] arrive as 2, "a", "b".
                val _size = source.readInt()
                if (_size < 0) {
                    ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "keywords", null)
                } else {
                    val _collection = ArrayList<String?>(_size)
                    for (_i in 0 until _size) {
                        _collection.add(source.readString())
                    }
                    ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "keywords", _collection)
                }
            }
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "algoliaProperties", `AlgoliaProperties$$Parcelable`.read(source, context))
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "league", `AlgoliaLeague$$Parcelable`.read(source, context))
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "video", `AlgoliaVideo$$Parcelable`.read(source, context))
            run {
                val _size = source.readInt()
                if (_size < 0) {
                    ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "includedEntities", null)
                } else {
                    // Elements are read with the shared context, so an entity already written
                    // earlier in this parcel comes back as the same instance.
                    val _collection = ArrayList<AlgoliaIncludedEntities>(_size)
                    for (_i in 0 until _size) {
                        _collection.add(`AlgoliaIncludedEntities$$Parcelable`.read(source, context))
                    }
                    ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "includedEntities", _collection)
                }
            }
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "referrer", source.readString())
            // This field is assigned through its property, unlike the others, which go through
            // ParcelFieldAccess.
            algoliaHit.positionInList = source.readInt()
            // credits was written with writeSerializable, so it comes back as one deserialized
            // object and must be an ArrayList or null for the cast to hold.
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "credits", source.readSerializable() as ArrayList<*>?)
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "series", `AlgoliaSeries$$Parcelable`.read(source, context))
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "event", `AlgoliaEvent$$Parcelable`.read(source, context))
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "algoliaSeason", `AlgoliaSeason$$Parcelable`.read(source, context))
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "brand", `AlgoliaBrand$$Parcelable`.read(source, context))
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "sport", `AlgoliaSport$$Parcelable`.read(source, context))
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "includedEntityCount", source.readInt())
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "objectID", source.readString())
            ParcelFieldAccess.setField(AlgoliaHit::class.java, algoliaHit, "episegment", `AlgoliaEpisegment$$Parcelable`.read(source, context))

            // Stores the finished object under the id read from the parcel, so later references
            // carrying that id resolve to it.
            context.putInstance(__copyId, algoliaHit)
            return algoliaHit
        }

        @JvmStatic
        fun write(algoliaHit: AlgoliaHit, dest: Parcel, flags: Int, context: ParcelContext) {
            // -1 means this object has not yet been written in this context.
            val __copyId = context.getId(algoliaHit)

            if (__copyId != -1) {
                // A repeat writes only the id, and read resolves it to the instance it already
                // built.
                dest.writeInt(__copyId)
                return
            }

            // addId assigns the id that precedes the fields, and read consumes it first.
            dest.writeInt(context.addId(algoliaHit))
            `AlgoliaMovies$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaMovies::class.java, AlgoliaHit::class.java, algoliaHit, "movie"), dest, flags, context)
            // A null list is written as -1 with no elements, matching the negative-size check in
            // read.
            if (ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<String>(), AlgoliaHit::class.java, algoliaHit, "keywords") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<String>(), AlgoliaHit::class.java, algoliaHit, "keywords").size)
                for (element in ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<String>(), AlgoliaHit::class.java, algoliaHit, "keywords")) {
                    dest.writeString(element)
                }
            }
            `AlgoliaProperties$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaProperties::class.java, AlgoliaHit::class.java, algoliaHit, "algoliaProperties"), dest, flags, context)
            `AlgoliaLeague$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaLeague::class.java, AlgoliaHit::class.java, algoliaHit, "league"), dest, flags, context)
            `AlgoliaVideo$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaVideo::class.java, AlgoliaHit::class.java, algoliaHit, "video"), dest, flags, context)
            if (ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<AlgoliaIncludedEntities>(), AlgoliaHit::class.java, algoliaHit, "includedEntities") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<AlgoliaIncludedEntities>(), AlgoliaHit::class.java, algoliaHit, "includedEntities").size)
                for (element in ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<AlgoliaIncludedEntities>(), AlgoliaHit::class.java, algoliaHit, "includedEntities")) {
                    `AlgoliaIncludedEntities$$Parcelable`.write(
                        element,
                        dest,
                        flags,
                        context
                    )
                }
            }
            dest.writeString(ParcelFieldAccess.getField(String::class.java, AlgoliaHit::class.java, algoliaHit, "referrer"))
            dest.writeInt(algoliaHit.positionInList)
            // The whole credits list goes through Java serialization instead of the per-element
            // scheme, so its contents do not take part in the context's identity tracking.
            dest.writeSerializable(ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<Any>(), AlgoliaHit::class.java, algoliaHit, "credits") as java.io.Serializable?)
            `AlgoliaSeries$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaSeries::class.java, AlgoliaHit::class.java, algoliaHit, "series"), dest, flags, context)
            `AlgoliaEvent$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaEvent::class.java, AlgoliaHit::class.java, algoliaHit, "event"), dest, flags, context)
            `AlgoliaSeason$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaSeason::class.java, AlgoliaHit::class.java, algoliaHit, "algoliaSeason"), dest, flags, context)
            `AlgoliaBrand$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaBrand::class.java, AlgoliaHit::class.java, algoliaHit, "brand"), dest, flags, context)
            `AlgoliaSport$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaSport::class.java, AlgoliaHit::class.java, algoliaHit, "sport"), dest, flags, context)
            // includedEntityCount is written as its own int and is not derived from the size of
            // the includedEntities list.
            dest.writeInt(ParcelFieldAccess.getField(Integer.TYPE, AlgoliaHit::class.java, algoliaHit, "includedEntityCount"))
            dest.writeString(ParcelFieldAccess.getField(String::class.java, AlgoliaHit::class.java, algoliaHit, "objectID"))
            `AlgoliaEpisegment$$Parcelable`.write(ParcelFieldAccess.getField(AlgoliaEpisegment::class.java, AlgoliaHit::class.java, algoliaHit, "episegment"), dest, flags, context)
        }
    }
}
