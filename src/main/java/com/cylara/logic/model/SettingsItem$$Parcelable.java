/*
 * Wraps a SettingsItem so that it can pass through an Android Parcel. CREATOR and writeToParcel
 * each start a fresh IdentityCollection and pass it to the static read and write methods. Those
 * methods must handle the seven fields in the same order. An instance that is already in the
 * collection travels only as its integer key.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettingsItem$$Parcelable
    implements Parcelable, ParcelWrapper<SettingsItem>
{

    /**
     * Each unparcel starts a new IdentityCollection, so shared identities are resolved only within
     * one read.
     */
    public static final Parcelable.Creator<SettingsItem$$Parcelable> CREATOR = new Parcelable.Creator<SettingsItem$$Parcelable>() {


        public SettingsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SettingsItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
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
        write(settingsItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * If identityMap already holds this instance, only its key is written. Otherwise the key
     * returned by put is written, followed by the fields. For example, an item written twice
     * produces its full record once and then just its key.
     */
    public static void write(SettingsItem settingsItem, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap .getKey(settingsItem);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(settingsItem));
            parcel .writeString(settingsItem .titleText);
            parcel .writeInt(settingsItem .drawableResourceId);
            parcel .writeString(settingsItem .gradientStart);
            // The boolean is sent as 1 or 0, and read treats only 1 as true.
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

    /**
     * A known, non-reserved key returns the instance that was already built. A reserved key means
     * that instance is still being built, so reading stops with an exception.
     */
    public static SettingsItem read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SettingsItem) identityMap .get(identity);
            }
        } else {
            // The blank item is stored under a reserved slot before its fields are read, which
            // marks it as in progress. It is then stored again under the key taken from the
            // stream.
            int nextId = identityMap .reserve();
            SettingsItem settingsItem = new SettingsItem();
            identityMap .put(nextId, settingsItem);
            settingsItem .titleText = parcel .readString();
            settingsItem .drawableResourceId = parcel .readInt();
            settingsItem .gradientStart = parcel .readString();
            settingsItem .withDrawable = (parcel .readInt()) == 1;
            settingsItem .descriptionText = parcel .readString();
            settingsItem .gradientEnd = parcel .readString();
            settingsItem .id = parcel .readString();
            identityMap .put(identity, settingsItem);
            return settingsItem;
        }
    }

}
