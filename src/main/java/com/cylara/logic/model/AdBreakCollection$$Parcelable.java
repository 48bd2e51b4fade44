/*
 * Parcelable wrapper for AdBreakCollection built on Parceler's IdentityCollection. write flattens
 * the collection's fields into a Parcel in a fixed order, and read rebuilds them in that same
 * order, handing each AdBreak to AdBreak$$Parcelable with the same context. The context gives
 * every object an integer key for one parcel operation, so an object reached twice is written once
 * and afterwards referenced by key, and read returns the same instance for that key. Any change to
 * the field order in write must be mirrored in read.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdBreakCollection$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.AdBreakCollection>
{

  private com.cylara.logic.model.AdBreakCollection adBreakCollection$$0;

  public AdBreakCollection$$Parcelable(com.cylara.logic.model.AdBreakCollection adBreakCollection$$2) {
    adBreakCollection$$0 = adBreakCollection$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(adBreakCollection$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.model.AdBreakCollection adBreakCollection$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
    // A key other than -1 means the object was already written in this operation, so only the key
    // is emitted as a back-reference.
    int adBreakCollection$$2 = parcelContext$$0.getKey(adBreakCollection$$1);
    if (adBreakCollection$$2 != -1) {
      parcel$$1.writeInt(adBreakCollection$$2);
    } else {
      parcel$$1.writeInt(parcelContext$$0.put(adBreakCollection$$1));
      // Field order is duration, adBreaks, adTimes, currentAdBreak, and read consumes them in
      // exactly this order.
      parcel$$1.writeInt(adBreakCollection$$1.duration);
      if (adBreakCollection$$1.adBreaks == null) {
        // -1 marks a null list, which differs from an empty list, since an empty list writes 0.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(adBreakCollection$$1.adBreaks.size());
        for (com.cylara.logic.model.AdBreak adBreak$$1 : adBreakCollection$$1.adBreaks) {
          com.cylara.logic.model.AdBreak$$Parcelable.write(adBreak$$1, parcel$$1, flags$$0, parcelContext$$0);
        }
      }
      if (adBreakCollection$$1.adTimes == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(adBreakCollection$$1.adTimes.size());
        for (java.lang.Integer integer : adBreakCollection$$1.adTimes) {
          // Each Integer gets a marker first: -1 for null, or 1 followed by the value. The list
          // [5, null] is therefore written as 2, 1, 5, -1.
          if (integer == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(integer);
          }
        }
      }
      com.cylara.logic.model.AdBreak$$Parcelable.write(adBreakCollection$$1.currentAdBreak, parcel$$1, flags$$0, parcelContext$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.cylara.logic.model.AdBreakCollection getParcel() {
    return adBreakCollection$$0;
  }

  public static final Parcelable.Creator<com.cylara.logic.model.AdBreakCollection$$Parcelable> CREATOR = new Parcelable.Creator<com.cylara.logic.model.AdBreakCollection$$Parcelable>() {
    @Override
    public com.cylara.logic.model.AdBreakCollection$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each createFromParcel starts a fresh context, so back-references resolve only within one
      // parcel.
      return new com.cylara.logic.model.AdBreakCollection$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.cylara.logic.model.AdBreakCollection$$Parcelable[] newArray(int size) {
      return new com.cylara.logic.model.AdBreakCollection$$Parcelable[size];
    }
  };

  public static com.cylara.logic.model.AdBreakCollection read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
    int int$$0 = parcel$$3.readInt();
    com.cylara.logic.model.AdBreakCollection adBreakCollection$$3;
    // A reserved key means this object is still being built further up the call chain. A filled
    // key returns the instance already built.
    if (parcelContext$$1.containsKey(int$$0)) {
      if (parcelContext$$1.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      adBreakCollection$$3 = ((com.cylara.logic.model.AdBreakCollection) parcelContext$$1.get(int$$0));
    } else {
      int int$$1 = parcelContext$$1.reserve();
      adBreakCollection$$3 = new com.cylara.logic.model.AdBreakCollection();
      List<com.cylara.logic.model.AdBreak> list$$0;
      // The new instance is registered under the reserved key before any field is read, so nested
      // reads that refer back to it can find it.
      parcelContext$$1.put(int$$1, adBreakCollection$$3);
      adBreakCollection$$3.duration = parcel$$3.readInt();
      int int$$2 = parcel$$3.readInt();
      // Any negative count restores a null list.
      if (int$$2 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<com.cylara.logic.model.AdBreak>(int$$2);
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          com.cylara.logic.model.AdBreak adBreak$$2;
          adBreak$$2 = com.cylara.logic.model.AdBreak$$Parcelable.read(parcel$$3, parcelContext$$1);
          list$$0.add(adBreak$$2);
        }
      }
      adBreakCollection$$3.adBreaks = list$$0;
      List<java.lang.Integer> list$$1;
      int int$$4 = parcel$$3.readInt();
      if (int$$4 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<java.lang.Integer>(int$$4);
        for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
          java.lang.Integer int$$6;
          // The marker is read first; any negative marker gives null, otherwise the next int is
          // the value.
          if (parcel$$3.readInt() < 0) {
            int$$6 = null;
          } else {
            int$$6 = parcel$$3.readInt();
          }
          list$$1.add(int$$6);
        }
      }
      adBreakCollection$$3.adTimes = list$$1;
      adBreakCollection$$3.currentAdBreak = com.cylara.logic.model.AdBreak$$Parcelable.read(parcel$$3, parcelContext$$1);
      // The instance is also stored under the key read from the parcel, so later back-references
      // using that key return this instance.
      parcelContext$$1.put(int$$0, adBreakCollection$$3);
    }
    return adBreakCollection$$3;
  }

}
