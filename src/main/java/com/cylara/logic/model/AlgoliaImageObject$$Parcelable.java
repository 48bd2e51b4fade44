/*
 * Parcels an AlgoliaImageObject as path, width and height, using the same identity-key scheme as
 * the other Parcelable wrappers, so a repeated instance in one pass is written once.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class AlgoliaImageObject$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.AlgoliaImageObject>
{

  private com.cylara.logic.model.AlgoliaImageObject algoliaImageObject;

  public AlgoliaImageObject$$Parcelable(com.cylara.logic.model.AlgoliaImageObject wrappedImageObject) {
    algoliaImageObject = wrappedImageObject;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(algoliaImageObject, parcel, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.model.AlgoliaImageObject imageObject, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means the object has not been written in this pass; otherwise only its key goes out.
    int identity = identityMap.getKey(imageObject);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put both registers the object and returns the key written ahead of its fields; read
      // expects the key, then path, width and height in exactly this order.
      parcel.writeInt(identityMap.put(imageObject));
      parcel.writeString(imageObject.getPath());
      parcel.writeInt(imageObject.getWidth());
      parcel.writeInt(imageObject.getHeight());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.cylara.logic.model.AlgoliaImageObject getParcel() {
    return algoliaImageObject;
  }

  public static final Parcelable.Creator<AlgoliaImageObject$$Parcelable> CREATOR = new Parcelable.Creator<AlgoliaImageObject$$Parcelable>() {
    public com.cylara.logic.model.AlgoliaImageObject$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity map per top-level read means keys never carry over from another parcel.
      return new com.cylara.logic.model.AlgoliaImageObject$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public com.cylara.logic.model.AlgoliaImageObject$$Parcelable[] newArray(int size) {
      return new com.cylara.logic.model.AlgoliaImageObject$$Parcelable[size];
    }
  };

  public static com.cylara.logic.model.AlgoliaImageObject read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key that is reserved but not yet filled means a loop back to an object still being read,
    // which stops with ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.cylara.logic.model.AlgoliaImageObject) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    com.cylara.logic.model.AlgoliaImageObject imageObject = new com.cylara.logic.model.AlgoliaImageObject();
    identityMap.put(reservation, imageObject);
    // Fields are assigned directly rather than through setters, in the order write produced them.
    imageObject.path = parcel.readString();
    imageObject.width = parcel.readInt();
    imageObject.height = parcel.readInt();
    identityMap.put(identity, imageObject);
    return imageObject;
  }
}
