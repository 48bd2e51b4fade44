/*
 * Wraps an AlgoliaSport as a Parcelable, using Parceler's IdentityCollection to track object ids
 * and InjectionUtil to get and set fields by name. Each object is written as an int id followed by
 * title and then machineName as strings. Write emits only the id for an object the collection
 * already holds. Read returns the stored instance for a known id and otherwise builds a new one.
 * AlgoliaHit's helpers call read and write directly, passing their own context.
 */
package com.cylara.logic.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AlgoliaSport$$Parcelable`(private val algoliaSport: AlgoliaSport) : Parcelable, ParcelWrapper<AlgoliaSport> {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new IdentityCollection per top-level write limits id matching to this one parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(algoliaSport, dest, flags, IdentityCollection())
    }

    override fun getParcel(): AlgoliaSport {
        return algoliaSport
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`AlgoliaSport$$Parcelable`> = object : Parcelable.Creator<`AlgoliaSport$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AlgoliaSport$$Parcelable` {
                return `AlgoliaSport$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AlgoliaSport$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, context: IdentityCollection): AlgoliaSport {
            val __copyId = source.readInt()
            // A reserved id belongs to an object still under construction and raises an error. Any
            // other known id returns the finished instance without reading fields.
            if (context.containsKey(__copyId)) {
                if (context.isReserved(__copyId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context.get<AlgoliaSport>(__copyId)
            }

            // Register the instance before reading fields so nested back-references resolve to it
            val __nextId = context.reserve()
            val algoliaSport = AlgoliaSport()

            context.put(__nextId, algoliaSport)
            // title is read before machineName to match write; the order of the constructor
            // parameters has no effect on the parcel.
            InjectionUtil.setField(AlgoliaSport::class.java, algoliaSport, "title", source.readString())
            InjectionUtil.setField(AlgoliaSport::class.java, algoliaSport, "machineName", source.readString())

            // Stores the built object under the id from the parcel, so later references with that
            // id resolve to it.
            context.put(__copyId, algoliaSport)
            return algoliaSport
        }

        @JvmStatic
        fun write(algoliaSport: AlgoliaSport, dest: Parcel, flags: Int, context: IdentityCollection) {
            // -1 means this sport has not been written in this collection yet.
            val __copyId = context.getKey(algoliaSport)

            if (__copyId != -1) {
                dest.writeInt(__copyId)
                return
            }

            // put registers the object and returns the new id written ahead of the fields.
            dest.writeInt(context.put(algoliaSport))
            dest.writeString(InjectionUtil.getField(String::class.java, AlgoliaSport::class.java, algoliaSport, "title"))
            dest.writeString(InjectionUtil.getField(String::class.java, AlgoliaSport::class.java, algoliaSport, "machineName"))
        }
    }
}
