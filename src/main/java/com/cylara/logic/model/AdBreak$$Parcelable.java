/*
 * Writes an AdBreak to an Android Parcel and reads it back, wrapping it for Parcelable use. Each
 * object is preceded by an identity number from an IdentityCollection. An object already written
 * in the same pass is sent as that number alone and is read back as the same instance. Fields go
 * out and come back in one fixed order, which read and write must keep in step.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class AdBreak$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.AdBreak>
{

  private com.cylara.logic.model.AdBreak adBreak;

  public AdBreak$$Parcelable(com.cylara.logic.model.AdBreak adBreak) {
    this.adBreak = adBreak;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    AdBreak$$Parcelable.write(adBreak, parcel, flags, new IdentityCollection());
  }

  @Override
  public com.cylara.logic.model.AdBreak getParcel() {
    return adBreak;
  }

  public static final Parcelable.Creator<AdBreak$$Parcelable> CREATOR = new Parcelable.Creator<AdBreak$$Parcelable>() {
    @Override
    public AdBreak$$Parcelable createFromParcel(Parcel parcel) {
      return new AdBreak$$Parcelable(AdBreak$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public AdBreak$$Parcelable[] newArray(int size) {
      return new AdBreak$$Parcelable[size];
    }
  };

  public static com.cylara.logic.model.AdBreak read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    // A known identity means this object was already read; if its slot is still only reserved, the
    // object is still being built, which signals a reference loop.
    if (identityMap.containsKey(identity)) {
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.cylara.logic.model.AdBreak) identityMap .get(identity));
    }
    int reservation = identityMap.reserve();
    com.cylara.logic.model.AdBreak adBreak = new com.cylara.logic.model.AdBreak();
    identityMap .put(reservation, adBreak);
    adBreak.duration = parcel .readInt();
    adBreak.totalRealAds = parcel .readInt();
    adBreak.adType = parcel .readString();
    adBreak.videoDuration = parcel .readInt();
    // The boolean travels as an int, 1 for true and 0 otherwise, matching write.
    adBreak.isWatched = parcel.readInt() == 1;
    adBreak.totalAds = parcel .readInt();
    adBreak.startPercentage = parcel .readDouble();
    identityMap.put(identity, adBreak);
    return adBreak;
  }

  public static void write(com.cylara.logic.model.AdBreak adBreak, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written; put then assigns the identity that read will
    // see first.
    int identity = identityMap .getKey(adBreak);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap.put(adBreak));
      parcel .writeInt(adBreak.duration);
      parcel .writeInt(adBreak.totalRealAds);
      parcel .writeString(adBreak.adType);
      parcel .writeInt(adBreak.videoDuration);
      parcel.writeInt(adBreak.isWatched ? 1 : 0);
      parcel .writeInt(adBreak.totalAds);
      parcel .writeDouble(adBreak.startPercentage);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are held, so no content flags are reported.
    return 0;
  }
}
