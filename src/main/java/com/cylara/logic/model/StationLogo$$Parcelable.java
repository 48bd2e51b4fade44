/*
 * Converts a StationLogo to and from a Parcel using Parceler's IdentityCollection. An instance met
 * more than once in one write goes out in full the first time and only as its key after that.
 * writeToParcel and the CREATOR each start a fresh identity map for a single parcel, while
 * Station's adapter passes its own shared map into the static write and read. read has to take the
 * values in the order write puts them: the key as an int, then the name as a string.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for StationLogo (written from Station$$Parcelable, which reads and writes a station's logos
 * through it): the identity, then the name.
 */
public class StationLogo$$Parcelable
    implements Parcelable, ParcelWrapper<StationLogo>
{

    public static final Parcelable.Creator<StationLogo$$Parcelable> CREATOR = new Parcelable.Creator<StationLogo$$Parcelable>() {

        public StationLogo$$Parcelable createFromParcel(Parcel parcel) {
            return new StationLogo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public StationLogo$$Parcelable[] newArray(int size) {
            return new StationLogo$$Parcelable[size];
        }
    };
    private StationLogo stationLogo;

    public StationLogo$$Parcelable(StationLogo stationLogo) {
        this.stationLogo = stationLogo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(stationLogo, parcel, flags, new IdentityCollection());
    }

    public static void write(StationLogo stationLogo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(stationLogo);
        // -1 means this map has not seen the instance yet in this write. Otherwise only the key
        // goes out, and read turns that key back into the same object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new key to the instance and returns it, so the key is written ahead of
            // the name it belongs to.
            parcel.writeInt(identityMap.put(stationLogo));
            parcel.writeString(stationLogo.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StationLogo getParcel() {
        return stationLogo;
    }

    public static StationLogo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the logo was already built from this parcel, so two references to one
        // logo come back as one object rather than two copies.
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved belongs to an instance whose fields are still
            // being read, so reading stops with an exception rather than return it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        StationLogo stationLogo = new StationLogo();
        identityMap.put(reservation, stationLogo);
        stationLogo.name = parcel.readString();
        identityMap.put(identity, stationLogo);
        return stationLogo;
    }
}
