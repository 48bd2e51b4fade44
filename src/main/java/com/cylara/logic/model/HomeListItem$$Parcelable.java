/*
 * Flattens a HomeListItem into an Android Parcel and rebuilds it. It uses the Parceler library's
 * IdentityCollection so that an object met twice in one pass is written once and later referenced
 * by its integer key. write emits a key and then, for a new object, every field in a fixed order,
 * passing nested ImageDerivative, Show and Video objects to their own write methods with the same
 * map. read consumes exactly that order, so it must change in step with write. writeToParcel and
 * CREATOR each start a fresh map, so sharing is tracked only within one parcel.
 */
package com.cylara.logic.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import com.cylara.logic.jsonapi.ResourceAccessor;

public class HomeListItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.HomeListItem>
{

    /**
     * The wrapped item, written out by writeToParcel and handed back by getParcel.
     */
    private com.cylara.logic.model.HomeListItem homeListItem;

    public HomeListItem$$Parcelable(com.cylara.logic.model.HomeListItem homeListItem$$2) {
        homeListItem = homeListItem$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(homeListItem, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.cylara.logic.model.HomeListItem homeListItem$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet in this pass's map; any other value means it was
        // already written, so only its key goes out as a back-reference.
        int identity = identityMap$$0 .getKey(homeListItem$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            // put registers the item and returns its new key, which is written before the fields
            // so read meets the key first.
            parcel$$1 .writeInt(identityMap$$0 .put(homeListItem$$1));
            com.cylara.logic.model.ImageDerivative$$Parcelable.write(homeListItem$$1 .image, parcel$$1, flags, identityMap$$0);
            // The enum travels as its constant name, with null written as a null string; read
            // turns it back with Enum.valueOf.
            parcel$$1 .writeString(((homeListItem$$1 .itemType == null)?null:homeListItem$$1 .itemType.name()));
            com.cylara.logic.model.ImageDerivative$$Parcelable.write(homeListItem$$1 .logoImage, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(homeListItem$$1 .infoLine);
            parcel$$1 .writeString(homeListItem$$1 .subtitle);
            com.cylara.logic.model.Show$$Parcelable.write(homeListItem$$1 .show, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(homeListItem$$1 .description);
            com.cylara.logic.model.Video$$Parcelable.write(homeListItem$$1 .video, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(homeListItem$$1 .title);
            // A count of -1 marks a null list so read can tell null from empty; for example
            // ["a","b"] is written as 2, "a", "b" and an empty list as just 0.
            if (ResourceAccessor.getFrontends(homeListItem$$1) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(ResourceAccessor.getFrontends(homeListItem$$1).size());
                for (String string$$0 : ResourceAccessor.getFrontends(homeListItem$$1)) {
                    parcel$$1 .writeString(string$$0);
                }
            }
            // Fields held by the Resource base type are reached through ResourceAccessor and come
            // last, in the order read expects.
            parcel$$1 .writeString(ResourceAccessor.getAdded(homeListItem$$1));
            parcel$$1 .writeString(ResourceAccessor.getEntityType(homeListItem$$1));
            parcel$$1 .writeString(ResourceAccessor.getId(homeListItem$$1));
            parcel$$1 .writeString(ResourceAccessor.getType(homeListItem$$1));
        }
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel carries no file descriptors.
        return  0;
    }

    @Override
    public com.cylara.logic.model.HomeListItem getParcel() {
        return homeListItem;
    }

    /**
     * Android looks up this public static field to rebuild the wrapper; each createFromParcel call
     * begins a new identity map.
     */
    public static final Parcelable.Creator<HomeListItem$$Parcelable> CREATOR = new Creator<HomeListItem$$Parcelable>() {


        @Override
        public HomeListItem$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new HomeListItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public HomeListItem$$Parcelable[] newArray(int size) {
            return new HomeListItem$$Parcelable[size] ;
        }

    }
    ;

    public static com.cylara.logic.model.HomeListItem read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id = parcel$$3 .readInt();
        // A known id means the item was already built earlier in this parcel, so that same
        // instance is returned rather than a copy.
        if (identityMap$$1 .containsKey(id)) {
            // A reserved id belongs to an object still being filled in, so reading stops with an
            // exception instead of returning a half-built instance.
            if (identityMap$$1 .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cylara.logic.model.HomeListItem) identityMap$$1 .get(id));
        } else {
            com.cylara.logic.model.HomeListItem homeListItem$$0 = new com.cylara.logic.model.HomeListItem();
            // The new instance sits under a reserved key while its fields, and any nested objects,
            // are read.
            int id$$0 = identityMap$$1 .reserve();
            identityMap$$1 .put(id$$0, homeListItem$$0);
            homeListItem$$0 .image = com.cylara.logic.model.ImageDerivative$$Parcelable.read(parcel$$3, identityMap$$1);
            String string$$0;
            string$$0 = parcel$$3 .readString();
            // A name with no matching ItemType constant makes Enum.valueOf throw
            // IllegalArgumentException.
            homeListItem$$0 .itemType = ((string$$0 == null)?null:Enum.valueOf(ContentRow.ItemType.class, string$$0));
            homeListItem$$0 .logoImage = com.cylara.logic.model.ImageDerivative$$Parcelable.read(parcel$$3, identityMap$$1);
            homeListItem$$0 .infoLine = parcel$$3 .readString();
            homeListItem$$0 .subtitle = parcel$$3 .readString();
            homeListItem$$0 .show = com.cylara.logic.model.Show$$Parcelable.read(parcel$$3, identityMap$$1);
            homeListItem$$0 .description = parcel$$3 .readString();
            homeListItem$$0 .video = com.cylara.logic.model.Video$$Parcelable.read(parcel$$3, identityMap$$1);
            homeListItem$$0 .title = parcel$$3 .readString();
            int int$$0 = parcel$$3 .readInt();
            ArrayList<String> list$$0;
            // Any negative count, as written for a null list, restores null; otherwise exactly
            // that many strings are read.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<String>(int$$0);
                for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                    String string$$1;
                    string$$1 = parcel$$3 .readString();
                    list$$0 .add(string$$1);
                }
            }
            ResourceAccessor.setFrontends(homeListItem$$0, list$$0);
            ResourceAccessor.setAdded(homeListItem$$0, parcel$$3 .readString());
            ResourceAccessor.setEntityType(homeListItem$$0, parcel$$3 .readString());
            ResourceAccessor.setId(homeListItem$$0, parcel$$3 .readString());
            ResourceAccessor.setType(homeListItem$$0, parcel$$3 .readString());
            // Only now, with every field set, is the item recorded under the id taken from the
            // parcel, so later back-references to that id resolve to it.
            identityMap$$1 .put(id, homeListItem$$0);
            return homeListItem$$0;
        }
    }

}
