/*
 * Writes a SlideImages to an Android Parcel and reads it back, either nested inside
 * Slide$$Parcelable or on its own. The record is an identity key, the landscape and portrait
 * images, the frontends string list and four inherited Resource strings, in that order in both
 * directions. The shared IdentityCollection makes a repeated reference cost only its key and come
 * back as the same instance.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import com.cylara.logic.jsonapi.ResourceAccessor;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SlideImages$$Parcelable
implements Parcelable,
ParcelWrapper<SlideImages> {

    /**
     * Each createFromParcel call starts its own IdentityCollection, so identities are shared only
     * within one parcel.
     */
    public static final Parcelable.Creator<SlideImages$$Parcelable> CREATOR = new Parcelable.Creator<SlideImages$$Parcelable>(){

        public SlideImages$$Parcelable createFromParcel(Parcel parcel) {
            return new SlideImages$$Parcelable(SlideImages$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SlideImages$$Parcelable[] newArray(int n) {
            return new SlideImages$$Parcelable[n];
        }
    };
    private SlideImages slideImages;

    public SlideImages$$Parcelable(SlideImages slideImages) {
        this.slideImages = slideImages;
    }

    /**
     * The first int is the identity key; a key that already holds a built object returns that
     * object without reading further, while a key that is only reserved throws.
     */
    public static SlideImages read(Parcel parcel, IdentityCollection parcelContext) {
        ArrayList arrayList;
        int n = parcel.readInt();
        if (parcelContext.containsKey(n)) {
            if (parcelContext.isReserved(n)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SlideImages)parcelContext.get(n);
        }
        // The instance is registered before its images are read, so nested reads that refer back
        // to it resolve to this object.
        int n2 = parcelContext.reserve();
        SlideImages slideImages = new SlideImages();
        parcelContext.put(n2, slideImages);
        slideImages.landscapeImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
        slideImages.portraitImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
        // A negative count means the frontends list was null; 0 gives an empty list, and 3 reads
        // three strings.
        int n3 = parcel.readInt();
        if (n3 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(n3);
            int n4 = 0;
            while (n4 < n3) {
                arrayList.add(parcel.readString());
                ++n4;
            }
        }
        ResourceAccessor.setFrontends(slideImages, arrayList);
        ResourceAccessor.setAdded(slideImages, parcel.readString());
        ResourceAccessor.setEntityType(slideImages, parcel.readString());
        ResourceAccessor.setId(slideImages, parcel.readString());
        ResourceAccessor.setType(slideImages, parcel.readString());
        // Storing under the key from the parcel lets later references in the same parcel find this
        // instance.
        parcelContext.put(n, slideImages);
        return slideImages;
    }

    /**
     * Writes only the key when getKey finds the object already written; otherwise put allocates a
     * key, which is written first. Landscape always comes before portrait, matching read.
     */
    public static void write(SlideImages object, Parcel parcel, int n, IdentityCollection parcelContext) {
        Iterator iterator;
        int n2 = parcelContext.getKey(object);
        if (n2 != -1) {
            parcel.writeInt(n2);
            return;
        }
        parcel.writeInt(parcelContext.put(object));
        ImageDerivative$$Parcelable.write(object.landscapeImage, parcel, n, parcelContext);
        ImageDerivative$$Parcelable.write(object.portraitImage, parcel, n, parcelContext);
        // -1 marks a null list and keeps it distinct from an empty one, which writes 0.
        if (ResourceAccessor.getFrontends(object) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(ResourceAccessor.getFrontends(object).size());
            iterator = ResourceAccessor.getFrontends(object).iterator();
            while (iterator.hasNext()) {
                parcel.writeString((String)iterator.next());
            }
        }
        parcel.writeString(ResourceAccessor.getAdded(object));
        parcel.writeString(ResourceAccessor.getEntityType(object));
        parcel.writeString(ResourceAccessor.getId(object));
        parcel.writeString(ResourceAccessor.getType(object));
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public SlideImages getParcel() {
        return this.slideImages;
    }

    public void writeToParcel(Parcel parcel, int n) {
        SlideImages$$Parcelable.write(this.slideImages, parcel, n, new IdentityCollection());
    }
}
