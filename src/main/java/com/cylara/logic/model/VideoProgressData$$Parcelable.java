/*
 * Carries a VideoProgressData object across Android's Parcel boundary using Parceler's identity
 * tracking. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read, which other wrappers can call with a shared context so that one instance
 * is written once. read must take values in exactly the order write emits them: an identity int,
 * isLoading, the two line texts, the progress type name, the rating text, the title and the three
 * remaining flags.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class VideoProgressData$$Parcelable implements Parcelable, ParcelWrapper<VideoProgressData>
{
  /**
   * The wrapped object, null only if a caller passes null to the constructor.
   */
  private VideoProgressData videoProgressData$$0;
  public static final Creator<VideoProgressData$$Parcelable> CREATOR = new Creator<VideoProgressData$$Parcelable>()
  {
    @Override
    public VideoProgressData$$Parcelable createFromParcel(Parcel parcel)
    {
      return new VideoProgressData$$Parcelable(VideoProgressData$$Parcelable.read(parcel, 
      new IdentityCollection()));
    }

    @Override
    public VideoProgressData$$Parcelable[] newArray(int size)
    {
      return new VideoProgressData$$Parcelable[size];
    }
  };

  public VideoProgressData$$Parcelable(VideoProgressData data)
  {
    this.videoProgressData$$0 = data;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public VideoProgressData getParcel()
  {
    return this.videoProgressData$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write gets its own identity context, so ids from other parcels never leak in.
    write(this.videoProgressData$$0, parcel, flags, new IdentityCollection());
  }

  public static VideoProgressData read(Parcel parcel, IdentityCollection context)
  {
    int identity = parcel.readInt();
    // A known id refers back to an instance that was already read (or is still being read)
    if (context.containsKey(identity))
    {
      if (context.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (VideoProgressData) context.get(identity);
    }

    // A fresh id is reserved and the empty instance registered under it before any field is read;
    // it is registered again under the parcel's identity once all fields are set.
    int reservedId = context.reserve();
    VideoProgressData data = new VideoProgressData();
    context.put(reservedId, data);
    // Booleans travel as ints, and only 1 reads back as true.
    data.isLoading = (parcel.readInt() == 1);
    data.line1Text = parcel.readString();
    data.line2Text = parcel.readString();
    String progressTypeName = parcel.readString();
    // The enum travels by its constant name, and null travels as a null string; a name with no
    // matching constant makes Enum.valueOf throw IllegalArgumentException.
    data.progressType = progressTypeName == null ? null : Enum.valueOf(VideoProgressData.ProgressType.class, progressTypeName);
    // The rating text field is private, so it is set by reflection using its field name; renaming
    // the field breaks this call at runtime rather than at compile time.
    InjectionUtil.setField(VideoProgressData.class, data, "clipOrMovieRatingText", 
      parcel.readString());
    data.title = parcel.readString();
    data.hasConfigurationChanged = (parcel.readInt() == 1);
    data.isClipOrMovie = (parcel.readInt() == 1);
    data.isBuffering = (parcel.readInt() == 1);
    context.put(identity, data);
    return data;
  }

  public static void write(VideoProgressData data, Parcel parcel, int flags, IdentityCollection context)
  {
    // Any key other than -1 means this instance was already written in this context, so only that
    // id is emitted, and read resolves it to the same object.
    int knownId = context.getKey(data);
    if (knownId != -1)
    {
      parcel.writeInt(knownId);
      return;
    }
    // put assigns the new id, which becomes the identity int that read expects first.
    parcel.writeInt(context.put(data));
    parcel.writeInt(data.isLoading ? 1 : 0);
    parcel.writeString(data.line1Text);
    parcel.writeString(data.line2Text);
    VideoProgressData.ProgressType progressType = data.progressType;
    parcel.writeString(progressType == null ? null : progressType.name());
    // This is the reflective read of the same private field, placed between progressType and title
    // to mirror read.
    parcel.writeString(InjectionUtil.getField(String.class, VideoProgressData.class, data, "clipOrMovieRatingText"));
    parcel.writeString(data.title);
    parcel.writeInt(data.hasConfigurationChanged ? 1 : 0);
    parcel.writeInt(data.isClipOrMovie ? 1 : 0);
    parcel.writeInt(data.isBuffering ? 1 : 0);
  }
}
