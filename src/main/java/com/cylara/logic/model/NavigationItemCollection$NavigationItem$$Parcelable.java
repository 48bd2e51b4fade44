/*
 * Lets a NavigationItem travel inside an Android Parcel by writing and reading its fields in one
 * fixed order. The static write and read pair shares an IdentityCollection that gives each
 * instance an integer key. The first time an instance is met, its key and all its fields are
 * written; later meetings write only the key, and read hands back the instance it already built.
 * The field order in write must match read exactly, because shifting one value moves every value
 * after it. writeToParcel and CREATOR each start with a fresh IdentityCollection, so keys only
 * mean something within one parcel.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class NavigationItemCollection$NavigationItem$$Parcelable
    implements Parcelable, ParcelWrapper<NavigationItemCollection.NavigationItem> {

  private NavigationItemCollection.NavigationItem navigationItem;

  public NavigationItemCollection$NavigationItem$$Parcelable(
      NavigationItemCollection.NavigationItem item) {
    navigationItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    NavigationItemCollection$NavigationItem$$Parcelable.write(
        navigationItem, parcel, flags, new IdentityCollection());
  }

  public static void write(
      NavigationItemCollection.NavigationItem item, Parcel parcel,
      int flags, IdentityCollection identityMap) {
    // -1 from getKey is the marker that this instance has not been written into this identity map
    // yet.
    int identity = identityMap.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the new key before any field is written, so a second reference met later in
      // the same parcel is written as the key alone.
      identity = identityMap.put(item);
      parcel.writeInt(identity);
      // Booleans are written as 1 or 0; read treats only 1 as true.
      parcel.writeInt(item.isFragment ? 1 : 0);
      parcel.writeInt(item.onlyShowWhenAuthenticated ? 1 : 0);
      parcel.writeInt(item.onlyShowWhenNotAuthenticated ? 1 : 0);
      parcel.writeInt(item.iconOffResourceId);
      parcel.writeString(item.className);
      parcel.writeInt(item.isVisible ? 1 : 0);
      parcel.writeString(item.title);
      parcel.writeString(item.iconOn);
      parcel.writeString(item.translationId);
      parcel.writeInt(item.iconOnResourceId);
      parcel.writeInt(item.isSelected ? 1 : 0);
      parcel.writeString(item.id);
      parcel.writeString(item.iconOff);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NavigationItemCollection.NavigationItem getParcel() {
    return navigationItem;
  }

  public static final Creator<NavigationItemCollection$NavigationItem$$Parcelable> CREATOR =
      new Creator<NavigationItemCollection$NavigationItem$$Parcelable>() {

        @Override
        public NavigationItemCollection$NavigationItem$$Parcelable createFromParcel(
            Parcel parcel) {
          return new NavigationItemCollection$NavigationItem$$Parcelable(
              read(parcel, new IdentityCollection()));
        }

        @Override
        public NavigationItemCollection$NavigationItem$$Parcelable[] newArray(int size) {
          return new NavigationItemCollection$NavigationItem$$Parcelable[size];
        }
      };

  public static NavigationItemCollection.NavigationItem read(
      Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the map means the instance was built earlier in this parcel, so it is
    // returned instead of being read again.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and"
                + " deseralization cannot continue.  This error is most likely due to using"
                + " @ParcelConstructor or @ParcelFactory.");
      }
      return (NavigationItemCollection.NavigationItem) identityMap.get(identity);
    }
    // A reserved slot holds the new item before its fields are filled, so a key that is still
    // reserved when looked up means an instance was needed while it was being built.
    int reservation = identityMap.reserve();
    NavigationItemCollection.NavigationItem item =
        new NavigationItemCollection.NavigationItem();

    identityMap.put(reservation, item);
    item.isFragment = parcel.readInt() == 1;
    item.onlyShowWhenAuthenticated = parcel.readInt() == 1;
    item.onlyShowWhenNotAuthenticated = parcel.readInt() == 1;
    item.iconOffResourceId = parcel.readInt();
    item.className = parcel.readString();
    item.isVisible = parcel.readInt() == 1;
    item.title = parcel.readString();
    item.iconOn = parcel.readString();
    item.translationId = parcel.readString();
    item.iconOnResourceId = parcel.readInt();
    item.isSelected = parcel.readInt() == 1;
    item.id = parcel.readString();
    item.iconOff = parcel.readString();
    // Maps the key read from the parcel to the finished item, so later back-references using that
    // key resolve to it.
    identityMap.put(identity, item);
    return item;
  }
}
