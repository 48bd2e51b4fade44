/*
 * Copies an Aggregates instance to and from an Android Parcel as a flat run of ints and strings.
 * The static write and read methods must handle the fields in the same order: the instance key,
 * internalId, the two Integer lists, the frontends list, then added, entityType, id and type.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection. Within that one operation,
 * an instance that was already handled is sent or restored as its key alone.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceAccessor;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class Aggregates$$Parcelable
    implements Parcelable, ParcelWrapper<Aggregates>
{

    private Aggregates aggregates;
    /**
     * Android calls createFromParcel to rebuild the wrapper around a newly read instance; newArray
     * only allocates an empty array.
     */
    public static final Parcelable.Creator<Aggregates$$Parcelable> CREATOR = new Parcelable.Creator<Aggregates$$Parcelable>() {


        public Aggregates$$Parcelable createFromParcel(Parcel parcel) {
            return new Aggregates$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Aggregates$$Parcelable[] newArray(int size) {
            return new Aggregates$$Parcelable[size] ;
        }

    };

    public Aggregates$$Parcelable(Aggregates aggregates) {
        this.aggregates = aggregates;
    }

    @Override
    public Aggregates getParcel() {
        return aggregates;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(aggregates, parcel, flags, new IdentityCollection());
    }

    /**
     * If the leading key was already completed in this read, the existing instance is returned. If
     * that key is still reserved, the object is still being built, and this is reported as a loop
     * rather than returning it half filled.
     */
    public static Aggregates read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        Aggregates aggregates;
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Aggregates) identityMap.get(id));
            }
        }
        // The empty instance is put under a reserved key before any field is read. It is stored
        // under the parcel's own key only at the end.
        identityMap.put(identityMap.reserve(), (aggregates = new Aggregates()));
        aggregates.internalId = parcel.readInt();
        java.util.List itemList = null;
        // A negative count means the list was null when written, while 0 gives an empty list. Each
        // element is a marker int, followed by the value only when the marker is not negative. For
        // example, ints 2, 1, 3, -1 read back as [3, null].
        int itemList$$1 = parcel.readInt();
        if (itemList$$1 < 0) {
            itemList = null;
        } else {
            itemList = new ArrayList();
            for (int i = 0; i < itemList$$1; i++) {
                Integer wrappedValue = null;
                wrappedValue = ((parcel.readInt() < 0 ) ? null : Integer.valueOf(parcel.readInt()));
                itemList.add(wrappedValue);
            }
        }
        aggregates.videoEpisodeSeasons = itemList;
        itemList = null;
        int itemList$$2 = parcel.readInt();
        if (itemList$$2 < 0) {
            itemList = null;
        } else {
            itemList = new ArrayList();
            for (int i = 0; i < itemList$$2; i++) {
                Integer wrappedValue = null;
                wrappedValue = ((parcel.readInt() < 0 ) ? null : Integer.valueOf(parcel.readInt()));
                itemList.add(wrappedValue);
            }
        }
        aggregates.videoSeasons = itemList;
        itemList = null;
        // String elements need no marker, because Parcel.readString returns null for a string
        // written as null.
        int itemList$$3 = parcel.readInt();
        if (itemList$$3 < 0) {
            itemList = null;
        } else {
            itemList = new ArrayList();
            for (int i = 0; i < itemList$$3; i++) {
                java.lang.String w = null;
                w = parcel.readString();
                itemList.add(w);
            }
        }
        ResourceAccessor.setFrontends(aggregates, itemList);
        java.lang.String added = parcel.readString();
        ResourceAccessor.setAdded(aggregates, added);
        java.lang.String entityType = parcel.readString();
        ResourceAccessor.setEntityType(aggregates, entityType);
        java.lang.String resourceId = parcel.readString();
        ResourceAccessor.setId(aggregates, resourceId);
        java.lang.String type = parcel.readString();
        ResourceAccessor.setType(aggregates, type);
        // Later back-references to this key in the same read resolve to this finished object.
        identityMap.put(id, aggregates);
        return aggregates;
    }

    /**
     * When getKey returns -1, the instance has not yet been written with this collection. put then
     * assigns its key, which is written ahead of the fields.
     */
    public static void write(Aggregates aggregates, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(aggregates);
        // The instance was already written, so only its key goes out.
        if(id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(aggregates));
            parcel.writeInt(aggregates.internalId);
            // A null list is written as -1. Otherwise the size is written, then for each element
            // either -1 for null or 1 followed by the value.
            if(aggregates.videoEpisodeSeasons == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(aggregates.videoEpisodeSeasons.size());
                for(java.util.Iterator iterator = aggregates.videoEpisodeSeasons.iterator(); iterator.hasNext();) {
                    Integer item;
                    if((item = (Integer)iterator.next()) == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(item.intValue());
                    }
                }

            }
            if(aggregates.videoSeasons == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(aggregates.videoSeasons.size());
                for(java.util.Iterator iterator = aggregates.videoSeasons.iterator(); iterator.hasNext();) {
                    Integer item;
                    if((item = (Integer)iterator.next()) == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(item.intValue());
                    }
                }

            }
            if(ResourceAccessor.getFrontends(aggregates) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ResourceAccessor.getFrontends(aggregates).size());
                for(java.util.Iterator iterator = ResourceAccessor.getFrontends(aggregates).iterator(); iterator.hasNext();) {
                    java.lang.String item;
                    item = (String)iterator.next();
                    parcel.writeString(item);
                }

            }
            // These four strings must stay in this order, which read mirrors through the
            // ResourceAccessor setters.
            parcel.writeString(ResourceAccessor.getAdded(aggregates));
            parcel.writeString(ResourceAccessor.getEntityType(aggregates));
            parcel.writeString(ResourceAccessor.getId(aggregates));
            parcel.writeString(ResourceAccessor.getType(aggregates));
        }
    }

    /**
     * Zero declares no file descriptors among the parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
