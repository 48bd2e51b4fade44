/*
 * Carries a Video through an Android Parcel: write flattens its fields in one fixed order and read
 * builds a new Video by consuming them in the identical order, so any field added, removed or
 * moved must change both methods together. An IdentityCollection shared across the call, and
 * handed to the ImageDerivative, Show, AuthWindow and Season wrappers, keys every object so one
 * reached again is written as its key alone and read back as the same instance. Fields Video does
 * not expose directly are copied by name through InjectionUtil, several object fields go through
 * Java serialization, and Resource values go through ResourceAccessor.
 */
package com.cylara.logic.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Video$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.Video>
{

  private com.cylara.logic.model.Video video$$0;

  /**
   * Wraps an existing Video for writing; read results reach this constructor through CREATOR.
   */
  public Video$$Parcelable(com.cylara.logic.model.Video video$$2) {
    video$$0 = video$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Starts a new IdentityCollection, so shared references are only kept within this one parcel.
    write(video$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.cylara.logic.model.Video video$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection repository$$0) {
    // -1 means this Video has not been recorded in the collection yet; any other value is its
    // earlier key and is written alone as a back-reference.
    int identity$$0 = repository$$0.getKey(video$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The key from put goes first so read can register the instance; from here on each write
      // needs a matching read at the same position.
      parcel$$1.writeInt(repository$$0.put(video$$1));
      parcel$$1.writeString(video$$1.analyticSmartTileTitle);
      parcel$$1.writeString(video$$1.resourceId);
      parcel$$1.writeString(video$$1.analyticGenre);
      // metadata is fetched by its field name through InjectionUtil, so renaming that field in
      // Video is not caught by the compiler and fails only when this runs; the same holds for
      // every getField and setField name below.
      parcel$$1.writeSerializable(org.parceler.InjectionUtil.getField(com.cylara.data.model.api.bff.PageData.class, com.cylara.logic.model.Video.class, video$$1, "metadata"));
      parcel$$1.writeString(video$$1.movieRating);
      // PlayerData2, like the other values passed to writeSerializable here, goes through Java
      // serialization rather than a Parceler wrapper, so its class must implement Serializable; a
      // null value is written as a null marker and read back as null.
      parcel$$1.writeSerializable(org.parceler.InjectionUtil.getField(app.player3.PlayerData2.class, com.cylara.logic.model.Video.class, video$$1, "data"));
      parcel$$1.writeString(video$$1.available);
      parcel$$1.writeString(video$$1.showImage);
      parcel$$1.writeString(video$$1.mediaId);
      parcel$$1.writeString(video$$1.uuid);
      parcel$$1.writeString(video$$1.analyticShortTitle);
      parcel$$1.writeString(video$$1.machineName);
      parcel$$1.writeString(video$$1.callSign);
      parcel$$1.writeString(video$$1.smartTileEpisodeTitle);
      parcel$$1.writeSerializable(org.parceler.InjectionUtil.getField(com.cylara.data.model.api.bff.PageAnalytics.class, com.cylara.logic.model.Video.class, video$$1, "analytics"));
      // Nested objects are delegated to their own wrappers with the same collection; if coverImage
      // and image point to one ImageDerivative, the second write emits only its key and read
      // returns that very instance for both fields.
      com.cylara.logic.model.ImageDerivative$$Parcelable.write(video$$1.coverImage, parcel$$1, flags, repository$$0);
      parcel$$1.writeString(video$$1.showReferrer);
      // Primitive booleans become 1 or 0 with no null marker, and read treats only 1 as true.
      parcel$$1.writeInt(video$$1.wasVideoEndEventReported ? 1 : 0);
      parcel$$1.writeInt(video$$1.runTime);
      parcel$$1.writeInt(video$$1.locked ? 1 : 0);
      parcel$$1.writeString(video$$1.brand);
      parcel$$1.writeString(video$$1.vChipRating);
      com.cylara.logic.model.ImageDerivative$$Parcelable.write(video$$1.image, parcel$$1, flags, repository$$0);
      parcel$$1.writeString(video$$1.analyticEntityType);
      parcel$$1.writeString(video$$1.smartTileScenario);
      parcel$$1.writeInt(video$$1.isAuthKillEnabled ? 1 : 0);
      // airdate is a java.util.Date serialized whole.
      parcel$$1.writeSerializable(video$$1.airdate);
      parcel$$1.writeSerializable(org.parceler.InjectionUtil.getField(com.cylara.data.model.api.bff.GradientColor.class, com.cylara.logic.model.Video.class, video$$1, "gradientStart"));
      parcel$$1.writeString(video$$1.entitlement);
      parcel$$1.writeSerializable(org.parceler.InjectionUtil.getField(com.cylara.data.model.api.bff.GradientColor.class, com.cylara.logic.model.Video.class, video$$1, "gradientEnd"));
      parcel$$1.writeString(video$$1.smartTileVideoId);
      parcel$$1.writeString(video$$1.analyticSponsorName);
      parcel$$1.writeString(video$$1.guid);
      parcel$$1.writeString(video$$1.expiration);
      parcel$$1.writeInt(video$$1.isMovie ? 1 : 0);
      parcel$$1.writeString(video$$1.tmsId);
      parcel$$1.writeString(video$$1.itemType);
      parcel$$1.writeInt(video$$1.isChromeCast ? 1 : 0);
      parcel$$1.writeString(video$$1.sponsorName);
      com.cylara.logic.model.Show$$Parcelable.write(video$$1.show, parcel$$1, flags, repository$$0);
      parcel$$1.writeString(video$$1.description);
      parcel$$1.writeString(video$$1.analyticEpisodeTitle);
      // algoliaHitObjectId and the other String fields reached by name are written with
      // writeString, so no serialization is involved for them.
      parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.cylara.logic.model.Video.class, video$$1, "algoliaHitObjectId"));
      parcel$$1.writeString(video$$1.colorBrandLogo);
      parcel$$1.writeInt(video$$1.contentPosition);
      parcel$$1.writeInt(video$$1.isWatching ? 1 : 0);
      parcel$$1.writeString(video$$1.title);
      parcel$$1.writeString(video$$1.episodeNumber);
      parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.cylara.logic.model.Video.class, video$$1, "flagString"));
      parcel$$1.writeString(video$$1.analyticBrand);
      parcel$$1.writeString(video$$1.brandDisplayTitle);
      // -1 marks a null list; otherwise the size precedes that many AuthWindow records, so an
      // empty list writes just 0 and reads back as an empty ArrayList.
      if (video$$1.tveAuthWindow == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(video$$1.tveAuthWindow.size());
        for (com.cylara.logic.model.AuthWindow authWindow$$1 : video$$1.tveAuthWindow) {
          com.cylara.logic.model.AuthWindow$$Parcelable.write(authWindow$$1, parcel$$1, flags, repository$$0);
        }
      }
      parcel$$1.writeString(video$$1.externalAdId);
      parcel$$1.writeString(video$$1.brandV4ID);
      parcel$$1.writeString(video$$1.watchId);
      parcel$$1.writeString(video$$1.genre);
      parcel$$1.writeString(video$$1.secondaryTitle);
      parcel$$1.writeString(video$$1.analyticEndCardLogic);
      parcel$$1.writeInt(video$$1.wasVideoStartEventReported ? 1 : 0);
      parcel$$1.writeString(video$$1.videoMetaData);
      parcel$$1.writeString(video$$1.movieTitle);
      parcel$$1.writeString(video$$1.channelId);
      parcel$$1.writeSerializable(org.parceler.InjectionUtil.getField(com.cylara.data.model.api.bff.BffEndCard.class, com.cylara.logic.model.Video.class, video$$1, "lazyEndCardItem"));
      parcel$$1.writeString(video$$1.whiteBrandLogo);
      parcel$$1.writeString(video$$1.analyticTitle);
      parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.cylara.logic.model.Video.class, video$$1, "algoliaQueryId"));
      parcel$$1.writeString(video$$1.seasonNumber);
      parcel$$1.writeSerializable(org.parceler.InjectionUtil.getField(com.cylara.data.model.api.bff.PageData.class, com.cylara.logic.model.Video.class, video$$1, "pageData"));
      parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.cylara.logic.model.Video.class, video$$1, "playlistMachineName"));
      parcel$$1.writeString(video$$1.referrer);
      parcel$$1.writeString(video$$1.analyticShowTitle);
      parcel$$1.writeString(video$$1.smartTileTitle);
      // The duration is a long, so it must be read with readLong; a readInt there would take only
      // four of its eight bytes and misalign the fields after it.
      parcel$$1.writeLong(video$$1.durationInMilliseconds);
      parcel$$1.writeInt(video$$1.showNavigation ? 1 : 0);
      parcel$$1.writeInt(video$$1.progress);
      com.cylara.logic.model.Season$$Parcelable.write(video$$1.seasonData, parcel$$1, flags, repository$$0);
      parcel$$1.writeString(video$$1.streamAccessName);
      parcel$$1.writeString(video$$1.analyticsGuid);
      parcel$$1.writeString(video$$1.analyticSmartTileEpisodeTitle);
      // frontends, added, entityType, id and type sit on the Resource side of Video and are
      // reached through ResourceAccessor; frontends is written as -1 for null or as a count
      // followed by each string.
      if (com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(video$$1) == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(video$$1).size());
        for (String string$$0 : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(video$$1)) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(video$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(video$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(video$$1));
      parcel$$1.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(video$$1));
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag is 0.
    return 0;
  }

  @Override
  public com.cylara.logic.model.Video getParcel() {
    return video$$0;
  }

  /**
   * Reads the key first: a known key returns the existing instance, while a key that is only
   * reserved means the Video is being rebuilt from inside itself and throws
   * ParcelerRuntimeException.
   */
  public static com.cylara.logic.model.Video read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection repository$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (repository$$1.containsKey(identity$$1)) {
      if (repository$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.cylara.logic.model.Video) repository$$1.get(identity$$1));
    }
    // The new Video is stored under a freshly reserved key before any field is read, and once more
    // under the parcel's key after the last field.
    int id$$0 = repository$$1.reserve();
    // Uses Video's no-argument constructor, so Video must keep one visible to this package.
    com.cylara.logic.model.Video video$$3 = new com.cylara.logic.model.Video();
    repository$$1.put(id$$0, video$$3);
    video$$3.analyticSmartTileTitle = parcel$$2.readString();
    video$$3.resourceId = parcel$$2.readString();
    video$$3.analyticGenre = parcel$$2.readString();
    Object object$$3 = parcel$$2.readSerializable();
    // readSerializable returns Object, so each value is cast to the field's type before setField
    // stores it by name; a value of another class would fail here with ClassCastException.
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "metadata", (com.cylara.data.model.api.bff.PageData) object$$3);
    video$$3.movieRating = parcel$$2.readString();
    Object object$$4 = parcel$$2.readSerializable();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "data", (app.player3.PlayerData2) object$$4);
    video$$3.available = parcel$$2.readString();
    video$$3.showImage = parcel$$2.readString();
    video$$3.mediaId = parcel$$2.readString();
    video$$3.uuid = parcel$$2.readString();
    video$$3.analyticShortTitle = parcel$$2.readString();
    video$$3.machineName = parcel$$2.readString();
    video$$3.callSign = parcel$$2.readString();
    video$$3.smartTileEpisodeTitle = parcel$$2.readString();
    Object object$$8 = parcel$$2.readSerializable();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "analytics", (com.cylara.data.model.api.bff.PageAnalytics) object$$8);
    com.cylara.logic.model.ImageDerivative imageDerivative$$1 = com.cylara.logic.model.ImageDerivative$$Parcelable.read(parcel$$2, repository$$1);
    video$$3.coverImage = imageDerivative$$1;
    video$$3.showReferrer = parcel$$2.readString();
    video$$3.wasVideoEndEventReported = parcel$$2.readInt() == 1;
    // runTime, contentPosition and progress are plain ints with no null marker, copied as they
    // are.
    video$$3.runTime = parcel$$2.readInt();
    video$$3.locked = parcel$$2.readInt() == 1;
    video$$3.brand = parcel$$2.readString();
    video$$3.vChipRating = parcel$$2.readString();
    com.cylara.logic.model.ImageDerivative imageDerivative$$3 = com.cylara.logic.model.ImageDerivative$$Parcelable.read(parcel$$2, repository$$1);
    video$$3.image = imageDerivative$$3;
    video$$3.analyticEntityType = parcel$$2.readString();
    video$$3.smartTileScenario = parcel$$2.readString();
    video$$3.isAuthKillEnabled = parcel$$2.readInt() == 1;
    // The cast to Date relies on write having stored a Date or null at this exact position.
    video$$3.airdate = (java.util.Date) parcel$$2.readSerializable();
    Object object$$18 = parcel$$2.readSerializable();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "gradientStart", (com.cylara.data.model.api.bff.GradientColor) object$$18);
    video$$3.entitlement = parcel$$2.readString();
    Object object$$19 = parcel$$2.readSerializable();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "gradientEnd", (com.cylara.data.model.api.bff.GradientColor) object$$19);
    video$$3.smartTileVideoId = parcel$$2.readString();
    video$$3.analyticSponsorName = parcel$$2.readString();
    video$$3.guid = parcel$$2.readString();
    video$$3.expiration = parcel$$2.readString();
    video$$3.isMovie = parcel$$2.readInt() == 1;
    video$$3.tmsId = parcel$$2.readString();
    video$$3.itemType = parcel$$2.readString();
    video$$3.isChromeCast = parcel$$2.readInt() == 1;
    video$$3.sponsorName = parcel$$2.readString();
    // Show is read back through its wrapper with the same collection, so a Show already met
    // earlier in this parcel is returned as that same instance.
    com.cylara.logic.model.Show show$$1 = com.cylara.logic.model.Show$$Parcelable.read(parcel$$2, repository$$1);
    video$$3.show = show$$1;
    video$$3.description = parcel$$2.readString();
    video$$3.analyticEpisodeTitle = parcel$$2.readString();
    String string$$2 = parcel$$2.readString();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "algoliaHitObjectId", string$$2);
    video$$3.colorBrandLogo = parcel$$2.readString();
    video$$3.contentPosition = parcel$$2.readInt();
    video$$3.isWatching = parcel$$2.readInt() == 1;
    video$$3.title = parcel$$2.readString();
    video$$3.episodeNumber = parcel$$2.readString();
    String string$$3 = parcel$$2.readString();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "flagString", string$$3);
    video$$3.analyticBrand = parcel$$2.readString();
    video$$3.brandDisplayTitle = parcel$$2.readString();
    int int$$0 = parcel$$2.readInt();
    java.util.ArrayList<com.cylara.logic.model.AuthWindow> arrayList$$0;
    if (int$$0 < 0) {
      arrayList$$0 = null;
    } else {
      // The ArrayList is sized from the count and filled by AuthWindow$$Parcelable.read one record
      // at a time.
      arrayList$$0 = new java.util.ArrayList<com.cylara.logic.model.AuthWindow>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        arrayList$$0.add(com.cylara.logic.model.AuthWindow$$Parcelable.read(parcel$$2, repository$$1));
      }
    }
    video$$3.tveAuthWindow = arrayList$$0;
    video$$3.externalAdId = parcel$$2.readString();
    video$$3.brandV4ID = parcel$$2.readString();
    video$$3.watchId = parcel$$2.readString();
    video$$3.genre = parcel$$2.readString();
    video$$3.secondaryTitle = parcel$$2.readString();
    video$$3.analyticEndCardLogic = parcel$$2.readString();
    video$$3.wasVideoStartEventReported = parcel$$2.readInt() == 1;
    video$$3.videoMetaData = parcel$$2.readString();
    video$$3.movieTitle = parcel$$2.readString();
    video$$3.channelId = parcel$$2.readString();
    Object object$$29 = parcel$$2.readSerializable();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "lazyEndCardItem", (com.cylara.data.model.api.bff.BffEndCard) object$$29);
    video$$3.whiteBrandLogo = parcel$$2.readString();
    video$$3.analyticTitle = parcel$$2.readString();
    String string$$4 = parcel$$2.readString();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "algoliaQueryId", string$$4);
    video$$3.seasonNumber = parcel$$2.readString();
    Object object$$32 = parcel$$2.readSerializable();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "pageData", (com.cylara.data.model.api.bff.PageData) object$$32);
    String string$$5 = parcel$$2.readString();
    org.parceler.InjectionUtil.setField(com.cylara.logic.model.Video.class, video$$3, "playlistMachineName", string$$5);
    video$$3.referrer = parcel$$2.readString();
    video$$3.analyticShowTitle = parcel$$2.readString();
    video$$3.smartTileTitle = parcel$$2.readString();
    video$$3.durationInMilliseconds = parcel$$2.readLong();
    video$$3.showNavigation = parcel$$2.readInt() == 1;
    video$$3.progress = parcel$$2.readInt();
    // Season comes back through its wrapper in the same slot where write placed it, between
    // progress and streamAccessName.
    com.cylara.logic.model.Season season$$1 = com.cylara.logic.model.Season$$Parcelable.read(parcel$$2, repository$$1);
    video$$3.seasonData = season$$1;
    video$$3.streamAccessName = parcel$$2.readString();
    video$$3.analyticsGuid = parcel$$2.readString();
    video$$3.analyticSmartTileEpisodeTitle = parcel$$2.readString();
    int int$$2 = parcel$$2.readInt();
    java.util.ArrayList<String> arrayList$$1;
    if (int$$2 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new java.util.ArrayList<String>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        arrayList$$1.add(parcel$$2.readString());
      }
    }
    // These five Resource values are restored last, matching where write put them, before the
    // Video is recorded under its key.
    com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(video$$3, arrayList$$1);
    com.cylara.logic.jsonapi.ResourceAccessor.setAdded(video$$3, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(video$$3, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setId(video$$3, parcel$$2.readString());
    com.cylara.logic.jsonapi.ResourceAccessor.setType(video$$3, parcel$$2.readString());
    repository$$1.put(identity$$1, video$$3);
    return video$$3;
  }

  /**
   * CREATOR is the static field Android looks up to rebuild a Video$$Parcelable from a parcel;
   * newArray only allocates an empty array of the requested size.
   */
  public static final android.os.Parcelable.Creator<com.cylara.logic.model.Video$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.cylara.logic.model.Video$$Parcelable>() {


    @Override
    public com.cylara.logic.model.Video$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Every incoming parcel gets a fresh collection, so keys from one parcel never match
      // instances from another.
      return new com.cylara.logic.model.Video$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.cylara.logic.model.Video$$Parcelable[] newArray(int size) {
      return new com.cylara.logic.model.Video$$Parcelable[size];
    }
  }
  ;
}
