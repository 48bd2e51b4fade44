/*
 * Wraps an AuthWindow so Android can pass it through a Parcel. write stores an identity key, then
 * start, end and label, then the fields inherited from Resource, which are reached through
 * ResourceAccessor getters; read restores them in the same order through the matching setters. A
 * shared IdentityCollection makes a repeated instance in one parcel cost only its key, and read
 * returns the object already built for that key. Each top-level write or CREATOR read starts a
 * fresh collection.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceAccessor;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AuthWindow$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.AuthWindow>
{

  private com.cylara.logic.model.AuthWindow authWindow$$0;

  public AuthWindow$$Parcelable(com.cylara.logic.model.AuthWindow authWindow$$0) {
    this.authWindow$$0 = authWindow$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(authWindow$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.model.AuthWindow authWindow$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    // -1 means not yet written in this context, so the fields must follow.
    int identity$$1 = parcelContext$$1 .getKey(authWindow$$1);
    if (identity$$1 != -1) {
      parcel$$1 .writeInt(identity$$1);
    } else {
      // put returns the new key, which precedes the fields so read can map it back.
      parcel$$1 .writeInt(parcelContext$$1 .put(authWindow$$1));
      // Dates go through Java serialization, which also carries null, and read casts them back to
      // Date.
      parcel$$1 .writeSerializable(authWindow$$1 .start);
      parcel$$1 .writeSerializable(authWindow$$1 .end);
      parcel$$1 .writeString(authWindow$$1 .label);
      // The list goes as a count then its elements, with -1 for null; ["tv","web"] writes 2, "tv",
      // "web".
      if (ResourceAccessor.getFrontends(authWindow$$1) == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(ResourceAccessor.getFrontends(authWindow$$1).size());
        for (String string$$1 : ResourceAccessor.getFrontends(authWindow$$1)) {
          parcel$$1 .writeString(string$$1);
        }
      }
      // Inherited string fields go through ResourceAccessor in the order added, entityType, id,
      // type, which read's setters repeat.
      parcel$$1 .writeString(ResourceAccessor.getAdded(authWindow$$1));
      parcel$$1 .writeString(ResourceAccessor.getEntityType(authWindow$$1));
      parcel$$1 .writeString(ResourceAccessor.getId(authWindow$$1));
      parcel$$1 .writeString(ResourceAccessor.getType(authWindow$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.cylara.logic.model.AuthWindow getParcel() {
    return authWindow$$0;
  }

  public final static Parcelable.Creator<AuthWindow$$Parcelable> CREATOR = new Parcelable.Creator<AuthWindow$$Parcelable>() {

    @Override
    public AuthWindow$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new AuthWindow$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public AuthWindow$$Parcelable[] newArray(int size) {
      return new AuthWindow$$Parcelable[size];
    }

  };

  public static com.cylara.logic.model.AuthWindow read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
    int identity$$2 = parcel$$3 .readInt();
    // A known key means only the key was written for this repeat, so no fields follow.
    if (parcelContext$$2 .containsKey(identity$$2)) {
      // A reserved key marks an instance still being read, which cannot be handed back complete.
      if (parcelContext$$2 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.cylara.logic.model.AuthWindow)parcelContext$$2 .get(identity$$2));
    }
    // reserve an identity while the fields are being read
    int reservation$$0 = parcelContext$$2 .reserve();
    com.cylara.logic.model.AuthWindow authWindow$$2 = new com.cylara.logic.model.AuthWindow();
    // The empty instance is stored under the reservation before fields are read.
    parcelContext$$2 .put(reservation$$0, authWindow$$2);
    authWindow$$2 .start = ((Date)parcel$$3 .readSerializable());
    authWindow$$2 .end = ((Date)parcel$$3 .readSerializable());
    authWindow$$2 .label = parcel$$3 .readString();
    java.util.List<String> list$$0;
    int int$$0 = parcel$$3 .readInt();
    // A negative count restores null; 0 yields an empty list.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<String>(int$$0);
      for (int int$$1 = 0; (int$$1 <int$$0); int$$1++) {
        String string$$2;
        string$$2 = parcel$$3 .readString();
        list$$0 .add(string$$2);
      }
    }
    // Inherited fields are set through ResourceAccessor, in the same order that write used.
    ResourceAccessor.setFrontends(authWindow$$2, list$$0);
    ResourceAccessor.setAdded(authWindow$$2, parcel$$3 .readString());
    ResourceAccessor.setEntityType(authWindow$$2, parcel$$3 .readString());
    ResourceAccessor.setId(authWindow$$2, parcel$$3 .readString());
    ResourceAccessor.setType(authWindow$$2, parcel$$3 .readString());
    // Maps the parcel's key to the finished instance for later key-only references.
    parcelContext$$2 .put(identity$$2, authWindow$$2);
    return authWindow$$2;
  }

}
