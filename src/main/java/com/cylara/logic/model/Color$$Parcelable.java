package com.cylara.logic.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel adapter that writes the two tones' primary colours after the identity key (an absent
 * tone is written as a null string and read back as no tone).
 */
public class Color$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.Color>
{

    private com.cylara.logic.model.Color color;

    public Color$$Parcelable(com.cylara.logic.model.Color color$$2) {
        color = color$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(color, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A repeat instance is written as its identity key only.
     */
    public static void write(com.cylara.logic.model.Color color$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(color$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(color$$1));
            parcel$$1 .writeString(color$$1 .dark == null ? null : color$$1 .dark.primary);
            parcel$$1 .writeString(color$$1 .light == null ? null : color$$1 .light.primary);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.cylara.logic.model.Color getParcel() {
        return color;
    }

    public static final Parcelable.Creator<Color$$Parcelable> CREATOR = new Creator<Color$$Parcelable>() {


        @Override
        public Color$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Color$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Color$$Parcelable[] newArray(int size) {
            return new Color$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Reads the identity key, then returns the cached instance or builds a new one from the
     * two tones.
     */
    public static com.cylara.logic.model.Color read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(id)) {
            if (identityMap$$1 .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cylara.logic.model.Color) identityMap$$1 .get(id));
        } else {
            com.cylara.logic.model.Color color$$0 = new com.cylara.logic.model.Color();
            // The instance is reserved and registered before its field is read, matching the other
            // adapters.
            int id$$0 = identityMap$$1 .reserve();
            identityMap$$1 .put(id$$0, color$$0);
            String dark = parcel$$3 .readString();
            String light = parcel$$3 .readString();
            color$$0 .dark = dark == null ? null : new com.cylara.logic.model.Color.Tones(dark);
            color$$0 .light = light == null ? null : new com.cylara.logic.model.Color.Tones(light);
            identityMap$$1 .put(id, color$$0);
            return color$$0;
        }
    }

}
