/*
 * Parcels a HomeCategoryCollection: its list of HomeCategoryItem shelves, followed by the Resource
 * fields reached through ResourceAccessor. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. The first int of each record is either a new key or a back-reference to an
 * object already handled. read consumes values in write's order: identity, items, frontends,
 * added, entity type, id, type.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomeCategoryCollection$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.HomeCategoryCollection>
{

    private com.cylara.logic.model.HomeCategoryCollection homeCategoryCollection;
    public static final Parcelable.Creator<HomeCategoryCollection$$Parcelable> CREATOR = new Creator<HomeCategoryCollection$$Parcelable>() {

        @Override
        public HomeCategoryCollection$$Parcelable createFromParcel(Parcel parcel) {
            // A new map for each top-level read keeps keys scoped to this one parcel.
            return new HomeCategoryCollection$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public HomeCategoryCollection$$Parcelable[] newArray(int size) {
            return new HomeCategoryCollection$$Parcelable[size] ;
        }

    };

    public HomeCategoryCollection$$Parcelable(com.cylara.logic.model.HomeCategoryCollection homeCategoryCollection) {
        this.homeCategoryCollection = homeCategoryCollection;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(homeCategoryCollection, parcel, flags, new IdentityCollection());
    }

    public static void write(com.cylara.logic.model.HomeCategoryCollection homeCategoryCollection, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(homeCategoryCollection);
        // A key other than -1 means this object was already written in this parcel, so only the
        // key follows.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The key is written before the fields, so the reader can register the object under it
            // before reading them.
            parcel .writeInt(identityMap .put(homeCategoryCollection));
            List<HomeCategoryItem> items = homeCategoryCollection .items;
            // A null item list is written as -1 and an empty one as 0, so the two stay distinct
            // after reading.
            if (items == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(items .size());
                for (HomeCategoryItem item : homeCategoryCollection .items) {
                    // Each item is written in full with a separate Java serialization call,
                    // outside the identity map. An item listed twice therefore comes back as two
                    // separate objects.
                    parcel .writeSerializable(item);
                }
            }
            // Frontends use the same -1-or-size layout, with each entry written as a plain string.
            if (com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(homeCategoryCollection) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(homeCategoryCollection).size());
                for (String frontend : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(homeCategoryCollection)) {
                    parcel .writeString(frontend);
                }
            }
            parcel .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(homeCategoryCollection));
            parcel .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(homeCategoryCollection));
            parcel .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(homeCategoryCollection));
            parcel .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(homeCategoryCollection));
        }
    }

    @Override
    public com.cylara.logic.model.HomeCategoryCollection getParcel() {
        return homeCategoryCollection;
    }

    public static com.cylara.logic.model.HomeCategoryCollection read(Parcel parcel, IdentityCollection identityMap) {
        List<String> frontends;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is only reserved has no finished instance to return, so reading stops
            // with an exception rather than looping.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cylara.logic.model.HomeCategoryCollection) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        com.cylara.logic.model.HomeCategoryCollection homeCategoryCollection = new com.cylara.logic.model.HomeCategoryCollection();
        // The new object is registered under a reserved key before its fields are read, as in the
        // other read methods here.
        identityMap .put(reservation, homeCategoryCollection);
        List<HomeCategoryItem> items;
        int itemsSize = parcel .readInt();
        // A negative count restores null; otherwise the list is presized to the count, so a count
        // of 3 reads three serialized items. Either way, this replaces the empty list that the
        // field initializer created.
        if (itemsSize < 0) {
            items = null;
        } else {
            items = new java.util.ArrayList<HomeCategoryItem>(itemsSize);
            for (int i = 0; i < itemsSize; i++) {
                // The cast relies on the stream holding the HomeCategoryItem objects that write
                // stored.
                items .add(((HomeCategoryItem) parcel .readSerializable()));
            }
        }
        homeCategoryCollection .items = items;
        int frontendsSize = parcel .readInt();
        if (frontendsSize < 0) {
            frontends = null;
        } else {
            frontends = new java.util.ArrayList<String>(frontendsSize);
            for (int i = 0; i < frontendsSize; i++) {
                frontends .add(parcel .readString());
            }
        }
        com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(homeCategoryCollection, frontends);
        com.cylara.logic.jsonapi.ResourceAccessor.setAdded(homeCategoryCollection, parcel .readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(homeCategoryCollection, parcel .readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setId(homeCategoryCollection, parcel .readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setType(homeCategoryCollection, parcel .readString());
        // Storing the object under the parcel's key makes any later back-reference return this
        // instance.
        identityMap .put(identity, homeCategoryCollection);
        return homeCategoryCollection;
    }

}
