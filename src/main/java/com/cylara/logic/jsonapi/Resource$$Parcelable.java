/*
 * Wraps a Resource so it can cross Android Parcel boundaries using Parceler's identity tracking.
 * write records an identity key and, the first time an instance is seen, its frontends list
 * followed by added, entityType, id and type. read consumes the same sequence in the same order,
 * so the two methods must change together. attributes and relationships are not written, so they
 * come back null after a round trip.
 */
package com.cylara.logic.jsonapi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Resource$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.jsonapi.Resource>
{

  private com.cylara.logic.jsonapi.Resource resource$$0;

  public Resource$$Parcelable(com.cylara.logic.jsonapi.Resource resource$$2) {
    resource$$0 = resource$$2;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(resource$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.jsonapi.Resource resource$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A key of -1 means this instance has not yet been written in this parcel.
    int identity$$0 = identityMap$$0.getKey(resource$$1);
    if (identity$$0 != -1) {
      // For a repeat reference only the key is written and no fields follow; read mirrors this by
      // returning the cached instance.
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(resource$$1));
      if (resource$$1.frontends == null) {
        // -1 marks a null list, distinct from 0 for an empty one.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(resource$$1.frontends.size());
        
        java.util.Iterator<String> iterator$$0 = resource$$1.frontends.iterator();
        while (iterator$$0.hasNext()) {
          parcel$$1.writeString(iterator$$0.next());
        }
      }
      parcel$$1.writeString(resource$$1.added);
      parcel$$1.writeString(resource$$1.entityType);
      parcel$$1.writeString(resource$$1.id);
      parcel$$1.writeString(resource$$1.type);
    }
  }

  public static com.cylara.logic.jsonapi.Resource read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved entry whose object is still being built cannot be returned, so the read stops
      // with an error.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.cylara.logic.jsonapi.Resource) identityMap$$1.get(identity$$1);
    }
    // The new object is registered under a reserved key before its fields are read, so
    // back-references met while reading can find it.
    int identity$$2 = identityMap$$1.reserve();
    com.cylara.logic.jsonapi.Resource resource$$3 = new com.cylara.logic.jsonapi.Resource();
    identityMap$$1.put(identity$$2, resource$$3);
    // A negative size restores null; otherwise exactly that many strings are read.
    int size$$0 = parcel$$1.readInt();
    ArrayList<String> list$$0;
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<String>(size$$0);
      while (size$$0 > 0) {
        list$$0.add(parcel$$1.readString());
        size$$0--;
      }
    }
    resource$$3.frontends = list$$0;
    resource$$3.added = parcel$$1.readString();
    resource$$3.entityType = parcel$$1.readString();
    resource$$3.id = parcel$$1.readString();
    resource$$3.type = parcel$$1.readString();
    // Also stored under the key read from the parcel, which later repeat references in the same
    // parcel use.
    identityMap$$1.put(identity$$1, resource$$3);
    return resource$$3;
  }

  public static final Parcelable.Creator<Resource$$Parcelable> CREATOR = new Parcelable.Creator<Resource$$Parcelable>() {
    public Resource$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new Resource$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public Resource$$Parcelable[] newArray(int size) {
      return new Resource$$Parcelable[size];
    }
  };

  @Override
  public com.cylara.logic.jsonapi.Resource getParcel() {
    return resource$$0;
  }
}
