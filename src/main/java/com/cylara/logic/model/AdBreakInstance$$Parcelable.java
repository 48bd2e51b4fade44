/*
 * Parcelable wrapper for AdBreakInstance on Parceler's IdentityCollection. write emits a context
 * key, then duration, adName, CPCAdTrackingURL, isAdTypeBranelio, adUrl, startTime, endTime,
 * adIndexKey and adUnitID, and read restores them in that same order. An instance seen again
 * within the same parcel operation is written only as its key and read back as the same object.
 * The three private fields are moved through InjectionUtil by field name.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdBreakInstance$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.AdBreakInstance>
{

  private com.cylara.logic.model.AdBreakInstance adBreakInstance$$0;

  public AdBreakInstance$$Parcelable(com.cylara.logic.model.AdBreakInstance adBreakInstance$$2) {
    adBreakInstance$$0 = adBreakInstance$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(adBreakInstance$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.model.AdBreakInstance adBreakInstance$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$0) {
    // -1 means the object has not yet been written in this context. Any other value is an existing
    // key, which is written alone as a back-reference.
    int adBreakInstance$$2 = parcelContext$$0.getKey(adBreakInstance$$1);
    if (adBreakInstance$$2 != -1) {
      parcel$$1.writeInt(adBreakInstance$$2);
    } else {
      parcel$$1.writeInt(parcelContext$$0.put(adBreakInstance$$1));
      parcel$$1.writeInt(adBreakInstance$$1.duration);
      parcel$$1.writeString(adBreakInstance$$1.adName);
      // Private fields are reached reflectively by their exact names, so renaming them in
      // AdBreakInstance fails at runtime rather than at compile time.
      parcel$$1.writeString(InjectionUtil.getField(String.class, com.cylara.logic.model.AdBreakInstance.class, adBreakInstance$$1, "CPCAdTrackingURL"));
      // The boolean travels as an int: 1 for true, 0 for false.
      parcel$$1.writeInt(InjectionUtil.getField(boolean.class, com.cylara.logic.model.AdBreakInstance.class, adBreakInstance$$1, "isAdTypeBranelio") ? 1 : 0);
      parcel$$1.writeString(adBreakInstance$$1.adUrl);
      parcel$$1.writeLong(adBreakInstance$$1.startTime);
      parcel$$1.writeLong(adBreakInstance$$1.endTime);
      parcel$$1.writeInt(adBreakInstance$$1.adIndexKey);
      parcel$$1.writeString(InjectionUtil.getField(String.class, com.cylara.logic.model.AdBreakInstance.class, adBreakInstance$$1, "adUnitID"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.cylara.logic.model.AdBreakInstance getParcel() {
    return adBreakInstance$$0;
  }

  public static final Parcelable.Creator<com.cylara.logic.model.AdBreakInstance$$Parcelable> CREATOR = new Parcelable.Creator<com.cylara.logic.model.AdBreakInstance$$Parcelable>() {
    @Override
    public com.cylara.logic.model.AdBreakInstance$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh context for each createFromParcel limits back-references to one parcel.
      return new com.cylara.logic.model.AdBreakInstance$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.cylara.logic.model.AdBreakInstance$$Parcelable[] newArray(int size) {
      return new com.cylara.logic.model.AdBreakInstance$$Parcelable[size];
    }
  };

  public static com.cylara.logic.model.AdBreakInstance read(Parcel parcel$$3, IdentityCollection parcelContext$$1) {
    int int$$0 = parcel$$3.readInt();
    com.cylara.logic.model.AdBreakInstance adBreakInstance$$3;
    if (parcelContext$$1.containsKey(int$$0)) {
      // A key that is reserved but not yet filled means the object is still under construction
      // higher in the call chain.
      if (parcelContext$$1.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      adBreakInstance$$3 = ((com.cylara.logic.model.AdBreakInstance) parcelContext$$1.get(int$$0));
    } else {
      int int$$1 = parcelContext$$1.reserve();
      adBreakInstance$$3 = new com.cylara.logic.model.AdBreakInstance();
      // Registered under a reserved key before the fields are read, then also under the parcel's
      // own key at the end.
      parcelContext$$1.put(int$$1, adBreakInstance$$3);
      adBreakInstance$$3.duration = parcel$$3.readInt();
      adBreakInstance$$3.adName = parcel$$3.readString();
      InjectionUtil.setField(com.cylara.logic.model.AdBreakInstance.class, adBreakInstance$$3, "CPCAdTrackingURL", parcel$$3.readString());
      // Only the value 1 reads back as true; any other int gives false.
      boolean bool$$0 = parcel$$3.readInt() == 1;
      InjectionUtil.setField(com.cylara.logic.model.AdBreakInstance.class, adBreakInstance$$3, "isAdTypeBranelio", bool$$0);
      adBreakInstance$$3.adUrl = parcel$$3.readString();
      adBreakInstance$$3.startTime = parcel$$3.readLong();
      adBreakInstance$$3.endTime = parcel$$3.readLong();
      adBreakInstance$$3.adIndexKey = parcel$$3.readInt();
      InjectionUtil.setField(com.cylara.logic.model.AdBreakInstance.class, adBreakInstance$$3, "adUnitID", parcel$$3.readString());
      parcelContext$$1.put(int$$0, adBreakInstance$$3);
    }
    return adBreakInstance$$3;
  }

}
