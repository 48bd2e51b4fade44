/*
 * Lets a Schedule travel inside an Android Parcel. Its series and program fields (both Program),
 * and its station, are written and read through their own wrappers with one shared
 * IdentityCollection. If series and program are the same instance, the second is therefore written
 * as a key only and read back as that same object. Start and end times go through Java
 * serialization. Lists are written as a count followed by their entries, with -1 marking null.
 * Fields inherited from Resource go through ResourceAccessor. Every value must be read in the
 * exact order it was written.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import com.cylara.logic.jsonapi.ResourceAccessor;

@SuppressWarnings("unchecked")
public class Schedule$$Parcelable implements Parcelable, ParcelWrapper<Schedule> {

  private Schedule schedule;

  public Schedule$$Parcelable(Schedule schedule) {
    this.schedule = schedule;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Schedule$$Parcelable.write(schedule, parcel, flags, new IdentityCollection());
  }

  public static void write(
      Schedule schedule, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this Schedule has not been written into this identity map yet; otherwise only its
    // key is written.
    int identity = identityMap.getKey(schedule);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(schedule);
      parcel.writeInt(identity);
      parcel.writeInt(schedule.internalId);
      parcel.writeInt(schedule.audioDescription ? 1 : 0);
      List<String> subRatings = schedule.subRatings;
      // -1 marks a null list, so read can tell null apart from an empty list. For example,
      // ["V","L"] is written as 2, "V", "L".
      if (subRatings == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(subRatings.size());
        for (String subRating : schedule.subRatings) {
          parcel.writeString(subRating);
        }
      }
      // series is written before program, and read must take them in the same order. If they share
      // an instance, the later one becomes a back-reference.
      Program$$Parcelable.write(schedule.series, parcel, flags, identityMap);
      parcel.writeString(schedule.rating);
      Station$$Parcelable.write(schedule.station, parcel, flags, identityMap);
      parcel.writeString(schedule.self);
      // Each Date is written through Java serialization and cast back to Date on read.
      parcel.writeSerializable(schedule.startTime);
      parcel.writeString(schedule.label);
      parcel.writeSerializable(schedule.endTime);
      parcel.writeInt(schedule.isNew ? 1 : 0);
      Program$$Parcelable.write(schedule.program, parcel, flags, identityMap);
      if (ResourceAccessor.getFrontends(schedule) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ResourceAccessor.getFrontends(schedule).size());
        for (String frontend : ResourceAccessor.getFrontends(schedule)) {
          parcel.writeString(frontend);
        }
      }
      parcel.writeString(ResourceAccessor.getAdded(schedule));
      parcel.writeString(ResourceAccessor.getEntityType(schedule));
      parcel.writeString(ResourceAccessor.getId(schedule));
      parcel.writeString(ResourceAccessor.getType(schedule));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Schedule getParcel() {
    return schedule;
  }

  public static final Creator<Schedule$$Parcelable> CREATOR = new Creator<Schedule$$Parcelable>() {

    @Override
    public Schedule$$Parcelable createFromParcel(Parcel parcel) {
      return new Schedule$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Schedule$$Parcelable[] newArray(int size) {
      return new Schedule$$Parcelable[size];
    }
  };

  public static Schedule read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and"
                + " deseralization cannot continue.  This error is most likely due to using"
                + " @ParcelConstructor or @ParcelFactory.");
      }
      return (Schedule) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    // The reserved slot holds this Schedule while its nested Program and Station values are read,
    // so a reference back to it from them is detected.
    Schedule schedule = new Schedule();

    identityMap.put(reservation, schedule);
    schedule.internalId = parcel.readInt();
    schedule.audioDescription = parcel.readInt() == 1;
    // A negative count restores null; otherwise exactly that many strings are read back in order.
    int subRatingsSize = parcel.readInt();
    ArrayList<String> subRatings;
    if (subRatingsSize < 0) {
      subRatings = null;
    } else {
      subRatings = new ArrayList<String>(subRatingsSize);
      for (int i = 0; i < subRatingsSize; i++) {
        String subRating = parcel.readString();
        subRatings.add(subRating);
      }
    }
    schedule.subRatings = subRatings;
    // Reads the first nested Program into series, matching the order in which write emitted series
    // and program.
    schedule.series = Program$$Parcelable.read(parcel, identityMap);
    schedule.rating = parcel.readString();
    schedule.station = Station$$Parcelable.read(parcel, identityMap);
    schedule.self = parcel.readString();
    schedule.startTime = (Date) parcel.readSerializable();
    schedule.label = parcel.readString();
    schedule.endTime = (Date) parcel.readSerializable();
    schedule.isNew = parcel.readInt() == 1;
    schedule.program = Program$$Parcelable.read(parcel, identityMap);
    int frontendsSize = parcel.readInt();
    ArrayList<String> frontends;
    if (frontendsSize < 0) {
      frontends = null;
    } else {
      frontends = new ArrayList<String>(frontendsSize);
      for (int i = 0; i < frontendsSize; i++) {
        String frontend = parcel.readString();
        frontends.add(frontend);
      }
    }
    ResourceAccessor.setFrontends(schedule, frontends);
    ResourceAccessor.setAdded(schedule, parcel.readString());
    ResourceAccessor.setEntityType(schedule, parcel.readString());
    ResourceAccessor.setId(schedule, parcel.readString());
    ResourceAccessor.setType(schedule, parcel.readString());
    // Maps the key read from the parcel to the finished Schedule for later back-references.
    identityMap.put(identity, schedule);
    return schedule;
  }
}
