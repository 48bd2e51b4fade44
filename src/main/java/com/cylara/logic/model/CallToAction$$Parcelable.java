/*
 * Wraps a CallToAction so Android can pass it through a Parcel. write stores an identity key, then
 * color, link, destinationType and title as strings, and read restores them in that order. A
 * shared IdentityCollection makes a repeated instance in one parcel cost only its key, and read
 * returns the object already built for that key. Each top-level write or CREATOR read starts a
 * fresh collection.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CallToAction$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.CallToAction>
{

  private com.cylara.logic.model.CallToAction callToAction$$0;

  public CallToAction$$Parcelable(com.cylara.logic.model.CallToAction callToAction$$0) {
    this.callToAction$$0 = callToAction$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(callToAction$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.model.CallToAction callToAction$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    // -1 means not yet written in this context, so the fields must follow.
    int identity$$1 = parcelContext$$1 .getKey(callToAction$$1);
    if (identity$$1 != -1) {
      parcel$$1 .writeInt(identity$$1);
    } else {
      // put returns the new key, which precedes the fields so read can map it back.
      parcel$$1 .writeInt(parcelContext$$1 .put(callToAction$$1));
      // Four strings, each possibly null; read takes them in exactly this order.
      parcel$$1 .writeString(callToAction$$1 .color);
      parcel$$1 .writeString(callToAction$$1 .link);
      parcel$$1 .writeString(callToAction$$1 .destinationType);
      parcel$$1 .writeString(callToAction$$1 .title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.cylara.logic.model.CallToAction getParcel() {
    return callToAction$$0;
  }

  public final static Parcelable.Creator<CallToAction$$Parcelable> CREATOR = new Parcelable.Creator<CallToAction$$Parcelable>() {

    @Override
    public CallToAction$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new CallToAction$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public CallToAction$$Parcelable[] newArray(int size) {
      return new CallToAction$$Parcelable[size];
    }

  };

  public static com.cylara.logic.model.CallToAction read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
    int identity$$2 = parcel$$3 .readInt();
    // A known key means only the key was written for this repeat, so no fields follow.
    if (parcelContext$$2 .containsKey(identity$$2)) {
      // A reserved key marks an instance still being read, which cannot be handed back complete.
      if (parcelContext$$2 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.cylara.logic.model.CallToAction)parcelContext$$2 .get(identity$$2));
    }
    // reserve an identity while the fields are being read
    int reservation$$0 = parcelContext$$2 .reserve();
    com.cylara.logic.model.CallToAction callToAction$$2 = new com.cylara.logic.model.CallToAction();
    // The empty instance is stored under the reservation before fields are read.
    parcelContext$$2 .put(reservation$$0, callToAction$$2);
    callToAction$$2 .color = parcel$$3 .readString();
    callToAction$$2 .link = parcel$$3 .readString();
    callToAction$$2 .destinationType = parcel$$3 .readString();
    callToAction$$2 .title = parcel$$3 .readString();
    // Maps the parcel's key to the finished instance for later key-only references.
    parcelContext$$2 .put(identity$$2, callToAction$$2);
    return callToAction$$2;
  }

}
