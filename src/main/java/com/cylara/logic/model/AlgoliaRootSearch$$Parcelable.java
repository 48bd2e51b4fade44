/*
 * Carries an AlgoliaRootSearch through an Android Parcel. CREATOR and writeToParcel each start a
 * fresh IdentityCollection, and read and write handle the query, three counters and the query id
 * in one fixed order (string, int, int, int, string) that both sides must keep.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlgoliaRootSearch$$Parcelable
    implements Parcelable, ParcelWrapper<AlgoliaRootSearch>
{

    public static final android.os.Parcelable.Creator<AlgoliaRootSearch$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AlgoliaRootSearch$$Parcelable>()
    {

        // Decodes with a new identity map, matching the fresh map used by writeToParcel.
        public AlgoliaRootSearch$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AlgoliaRootSearch$$Parcelable(AlgoliaRootSearch$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Allocates a typed array of i empty slots.
        public AlgoliaRootSearch$$Parcelable[] newArray(int i)
        {
            return new AlgoliaRootSearch$$Parcelable[i];
        }
    };
    private AlgoliaRootSearch algoliaRootSearch$$0;

    public AlgoliaRootSearch$$Parcelable(AlgoliaRootSearch algoliarootsearch)
    {
        algoliaRootSearch$$0 = algoliarootsearch;
    }

    /**
     * A known key returns the earlier instance, or throws if the map marks it as reserved.
     * Otherwise the object is registered, filled in write's order and stored under its parcel key.
     */
    public static AlgoliaRootSearch read(Parcel parcel, IdentityCollection parcelidentitymap)
    {
        int identity = parcel.readInt();
        if (parcelidentitymap.containsKey(identity))
        {
            if (parcelidentitymap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (AlgoliaRootSearch)parcelidentitymap.get(identity);
            }
        }
        int reservedIdentity = parcelidentitymap.reserve();
        AlgoliaRootSearch algoliarootsearch = new AlgoliaRootSearch();
        parcelidentitymap.put(reservedIdentity, algoliarootsearch);
        algoliarootsearch.query = parcel.readString();
        algoliarootsearch.nbHits = parcel.readInt();
        algoliarootsearch.page = parcel.readInt();
        algoliarootsearch.nbPages = parcel.readInt();
        algoliarootsearch.queryId = parcel.readString();
        parcelidentitymap.put(identity, algoliarootsearch);
        return algoliarootsearch;
    }

    /**
     * A repeat writes only its key. A first occurrence writes a new key from put and then the
     * fields; the strings may be null, which Parcel.writeString encodes itself.
     */
    public static void write(AlgoliaRootSearch algoliarootsearch, Parcel parcel, int i, IdentityCollection parcelidentitymap)
    {
        int identity = parcelidentitymap.getKey(algoliarootsearch);
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            parcel.writeInt(parcelidentitymap.put(algoliarootsearch));
            parcel.writeString(algoliarootsearch.query);
            parcel.writeInt(algoliarootsearch.nbHits);
            parcel.writeInt(algoliarootsearch.page);
            parcel.writeInt(algoliarootsearch.nbPages);
            parcel.writeString(algoliarootsearch.queryId);
            return;
        }
    }

    /**
     * Returns 0, meaning there are no file descriptors in the contents.
     */
    public int describeContents()
    {
        return 0;
    }

    public AlgoliaRootSearch getParcel()
    {
        return algoliaRootSearch$$0;
    }

    /**
     * Uses a fresh identity map for each top-level write.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(algoliaRootSearch$$0, parcel, i, new IdentityCollection());
    }
}
