/*
 * Carries a ShowHomeTopImage through an Android Parcel. write flattens its landscape and portrait
 * ImageDerivative objects and the fields inherited from Resource in a fixed order, and read
 * rebuilds an instance by consuming the same order. Both sides pass an IdentityCollection into the
 * ImageDerivative writers and readers, so an object met again in the same parcel is sent as a key
 * rather than repeated. The frontends list goes out as a count followed by its strings, with -1
 * standing for null.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceAccessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShowHomeTopImage$$Parcelable implements Parcelable, ParcelWrapper<ShowHomeTopImage> {

    private ShowHomeTopImage showHomeTopImage;

    /**
     * Each unwrap starts from an empty identity map, so keys only have meaning within one parcel.
     */
    public static final Parcelable.Creator<ShowHomeTopImage$$Parcelable> CREATOR = new Parcelable.Creator<ShowHomeTopImage$$Parcelable>() {
        @Override
        public ShowHomeTopImage$$Parcelable createFromParcel(Parcel parcel) {
            return new ShowHomeTopImage$$Parcelable(ShowHomeTopImage$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShowHomeTopImage$$Parcelable[] newArray(int size) {
            return new ShowHomeTopImage$$Parcelable[size];
        }
    };

    public ShowHomeTopImage$$Parcelable(ShowHomeTopImage image) {
        showHomeTopImage = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(showHomeTopImage, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeat instance writes only its existing key. Otherwise the sequence is a new key, then
     * the landscape image, portrait image, frontends, added, entity type, id and type, and read
     * must follow the same sequence.
     */
    public static void write(ShowHomeTopImage image, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(image);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(image));
            // Landscape is written before portrait, and read assigns them in that order; swapping
            // one side alone would give each field the other's image.
            ImageDerivative$$Parcelable.write(image.landscapeImage, parcel, flags, identityMap);
            ImageDerivative$$Parcelable.write(image.portraitImage, parcel, flags, identityMap);
            // For example, frontends of ["a", "b"] writes 2 followed by both strings. An empty
            // list writes 0 and reads back as an empty list, which is distinct from null.
            if (ResourceAccessor.getFrontends(image) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ResourceAccessor.getFrontends(image).size());
                Iterator<String> frontendIterator = ResourceAccessor.getFrontends(image).iterator();
                while (frontendIterator.hasNext()) {
                    parcel.writeString(frontendIterator.next());
                }
            }
            parcel.writeString(ResourceAccessor.getAdded(image));
            parcel.writeString(ResourceAccessor.getEntityType(image));
            parcel.writeString(ResourceAccessor.getId(image));
            parcel.writeString(ResourceAccessor.getType(image));
        }
    }

    /**
     * If the key is already filled, this returns the earlier instance. If it is only reserved, the
     * object is still being built higher up, and reading stops with an exception.
     */
    public static ShowHomeTopImage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShowHomeTopImage) identityMap.get(identity);
        }
        // Registering the empty image before its derivatives are read lets any back reference
        // inside them resolve to this instance.
        int key = identityMap.reserve();
        ShowHomeTopImage image = new ShowHomeTopImage();
        identityMap.put(key, image);
        image.landscapeImage = ImageDerivative$$Parcelable.read(parcel, identityMap);
        image.portraitImage = ImageDerivative$$Parcelable.read(parcel, identityMap);
        int frontendCount = parcel.readInt();
        List<String> frontends;
        // Any negative count reads as null, not only the -1 that write produces.
        if (frontendCount < 0) {
            frontends = null;
        } else {
            frontends = new ArrayList<String>(frontendCount);
            for (int i = 0; i < frontendCount; i++) {
                String item;
                item = parcel.readString();
                frontends.add(item);
            }
        }
        ResourceAccessor.setFrontends(image, frontends);
        ResourceAccessor.setAdded(image, parcel.readString());
        ResourceAccessor.setEntityType(image, parcel.readString());
        ResourceAccessor.setId(image, parcel.readString());
        ResourceAccessor.setType(image, parcel.readString());
        // The finished image is also stored under the key read from the parcel, so later
        // references to it return this object.
        identityMap.put(identity, image);
        return image;
    }

    @Override
    public ShowHomeTopImage getParcel() {
        return showHomeTopImage;
    }
}
