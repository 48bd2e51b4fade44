/*
 * Flattens a HeaderSetting into an Android Parcel and rebuilds it, wrapping the instance as a
 * Parcelable. One IdentityCollection per writeToParcel or CREATOR call maps each instance to an
 * integer identity, so the same object is written once and is only referenced afterwards. A new
 * object's record is its identity followed by a single string id. Since HeaderSetting declares no
 * id of its own, that string is the field it inherits from ListItem.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HeaderSetting$$Parcelable implements Parcelable, ParcelWrapper<HeaderSetting> {

    private HeaderSetting headerSetting;

    public static final Parcelable.Creator<HeaderSetting$$Parcelable> CREATOR = new Parcelable.Creator<HeaderSetting$$Parcelable>() {
        @Override
        public HeaderSetting$$Parcelable createFromParcel(Parcel parcel) {
            return new HeaderSetting$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public HeaderSetting$$Parcelable[] newArray(int size) {
            return new HeaderSetting$$Parcelable[size];
        }
    };

    public HeaderSetting$$Parcelable(HeaderSetting headerSetting$$6) {
        headerSetting = headerSetting$$6;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(headerSetting, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(HeaderSetting headerSetting$$7, Parcel parcel$$5, int flags$$4, IdentityCollection identityMap$$4) {
        // For example, writing one instance twice with the same collection gives identity plus id
        // the first time, then only the identity the second time.
        int identity$$4 = identityMap$$4.getKey(headerSetting$$7);
        if (identity$$4 != -1) {
            parcel$$5.writeInt(identity$$4);
        } else {
            parcel$$5.writeInt(identityMap$$4.put(headerSetting$$7));
            parcel$$5.writeString(headerSetting$$7.id);
        }
    }

    public static HeaderSetting read(Parcel parcel$$6, IdentityCollection identityMap$$5) {
        int identity$$5 = parcel$$6.readInt();
        if (identityMap$$5.containsKey(identity$$5)) {
            // A reserved entry marks an instance whose fields are still being read. Finding one
            // means a record points back to an object that is not finished.
            if (identityMap$$5.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HeaderSetting) identityMap$$5.get(identity$$5);
        } else {
            int key$$2 = identityMap$$5.reserve();
            HeaderSetting headerSetting$$8 = new HeaderSetting();
            identityMap$$5.put(key$$2, headerSetting$$8);
            headerSetting$$8.id = parcel$$6.readString();
            identityMap$$5.put(identity$$5, headerSetting$$8);
            return headerSetting$$8;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HeaderSetting getParcel() {
        return headerSetting;
    }
}
