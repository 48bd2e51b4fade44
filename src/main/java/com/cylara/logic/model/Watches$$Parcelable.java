/*
 * Carries a Watches record across a Parcel using Parceler's identity tracking. The instance
 * methods start a fresh IdentityCollection for each parcel. The static read and write pass their
 * context on to Video$$Parcelable, so the nested Video shares the same ids and any object met
 * twice is written once and read back as the same instance. Fields declared in Watches are
 * accessed directly, while frontends, added, entityType, id and type, which come from Resource, go
 * through ResourceAccessor. write and read must list the fields in the same order and with the
 * same null markers.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceAccessor;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Watches$$Parcelable implements Parcelable, ParcelWrapper<Watches>
{
  private Watches watches$$0;
  public static final Creator<Watches$$Parcelable> CREATOR = new Creator<Watches$$Parcelable>()
  {
    @Override
    public Watches$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Watches$$Parcelable(Watches$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Watches$$Parcelable[] newArray(int size)
    {
      return new Watches$$Parcelable[size];
    }
  };

  public Watches$$Parcelable(Watches watches)
  {
    this.watches$$0 = watches;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public Watches getParcel()
  {
    return this.watches$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.watches$$0, parcel, flags, new IdentityCollection());
  }

  public static Watches read(Parcel parcel, IdentityCollection context)
  {
    int identity = parcel.readInt();
    // A known id refers back to an instance that was already read (or is still being read)
    if (context.containsKey(identity))
    {
      if (context.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Watches) context.get(identity);
    }

    // The empty record is registered under a reserved id before any field is read, so nested reads
    // that point back to it can find it.
    int reservedId = context.reserve();
    Watches watches = new Watches();
    context.put(reservedId, watches);
    watches.app = parcel.readString();
    watches.videoType = parcel.readString();
    watches.created = parcel.readString();
    watches.show = parcel.readString();
    // Nullable boxed values are preceded by a marker, negative for null
    watches.watchDuration = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    watches.seasonNumber = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    // The video is read inline between seasonNumber and userId using the same context; moving this
    // call on only one side misaligns every field that follows.
    watches.video = Video$$Parcelable.read(parcel, context);
    watches.userId = parcel.readString();
    watches.episodeNumber = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    watches.uuid = parcel.readString();
    watches.platform = parcel.readString();
    // The marker is followed by a double here, not an int, because percentViewed is a Double.
    watches.percentViewed = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
    watches.mpxGUID = parcel.readString();
    watches.device = parcel.readString();
    watches.updated = parcel.readString();
    watches.dateTimeWatched = parcel.readString();
    ArrayList frontends = null;
    // A count of -1 encodes a null list and is restored as null, while 0 gives an empty list; for
    // example, ["a","b"] is stored as 2, "a", "b".
    int frontendCount = parcel.readInt();
    if (frontendCount >= 0)
    {
      frontends = new ArrayList<>(frontendCount);
      for (int index = 0; index < frontendCount; index++)
        frontends.add(parcel.readString());
    }
    // The values inherited from Resource are set through ResourceAccessor, in the same order that
    // write emits them.
    ResourceAccessor.setFrontends(watches, frontends);
    ResourceAccessor.setAdded(watches, parcel.readString());
    ResourceAccessor.setEntityType(watches, parcel.readString());
    ResourceAccessor.setId(watches, parcel.readString());
    ResourceAccessor.setType(watches, parcel.readString());
    // Registering the record under the parcel's own identity lets later back-references in the
    // same parcel resolve to this object.
    context.put(identity, watches);
    return watches;
  }

  public static void write(Watches watches, Parcel parcel, int flags, IdentityCollection context)
  {
    // getKey returns -1 for an instance not yet written in this context; for any other result,
    // only that earlier id is emitted.
    int knownId = context.getKey(watches);
    if (knownId != -1)
    {
      parcel.writeInt(knownId);
      return;
    }
    parcel.writeInt(context.put(watches));
    parcel.writeString(watches.app);
    parcel.writeString(watches.videoType);
    parcel.writeString(watches.created);
    parcel.writeString(watches.show);
    // Each nullable number is written as -1 for null, or as 1 followed by the value, and read
    // checks only whether the marker is negative; for example, seasonNumber 3 becomes 1, 3.
    if (watches.watchDuration == null)
      parcel.writeInt(-1);
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(watches.watchDuration);
    }
    if (watches.seasonNumber == null)
      parcel.writeInt(-1);
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(watches.seasonNumber);
    }
    // The shared context means a Video already written elsewhere in this parcel is stored as just
    // its id.
    Video$$Parcelable.write(watches.video, parcel, flags, context);
    parcel.writeString(watches.userId);
    if (watches.episodeNumber == null)
      parcel.writeInt(-1);
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(watches.episodeNumber);
    }
    parcel.writeString(watches.uuid);
    parcel.writeString(watches.platform);
    if (watches.percentViewed == null)
      parcel.writeInt(-1);
    else
    {
      parcel.writeInt(1);
      parcel.writeDouble(watches.percentViewed);
    }
    parcel.writeString(watches.mpxGUID);
    parcel.writeString(watches.device);
    parcel.writeString(watches.updated);
    parcel.writeString(watches.dateTimeWatched);
    // The size written here must equal the number of strings that follow, or read goes out of
    // step.
    if (ResourceAccessor.getFrontends(watches) == null)
      parcel.writeInt(-1);
    else
    {
      parcel.writeInt(ResourceAccessor.getFrontends(watches).size());
      for (String frontend : ResourceAccessor.getFrontends(watches))
        parcel.writeString(frontend);
    }
    parcel.writeString(ResourceAccessor.getAdded(watches));
    parcel.writeString(ResourceAccessor.getEntityType(watches));
    parcel.writeString(ResourceAccessor.getId(watches));
    parcel.writeString(ResourceAccessor.getType(watches));
  }
}
