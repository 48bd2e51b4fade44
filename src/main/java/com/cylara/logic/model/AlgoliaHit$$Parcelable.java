/*
 * Turns an AlgoliaHit into Android Parcel data and back, using Parceler's IdentityCollection so
 * that an object met twice in one pass is written once and afterwards referred to by its integer
 * key. write emits a fixed sequence of fields and read must consume exactly that sequence in the
 * same order, so a field added on one side has to be added on the other at the same position.
 * Included entities are handed to AlgoliaIncludedEntities$$Parcelable with the same identity map,
 * so sharing among the nested objects is kept within one pass.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class AlgoliaHit$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.AlgoliaHit>
{

  private com.cylara.logic.model.AlgoliaHit algoliaHit;

  public AlgoliaHit$$Parcelable(com.cylara.logic.model.AlgoliaHit wrappedHit) {
    algoliaHit = wrappedHit;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh identity map, so keys only deduplicate objects within
    // this one parcel.
    write(algoliaHit, parcel, flags, new IdentityCollection());
  }

  public static void write(com.cylara.logic.model.AlgoliaHit hit, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet seen in this pass; a seen object is written as its key
    // alone, with none of its fields.
    int identity = identityMap.getKey(hit);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(hit));
      parcel.writeString(hit.getReferrer());
      parcel.writeInt(hit.getPositionInList());
      // A null list is written as count -1 and an empty one as 0, so read can tell them apart;
      // keywords ["a", "b"] writes 2, "a", "b".
      if (hit.getKeywords() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(hit.getKeywords().size());
        for (String keyword : hit.getKeywords()) {
          parcel.writeString(keyword);
        }
      }
      parcel.writeSerializable(hit.getCredits());
      if (hit.getIncludedEntities() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(hit.getIncludedEntities().size());
        for (com.cylara.logic.model.AlgoliaIncludedEntities algoliaIncludedEntities : hit.getIncludedEntities()) {
          com.cylara.logic.model.AlgoliaIncludedEntities$$Parcelable.write(algoliaIncludedEntities, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(hit.getIncludedEntityCount());
      parcel.writeString(hit.getObjectID());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.cylara.logic.model.AlgoliaHit getParcel() {
    return algoliaHit;
  }

  public static final Parcelable.Creator<AlgoliaHit$$Parcelable> CREATOR = new Parcelable.Creator<AlgoliaHit$$Parcelable>() {
    public com.cylara.logic.model.AlgoliaHit$$Parcelable createFromParcel(Parcel parcel) {
      return new com.cylara.logic.model.AlgoliaHit$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public com.cylara.logic.model.AlgoliaHit$$Parcelable[] newArray(int size) {
      return new com.cylara.logic.model.AlgoliaHit$$Parcelable[size];
    }
  };

  public static com.cylara.logic.model.AlgoliaHit read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already present means the object was built earlier in this pass; if its slot is still
    // only reserved, the stream points back at an object whose read has not finished, which is
    // treated as an error.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.cylara.logic.model.AlgoliaHit) identityMap.get(identity);
    }
    // The new hit is registered under a reservation before its fields are read, so nested reads
    // that come back to it are caught, and it is registered again under the stream's own key once
    // complete.
    int reservation = identityMap.reserve();
    com.cylara.logic.model.AlgoliaHit hit = new com.cylara.logic.model.AlgoliaHit();
    identityMap.put(reservation, hit);
    hit.setReferrer(parcel.readString());
    hit.setPositionInList(parcel.readInt());
    ArrayList<String> keywords;
    int keywordCount = parcel.readInt();
    // A negative count restores null, matching the -1 written for a null list.
    if (keywordCount < 0) {
      keywords = null;
    } else {
      keywords = new ArrayList<String>(keywordCount);
      for (int i = 0 ; i < keywordCount ; i++) {
        keywords.add(parcel.readString());
      }
    }
    hit.setKeywords(keywords);
    hit.setCredits((ArrayList<java.lang.Object>) parcel.readSerializable());
    ArrayList<com.cylara.logic.model.AlgoliaIncludedEntities> includedEntities;
    int entityCount = parcel.readInt();
    if (entityCount < 0) {
      includedEntities = null;
    } else {
      includedEntities = new ArrayList<com.cylara.logic.model.AlgoliaIncludedEntities>(entityCount);
      for (int i = 0 ; i < entityCount ; i++) {
        includedEntities.add(com.cylara.logic.model.AlgoliaIncludedEntities$$Parcelable.read(parcel, identityMap));
      }
    }
    hit.setIncludedEntities(includedEntities);
    hit.setIncludedEntityCount(parcel.readInt());
    hit.setObjectID(parcel.readString());
    identityMap.put(identity, hit);
    return hit;
  }
}
