/*
 * Carries an AlgoliaSeason, which holds a single season number, through an Android Parcel. The
 * static read and write share an IdentityCollection so repeated references in one pass stay one
 * instance, and CREATOR and writeToParcel each start a fresh map.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlgoliaSeason$$Parcelable
    implements Parcelable, ParcelWrapper<AlgoliaSeason>
{

    public static final android.os.Parcelable.Creator<AlgoliaSeason$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AlgoliaSeason$$Parcelable>()
    {

        public AlgoliaSeason$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AlgoliaSeason$$Parcelable(AlgoliaSeason$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AlgoliaSeason$$Parcelable[] newArray(int i)
        {
            return new AlgoliaSeason$$Parcelable[i];
        }
    };
    private AlgoliaSeason algoliaSeason$$0;

    public AlgoliaSeason$$Parcelable(AlgoliaSeason algoliaseason)
    {
        algoliaSeason$$0 = algoliaseason;
    }

    /**
     * A key already completed returns the earlier instance, and a reserved one throws. A new key
     * registers the object, reads its one int and stores the object under that key.
     */
    public static AlgoliaSeason read(Parcel parcel, IdentityCollection parcelidentitymap)
    {
        int identity = parcel.readInt();
        if (parcelidentitymap.containsKey(identity))
        {
            if (parcelidentitymap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (AlgoliaSeason)parcelidentitymap.get(identity);
            }
        }
        int reservedIdentity = parcelidentitymap.reserve();
        AlgoliaSeason algoliaseason = new AlgoliaSeason();
        parcelidentitymap.put(reservedIdentity, algoliaseason);
        algoliaseason.seasonNumber = parcel.readInt();
        parcelidentitymap.put(identity, algoliaseason);
        return algoliaseason;
    }

    /**
     * Writes only the key for a repeat. Otherwise it writes a new key from put followed by the
     * season number, so season 3 seen for the first time writes the new key, then 3.
     */
    public static void write(AlgoliaSeason algoliaseason, Parcel parcel, int i, IdentityCollection parcelidentitymap)
    {
        int identity = parcelidentitymap.getKey(algoliaseason);
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            parcel.writeInt(parcelidentitymap.put(algoliaseason));
            parcel.writeInt(algoliaseason.seasonNumber);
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

    public AlgoliaSeason getParcel()
    {
        return algoliaSeason$$0;
    }

    /**
     * Uses a new identity map per top-level write, mirroring createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(algoliaSeason$$0, parcel, i, new IdentityCollection());
    }
}
