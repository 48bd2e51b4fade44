/*
 * Wraps a Station so it can travel through an Android Parcel: write flattens it field by field and
 * read rebuilds it by consuming the same values in exactly the same order. Both directions share
 * an IdentityCollection that gives each object a key, so an object already seen in the same parcel
 * is written as its key alone and read back as the same instance. Nullable values and lists carry
 * a leading int marker, StationLogo entries go to StationLogo$$Parcelable with the same
 * collection, and the values Station holds through Resource are reached via ResourceAccessor.
 */
package com.cylara.logic.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Station$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.Station>
{

  private com.cylara.logic.model.Station station$$0;

  public Station$$Parcelable(com.cylara.logic.model.Station station$$2) {
    station$$0 = station$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per call means back-references only resolve within this one
    // parcel.
    write(station$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.cylara.logic.model.Station station$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection repository$$0) {
    // getKey yields -1 for an object not yet recorded, so a Station reached a second time in the
    // same write emits only its earlier key.
    int identity$$0 = repository$$0.getKey(station$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put records the object and returns its new key, which goes first; every write after this
      // must stay in step with the reads in read.
      parcel$$1.writeInt(repository$$0.put(station$$1));
      parcel$$1.writeString(station$$1.dmaCode);
      parcel$$1.writeString(station$$1.onScreenCallSign);
      // Nullable Boolean layout: -1 alone for null, otherwise 1 followed by 1 or 0, so false
      // becomes the pair 1, 0 and null the single -1.
      if (station$$1.isAuthKillSwitchOn == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(station$$1.isAuthKillSwitchOn ? 1 : 0);
      }
      // The enum goes by its constant name, with null kept as a null string.
      parcel$$1.writeString(station$$1.stationType == null ? null : station$$1.stationType.name());
      parcel$$1.writeString(station$$1.timezone);
      parcel$$1.writeString(station$$1.label);
      parcel$$1.writeString(station$$1.title);
      // -1 marks a null list, while an empty one writes 0 and comes back empty; two logos write 2
      // followed by two nested records.
      if (station$$1.logos == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(station$$1.logos.size());
        for (com.cylara.logic.model.StationLogo stationLogo$$1 : station$$1.logos) {
          com.cylara.logic.model.StationLogo$$Parcelable.write(stationLogo$$1, parcel$$1, flags, repository$$0);
        }
      }
      parcel$$1.writeString(station$$1.callSign);
      if (station$$1.internalId == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(station$$1.internalId);
      }
      parcel$$1.writeString(station$$1.webUrl);
      if (station$$1.authorized == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(station$$1.authorized ? 1 : 0);
      }
      parcel$$1.writeString(station$$1.self);
      parcel$$1.writeString(station$$1.stationId);
      // Frontends, added, entityType, id and type sit on the Resource side of Station and are read
      // and set through ResourceAccessor, not by direct field access.
      if (com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(station$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(station$$1).size());
        for (String string$$0 : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(station$$1)) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(station$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(station$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(station$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(station$$1));
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so the contents flag stays 0.
    return 0;
  }

  @Override
  public com.cylara.logic.model.Station getParcel() {
    return station$$0;
  }

  /**
   * Reads the key first: a known key returns the stored instance, and one that is only reserved
   * means the Station is being rebuilt from inside itself, which throws.
   */
  public static com.cylara.logic.model.Station read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection repository$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (repository$$1.containsKey(identity$$1)) {
      if (repository$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.cylara.logic.model.Station) repository$$1.get(identity$$1));
    }
    // The new Station is stored under a reserved key before any field is read, and under the
    // parcel's key once all fields are set.
    int id$$0 = repository$$1.reserve();
    com.cylara.logic.model.Station station$$3 = new com.cylara.logic.model.Station();
    repository$$1.put(id$$0, station$$3);
    station$$3.dmaCode = parcel$$2.readString();
    station$$3.onScreenCallSign = parcel$$2.readString();
    // The second readInt runs only when the marker is not negative, mirroring the Boolean layout
    // in write; reading it unconditionally would shift every later field.
    Boolean boolean$$2 = (parcel$$2.readInt() < 0) ? null : ((parcel$$2.readInt() == 1) ? true : false);
    station$$3.isAuthKillSwitchOn = boolean$$2;
    String string$$1 = parcel$$2.readString();
    // Enum.valueOf throws IllegalArgumentException if the string names no TabType constant.
    com.cylara.logic.model.TabType tabType$$0 = string$$1 == null ? null : Enum.valueOf(com.cylara.logic.model.TabType.class, string$$1);
    station$$3.stationType = tabType$$0;
    station$$3.timezone = parcel$$2.readString();
    station$$3.label = parcel$$2.readString();
    station$$3.title = parcel$$2.readString();
    int int$$0 = parcel$$2.readInt();
    java.util.ArrayList<com.cylara.logic.model.StationLogo> arrayList$$0;
    if (int$$0 < 0) {
      arrayList$$0 = null;
    } else {
      // The list is always rebuilt as an ArrayList sized from the count, whatever List type was
      // written.
      arrayList$$0 = new java.util.ArrayList<com.cylara.logic.model.StationLogo>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        arrayList$$0.add(com.cylara.logic.model.StationLogo$$Parcelable.read(parcel$$2, repository$$1));
      }
    }
    station$$3.logos = arrayList$$0;
    station$$3.callSign = parcel$$2.readString();
    Integer int$$2 = (parcel$$2.readInt() < 0) ? null : parcel$$2.readInt();
    station$$3.internalId = int$$2;
    station$$3.webUrl = parcel$$2.readString();
    Boolean boolean$$3 = (parcel$$2.readInt() < 0) ? null : ((parcel$$2.readInt() == 1) ? true : false);
    station$$3.authorized = boolean$$3;
    station$$3.self = parcel$$2.readString();
    station$$3.stationId = parcel$$2.readString();
    int int$$3 = parcel$$2.readInt();
    java.util.ArrayList<String> arrayList$$1;
    if (int$$3 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new java.util.ArrayList<String>(int$$3);
      for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
        arrayList$$1.add(parcel$$2.readString());
      }
    }
    com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(station$$3, arrayList$$1);
    com.cylara.logic.jsonapi.ResourceAccessor.setAdded(station$$3, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(station$$3, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setId(station$$3, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setType(station$$3, parcel$$2.readString());
    repository$$1.put(identity$$1, station$$3);
    return station$$3;
  }

  public static final android.os.Parcelable.Creator<com.cylara.logic.model.Station$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.cylara.logic.model.Station$$Parcelable>() {


    @Override
    public com.cylara.logic.model.Station$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each incoming parcel gets its own collection, matching the fresh one writeToParcel starts
      // with.
      return new com.cylara.logic.model.Station$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.cylara.logic.model.Station$$Parcelable[] newArray(int size) {
      return new com.cylara.logic.model.Station$$Parcelable[size];
    }
  }
  ;
}
