/*
 * Wraps an AlgoliaEpisegment so Android can pass it through a Parcel, writing and reading its
 * fields in one fixed order. write and read each work against an IdentityCollection: the first
 * time an instance is met, its new key and then its fields are written, while a later reference
 * writes only the key and read hands back the instance already built for it. writeToParcel and
 * CREATOR.createFromParcel each start a fresh collection, so keys hold only within one parcel. The
 * order of fields in write must match read exactly, because the Parcel carries no field names.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AlgoliaEpisegment$$Parcelable
    implements Parcelable, ParcelWrapper<AlgoliaEpisegment>
{

  /**
   * The wrapped instance, returned by getParcel and written by writeToParcel.
   */
  private AlgoliaEpisegment algoliaEpisegment$$0;

  public AlgoliaEpisegment$$Parcelable(AlgoliaEpisegment algoliaEpisegment$$0) {
    this.algoliaEpisegment$$0 = algoliaEpisegment$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(algoliaEpisegment$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(AlgoliaEpisegment algoliaEpisegment$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    // A result of -1 means this instance has not been written yet in this context, so its fields
    // must follow.
    int identity$$1 = parcelContext$$1 .getKey(algoliaEpisegment$$1);
    if (identity$$1 != -1) {
      // Key only: read resolves it to the instance it already built from the first occurrence.
      parcel$$1 .writeInt(identity$$1);
    } else {
      // put registers the instance and returns its new key, which is written ahead of the fields
      // so read can map it back.
      parcel$$1 .writeInt(parcelContext$$1 .put(algoliaEpisegment$$1));
      parcel$$1 .writeString(algoliaEpisegment$$1 .longDescription);
      // Each list is written as a count followed by its elements, with -1 standing for null so
      // read can tell null from empty; ["a","b"] writes 2, "a", "b", and an empty list writes just
      // 0.
      if (algoliaEpisegment$$1 .programmingType == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(algoliaEpisegment$$1 .programmingType.size());
        for (String string$$1 : algoliaEpisegment$$1 .programmingType) {
          parcel$$1 .writeString(string$$1);
        }
      }
      if (algoliaEpisegment$$1 .genres == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(algoliaEpisegment$$1 .genres.size());
        for (String string$$2 : algoliaEpisegment$$1 .genres) {
          parcel$$1 .writeString(string$$2);
        }
      }
      // airDate goes as a long and episodeNumber as an int, so read must use readLong and readInt
      // at the same positions.
      parcel$$1 .writeLong(algoliaEpisegment$$1 .airDate);
      parcel$$1 .writeString(algoliaEpisegment$$1 .shortDescription);
      parcel$$1 .writeString(algoliaEpisegment$$1 .title);
      parcel$$1 .writeInt(algoliaEpisegment$$1 .episodeNumber);
    }
  }

  @Override
  public int describeContents() {
    // No special contents such as file descriptors are flattened here.
    return 0;
  }

  @Override
  public AlgoliaEpisegment getParcel() {
    return algoliaEpisegment$$0;
  }

  public final static Parcelable.Creator<AlgoliaEpisegment$$Parcelable> CREATOR = new Parcelable.Creator<AlgoliaEpisegment$$Parcelable>() {

    @Override
    public AlgoliaEpisegment$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new AlgoliaEpisegment$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public AlgoliaEpisegment$$Parcelable[] newArray(int size) {
      return new AlgoliaEpisegment$$Parcelable[size];
    }

  };

  public static AlgoliaEpisegment read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
    // The key that write put first.
    int identity$$2 = parcel$$3 .readInt();
    // A known key means the instance was read earlier from this parcel and write emitted only the
    // key, so no fields follow.
    if (parcelContext$$2 .containsKey(identity$$2)) {
      // A key that is still reserved belongs to an instance whose fields are being read right now,
      // so no finished object exists to return.
      if (parcelContext$$2 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((AlgoliaEpisegment)parcelContext$$2 .get(identity$$2));
    }
    // reserve an identity while the fields are being read
    int reservation$$0 = parcelContext$$2 .reserve();
    AlgoliaEpisegment algoliaEpisegment$$2 = new AlgoliaEpisegment();
    // The empty instance is stored under the reservation before any field is read.
    parcelContext$$2 .put(reservation$$0, algoliaEpisegment$$2);
    algoliaEpisegment$$2 .longDescription = parcel$$3 .readString();
    int int$$0 = parcel$$3 .readInt();
    ArrayList<String> list$$0;
    // A negative count restores null; 0 yields an empty list.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      // Sized to the count so the list does not grow while filling.
      list$$0 = new ArrayList<String>(int$$0);
      for (int int$$1 = 0; (int$$1 <int$$0); int$$1++) {
        String string$$3;
        string$$3 = parcel$$3 .readString();
        list$$0 .add(string$$3);
      }
    }
    algoliaEpisegment$$2 .programmingType = list$$0;
    int int$$2 = parcel$$3 .readInt();
    ArrayList<String> list$$1;
    if (int$$2 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new ArrayList<String>(int$$2);
      for (int int$$3 = 0; (int$$3 <int$$2); int$$3++) {
        String string$$4;
        string$$4 = parcel$$3 .readString();
        list$$1 .add(string$$4);
      }
    }
    algoliaEpisegment$$2 .genres = list$$1;
    algoliaEpisegment$$2 .airDate = parcel$$3 .readLong();
    algoliaEpisegment$$2 .shortDescription = parcel$$3 .readString();
    algoliaEpisegment$$2 .title = parcel$$3 .readString();
    algoliaEpisegment$$2 .episodeNumber = parcel$$3 .readInt();
    // Maps the key from the parcel to the finished instance, so later key-only references in this
    // parcel resolve to it.
    parcelContext$$2 .put(identity$$2, algoliaEpisegment$$2);
    return algoliaEpisegment$$2;
  }

}
