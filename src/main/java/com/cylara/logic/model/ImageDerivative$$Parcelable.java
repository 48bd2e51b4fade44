/*
 * Writes an ImageDerivative into an Android Parcel and rebuilds it from one. The image list is
 * handed to Image$$Parcelable.write and read with the same IdentityCollection, so an Image that
 * appears more than once is stored once and comes back as one shared object. read must follow
 * write's order exactly: identity, the image list, frontends, then the four Resource strings.
 */
package com.cylara.logic.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ImageDerivative$$Parcelable implements Parcelable, ParcelWrapper<ImageDerivative> {

    /**
     * The wrapped ImageDerivative, set by the constructor or by CREATOR and handed back by
     * getParcel.
     */
    private ImageDerivative imageDerivative;

    public ImageDerivative$$Parcelable(ImageDerivative imageDerivative) {
        this.imageDerivative = imageDerivative;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(imageDerivative, parcel, flags, new IdentityCollection());
    }

    public static void write(ImageDerivative imageDerivative, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for an unseen instance; any other value means this object was already
        // written in this pass, so only its key goes out.
        int identity = parcelContext.getKey(imageDerivative);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its key, which is written first so read can
            // tell a new instance from a back-reference.
            parcel.writeInt(parcelContext.put(imageDerivative));
            // A null image list is written as count -1 and an empty one as 0, so read restores the
            // two cases distinctly.
            if (imageDerivative.mImages == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(imageDerivative.mImages.size());
                for (Image image : imageDerivative.mImages) {
                    // Passing the same parcelContext lets Image's writer detect repeats: if one
                    // Image sits twice in mImages, the second entry is written as just its key.
                    com.cylara.logic.model.Image$$Parcelable.write(image, parcel, flags, parcelContext);
                }
            }
            if (com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(imageDerivative) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(imageDerivative).size());
                for (String frontend : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(imageDerivative)) {
                    parcel.writeString(frontend);
                }
            }
            // The Resource strings follow in fixed order: added, entity type, id, type.
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(imageDerivative));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(imageDerivative));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(imageDerivative));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(imageDerivative));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ImageDerivative getParcel() {
        return imageDerivative;
    }

    public static final Parcelable.Creator<ImageDerivative$$Parcelable> CREATOR = new Parcelable.Creator<ImageDerivative$$Parcelable>() {
        @Override
        public ImageDerivative$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read starts its own IdentityCollection, matching the fresh one
            // writeToParcel uses.
            return new ImageDerivative$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageDerivative$$Parcelable[] newArray(int size) {
            return new ImageDerivative$$Parcelable[size];
        }
    };

    public static ImageDerivative read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known identity is a back-reference with no fields after it, so the earlier instance is
        // returned.
        if (parcelContext.containsKey(identity)) {
            // A reserved identity is an instance still under construction higher up, so it cannot
            // be returned and reading stops.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageDerivative) parcelContext.get(identity);
        }
        // The instance is stored in a reserved slot before the nested Images are read, so those
        // reads share this collection with it in progress.
        int reservation = parcelContext.reserve();
        ImageDerivative imageDerivative = new ImageDerivative();
        parcelContext.put(reservation, imageDerivative);
        int imageCount = parcel.readInt();
        List<Image> images;
        if (imageCount < 0) {
            images = null;
        } else {
            images = new ArrayList<Image>(imageCount);
            for (int index = 0; index < imageCount; index++) {
                // Nested images are read with the shared collection, so a back-reference written
                // for a repeated Image resolves to the object already read.
                Image image = com.cylara.logic.model.Image$$Parcelable.read(parcel, parcelContext);
                images.add(image);
            }
        }
        imageDerivative.mImages = images;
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
        com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(imageDerivative, frontends);
        com.cylara.logic.jsonapi.ResourceAccessor.setAdded(imageDerivative, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(imageDerivative, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setId(imageDerivative, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setType(imageDerivative, parcel.readString());
        ImageDerivative result = imageDerivative;
        // The finished instance is recorded under the identity read at the start, for any later
        // back-reference.
        parcelContext.put(identity, result);
        return result;
    }
}
