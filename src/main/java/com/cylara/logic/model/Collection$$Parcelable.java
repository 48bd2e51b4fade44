/*
 * Converts a Collection to and from an Android Parcel, along with its nested slides, shows, child
 * collections and videos and the resource fields reached through ResourceAccessor. writeToParcel
 * and CREATOR each start a fresh IdentityCollection. The static write and read pass that one map
 * down through every nested call, so an object met twice is stored once and is afterwards referred
 * to by its integer key. read must consume values in exactly the order write emits them: identity,
 * slides, shows, collections, name, videos, label, title, frontends, added, entity type, id, type.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Collection$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.Collection>
{

    /**
     * The wrapped model, which writeToParcel serialises and getParcel hands back after
     * unparcelling.
     */
    private com.cylara.logic.model.Collection collection;
    public static final Parcelable.Creator<Collection$$Parcelable> CREATOR = new Creator<Collection$$Parcelable>() {

        @Override
        public Collection$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a new identity map, so keys from one unparcel never leak
            // into another.
            return new Collection$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Collection$$Parcelable[] newArray(int size) {
            return new Collection$$Parcelable[size] ;
        }

    };

    public Collection$$Parcelable(com.cylara.logic.model.Collection collection) {
        this.collection = collection;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(collection, parcel, flags, new IdentityCollection());
    }

    public static void write(com.cylara.logic.model.Collection collection, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this parcel. Any other value means the
        // object was already emitted, so only its key is written and the reader resolves it from
        // its map.
        int identity = identityMap .getKey(collection);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns the next key, which is written before the fields. Because the object is
            // in the map before the recursion below, a collection that lists itself among its
            // children writes only a key the second time and does not recurse forever.
            parcel .writeInt(identityMap .put(collection));
            List<Slide> slides = collection .slides;
            // A null list is written as size -1 and reads back as null. An empty list writes 0 and
            // reads back as an empty list. For example, two slides write 2 followed by each
            // slide's own record.
            if (slides == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(slides .size());
                for (Slide slide : collection .slides) {
                    com.cylara.logic.model.Slide$$Parcelable.write(slide, parcel, flags, identityMap);
                }
            }
            List<Show> shows = collection .shows;
            if (shows == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(shows .size());
                for (Show show : collection .shows) {
                    com.cylara.logic.model.Show$$Parcelable.write(show, parcel, flags, identityMap);
                }
            }
            List<com.cylara.logic.model.Collection> collections = collection .collections;
            if (collections == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(collections .size());
                for (com.cylara.logic.model.Collection child : collection .collections) {
                    // Child collections reuse this method recursively with the same identity map.
                    write(child, parcel, flags, identityMap);
                }
            }
            parcel .writeString(collection .name);
            List<Video> videos = collection .videos;
            if (videos == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(videos .size());
                for (Video video : collection .videos) {
                    com.cylara.logic.model.Video$$Parcelable.write(video, parcel, flags, identityMap);
                }
            }
            parcel .writeString(collection .label);
            parcel .writeString(collection .title);
            // Frontends use the same -1-or-size scheme, with each entry written as a plain string.
            if (com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(collection) == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(collection).size());
                for (String frontend : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(collection)) {
                    parcel .writeString(frontend);
                }
            }
            parcel .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(collection));
            parcel .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(collection));
            parcel .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(collection));
            parcel .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(collection));
        }
    }

    @Override
    public com.cylara.logic.model.Collection getParcel() {
        return collection;
    }

    public static com.cylara.logic.model.Collection read(Parcel parcel, IdentityCollection identityMap) {
        List<Collection> collections;
        List<String> frontends;
        // The first int is either a new object's key or a back-reference to one already read in
        // this parcel.
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is only reserved has no finished instance to return, so reading fails
            // with an exception instead of looping.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cylara.logic.model.Collection) identityMap .get(identity));
        }
        // The empty Collection is registered under a reserved key before any field is read, so
        // nested records that point back to it get this same object while it is still being
        // filled.
        int reservation = identityMap .reserve();
        com.cylara.logic.model.Collection collection = new com.cylara.logic.model.Collection();
        identityMap .put(reservation, collection);
        List<Slide> slides;
        int slidesSize = parcel .readInt();
        // Any negative size, as written for a null list, restores null. Otherwise the list is
        // presized to the count read.
        if (slidesSize < 0) {
            slides = null;
        } else {
            slides = new java.util.ArrayList<Slide>(slidesSize);
            for (int i = 0; i < slidesSize; i++) {
                slides .add(Slide$$Parcelable.read(parcel, identityMap));
            }
        }
        collection .slides = slides;
        List<Show> shows;
        int showsSize = parcel .readInt();
        if (showsSize < 0) {
            shows = null;
        } else {
            shows = new java.util.ArrayList<Show>(showsSize);
            for (int i = 0; i < showsSize; i++) {
                shows .add(Show$$Parcelable.read(parcel, identityMap));
            }
        }
        collection .shows = shows;
        int collectionsSize = parcel .readInt();
        if (collectionsSize < 0) {
            collections = null;
        } else {
            collections = new java.util.ArrayList<Collection>(collectionsSize);
            for (int i = 0; i < collectionsSize; i++) {
                // Child collections are read recursively through the same map, matching the
                // recursive write.
                collections .add(read(parcel, identityMap));
            }
        }
        collection .collections = collections;
        collection .name = parcel .readString();
        List<Video> videos;
        int videosSize = parcel .readInt();
        if (videosSize < 0) {
            videos = null;
        } else {
            videos = new java.util.ArrayList<Video>(videosSize);
            for (int i = 0; i < videosSize; i++) {
                videos .add(Video$$Parcelable.read(parcel, identityMap));
            }
        }
        collection .videos = videos;
        collection .label = parcel .readString();
        collection .title = parcel .readString();
        int frontendsSize = parcel .readInt();
        if (frontendsSize < 0) {
            frontends = null;
        } else {
            frontends = new java.util.ArrayList<String>(frontendsSize);
            for (int i = 0; i < frontendsSize; i++) {
                frontends .add(parcel .readString());
            }
        }
        // Resource fields are restored through ResourceAccessor setters, mirroring the getters
        // that write used, in the same order.
        com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(collection, frontends);
        com.cylara.logic.jsonapi.ResourceAccessor.setAdded(collection, parcel .readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(collection, parcel .readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setId(collection, parcel .readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setType(collection, parcel .readString());
        // Storing the object under the key read from the parcel lets later back-references to that
        // key return this instance.
        identityMap .put(identity, collection);
        return collection;
    }

}
