/*
 * Moves a ListItem through an Android Parcel with the Parceler library, carrying only its id. The
 * static write and read share an IdentityCollection, so an item seen twice in one parcel is sent
 * once and restored as the same object. The instance methods and the CREATOR each start a new
 * collection.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.ListItem> {

  private com.cylara.logic.model.ListItem listItem$$0;

  public ListItem$$Parcelable(com.cylara.logic.model.ListItem listItem$$0) {
    this.listItem$$0 = listItem$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(listItem$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * A known item writes only its identity key. A new one writes a fresh key and then id, which may
   * be null.
   */
  public static void write(com.cylara.logic.model.ListItem listItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$1 = identityMap$$0.getKey(listItem$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(listItem$$1));
      parcel$$1.writeString(listItem$$1.id);
    }
  }

  @Override
  public com.cylara.logic.model.ListItem getParcel() {
    return listItem$$0;
  }

  public static final Parcelable.Creator<ListItem$$Parcelable> CREATOR = new Creator<ListItem$$Parcelable>() {
    @Override
    public ListItem$$Parcelable createFromParcel(Parcel parcel) {
      return new ListItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ListItem$$Parcelable[] newArray(int size) {
      return new ListItem$$Parcelable[size];
    }
  };

  /**
   * Reads the key first. A completed entry returns the shared instance, while a reserved one means
   * the item is still being built, so it throws. Otherwise the new item is registered before id is
   * read, then stored under the parcel's key.
   */
  public static com.cylara.logic.model.ListItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
      }
      return (com.cylara.logic.model.ListItem) identityMap$$1.get(identity$$2);
    } else {
      int key$$3 = identityMap$$1.reserve();
      com.cylara.logic.model.ListItem listItem$$2 = new com.cylara.logic.model.ListItem();
      identityMap$$1.put(key$$3, listItem$$2);
      listItem$$2.id = parcel$$2.readString();
      identityMap$$1.put(identity$$2, listItem$$2);
      return listItem$$2;
    }
  }
}
