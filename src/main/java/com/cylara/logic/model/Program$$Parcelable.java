/*
 * Lets a Program travel inside an Android Parcel, using the same identity-keyed write and read
 * pair as the other wrappers here. The nested Show is written and read through Show$$Parcelable
 * with the same IdentityCollection, so a Show reached twice in one parcel is stored once. Fields
 * inherited from Resource are reached through ResourceAccessor instead of directly. write and read
 * must keep the same field order, with the frontends count written ahead of its entries.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import com.cylara.logic.jsonapi.ResourceAccessor;

@SuppressWarnings("unchecked")
public class Program$$Parcelable implements Parcelable, ParcelWrapper<Program> {

  private Program program;

  public Program$$Parcelable(Program program) {
    this.program = program;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Program$$Parcelable.write(program, parcel, flags, new IdentityCollection());
  }

  public static void write(
      Program program, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this Program has not been written into this identity map yet; otherwise only its
    // key is written.
    int identity = identityMap.getKey(program);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(program);
      parcel.writeInt(identity);
      parcel.writeString(program.longDescription);
      parcel.writeInt(program.internalId);
      // Passes the shared identityMap down, so a Show already written elsewhere in the same parcel
      // becomes a back-reference.
      Show$$Parcelable.write(program.showData, parcel, flags, identityMap);
      parcel.writeString(program.mediumDescription);
      parcel.writeString(program.show);
      parcel.writeString(program.self);
      parcel.writeString(program.label);
      parcel.writeString(program.shortDescription);
      parcel.writeString(program.title);
      // The list is written as a count followed by its entries, with -1 marking null. For example,
      // ["a","b"] is written as 2, "a", "b", and read can then rebuild null and an empty list as
      // different values.
      if (ResourceAccessor.getFrontends(program) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(ResourceAccessor.getFrontends(program).size());
        for (String frontend : ResourceAccessor.getFrontends(program)) {
          parcel.writeString(frontend);
        }
      }
      parcel.writeString(ResourceAccessor.getAdded(program));
      parcel.writeString(ResourceAccessor.getEntityType(program));
      parcel.writeString(ResourceAccessor.getId(program));
      parcel.writeString(ResourceAccessor.getType(program));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Program getParcel() {
    return program;
  }

  public static final Creator<Program$$Parcelable> CREATOR = new Creator<Program$$Parcelable>() {

    @Override
    public Program$$Parcelable createFromParcel(Parcel parcel) {
      return new Program$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Program$$Parcelable[] newArray(int size) {
      return new Program$$Parcelable[size];
    }
  };

  public static Program read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and"
                + " deseralization cannot continue.  This error is most likely due to using"
                + " @ParcelConstructor or @ParcelFactory.");
      }
      return (Program) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    // The reserved slot holds this instance before the nested Show is read, so a reference back to
    // it from inside the Show is detected.
    Program program = new Program();

    identityMap.put(reservation, program);
    program.longDescription = parcel.readString();
    program.internalId = parcel.readInt();
    program.showData = Show$$Parcelable.read(parcel, identityMap);
    program.mediumDescription = parcel.readString();
    program.show = parcel.readString();
    program.self = parcel.readString();
    program.label = parcel.readString();
    program.shortDescription = parcel.readString();
    program.title = parcel.readString();
    // A negative count restores null; otherwise exactly that many strings are read back in order.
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
    ResourceAccessor.setFrontends(program, frontends);
    ResourceAccessor.setAdded(program, parcel.readString());
    ResourceAccessor.setEntityType(program, parcel.readString());
    ResourceAccessor.setId(program, parcel.readString());
    ResourceAccessor.setType(program, parcel.readString());
    // Maps the key read from the parcel to the finished Program for later back-references.
    identityMap.put(identity, program);
    return program;
  }
}
