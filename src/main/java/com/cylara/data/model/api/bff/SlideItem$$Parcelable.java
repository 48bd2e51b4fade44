/*
 * Wraps a SlideItem for an Android Parcel. It copies the slideTile field declared in SlideItem and
 * then the six fields declared in Item, all by name through InjectionUtil. The layout is
 * Item$$Parcelable's with slideTile inserted right after the identity, so a parcel written by one
 * wrapper cannot be read by the other. An IdentityCollection, started fresh per write or read,
 * lets a repeated instance be stored once and restored as the same object.
 */
package com.cylara.data.model.api.bff;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class SlideItem$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<SlideItem>
{

    private SlideItem slideItem$$0;
    public final static SlideItem$$Parcelable.Creator<SlideItem$$Parcelable> CREATOR = new SlideItem$$Parcelable.Creator<SlideItem$$Parcelable>() {


        @Override
        public SlideItem$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each parcel gets its own collection, so identities never carry over between parcels.
            return new SlideItem$$Parcelable(SlideItem$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public SlideItem$$Parcelable[] newArray(int size) {
            return new SlideItem$$Parcelable[size] ;
        }

    }
    ;

    public SlideItem$$Parcelable(SlideItem slideItem$$2) {
        slideItem$$0 = slideItem$$2;
    }

    @Override
    public int describeContents() {
        // Reports no special content such as file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        SlideItem$$Parcelable.write(slideItem$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(SlideItem slideItem$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1 .getKey(slideItem$$1);
        // an instance written before is stored only by its identity
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
            return ;
        }
        // Registers the item and writes its new identity ahead of every field, so read can key on
        // it.
        parcel$$1 .writeInt(parcelContext$$1 .put(slideItem$$1));
        // slideTile is looked up on SlideItem and the rest on Item, matching the class that
        // declares each field. These name strings must stay in step with those classes, since a
        // rename is only caught at run time.
        parcel$$1 .writeSerializable(org.parceler.InjectionUtil.getField(SlideTile.class, SlideItem.class, slideItem$$1, "slideTile"));
        parcel$$1 .writeSerializable(org.parceler.InjectionUtil.getField(AnalyticsData.class, Item.class, slideItem$$1, "analyticsData"));
        // The enum is stored by name(), not by its title, and a null component is written as a
        // null string.
        Enum enum$$0 = ((Enum) org.parceler.InjectionUtil.getField(Item.ComponentType.class, Item.class, slideItem$$1, "component"));
        String name$$0;
        if (enum$$0 == null) {
            name$$0 = null;
        } else {
            name$$0 = enum$$0 .name();
        }
        parcel$$1 .writeString(name$$0);
        parcel$$1 .writeSerializable(org.parceler.InjectionUtil.getField(Meta.class, Item.class, slideItem$$1, "meta"));
        parcel$$1 .writeSerializable(org.parceler.InjectionUtil.getField(ItemAnalytics.class, Item.class, slideItem$$1, "itemAnalytics"));
        // -1 marks a null list and 0 an empty one. For example, ["a","b"] writes 2, "a", "b".
        if (org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List>(), Item.class, slideItem$$1, "treatments") == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List>(), Item.class, slideItem$$1, "treatments").size());
            for (Iterator iterator$$0 = org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<List>(), Item.class, slideItem$$1, "treatments").iterator(); iterator$$0 .hasNext() ;) {
                String s$$0 = ((String) iterator$$0 .next());
                parcel$$1 .writeString(s$$0);
            }
        }
        // Written last, so read must take it last too.
        parcel$$1 .writeString(org.parceler.InjectionUtil.getField(String.class, Item.class, slideItem$$1, "playlistMachineName"));
    }

    public static SlideItem read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection parcelContext$$2) {
        // The first value is the identity that write stored ahead of the fields.
        int swanIndex$$0 = parcel$$2 .readInt();
        // an identity seen before refers to an instance that is already built or being built
        if (parcelContext$$2 .containsKey(swanIndex$$0)) {
            if ((parcelContext$$2 .isReserved(swanIndex$$0))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SlideItem) parcelContext$$2 .get(swanIndex$$0));
        }
        // The new instance is put into the collection before any field is read.
        int index$$0 = parcelContext$$2 .reserve();
        SlideItem slideItem$$3 = new SlideItem();
        parcelContext$$2 .put(index$$0, slideItem$$3);
        // slideTile comes first here, in the same position write gave it. Reading the Item fields
        // before it would shift the whole stream.
        org.parceler.InjectionUtil.setField(SlideItem.class, slideItem$$3, "slideTile", ((SlideTile) parcel$$2 .readSerializable()));
        org.parceler.InjectionUtil.setField(Item.class, slideItem$$3, "analyticsData", ((AnalyticsData) parcel$$2 .readSerializable()));
        String name$$1 = parcel$$2 .readString();
        Enum enum$$1;
        if (name$$1 == null) {
            enum$$1 = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException for a name with no matching
            // ComponentType constant.
            enum$$1 = Enum.valueOf(Item.ComponentType.class, name$$1);
        }
        org.parceler.InjectionUtil.setField(Item.class, slideItem$$3, "component", enum$$1);
        org.parceler.InjectionUtil.setField(Item.class, slideItem$$3, "meta", ((Meta) parcel$$2 .readSerializable()));
        org.parceler.InjectionUtil.setField(Item.class, slideItem$$3, "itemAnalytics", ((ItemAnalytics) parcel$$2 .readSerializable()));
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
        org.parceler.InjectionUtil.setField(Item.class, slideItem$$3, "treatments", list$$0);
        org.parceler.InjectionUtil.setField(Item.class, slideItem$$3, "playlistMachineName", parcel$$2 .readString());
        SlideItem slideItem$$2 = slideItem$$3;
        // Storing under the parcel identity lets a later reference to that identity within this
        // read return this same object.
        parcelContext$$2 .put(swanIndex$$0, slideItem$$2);
        return slideItem$$2;
    }

    @Override
    public SlideItem getParcel() {
        return slideItem$$0;
    }

}
