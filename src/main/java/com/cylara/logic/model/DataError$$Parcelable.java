/*
 * Parcels a DataError by writing only its visibility flag behind the shared identity-key scheme,
 * so the same instance met twice in one parcel is restored as one object. The retry callback is
 * not written. A restored DataError therefore has no callback until setCallback is called again.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DataError$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.DataError>
{

    private com.cylara.logic.model.DataError dataError;
    public static final Parcelable.Creator<DataError$$Parcelable> CREATOR = new Creator<DataError$$Parcelable>() {

        @Override
        public DataError$$Parcelable createFromParcel(Parcel parcel) {
            return new DataError$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DataError$$Parcelable[] newArray(int size) {
            return new DataError$$Parcelable[size] ;
        }

    };

    public DataError$$Parcelable(com.cylara.logic.model.DataError dataError) {
        this.dataError = dataError;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dataError, parcel, flags, new IdentityCollection());
    }

    public static void write(com.cylara.logic.model.DataError dataError, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(dataError);
        // A key already in the map means this DataError was written earlier in the parcel, so only
        // that key is emitted.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(dataError));
            // The boolean travels as an int: 1 for true and 0 for false.
            parcel .writeInt(dataError .isVisible ? 1 : 0);
        }
    }

    @Override
    public com.cylara.logic.model.DataError getParcel() {
        return dataError;
    }

    public static com.cylara.logic.model.DataError read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is only reserved has no finished instance to return, so reading stops
            // with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cylara.logic.model.DataError) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        com.cylara.logic.model.DataError dataError = new com.cylara.logic.model.DataError();
        identityMap .put(reservation, dataError);
        // Only exactly 1 reads back as true; any other int gives false.
        dataError .isVisible = (parcel .readInt() == 1);
        // Storing the object under the key from the parcel makes later back-references resolve to
        // this instance.
        identityMap .put(identity, dataError);
        return dataError;
    }

}
