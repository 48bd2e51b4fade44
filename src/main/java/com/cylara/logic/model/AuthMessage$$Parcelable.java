/*
 * Wraps an AuthMessage so Android can pass it through a Parcel. write stores an identity key, then
 * buttonMessage, title, message and the AuthType as its constant name, and read restores them in
 * the same order. A shared IdentityCollection makes a repeated instance in one parcel cost only
 * its key, and read returns the object already built for that key. Each top-level write or CREATOR
 * read starts a fresh collection.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AuthMessage$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.AuthMessage>
{

  private com.cylara.logic.model.AuthMessage authMessage$$0;

  public AuthMessage$$Parcelable(com.cylara.logic.model.AuthMessage authMessage$$0) {
    this.authMessage$$0 = authMessage$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(authMessage$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.model.AuthMessage authMessage$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    // -1 means not yet written in this context, so the fields must follow the new key.
    int identity$$1 = parcelContext$$1 .getKey(authMessage$$1);
    if (identity$$1 != -1) {
      parcel$$1 .writeInt(identity$$1);
    } else {
      // put returns the new key, which precedes the fields so read can map it back.
      parcel$$1 .writeInt(parcelContext$$1 .put(authMessage$$1));
      parcel$$1 .writeString(authMessage$$1 .buttonMessage);
      parcel$$1 .writeString(authMessage$$1 .title);
      parcel$$1 .writeString(authMessage$$1 .message);
      // The enum goes as its constant name, and a null authType as a null string; renaming a
      // constant leaves parcels written under the old name unreadable.
      parcel$$1 .writeString((authMessage$$1 .authType == null)?null:authMessage$$1 .authType.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.cylara.logic.model.AuthMessage getParcel() {
    return authMessage$$0;
  }

  public final static Parcelable.Creator<AuthMessage$$Parcelable> CREATOR = new Parcelable.Creator<AuthMessage$$Parcelable>() {

    @Override
    public AuthMessage$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection per read, matching the fresh one used by writeToParcel.
      return new AuthMessage$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public AuthMessage$$Parcelable[] newArray(int size) {
      return new AuthMessage$$Parcelable[size];
    }

  };

  public static com.cylara.logic.model.AuthMessage read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
    int identity$$2 = parcel$$3 .readInt();
    // A known key means only the key was written for this repeat, so the stored instance is
    // returned without reading fields.
    if (parcelContext$$2 .containsKey(identity$$2)) {
      // A reserved key marks an instance still being read, which cannot be handed back complete.
      if (parcelContext$$2 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.cylara.logic.model.AuthMessage)parcelContext$$2 .get(identity$$2));
    }
    // reserve an identity while the fields are being read
    int reservation$$0 = parcelContext$$2 .reserve();
    com.cylara.logic.model.AuthMessage authMessage$$2 = new com.cylara.logic.model.AuthMessage();
    // The empty instance is stored under the reservation before fields are read.
    parcelContext$$2 .put(reservation$$0, authMessage$$2);
    authMessage$$2 .buttonMessage = parcel$$3 .readString();
    authMessage$$2 .title = parcel$$3 .readString();
    authMessage$$2 .message = parcel$$3 .readString();
    String string$$1;
    string$$1 = parcel$$3 .readString();
    // Enum.valueOf throws IllegalArgumentException for a name that is not an AuthType constant.
    authMessage$$2 .authType = ((string$$1 == null)?null:Enum.valueOf(com.cylara.logic.model.AuthMessage.AuthType.class, string$$1));
    // Maps the parcel's key to the finished instance for later key-only references.
    parcelContext$$2 .put(identity$$2, authMessage$$2);
    return authMessage$$2;
  }

}
