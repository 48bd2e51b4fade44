/*
 * Wraps a MerlinImage so it can travel in an Android Parcel, flattening its fields into a fixed
 * sequence of ints and strings and rebuilding them in the same order. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and pass it to the static write and read methods, which
 * hand the same collection to the nested image credit. Write and read must stay in lockstep:
 * adding, removing or reordering a field on one side without the other misaligns every later
 * value.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MerlinImage$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.MerlinImage>
{

    /**
     * The wrapped image, returned by getParcel and serialized by writeToParcel.
     */
    private com.cylara.logic.model.MerlinImage merlinImage$$0;
    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper when unmarshalling.
     */
    public static final Parcelable.Creator<MerlinImage$$Parcelable> CREATOR = new Parcelable.Creator<MerlinImage$$Parcelable>() {


        public MerlinImage$$Parcelable createFromParcel(Parcel parcel$$34) {
            // Each top-level read gets its own IdentityCollection, so keys from one parcel never
            // mix with another.
            return new MerlinImage$$Parcelable(read(parcel$$34, new org.parceler.IdentityCollection()));
        }

        public MerlinImage$$Parcelable[] newArray(int size) {
            return new MerlinImage$$Parcelable[size] ;
        }

    }
    ;

    public MerlinImage$$Parcelable(com.cylara.logic.model.MerlinImage merlinImage$$2) {
        merlinImage$$0 = merlinImage$$2;
    }

    public com.cylara.logic.model.MerlinImage getParcel() {
        return merlinImage$$0;
    }

    public void writeToParcel(Parcel parcel$$35, int flags) {
        write(merlinImage$$0, parcel$$35, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.cylara.logic.model.MerlinImage merlinImage$$3, Parcel parcel$$36, int flags, org.parceler.IdentityCollection identityMap$$2) {
        // getKey gives -1 when this image has not been written in the current pass; otherwise only
        // its existing key is written, so a repeated reference costs one int.
        int identity$$5 = identityMap$$2.getKey(merlinImage$$3);
        if ((identity$$5 != -1)) {
            parcel$$36 .writeInt(identity$$5);
        }
         else {
            // put registers the image and returns its new key, which leads the field block so read
            // can map later back-references to this instance.
            parcel$$36 .writeInt(identityMap$$2.put(merlinImage$$3));
            parcel$$36 .writeString(merlinImage$$3.mainImageTypeId);
            // Booleans go as 1 or 0; read treats only 1 as true.
            parcel$$36 .writeInt(merlinImage$$3.isDefault ? 1 : 0);
            parcel$$36 .writeInt(merlinImage$$3.requiresAttribution ? 1 : 0);
            parcel$$36 .writeInt(merlinImage$$3.width);
            parcel$$36 .writeString(merlinImage$$3.alias);
            // The credit is written inline here with the same identityMap, so read must restore it
            // at this exact position.
            ImageCredit$$Parcelable.write(merlinImage$$3.imageCredit, parcel$$36, flags, identityMap$$2);
            parcel$$36 .writeString(merlinImage$$3.url);
            parcel$$36 .writeInt(merlinImage$$3.height);
        }
    }

    public static com.cylara.logic.model.MerlinImage read(Parcel parcel$$37, org.parceler.IdentityCollection identityMap$$3) {
        int identity$$6 = parcel$$37 .readInt();
        // A key seen before means either a finished instance to reuse or one still being built.
        if (identityMap$$3 .containsKey(identity$$6)) {
            if (identityMap$$3 .isReserved(identity$$6)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cylara.logic.model.MerlinImage) identityMap$$3 .get(identity$$6));
        }
 else {
            // Takes a fresh slot and stores the empty instance there before any field is read; it
            // is filed under the parcel's own key only once complete.
            int key$$2 = identityMap$$3 .reserve();
            com.cylara.logic.model.MerlinImage merlinImage$$4 = new com.cylara.logic.model.MerlinImage();
            identityMap$$3 .put(key$$2, merlinImage$$4);
            merlinImage$$4.mainImageTypeId = parcel$$37 .readString();
            merlinImage$$4.isDefault = (parcel$$37 .readInt() == 1);
            merlinImage$$4.requiresAttribution = (parcel$$37 .readInt() == 1);
            merlinImage$$4.width = parcel$$37 .readInt();
            merlinImage$$4.alias = parcel$$37 .readString();
            merlinImage$$4.imageCredit = ImageCredit$$Parcelable.read(parcel$$37, identityMap$$3);
            merlinImage$$4.url = parcel$$37 .readString();
            merlinImage$$4.height = parcel$$37 .readInt();
            com.cylara.logic.model.MerlinImage merlinImage$$5 = merlinImage$$4;
            // Stores the finished image under the key from the parcel so later back-references
            // return this same instance.
            identityMap$$3 .put(identity$$6, merlinImage$$5);
            return merlinImage$$5;
        }
    }

    public int describeContents() {
        // Zero tells Android the contents hold no special objects such as file descriptors.
        return  0;
    }


}
