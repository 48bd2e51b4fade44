/*
 * Wraps an Item so it can travel in an Android Parcel, copying its six fields by name through
 * InjectionUtil. write and read must keep the same order: identity int, analyticsData, component
 * name, meta, itemAnalytics, treatment count and strings, then playlistMachineName. An
 * IdentityCollection tracks instances during one write or read, so a repeated instance is stored
 * once and restored as the same object. writeToParcel and CREATOR each start a fresh collection,
 * so that sharing covers only a single call tree.
 */
package com.cylara.data.model.api.bff;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Item$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<Item>
{

    /**
     * The wrapped item: writeToParcel serialises it, and getParcel returns it as is.
     */
    private Item item$$0;
    public final static Item$$Parcelable.Creator<Item$$Parcelable> CREATOR = new Item$$Parcelable.Creator<Item$$Parcelable>() {


        @Override
        public Item$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new Item$$Parcelable(Item$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public Item$$Parcelable[] newArray(int size) {
            return new Item$$Parcelable[size] ;
        }

    }
    ;

    public Item$$Parcelable(Item item$$2) {
        item$$0 = item$$2;
    }

    @Override
    public int describeContents() {
        // Reports no special content such as file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        Item$$Parcelable.write(item$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(Item item$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1 .getKey(item$$1);
        // an instance written before is stored only by its identity
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
            return ;
        }
        // put registers the item and returns its new identity, which is written ahead of every
        // field so read can key on it.
        parcel$$1 .writeInt(parcelContext$$1 .put(item$$1));
        // Field names are passed as strings, so renaming a field in Item still compiles but breaks
        // this copy at run time.
        parcel$$1 .writeSerializable(org.parceler.InjectionUtil.getField(AnalyticsData.class, Item.class, item$$1, "analyticsData"));
        // The enum is stored by name(), not by its title, and a null component is written as a
        // null string.
        Enum enum$$0 = ((Enum) org.parceler.InjectionUtil.getField(Item.ComponentType.class, Item.class, item$$1, "component"));
        String name$$0;
        if (enum$$0 == null) {
            name$$0 = null;
        } else {
            name$$0 = enum$$0 .name();
        }
        parcel$$1 .writeString(name$$0);
        parcel$$1 .writeSerializable(org.parceler.InjectionUtil.getField(Meta.class, Item.class, item$$1, "meta"));
        parcel$$1 .writeSerializable(org.parceler.InjectionUtil.getField(ItemAnalytics.class, Item.class, item$$1, "itemAnalytics"));
        // A null list is marked by -1 so it stays distinct from an empty list, which writes 0 and
        // no strings. For example, ["a","b"] writes 2, "a", "b".
        if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List>(), Item.class, item$$1, "treatments") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List>(), Item.class, item$$1, "treatments").size());
            for (Iterator iterator$$0 = org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List>(), Item.class, item$$1, "treatments").iterator(); iterator$$0 .hasNext() ;) {
                String s$$0 = ((String) iterator$$0 .next());
                parcel$$1 .writeString(s$$0);
            }
        }
        parcel$$1 .writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, item$$1, "playlistMachineName"));
    }

    public static Item read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection parcelContext$$2) {
        // The first value is the identity that write stored ahead of the fields.
        int swanIndex$$0 = parcel$$2 .readInt();
        // an identity seen before refers to an instance that is already built or being built
        if (parcelContext$$2 .containsKey(swanIndex$$0)) {
            if ((parcelContext$$2 .isReserved(swanIndex$$0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Item) parcelContext$$2 .get(swanIndex$$0));
        }
        // The new instance is put into the collection before its fields are read. At the end it is
        // stored again under the parcel identity, so later references to that identity resolve to
        // this object.
        int index$$0 = parcelContext$$2 .reserve();
        Item item$$3 = new Item();
        parcelContext$$2 .put(index$$0, item$$3);
        org.parceler.InjectionUtil.setField(Item.class, item$$3, "analyticsData", ((AnalyticsData) parcel$$2 .readSerializable()));
        String name$$1 = parcel$$2 .readString();
        Enum enum$$1;
        if (name$$1 == null) {
            enum$$1 = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException for a name with no matching
            // ComponentType constant.
            enum$$1 = Enum.valueOf(Item.ComponentType.class, name$$1);
        }
        org.parceler.InjectionUtil.setField(Item.class, item$$3, "component", enum$$1);
        org.parceler.InjectionUtil.setField(Item.class, item$$3, "meta", ((Meta) parcel$$2 .readSerializable()));
        org.parceler.InjectionUtil.setField(Item.class, item$$3, "itemAnalytics", ((ItemAnalytics) parcel$$2 .readSerializable()));
        // Mirrors the count from write: a negative value restores null, and 0 restores an empty
        // ArrayList.
        int length$$0 = parcel$$2 .readInt();
        List list$$0;
        if (length$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList(length$$0);
            for (int i$$0 = 0; i$$0 < length$$0; i$$0 ++) {
                list$$0 .add(parcel$$2 .readString());
            }
        }
        org.parceler.InjectionUtil.setField(Item.class, item$$3, "treatments", list$$0);
        // Read last because write stores it last. Reordering either side shifts every later value
        // in the stream.
        org.parceler.InjectionUtil.setField(Item.class, item$$3, "playlistMachineName", parcel$$2 .readString());
        Item item$$2 = item$$3;
        parcelContext$$2 .put(swanIndex$$0, item$$2);
        return item$$2;
    }

    @Override
    public Item getParcel() {
        return item$$0;
    }

}
