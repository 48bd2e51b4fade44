/*
 * Packs a Links object into an Android Parcel and rebuilds it, using the Parceler wrapper
 * contract. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write or read. Outer wrappers can also call write and read with a shared collection, so
 * one instance is sent only once per parcel.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Links$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.Links> {

  private com.cylara.logic.model.Links links$$0;

  public Links$$Parcelable(com.cylara.logic.model.Links links$$0) {
    this.links$$0 = links$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(links$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the identity key first. A Links already recorded in this collection is written as its
   * key alone, so read returns the same instance. A new one gets a fresh key, then its four
   * strings in the order next, last, self, first, and read must follow that order.
   */
  public static void write(com.cylara.logic.model.Links links$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$1 = identityMap$$0.getKey(links$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(links$$1));
      parcel$$1.writeString(links$$1.next);
      parcel$$1.writeString(links$$1.last);
      parcel$$1.writeString(links$$1.self);
      parcel$$1.writeString(links$$1.first);
    }
  }

  @Override
  public com.cylara.logic.model.Links getParcel() {
    return links$$0;
  }

  public static final Parcelable.Creator<Links$$Parcelable> CREATOR = new Creator<Links$$Parcelable>() {
    @Override
    public Links$$Parcelable createFromParcel(Parcel parcel) {
      return new Links$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Links$$Parcelable[] newArray(int size) {
      return new Links$$Parcelable[size];
    }
  };

  /**
   * The new object is stored under a reserved key before its fields are read. Meeting a key that
   * is still reserved therefore means a loop, and it is rejected. The finished object is then
   * stored under the key read from the parcel.
   */
  public static com.cylara.logic.model.Links read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
      }
      return (com.cylara.logic.model.Links) identityMap$$1.get(identity$$2);
    } else {
      int key$$3 = identityMap$$1.reserve();
      com.cylara.logic.model.Links links$$2 = new com.cylara.logic.model.Links();
      identityMap$$1.put(key$$3, links$$2);
      links$$2.next = parcel$$2.readString();
      links$$2.last = parcel$$2.readString();
      links$$2.self = parcel$$2.readString();
      links$$2.first = parcel$$2.readString();
      identityMap$$1.put(identity$$2, links$$2);
      return links$$2;
    }
  }
}
