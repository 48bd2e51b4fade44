/*
 * Writes an Image into an Android Parcel and rebuilds it from one. writeToParcel and CREATOR each
 * start a fresh IdentityCollection. The static write and read take a collection as a parameter, so
 * a parent such as ImageDerivative can share one across nested objects; an Image already recorded
 * there is written as its key alone. read must consume values in exactly the order write emits
 * them: identity, width, uri, height, tags, frontends, then the four Resource strings reached
 * through ResourceAccessor.
 */
package com.cylara.logic.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Image$$Parcelable implements Parcelable, ParcelWrapper<Image> {

    /**
     * The wrapped Image, set by the constructor or by CREATOR and handed back by getParcel.
     */
    private Image image;

    public Image$$Parcelable(Image image) {
        this.image = image;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(image, parcel, flags, new IdentityCollection());
    }

    public static void write(Image image, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for an instance not yet in this collection; any other value means it was
        // already written in this pass, so only its key goes out.
        int identity = parcelContext.getKey(image);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which is written first so read
            // can tell a fresh instance from a back-reference.
            parcel.writeInt(parcelContext.put(image));
            parcel.writeInt(image.width);
            parcel.writeString(image.uri);
            parcel.writeInt(image.height);
            // A null list is written as count -1 and an empty one as 0, so read can restore null
            // and empty as distinct values.
            if (image.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(image.tags.size());
                for (String tag : image.tags) {
                    parcel.writeString(tag);
                }
            }
            if (com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(image) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(image).size());
                for (String frontend : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(image)) {
                    parcel.writeString(frontend);
                }
            }
            // The four Resource strings always follow in this fixed order: added, entity type, id,
            // type.
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(image));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(image));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(image));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(image));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Image getParcel() {
        return image;
    }

    public static final Parcelable.Creator<Image$$Parcelable> CREATOR = new Parcelable.Creator<Image$$Parcelable>() {
        @Override
        public Image$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read gets its own IdentityCollection, matching the fresh one
            // writeToParcel starts with.
            return new Image$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Image$$Parcelable[] newArray(int size) {
            return new Image$$Parcelable[size];
        }
    };

    public static Image read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known identity is a back-reference: no fields follow it in the parcel, so the instance
        // built earlier is returned.
        if (parcelContext.containsKey(identity)) {
            // A reserved identity belongs to an instance still being built further up the stack,
            // so it cannot be returned yet and reading stops.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Image) parcelContext.get(identity);
        }
        // The new instance is stored in a reserved slot before its fields are read, so nested
        // reads sharing this collection see it as in progress.
        int reservation = parcelContext.reserve();
        Image image = new Image();
        parcelContext.put(reservation, image);
        image.width = parcel.readInt();
        image.uri = parcel.readString();
        image.height = parcel.readInt();
        int tagCount = parcel.readInt();
        List<String> tags;
        // Any negative count, as written for a null list, restores null; a count of 0 gives an
        // empty list.
        if (tagCount < 0) {
            tags = null;
        } else {
            tags = new ArrayList<String>(tagCount);
            for (int index = 0; index < tagCount; index++) {
                String tag = parcel.readString();
                tags.add(tag);
            }
        }
        image.tags = tags;
        int frontendCount = parcel.readInt();
        List<String> frontends;
        if (frontendCount < 0) {
            frontends = null;
        } else {
            frontends = new ArrayList<String>(frontendCount);
            for (int index = 0; index < frontendCount; index++) {
                String frontend = parcel.readString();
                frontends.add(frontend);
            }
        }
        com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(image, frontends);
        com.cylara.logic.jsonapi.ResourceAccessor.setAdded(image, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(image, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setId(image, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setType(image, parcel.readString());
        Image result = image;
        // The finished instance is recorded under the identity read at the start, so later
        // back-references to that key resolve to it.
        parcelContext.put(identity, result);
        return result;
    }
}
