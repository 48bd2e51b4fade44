/*
 * Writes an ImageCredit into an Android Parcel and reads it back, using an IdentityCollection. An
 * object already seen is written as its key alone; a new one is written as a fresh key followed by
 * the photographer string. read must consume the key and the string in that same order.
 * writeToParcel and CREATOR each use a new map, so sharing holds only within one parcel.
 */
package com.cylara.logic.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageCredit$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.ImageCredit>
{

    private com.cylara.logic.model.ImageCredit imageCredit;

    public ImageCredit$$Parcelable(com.cylara.logic.model.ImageCredit imageCredit$$2) {
        imageCredit = imageCredit$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(imageCredit, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.cylara.logic.model.ImageCredit imageCredit$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the credit is not yet written in this pass; any other key is emitted alone as a
        // back-reference.
        int identity = identityMap$$0 .getKey(imageCredit$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            // The key returned by put precedes the single field.
            parcel$$1 .writeInt(identityMap$$0 .put(imageCredit$$1));
            parcel$$1 .writeString(imageCredit$$1 .photographer);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.cylara.logic.model.ImageCredit getParcel() {
        return imageCredit;
    }

    public static final Parcelable.Creator<ImageCredit$$Parcelable> CREATOR = new Creator<ImageCredit$$Parcelable>() {


        @Override
        public ImageCredit$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new ImageCredit$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ImageCredit$$Parcelable[] newArray(int size) {
            return new ImageCredit$$Parcelable[size] ;
        }

    }
    ;

    public static com.cylara.logic.model.ImageCredit read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(id)) {
            // A reserved id means the credit is still being built, so reading stops with an
            // exception rather than return it half-filled.
            if (identityMap$$1 .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cylara.logic.model.ImageCredit) identityMap$$1 .get(id));
        } else {
            com.cylara.logic.model.ImageCredit imageCredit$$0 = new com.cylara.logic.model.ImageCredit();
            int id$$0 = identityMap$$1 .reserve();
            identityMap$$1 .put(id$$0, imageCredit$$0);
            imageCredit$$0 .photographer = parcel$$3 .readString();
            // The credit is recorded under the parcel's id only after its field is read.
            identityMap$$1 .put(id, imageCredit$$0);
            return imageCredit$$0;
        }
    }

}
