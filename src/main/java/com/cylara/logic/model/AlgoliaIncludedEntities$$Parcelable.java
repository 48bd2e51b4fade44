/*
 * Parcels an AlgoliaIncludedEntities by identity key alone: write records only the key, and read
 * creates a new instance with no fields set for an unseen key or returns the instance already
 * built for a seen one. Because AlgoliaHit$$Parcelable passes in its own identity map, an entity
 * appearing twice in one hit's list comes back as one shared object.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class AlgoliaIncludedEntities$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.AlgoliaIncludedEntities>
{

  private com.cylara.logic.model.AlgoliaIncludedEntities algoliaIncludedEntities;

  public AlgoliaIncludedEntities$$Parcelable(com.cylara.logic.model.AlgoliaIncludedEntities wrappedEntities) {
    algoliaIncludedEntities = wrappedEntities;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(algoliaIncludedEntities, parcel, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.model.AlgoliaIncludedEntities entities, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 marks an entity not yet written; a repeat writes the same key again.
    int identity = identityMap.getKey(entities);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(entities));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.cylara.logic.model.AlgoliaIncludedEntities getParcel() {
    return algoliaIncludedEntities;
  }

  public static final Parcelable.Creator<AlgoliaIncludedEntities$$Parcelable> CREATOR = new Parcelable.Creator<AlgoliaIncludedEntities$$Parcelable>() {
    public com.cylara.logic.model.AlgoliaIncludedEntities$$Parcelable createFromParcel(Parcel parcel) {
      return new com.cylara.logic.model.AlgoliaIncludedEntities$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public com.cylara.logic.model.AlgoliaIncludedEntities$$Parcelable[] newArray(int size) {
      return new com.cylara.logic.model.AlgoliaIncludedEntities$$Parcelable[size];
    }
  };

  public static com.cylara.logic.model.AlgoliaIncludedEntities read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An existing key returns the earlier instance, unless it is only reserved, which means a loop
    // back to an unfinished read and raises ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.cylara.logic.model.AlgoliaIncludedEntities) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    com.cylara.logic.model.AlgoliaIncludedEntities entities = new com.cylara.logic.model.AlgoliaIncludedEntities();
    // Registered first under the reservation, then under the stream's key; nothing is read between
    // the two puts, matching write, which stores only the key.
    identityMap.put(reservation, entities);
    identityMap.put(identity, entities);
    return entities;
  }
}
