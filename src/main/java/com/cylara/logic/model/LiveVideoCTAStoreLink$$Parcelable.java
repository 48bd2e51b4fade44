/*
 * Flattens a LiveVideoCTAStoreLink into an Android Parcel and rebuilds it with the Parceler
 * library. Besides its own android string, it carries the fields inherited from Resource, which
 * are reached only through ResourceAccessor getters and setters. The static write and read keep a
 * shared IdentityCollection, so a repeated instance is sent as a key alone. The parcel layout is
 * key, android, frontends count and items, added, entity type, id, type, and both methods must
 * keep that order.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LiveVideoCTAStoreLink$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.LiveVideoCTAStoreLink> {

  private com.cylara.logic.model.LiveVideoCTAStoreLink liveVideoCTAStoreLink$$0;

  public LiveVideoCTAStoreLink$$Parcelable(com.cylara.logic.model.LiveVideoCTAStoreLink liveVideoCTAStoreLink$$0) {
    this.liveVideoCTAStoreLink$$0 = liveVideoCTAStoreLink$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(liveVideoCTAStoreLink$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * An instance already in the collection is written as its key only. Otherwise it gets a new key
   * followed by its full field list.
   */
  public static void write(com.cylara.logic.model.LiveVideoCTAStoreLink liveVideoCTAStoreLink$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$1 = identityMap$$0.getKey(liveVideoCTAStoreLink$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(liveVideoCTAStoreLink$$1));
      parcel$$1.writeString(liveVideoCTAStoreLink$$1.android);
      // A null frontends list is marked with count -1 so read can restore null. An empty list
      // writes 0 and comes back as an empty list. For example, two entries write 2 followed by
      // both strings.
      if (com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(liveVideoCTAStoreLink$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(liveVideoCTAStoreLink$$1).size());
        for (java.lang.String item : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(liveVideoCTAStoreLink$$1)) {
          parcel$$1.writeString(item);
        }
      }
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(liveVideoCTAStoreLink$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(liveVideoCTAStoreLink$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(liveVideoCTAStoreLink$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(liveVideoCTAStoreLink$$1));
    }
  }

  @Override
  public com.cylara.logic.model.LiveVideoCTAStoreLink getParcel() {
    return liveVideoCTAStoreLink$$0;
  }

  public static final Parcelable.Creator<LiveVideoCTAStoreLink$$Parcelable> CREATOR = new Creator<LiveVideoCTAStoreLink$$Parcelable>() {
    @Override
    public LiveVideoCTAStoreLink$$Parcelable createFromParcel(Parcel parcel) {
      return new LiveVideoCTAStoreLink$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LiveVideoCTAStoreLink$$Parcelable[] newArray(int size) {
      return new LiveVideoCTAStoreLink$$Parcelable[size];
    }
  };

  /**
   * Returns the earlier instance for a known key. It throws when that key is still reserved,
   * because that means the object is part of its own unfinished construction.
   */
  public static com.cylara.logic.model.LiveVideoCTAStoreLink read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.cylara.logic.model.LiveVideoCTAStoreLink) identityMap$$1.get(identity$$2);
    }
    // Registering the empty object under a reserved key before reading its fields lets a reference
    // back to this unfinished object be detected.
    int key$$3 = identityMap$$1.reserve();
    com.cylara.logic.model.LiveVideoCTAStoreLink liveVideoCTAStoreLink$$2 = new com.cylara.logic.model.LiveVideoCTAStoreLink();
    identityMap$$1.put(key$$3, liveVideoCTAStoreLink$$2);
    liveVideoCTAStoreLink$$2.android = parcel$$2.readString();
    int count$$3 = parcel$$2.readInt();
    // Any negative count, not just -1, reads as a null list. A count of n reads exactly n strings
    // into a new ArrayList.
    if (count$$3 < 0) {
      List<java.lang.String> list$$5 = null;
      com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(liveVideoCTAStoreLink$$2, list$$5);
    } else {
      List<java.lang.String> list$$4 = new ArrayList<java.lang.String>();
      int n$$3 = 0;
      while (n$$3 < count$$3) {
        list$$4.add(parcel$$2.readString());
        n$$3++;
      }
      com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(liveVideoCTAStoreLink$$2, list$$4);
    }
    com.cylara.logic.jsonapi.ResourceAccessor.setAdded(liveVideoCTAStoreLink$$2, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(liveVideoCTAStoreLink$$2, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setId(liveVideoCTAStoreLink$$2, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setType(liveVideoCTAStoreLink$$2, parcel$$2.readString());
    // The finished object is stored under the key read from the parcel, so later references to
    // that key resolve to it.
    identityMap$$1.put(identity$$2, liveVideoCTAStoreLink$$2);
    return liveVideoCTAStoreLink$$2;
  }
}
