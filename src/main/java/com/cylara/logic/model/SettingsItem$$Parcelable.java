package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettingsItem$$Parcelable
    implements Parcelable, ParcelWrapper<SettingsItem>
{

    public static final Parcelable.Creator<SettingsItem$$Parcelable> CREATOR = new Parcelable.Creator<SettingsItem$$Parcelable>() {


        public SettingsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SettingsItem$$Parcelable(read(parcel, new org.parceler.a_2()));
        }

        public SettingsItem$$Parcelable[] newArray(int size) {
            return new SettingsItem$$Parcelable[size] ;
        }

    } ;
    private SettingsItem settingsItem;

    public SettingsItem$$Parcelable(SettingsItem settingsItem) {
        this.settingsItem = settingsItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(settingsItem, parcel, flags, new org.parceler.a_2());
    }

    public static void write(SettingsItem settingsItem, Parcel parcel, int flags, org.parceler.a_2 identityMap) {
        // An item already written in this pass is stored as just its identity number.
        int identity = identityMap .c(settingsItem);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The field order below is the wire format, and read must follow it exactly. The id
            // field inherited from ListItem is written last.
            parcel .writeInt(identityMap .e(settingsItem));
            parcel .writeString(settingsItem .titleText);
            parcel .writeInt(settingsItem .drawableResourceId);
            parcel .writeString(settingsItem .gradientStart);
            parcel .writeInt(settingsItem .withDrawable ?1 : 0);
            parcel .writeString(settingsItem .descriptionText);
            parcel .writeString(settingsItem .gradientEnd);
            parcel .writeString(settingsItem .id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SettingsItem getParcel() {
        return settingsItem;
    }

    public static SettingsItem read(Parcel parcel, org.parceler.a_2 identityMap) {
        int identity = parcel .readInt();
        // A known identity means either a loop, which throws, or an already rebuilt item, which is
        // returned shared.
        if (identityMap .a(identity)) {
            if (identityMap .d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SettingsItem) identityMap .b(identity);
            }
        } else {
            int nextId = identityMap .g();
            SettingsItem settingsItem = new SettingsItem();
            // The item is registered before its fields are read, so any nested reference back to
            // it resolves.
            identityMap .f(nextId, settingsItem);
            settingsItem .titleText = parcel .readString();
            settingsItem .drawableResourceId = parcel .readInt();
            settingsItem .gradientStart = parcel .readString();
            // Any value other than 1 reads as false.
            settingsItem .withDrawable = (parcel .readInt()) == 1;
            settingsItem .descriptionText = parcel .readString();
            settingsItem .gradientEnd = parcel .readString();
            settingsItem .id = parcel .readString();
            // Registers the finished item under the identity read from the parcel.
            identityMap .f(identity, settingsItem);
            return settingsItem;
        }
    }

}
