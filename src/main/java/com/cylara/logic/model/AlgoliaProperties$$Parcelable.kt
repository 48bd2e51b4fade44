/*
 * Wraps an AlgoliaProperties as a Parcelable and writes or reads its fields in one fixed order,
 * using ParcelFieldAccess to get and set each field by name. Booleans travel as ints, 1 or 0. The
 * two nullable Long timestamps carry a presence marker before the value. The string list uses a
 * size prefix, with -1 for null. Like the other wrappers, every object is prefixed by an int id
 * from the ParcelContext, so an instance written twice in one parcel is stored once and read back
 * as the same object. AlgoliaHit's read and write call the static helpers here, passing their
 * shared context.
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
 * Holds one AlgoliaProperties; getParcel returns that instance unchanged.
 */
class `AlgoliaProperties$$Parcelable`(private val algoliaProperties: AlgoliaProperties) : Parcelable, ParcelWrapper<AlgoliaProperties> {
    /**
     * 0 means the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(algoliaProperties, dest, flags, ParcelContext())
    }

    override fun getParcel(): AlgoliaProperties {
        return algoliaProperties
    }

    companion object {

        /**
         * The platform uses this to rebuild the wrapper, starting a new context for each top-level
         * read.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`AlgoliaProperties$$Parcelable`> = object : Parcelable.Creator<`AlgoliaProperties$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AlgoliaProperties$$Parcelable` {
                return `AlgoliaProperties$$Parcelable`(read(source, ParcelContext()))
            }

            override fun newArray(size: Int): Array<`AlgoliaProperties$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, context: ParcelContext): AlgoliaProperties {
            // Reads the id that write placed ahead of the fields.
            val __copyId = source.readInt()
            // A known id in progress raises an error; a finished one is returned at once, and no
            // fields are read for it.
            if (context.hasInstance(__copyId)) {
                if (context.isInProgress(__copyId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context[__copyId] as AlgoliaProperties
            }

            // Register the instance before reading fields so nested back-references resolve to it
            val __nextId = context.nextId()
            val algoliaProperties = AlgoliaProperties()

            context.putInstance(__nextId, algoliaProperties)
            // Booleans arrive as ints, and only exactly 1 reads as true, so any other value gives
            // false. __parcelValue is reused for every later flag and marker.
            var __parcelValue = source.readInt()
            var __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isFullEventReplay", __parcelValue1)
            run {
                // A negative marker means null and no long follows; otherwise the next long is the
                // value. For example, -1 restores null, while 1 then 5000 restores 5000.
                __parcelValue = source.readInt()
                val _parcelReturnValue: Long? =
                    if (__parcelValue < 0) null else source.readLong()
                ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "localEndTimestamp", _parcelReturnValue)
            }
            run {
                __parcelValue = source.readInt()
                val _parcelReturnValue: Long? =
                    if (__parcelValue < 0) null else source.readLong()
                ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "localStartTimestamp", _parcelReturnValue)
            }
            // entityType is read before the boolean run, matching its place in write.
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "entityType", source.readString())
            // The nine flags that follow must keep the same order as write: isMovieSegment,
            // isCollection, isMovieFullVideo, isSingleLiveEvent, isSeries, isEpisode, isMovie,
            // isFeatured, isSegment.
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isMovieSegment", __parcelValue1)
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isCollection", __parcelValue1)
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isMovieFullVideo", __parcelValue1)
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isSingleLiveEvent", __parcelValue1)
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isSeries", __parcelValue1)
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isEpisode", __parcelValue1)
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isMovie", __parcelValue1)
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isFeatured", __parcelValue1)
            __parcelValue = source.readInt()
            __parcelValue1 = __parcelValue == 1
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "isSegment", __parcelValue1)
            run {
                // A size of -1 restores a null list, and 0 restores an empty one. Each element is
                // read with readString.
                val _size = source.readInt()
                if (_size < 0) {
                    ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "seriesCoordinateLabels", null)
                } else {
                    val _collection = ArrayList<String?>(_size)
                    for (_i in 0 until _size) {
                        _collection.add(source.readString())
                    }
                    ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "seriesCoordinateLabels", _collection)
                }
            }
            // eventDate is the last field, matching the end of write.
            ParcelFieldAccess.setField(AlgoliaProperties::class.java, algoliaProperties, "eventDate", source.readString())

            // Records the completed object under the id read at the start, so later references
            // with that id return it.
            context.putInstance(__copyId, algoliaProperties)
            return algoliaProperties
        }

        @JvmStatic
        fun write(algoliaProperties: AlgoliaProperties, dest: Parcel, flags: Int, context: ParcelContext) {
            // -1 means this object has not yet been written in this context.
            val __copyId = context.getId(algoliaProperties)

            if (__copyId != -1) {
                // For a repeat, only the id is written, and read maps it back to the instance it
                // already built.
                dest.writeInt(__copyId)
                return
            }

            // addId assigns the id that leads the fields in the parcel.
            dest.writeInt(context.addId(algoliaProperties))
            // Writes 1 for true and 0 for false, which read's == 1 test turns back into the same
            // boolean.
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isFullEventReplay")) 1 else 0)
            // A nullable timestamp becomes a marker int: -1 alone for null, or 1 followed by the
            // long. For example, 5000 is written as 1, 5000.
            var __parcelReturnValue: Long? = ParcelFieldAccess.getField(Long::class.javaObjectType, AlgoliaProperties::class.java, algoliaProperties, "localEndTimestamp")
            if (__parcelReturnValue == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeLong(ParcelFieldAccess.getField(Long::class.javaObjectType, AlgoliaProperties::class.java, algoliaProperties, "localEndTimestamp")!!)
            }
            // The same marker scheme applies to the start timestamp, reusing the variable from the
            // end timestamp.
            __parcelReturnValue = ParcelFieldAccess.getField(Long::class.javaObjectType, AlgoliaProperties::class.java, algoliaProperties, "localStartTimestamp")
            if (__parcelReturnValue == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeLong(ParcelFieldAccess.getField(Long::class.javaObjectType, AlgoliaProperties::class.java, algoliaProperties, "localStartTimestamp")!!)
            }
            dest.writeString(ParcelFieldAccess.getField(String::class.java, AlgoliaProperties::class.java, algoliaProperties, "entityType"))
            // Each flag is one int, written in the same sequence read expects.
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isMovieSegment")) 1 else 0)
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isCollection")) 1 else 0)
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isMovieFullVideo")) 1 else 0)
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isSingleLiveEvent")) 1 else 0)
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isSeries")) 1 else 0)
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isEpisode")) 1 else 0)
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isMovie")) 1 else 0)
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isFeatured")) 1 else 0)
            dest.writeInt(if (ParcelFieldAccess.getField(java.lang.Boolean.TYPE, AlgoliaProperties::class.java, algoliaProperties, "isSegment")) 1 else 0)
            // A null list is written as -1 alone. Otherwise its size is written, then each string
            // in iteration order.
            if (ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<String>(), AlgoliaProperties::class.java, algoliaProperties, "seriesCoordinateLabels") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<String>(), AlgoliaProperties::class.java, algoliaProperties, "seriesCoordinateLabels").size)
                for (element in ParcelFieldAccess.getCollection(ParcelFieldAccess.ParcelCollectionReader<String>(), AlgoliaProperties::class.java, algoliaProperties, "seriesCoordinateLabels")) {
                    dest.writeString(element)
                }
            }
            // Written last, so read must consume it last.
            dest.writeString(ParcelFieldAccess.getField(String::class.java, AlgoliaProperties::class.java, algoliaProperties, "eventDate"))
        }
    }
}
