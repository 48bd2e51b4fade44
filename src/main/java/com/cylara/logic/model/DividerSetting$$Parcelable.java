/*
 * Flattens a DividerSetting into an Android Parcel and rebuilds it, wrapping the instance so it
 * can travel as a Parcelable. Each writeToParcel or CREATOR call shares one IdentityCollection
 * between write and read, so an object met twice is written once and is later referred to by its
 * integer identity. A new object's record is that identity followed by two strings: first the id
 * declared in DividerSetting, then the ListItem id it hides. read must consume them in exactly
 * that order.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DividerSetting$$Parcelable implements Parcelable, ParcelWrapper<DividerSetting> {

    private DividerSetting dividerSetting;

    /**
     * Android rebuilds the wrapper through this creator, and each parcel starts a fresh identity
     * collection, so identities never carry over between parcels.
     */
    public static final Parcelable.Creator<DividerSetting$$Parcelable> CREATOR = new Parcelable.Creator<DividerSetting$$Parcelable>() {
        @Override
        public DividerSetting$$Parcelable createFromParcel(Parcel parcel) {
            return new DividerSetting$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DividerSetting$$Parcelable[] newArray(int size) {
            return new DividerSetting$$Parcelable[size];
        }
    };

    public DividerSetting$$Parcelable(DividerSetting dividerSetting$$4) {
        dividerSetting = dividerSetting$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(dividerSetting, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(DividerSetting dividerSetting$$5, Parcel parcel$$5, int flags$$4, IdentityCollection identityMap$$4) {
        // A result of -1 means this instance has not yet been written in this pass, so its fields
        // must follow.
        int identity$$4 = identityMap$$4.getKey(dividerSetting$$5);
        if (identity$$4 != -1) {
            parcel$$5.writeInt(identity$$4);
        } else {
            parcel$$5.writeInt(identityMap$$4.put(dividerSetting$$5));
            parcel$$5.writeString(dividerSetting$$5.id);
            // The superclass field is hidden by DividerSetting.id
            parcel$$5.writeString(((ListItem) dividerSetting$$5).id);
        }
    }

    public static DividerSetting read(Parcel parcel$$6, IdentityCollection identityMap$$5) {
        int identity$$5 = parcel$$6.readInt();
        // For a known identity, the instance was already read and is returned as is, so shared
        // references stay shared.
        if (identityMap$$5.containsKey(identity$$5)) {
            if (identityMap$$5.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DividerSetting) identityMap$$5.get(identity$$5);
        } else {
            int key$$2 = identityMap$$5.reserve();
            DividerSetting dividerSetting$$6 = new DividerSetting();
            identityMap$$5.put(key$$2, dividerSetting$$6);
            // Strings come back in write's order, DividerSetting.id and then ListItem.id. Swapping
            // either side would swap the two values.
            dividerSetting$$6.id = parcel$$6.readString();
            ((ListItem) dividerSetting$$6).id = parcel$$6.readString();
            identityMap$$5.put(identity$$5, dividerSetting$$6);
            return dividerSetting$$6;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DividerSetting getParcel() {
        return dividerSetting;
    }
}
