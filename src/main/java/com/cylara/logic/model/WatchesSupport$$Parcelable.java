/*
 * Carries a WatchesSupport record across a Parcel using Parceler's identity tracking. The
 * Parcelable entry points create a fresh IdentityCollection and call the static read and write,
 * which other wrappers can reuse with a shared context. The stream holds an identity int, created,
 * a marker plus a float for percentViewed, dateTimeWatched, the frontends count and entries, and
 * then added, entityType, id and type through ResourceAccessor; read must take them in that order.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceAccessor;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class WatchesSupport$$Parcelable implements Parcelable, ParcelWrapper<WatchesSupport>
{
  private WatchesSupport watchesSupport$$0;
  public static final Creator<WatchesSupport$$Parcelable> CREATOR = new Creator<WatchesSupport$$Parcelable>()
  {
    @Override
    public WatchesSupport$$Parcelable createFromParcel(Parcel parcel)
    {
      return new WatchesSupport$$Parcelable(WatchesSupport$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public WatchesSupport$$Parcelable[] newArray(int size)
    {
      return new WatchesSupport$$Parcelable[size];
    }
  };

  public WatchesSupport$$Parcelable(WatchesSupport support)
  {
    this.watchesSupport$$0 = support;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public WatchesSupport getParcel()
  {
    return this.watchesSupport$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.watchesSupport$$0, parcel, flags, new IdentityCollection());
  }

  public static WatchesSupport read(Parcel parcel, IdentityCollection context)
  {
    int identity = parcel.readInt();
    // A known id refers back to an instance that was already read (or is still being read)
    if (context.containsKey(identity))
    {
      // An id still marked as reserved is treated as an instance loop, and reading aborts.
      if (context.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (WatchesSupport) context.get(identity);
    }

    // The empty object is registered before its fields are read, and registered again under the
    // parcel's identity at the end.
    int reservedId = context.reserve();
    WatchesSupport support = new WatchesSupport();
    context.put(reservedId, support);
    support.created = parcel.readString();
    // A negative marker stands for a null percentage
    support.percentViewed = parcel.readInt() < 0 ? null : Float.valueOf(parcel.readFloat());
    support.dateTimeWatched = parcel.readString();
    ArrayList frontends = null;
    // A count of -1 restores a null frontends list, and a count of 0 restores an empty one.
    int frontendCount = parcel.readInt();
    if (frontendCount >= 0)
    {
      frontends = new ArrayList<>(frontendCount);
      for (int index = 0; index < frontendCount; index++)
        frontends.add(parcel.readString());
    }
    ResourceAccessor.setFrontends(support, frontends);
    ResourceAccessor.setAdded(support, parcel.readString());
    ResourceAccessor.setEntityType(support, parcel.readString());
    ResourceAccessor.setId(support, parcel.readString());
    ResourceAccessor.setType(support, parcel.readString());
    context.put(identity, support);
    return support;
  }

  public static void write(WatchesSupport support, Parcel parcel, int flags, IdentityCollection context)
  {
    // -1 means the object has not been written yet in this context; any other key is written alone
    // as a back-reference.
    int knownId = context.getKey(support);
    if (knownId != -1)
    {
      parcel.writeInt(knownId);
      return;
    }
    parcel.writeInt(context.put(support));
    parcel.writeString(support.created);
    // percentViewed is a Float here, written as 1 then writeFloat, so its width differs from the
    // Double written for Watches; null becomes a lone -1.
    if (support.percentViewed == null)
      parcel.writeInt(-1);
    else
    {
      parcel.writeInt(1);
      parcel.writeFloat(support.percentViewed);
    }
    parcel.writeString(support.dateTimeWatched);
    if (ResourceAccessor.getFrontends(support) == null)
      parcel.writeInt(-1);
    else
    {
      parcel.writeInt(ResourceAccessor.getFrontends(support).size());
      // Entries are written with writeString, so null elements come back as null strings.
      for (String frontend : ResourceAccessor.getFrontends(support))
        parcel.writeString(frontend);
    }
    parcel.writeString(ResourceAccessor.getAdded(support));
    parcel.writeString(ResourceAccessor.getEntityType(support));
    parcel.writeString(ResourceAccessor.getId(support));
    parcel.writeString(ResourceAccessor.getType(support));
  }
}
