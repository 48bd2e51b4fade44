/*
 * Carries an AppVersionRow through an Android Parcel, sending only its id string. Writing and
 * reading each use an IdentityCollection that gives every instance an integer key. A new instance
 * is written as its key followed by its id, and a repeat only as its key, which reading maps back
 * to the object already built.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppVersionRow$$Parcelable implements Parcelable, ParcelWrapper<AppVersionRow> {

    private AppVersionRow appVersionRow$$0;

    public static final Creator<AppVersionRow$$Parcelable> CREATOR = new Creator<AppVersionRow$$Parcelable>() {
        @Override
        @SuppressWarnings("unused")
        public AppVersionRow$$Parcelable createFromParcel(Parcel parcel) {
            // Each unmarshalled wrapper starts with an empty identity map, as writeToParcel does,
            // so keys only refer to objects within one parcel.
            return new AppVersionRow$$Parcelable(AppVersionRow$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        @SuppressWarnings("unused")
        public AppVersionRow$$Parcelable[] newArray(int size) {
            return new AppVersionRow$$Parcelable[size];
        }
    };

    public AppVersionRow$$Parcelable(AppVersionRow appVersionRow$$0) {
        this.appVersionRow$$0 = appVersionRow$$0;
    }

    public static AppVersionRow read(Parcel parcel$$0, IdentityCollection identityMap) {
        int identity = parcel$$0.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key marks an object still under construction, so meeting it again means a
            // reference cycle.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AppVersionRow) identityMap.get(identity);
        }
        // The reserved slot is filled right after construction and before any field is read, so
        // nested reads could resolve back to this instance.
        int reservation = identityMap.reserve();
        AppVersionRow appversionrow$$1 = new AppVersionRow();
        identityMap.put(reservation, appversionrow$$1);
        appversionrow$$1.id = parcel$$0.readString();
        // Storing the object under the key read from the stream lets later occurrences of that key
        // return this same object.
        identityMap.put(identity, appversionrow$$1);
        return appversionrow$$1;
    }

    public static void write(AppVersionRow appversionrow$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(appversionrow$$1);
        // -1 means this instance has not yet been written with this identity map.
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // put assigns the new key, which is written before the id because read expects the key
            // first.
            parcel$$1.writeInt(identityMap.put(appversionrow$$1));
            parcel$$1.writeString(appversionrow$$1.id);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(appVersionRow$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AppVersionRow getParcel() {
        return appVersionRow$$0;
    }
}
